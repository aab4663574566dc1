package com.ralsazo.oua.views;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. A pager reports through setUserVisibleHint when one of its pages
 * comes into view; this turns that into onFragmentVisible. The call can come before the
 * fragment's view exists, so overrides check getView() themselves.
 */
public class UtclBaseFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onFragmentVisible();
        }
    }

    /**
     * Called each time the fragment becomes the visible page.
     */
    protected void onFragmentVisible() {
    }
}
