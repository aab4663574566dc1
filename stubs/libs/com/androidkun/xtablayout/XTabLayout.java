// Small working replacement (stubs/libs): a horizontal strip of tabs with one selected, kept in step with a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub draws no selection indicator, unlike XTabLayout, which draws one under the selected
 * tab.
 */
public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Selecting a tab shows the matching page. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    /** One tab: its title or custom view, shown in a cell of the strip. */
    public final class Tab {
        private final FrameLayout cell;
        private final TextView titleView;
        private View customView;

        Tab(CharSequence text) {
            cell = new FrameLayout(getContext());
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            cell.addView(titleView);
            cell.setOnClickListener(v -> select());
            titleView.setText(text);
        }

        public Tab setCustomView(View view) {
            customView = view;
            View content = view != null ? view : titleView;
            cell.removeAllViews();
            cell.addView(content);
            content.setSelected(isSelected());
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return tabs.indexOf(this);
        }

        public boolean isSelected() {
            return selectedTab == this;
        }

        public void select() {
            selectTab(this);
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private OnTabSelectedListener setListener;
    private OnTabSelectedListener pagerListener;
    private Tab selectedTab;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size() && tabs.get(position) != selectedTab) {
                selectTab(tabs.get(position));
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no XTabLayout attributes from attrs, unlike the library, which takes tab
     * styling and mode from them.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Replaces the listener set by an earlier call of this method; added listeners stay. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (setListener != null) {
            listeners.remove(setListener);
        }
        setListener = listener;
        if (listener != null) {
            addOnTabSelectedListener(listener);
        }
    }

    /** One tab per page of the pager's adapter, titled by its page titles, following the pager's page. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        if (pagerListener != null) {
            listeners.remove(pagerListener);
            pagerListener = null;
        }
        viewPager = pager;
        pagerAdapter = pager != null ? pager.getAdapter() : null;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pagerListener = new ViewPagerOnTabSelectedListener(pager);
            addOnTabSelectedListener(pagerListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPagerAdapter();
    }

    /** Scrolls the strip so that the tab at position (plus an offset) is in view. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            scrollTo(tab.cell.getLeft() + Math.round(positionOffset * tab.cell.getWidth()), 0);
            if (updateSelectedText) {
                for (Tab t : tabs) {
                    t.cell.setSelected(t == tab);
                }
            }
        }
    }

    private void populateFromPagerAdapter() {
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Tab tab = new Tab(pagerAdapter.getPageTitle(i));
            tabs.add(tab);
            strip.addView(tab.cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        int current = viewPager != null ? viewPager.getCurrentItem() : 0;
        if (current < tabs.size()) {
            setSelected(tabs.get(current));
        }
    }

    private void setSelected(Tab tab) {
        selectedTab = tab;
        for (Tab t : tabs) {
            t.cell.setSelected(t == tab);
            View content = t.customView != null ? t.customView : t.titleView;
            content.setSelected(t == tab);
        }
    }

    private void selectTab(Tab tab) {
        Tab previous = selectedTab;
        List<OnTabSelectedListener> current = new ArrayList<>(listeners);
        if (previous == tab) {
            for (OnTabSelectedListener l : current) {
                l.onTabReselected(tab);
            }
            return;
        }
        setSelected(tab);
        if (previous != null) {
            for (OnTabSelectedListener l : current) {
                l.onTabUnselected(previous);
            }
        }
        for (OnTabSelectedListener l : current) {
            l.onTabSelected(tab);
        }
    }
}
