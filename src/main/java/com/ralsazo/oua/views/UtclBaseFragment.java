package com.ralsazo.oua.views;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. A pager reports through setUserVisibleHint when one of its pages
 * comes into view; this turns that into onFragmentVisible once the page is resumed (its view and
 * host exist), and again on each resume while it is the visible page (a fragment outside a pager
 * counts as visible).
 */
public class UtclBaseFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onFragmentVisible();
        }
    }

    /**
     * Called each time the fragment becomes the visible page.
     */
    protected void onFragmentVisible() {
    }
}
