/*
 * Builds a rate-us screen that sets the host toolbar title and fills a ViewPager with five
 * placeholder banner images through BannerAdapter, styled as a carousel. The host must be
 * ContainerActivity, because onAttach casts to it and onCreateView calls its setToolbarTitle. The
 * rating bar, submit button and no-thanks text are looked up from the same inflated layout.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BannerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Image;
import com.ralsazo.oua.util.CarouselEffectTransformer;

import java.util.ArrayList;
import java.util.List;

public class RateUsFragment extends Fragment implements View.OnClickListener {

    private ContainerActivity activity;

    private ViewPager viewPagerRateUs;
    private BannerAdapter adapter;

    private SimpleRatingBar ratngRateUs;
    private Button btnSubmit;
    private TextView tvNoThanksRating;

    private View view;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Casts the host; a host of any other type throws ClassCastException here.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Stores the given string in the arguments under the key availableData.
     */
    public static Fragment getInstance(String availableData) {
        RateUsFragment fragment = new RateUsFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on onAttach having set activity, which the fragment lifecycle guarantees before
        // onCreateView.
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_rate_us));

        view = inflater.inflate(R.layout.fragment_rate_us, container, false);

        viewPagerRateUs = view.findViewById(R.id.viewPagerRateUs);

        // Five entries, all with the same placeholder drawable; the last one uses the one-argument
        // Image constructor.
        List<Image> list = new ArrayList<>();
        Image image = new Image(R.drawable.banner_placeholder, false);
        list.add(image);
        image = new Image(R.drawable.banner_placeholder, false);
        list.add(image);
        image = new Image(R.drawable.banner_placeholder, false);
        list.add(image);
        image = new Image(R.drawable.banner_placeholder, false);
        list.add(image);
        image = new Image(R.drawable.banner_placeholder);
        list.add(image);

        adapter = new BannerAdapter(getActivity(), list);

        ratngRateUs = view.findViewById(R.id.ratngRateUs);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        tvNoThanksRating = view.findViewById(R.id.tvNoThanksRating);

        // Turning off child clipping and adding a page margin lets neighbouring pages draw beside
        // the current one, where CarouselEffectTransformer transforms them as they scroll.
        viewPagerRateUs.setClipChildren(false);
        viewPagerRateUs.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.small_xxxhdpi));
        viewPagerRateUs.setPageTransformer(false, new CarouselEffectTransformer(getActivity()));
        viewPagerRateUs.setAdapter(adapter);
        // Keeps every page alive: with five pages the limit is 4, so all the others stay attached.
        // With zero or one page it falls back to 1, the smallest value ViewPager accepts.
        viewPagerRateUs.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
