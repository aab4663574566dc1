/*
 * Hosts BPDproductCategoryFragment in fragment_container123 as this activity's only content.
 */
package com.ralsazo.oua.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.views.bpddevelopments.BPDproductCategoryFragment;

public class ProductCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and replacing it again would discard the restored fragment
        // and its state.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            BPDproductCategoryFragment fragment1 = new BPDproductCategoryFragment();
            fragmentTransaction.replace(R.id.fragment_container123, fragment1);
            fragmentTransaction.commit();
        }

    }
}
