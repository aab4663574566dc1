/*
 * Shows an account-update form with a description passed in through the arguments, fields for the
 * current and new mobile numbers, and an authorize button. onCreate reads the description first.
 * onCreateView then inflates the layout, and initialize binds the views, fills in the description
 * and registers this fragment as the button's click listener.
 */
package com.ralsazo.oua.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;

public class UpdateAccountFragment extends Fragment implements View.OnClickListener{

    private TextView textView_update_account_description;
    /**
     * Stays null when there are no arguments or no account_description key.
     */
    private String account_description;
    private Button button_account_update_authorize;
    private EditText editText_current_mobile_number,editText_new_mobile_number;

    private View rootView;

    public UpdateAccountFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional here; without them the description keeps its default value.
        if (getArguments() != null) {
            account_description = getArguments().getString("account_description");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_update_account, container, false);
        // initialize reads rootView, so it has to run after the inflate. Because onCreate has
        // already run, account_description is ready to display.
        initialize();
        return rootView;
    }

    private void initialize() {

        textView_update_account_description = rootView.findViewById(R.id.textView_update_account_description);
        editText_current_mobile_number = rootView.findViewById(R.id.editText_current_mobile_number);
        editText_new_mobile_number = rootView.findViewById(R.id.editText_new_mobile_number);
        button_account_update_authorize = rootView.findViewById(R.id.button_account_update_authorize);

        textView_update_account_description.setText(account_description);

        // Taps on the authorize button are delivered to onClick below.
        button_account_update_authorize.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
