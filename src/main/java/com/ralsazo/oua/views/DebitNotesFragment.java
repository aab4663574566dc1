package com.ralsazo.oua.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;

/**
 * The debit notes page of the finance raise-request tabs, also opened from the More menus. The
 * backend offers no debit notes call, so the page says that there is nothing to show.
 */
public class DebitNotesFragment extends Fragment {
    private TextView textView_no_data;

    /**
     * Stores data in the arguments under "availableData"; the page does not depend on it.
     */
    public static Fragment getInstance(String data) {
        // The "availableData" key matches the other tab fragments' getInstance; nothing here reads
        // it back.
        DebitNotesFragment fragment = new DebitNotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_debit_notes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        // The no-data message is the whole page.
        textView_no_data.setText(getResources().getString(R.string.no_data_available));
    }
}
