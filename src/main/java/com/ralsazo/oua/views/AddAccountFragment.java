/*
 * A screen that shows an account description passed in through the fragment arguments, next to a
 * mobile-number field and an authorize button. The description is read in onCreate, so it is
 * already available when initialize fills the view in onCreateView.
 */
package com.ralsazo.oua.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;

public class AddAccountFragment extends Fragment implements View.OnClickListener {

    private View rootView;

    private TextView textView_add_account_description;
    private EditText editText_add_account_mobile_number;
    private Button button_account_authorize;
    private String account_description;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, account_description stays null and the description TextView is
            // set to null text.
            account_description = bundle.getString("account_description");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_account, container, false);
        initialize();
        return rootView;
    }

    private void initialize() {

        textView_add_account_description = rootView.findViewById(R.id.textView_add_account_description);
        editText_add_account_mobile_number = rootView.findViewById(R.id.editText_add_account_mobile_number);
        button_account_authorize = rootView.findViewById(R.id.button_account_authorize);

        textView_add_account_description.setText(account_description);
        // The fragment itself is registered as the button's click listener.
        button_account_authorize.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

}
