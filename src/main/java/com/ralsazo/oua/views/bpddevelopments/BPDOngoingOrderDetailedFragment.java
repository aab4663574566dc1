/*
 * Renders an order-status stepper in a VerticalStepView with five fixed steps, all marked not
 * completed. onAttach keeps the host activity when it is one of two container activity types.
 * onCreateView then uses that activity for preferences, and prepareControls uses it for the
 * stepper's drawables and colours. prepareControls builds the step list first and hands it to the
 * view last.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class BPDOngoingOrderDetailedFragment extends Fragment {
    private static final String TAGG =
            "com.ralsazo.oua.views.bpddevelopments.BPDOngoingOrderDetailedFragment";
    private View view;
    /**
     * Set only when the host is a ContainerActivity or a MarketingUserContainerActivity.
     * onCreateView and prepareControls dereference it, so the fragment must be attached to one of
     * those two.
     */
    private AppCompatActivity activity;
    private VerticalStepView stepOrderStatus;
    private List<Step> stepList;
    private AppSharedPreferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Returns the plain Fragment type. The string goes into the arguments under "availableData",
     * and onCreateView later passes that Bundle to prepareControls.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new BPDOngoingOrderDetailedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.v2_order_detail_multiretailer, container, false);
        preferences = new AppSharedPreferences(activity);

        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle data) {
        // Must run before setSteps at the end of this method, because it creates the list that is
        // handed to the view.
        setStepListData();
        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);
        stepOrderStatus.setCompletedStepIcon(
                activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setNotCompletedStepIcon(
                activity.getResources().getDrawable(R.drawable.icon_stepper_step_pending));
        // The current step reuses the completed icon and the completed text colour, so it looks
        // the same as a finished step. Completed lines are orange and pending lines are faded
        // orange.
        stepOrderStatus.setCurrentStepIcon(
                activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setCompletedStepTextColor(
                activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setNotCompletedStepTextColor(
                activity.getResources().getColor(R.color.gray));
        stepOrderStatus.setCurrentStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setCompletedLineColor(activity.getResources().getColor(R.color.orange));
        stepOrderStatus.setNotCompletedLineColor(
                activity.getResources().getColor(R.color.faded_orange));
        // The radius of 15 and line length of 25 are passed to the view unchanged.
        stepOrderStatus.setCircleRadius(15);
        stepOrderStatus.setLineLength(25);
        stepOrderStatus.setReverse(false);
        stepOrderStatus.setSteps(stepList);
    }

    private void setStepListData() {
        // Creates a fresh list on every call, so calling prepareControls again replaces the steps
        // instead of adding to them. Each step gets two empty trailing strings.
        stepList = new ArrayList<>();
        stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, "", ""));
        stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
        stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, "", ""));
        stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", ""));
        stepList.add(new Step("Dispatched ", Step.State.NOT_COMPLETED, "", ""));
    }
}
