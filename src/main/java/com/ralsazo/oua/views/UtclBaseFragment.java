package com.ralsazo.oua.views;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. A pager reports through setUserVisibleHint when one of its pages
 * comes into view; this turns that into onFragmentVisible once the fragment is resumed (a pager
 * reports its first page before the page is attached, so a page that is visible when it resumes is
 * reported then).
 */
public class UtclBaseFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before resume is left to onResume, so the same showing is not
        // reported twice.
        if (isVisibleToUser && isResumed()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also fires on every later resume while this page is the visible one.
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
