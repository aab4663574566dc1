/*
 * Shows one gallery image full screen. onCreate reads the image URL, user name and upload date
 * from the arguments, then onCreateView inflates the layout and has Glide load the URL into the
 * image view.
 */
package com.ralsazo.oua.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralsazo.oua.R;

public class GalleryDetailFragment extends Fragment {
    private View rootView;
    private ImageView imageView_full_screen;
    private FloatingActionButton floatingButton_share_image;
    private String image_url,user_name,uploaded_on;

    public GalleryDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, so no image is loaded.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            image_url=bundle.getString("image");
            user_name=bundle.getString("user_name");
            uploaded_on=bundle.getString("uploaded_on");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_gallery_detail, container, false);
        initialize();
        return rootView;
    }


    private void initialize() {

        // The share button is only looked up here; no click listener is attached in this class.
        imageView_full_screen=(ImageView)rootView.findViewById(R.id.imageView_full_screen);
        floatingButton_share_image=(FloatingActionButton)rootView.findViewById(R.id.floatingButton_share_image);

        // A null URL skips the Glide call and leaves the image view empty.
        if(image_url!=null ) {
            Glide.with(getActivity()).load(image_url).into(imageView_full_screen);
        }
    }


}
