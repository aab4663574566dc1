package com.ralsazo.oua.views.bpddevelopments;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralsazo.oua.main.BPDProductCategoryActivity;

/**
 * The BPD product category screen as ProductCategoryActivity hosts it. The screen's work
 * (categories, sub categories, products and add to cart) stands in BPDProductCategoryActivity, so
 * this fragment opens that activity with the host's extras, passes the host's caller on to it for
 * the result, and closes the host.
 */
public class BPDproductCategoryFragment extends Fragment {

    /**
     * The system recreates fragments through a public no-argument constructor.
     */
    public BPDproductCategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate and no layout is given, so no view is ever built for this
        // fragment.
        Intent intent = new Intent(requireActivity(), BPDProductCategoryActivity.class);
        Intent hostIntent = requireActivity().getIntent();
        if (hostIntent != null && hostIntent.getExtras() != null) {
            intent.putExtras(hostIntent.getExtras());
        }
        // The category screen answers whoever started the host, as the host would have.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // Plain startActivity is required here, because FORWARD_RESULT cannot be combined with
        // startActivityForResult.
        startActivity(intent);
        // The host closes at once, so back from the category screen returns to the host's caller.
        requireActivity().finish();
    }
}
