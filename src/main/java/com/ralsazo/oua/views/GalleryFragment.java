/*
 * Shows a two-column grid of gallery items parsed from a JSON string argument and adjusts the host
 * activity's toolbar for this screen. getInstance packs the title and JSON into the arguments.
 * onAttach captures the activity, and onCreateView runs initialize, which parses the list, sets
 * the toolbar and binds the adapter. Because onResume runs after onCreateView, the toolbar title
 * it sets replaces the one set in initialize.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.GalleryAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ResGalleryModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GalleryFragment extends Fragment {

    private View rootView;
    String title = null;
    private RecyclerView recyclerView_gallery;
    private GalleryAdapter adapter;
    String gallerydata = null;
    private ContainerActivity activity;
    private ArrayList<ResGalleryModel> galleryList = new ArrayList<>();

    public GalleryFragment() {
        // Required empty public constructor
    }

    /**
     * gallerydata must be a JSON array that Gson can map to ResGalleryModel objects.
     */
    public static Fragment getInstance(String title, String gallerydata) {
        Fragment fragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("gallerydata", gallerydata); // JSON string
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        initialize(getArguments());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after initialize, so the gallery label overwrites the argument title each time
        // the screen resumes.
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_gallery));
    }

    private void initialize(Bundle bundle) {
        if (bundle != null) {
            title = bundle.getString("title");
            gallerydata = bundle.getString("gallerydata");

        }
        if(gallerydata!=null){
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type ArrayList<ResGalleryModel>,
            // which erasure would otherwise drop, so Gson builds model objects rather than maps.
            Type type = new TypeToken<ArrayList<ResGalleryModel >>(){}.getType();
            // Malformed JSON makes Gson throw JsonSyntaxException. A null result is handled by the
            // check before the adapter is created.
            galleryList = gson.fromJson(gallerydata, type);
        }
        // A missing title falls back to the "not available" string.
        activity.setToolbarTitle(title==null?activity.getResources().getString(R.string.not_available):title);
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        ((CardView) activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
        // The back arrow resets the toolbar elevation to 0, undoing the 5 set above, before
        // leaving the screen.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            ((CardView) activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
            activity.onBackPressed();
        });

        recyclerView_gallery=(RecyclerView)rootView.findViewById(R.id.recyclerView_gallery);
        // The grid always uses two columns.
        recyclerView_gallery.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // An empty or null list leaves the RecyclerView without an adapter, so nothing is drawn.
        if (galleryList != null && galleryList.size() > 0) {
            adapter = new GalleryAdapter(getActivity(),getParentFragmentManager(), galleryList);
            recyclerView_gallery.setAdapter(adapter);
        }
    }



}
