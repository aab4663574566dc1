/*
 * Shows a placeholder screen: the layout is inflated in onCreateView, and onViewCreated then finds
 * its message view and sets a fixed notice text.
 */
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

public class AvailableSoonfragment extends Fragment {
    private TextView textViewMessage;

    /**
     * Builds the fragment and stores data in its arguments bundle under the key availableData, so
     * the value is kept when the system recreates the fragment.
     */
    public static Fragment getInstance(String data){
        AvailableSoonfragment fragment= new AvailableSoonfragment();
        Bundle bundle= new Bundle();
        bundle.putString("availableData",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.available_soon_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned the inflated layout, so the lookup finds the
        // view.
        textViewMessage= view.findViewById(R.id.textViewMessage);
        textViewMessage.setText("This feature will be available soon");

    }


}
