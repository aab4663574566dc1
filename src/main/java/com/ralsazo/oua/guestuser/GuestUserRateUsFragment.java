/*
 * Shows the rate-us screen inside the guest container activity. onAttach keeps the host as a
 * GuestUserContainerActivity, and onCreateView then retitles the shared toolbar, shows its back
 * arrow, hides the notification badge and inflates the pager and rating bar. The toolbar back
 * arrow and the "no thanks" text both hide those toolbar controls again and then pop back through
 * the activity. onAttach must run before onCreateView, because onCreateView uses activity straight
 * away.
 */
package com.ralsazo.oua.guestuser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BannerAdapter;
import com.ralsazo.oua.util.CarouselEffectTransformer;

// Lets the guest user rate the app
@SuppressLint("NonConstantResourceId")
public class GuestUserRateUsFragment extends Fragment implements View.OnClickListener {

    private ViewPager viewPagerRateUs;
    private SimpleRatingBar ratngRateUs;
    private Button btnSubmit;
    private TextView tvNoThanksRating;
    private BannerAdapter adapter;
    private GuestUserContainerActivity activity;
    private View view;

    public GuestUserRateUsFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast expects the host to be a GuestUserContainerActivity; any other host throws
        // ClassCastException here.
        activity = (GuestUserContainerActivity) getActivity();
    }

    /**
     * Stores isFrom under "availableData" in the arguments; the code shown in this class does not
     * read it back.
     */
    public static Fragment newInstance(String isFrom) {
        GuestUserRateUsFragment guestUserRateUsFragment = new GuestUserRateUsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("availableData", isFrom);
        guestUserRateUsFragment.setArguments(arguments);
        return guestUserRateUsFragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_rate_us));
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_rate_us));
        // The back arrow and badge are in the activity's layout, not in this fragment's, so they
        // are found through activity.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the arrow and badge before onBackPressed means the previous screen starts
                // from a toolbar without them.
                activity.findViewById(R.id.imgMoveBack).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                activity.onBackPressed();
            }
        });
        view = inflater.inflate(R.layout.fragment_rate_us, container, false);
        viewPagerRateUs = view.findViewById(R.id.viewPagerRateUs);
        ratngRateUs = view.findViewById(R.id.ratngRateUs);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        tvNoThanksRating = view.findViewById(R.id.tvNoThanksRating);
        tvNoThanksRating.setOnClickListener(this);
        // With child clipping turned off, pages may draw outside the pager's bounds. Together with
        // the page margin and the carousel transformer, this lets neighbouring pages show at the
        // sides.
        viewPagerRateUs.setClipChildren(false);
        viewPagerRateUs.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.small_xxxhdpi));
        viewPagerRateUs.setPageTransformer(false, new CarouselEffectTransformer(getActivity()));
        return view;
    }



    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only tvNoThanksRating is registered with this listener, so it is the one case handled;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.tvNoThanksRating:
                activity.findViewById(R.id.imgMoveBack).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                activity.onBackPressed();
                break;
        }
    }
}
