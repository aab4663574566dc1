package com.ralsazo.oua.views.bpddevelopments;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.BpdAddtoCartAdapter;

/**
 * The BPD cart screen. The cart itself is BpdAddtoCartActivityToFragment, hosted here: it reads
 * bpdCode from this activity's intent, and sends its result and finishes through this activity.
 * The activity also stands as the cart adapter's listener and hands each call on to that fragment.
 */
public class BpdAddtoCartActivity extends AppCompatActivity implements BpdAddtoCartAdapter.SwipeViewUserListener {

    /**
     * The fragment is added under this tag so the else branch can find it again after the activity
     * is recreated.
     */
    private static final String FRAGMENT_TAG = "FRAGMENT_BPD_ADD_TO_CART";
    private BpdAddtoCartActivityToFragment cartFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bpd_addto_cart);

        // On recreation the fragment manager restores the cart fragment itself.
        if (savedInstanceState == null) {
            // getInstance returns a Fragment, so the cast relies on it building a
            // BpdAddtoCartActivityToFragment. The empty string goes in as it stands.
            cartFragment = (BpdAddtoCartActivityToFragment) BpdAddtoCartActivityToFragment.getInstance("");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameBpdCartContainer, cartFragment, FRAGMENT_TAG)
                    .commit();
        } else {
            // The lookup may return null. Then cartFragment stays null and the listener methods
            // below drop every call.
            cartFragment = (BpdAddtoCartActivityToFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        }
    }

    /**
     * Backing out still answers RESULT_OK, as the retailer cart does, so the list that opened the
     * cart (drafts, favourites, requests) reloads what the cart may have changed.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK, getIntent());
        super.onBackPressed();
    }

    @Override
    public void onCartUpdate(int position, boolean add) {
        // Adapter calls that arrive while no cart fragment is held are ignored rather than queued.
        if (cartFragment != null) {
            cartFragment.onCartUpdate(position, add);
        }
    }

    @Override
    public void onCartDelete(int position, boolean delete) {
        if (cartFragment != null) {
            cartFragment.onCartDelete(position, delete);
        }
    }

    @Override
    public void dataPass(int position, int type) {
        if (cartFragment != null) {
            cartFragment.dataPass(position, type);
        }
    }
}
