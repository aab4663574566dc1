/*
 * Collects a new influencer's details, three photos and several dropdown choices, then posts them
 * to the server as one multipart form. prepareControls wires the views and starts three Retrofit
 * lookups that fill the category, ID proof and city spinners. Picking a category starts a fourth
 * lookup that refills the subtype spinner. Spinner, radio and image callbacks store each choice in
 * a field; a gallery or camera result is size-checked, saved as a JPEG, and its path kept. On
 * proceed, validate checks every stored value in a fixed order, and only then does addInfluencer
 * build the request and, on HTTP 201, show a thank-you dialog.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.InfluencerCategories;
import com.ralsazo.oua.models.InfluencerCategoriesResponse;
import com.ralsazo.oua.models.InfluencerIdProof;
import com.ralsazo.oua.models.InfluencerIdProofResponse;
import com.ralsazo.oua.models.InfluncerCategorySubtypesList;
import com.ralsazo.oua.models.ResCityModel;
import com.ralsazo.oua.models.ResModel;
import com.ralsazo.oua.models.ResponseInfluncerCategorySubtypes;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Acts as the listener for all four spinners, the image views, the proceed button and the gender
 * group, so onItemSelected, onClick and onCheckedChanged switch on the view id to tell the sources
 * apart.
 */
public class AddNewInfluencerFragment extends UtclBaseFragment implements AdapterView.OnItemSelectedListener,View.OnClickListener
,RadioGroupPlus.OnCheckedChangeListener {

    /**
     * Root of the inflated layout; prepareControls looks up every child view through it, so it
     * must be set before that call.
     */
    private View view;
    private Spinner spinner_city, spinner_influencer_category, spinner_influencer_subTypes,spinner_IdProof;
    /**
     * Parallel lists back the spinners. categoryList and infTypeIdList share indexes, as do
     * subTypeList and subTypeIdList, and index 0 of each filled list holds a placeholder label, so
     * one spinner position indexes both lists of a pair.
     */
    private List<String> cityspinnerlist, categoryList, infTypeIdList, subTypeList, subTypeIdList, photoProofList;
    TextInputLayout textInputLayout1;
    private EditText editText_FirstName, editText_LastName, editText_Phone, editText_Influencer_Address, editText_dob, editText_IdProofNumber,editText_Pincode;
    private RadioButton radGenderFemale, radGenderMale;
    private RadioGroupPlus radioGroupGender;
    /**
     * Form values. The text ones are read fresh by validate; the others are set by spinner and
     * radio callbacks. subInfTypeId and subInfTypeName start as empty strings rather than null,
     * and choosing a category resets them to empty.
     */
    private String firstName, lastName, address, phone, proof, proofNumber, gender,subInfTypeId = "", subInfTypeName = "", dob, category, pincode,
            cityCode;
    private static final String TAGG = AddNewInfluencerFragment.class.getName();
    private AppSharedPreferences preferences;
    private Button button_proceed;
    private ImageView imageView_profile, imageView_IdProof, imageView_disclaimer;
    private AppCompatActivity activity;
    /**
     * Absolute paths of the saved JPEGs for the three images, set through saveImage from
     * onActivityResult; validate treats null as no image chosen.
     */
    private String profile_image, proof_image, disclaimer_image;
    /**
     * Subfolder appended to the app's external files directory, where saveImage writes every
     * image.
     */
    private static final String IMAGE_DIRECTORY = "/utcl";
    /**
     * Request codes passed to startActivityForResult. Each image has a gallery and camera pair,
     * and onActivityResult uses the code alone to know which image and which source a result
     * belongs to.
     */
    private final int PROFILE_GALLERY = 1, PROFILE_CAMERA = 2, PROOF_GALLERY = 3, PROOF_CAMERA = 4, DISCLAIMER_GALLERY = 5, DISCLAIMER_CAMERA = 6;
    /**
     * Server city records; spinner_city shows their names after a placeholder, and onItemSelected
     * maps a chosen name back to its city code.
     */
    private ArrayList<ResCityModel> cityList = new ArrayList<>();
    private List<InfluncerCategorySubtypesList> InfluncerCategorySubtypesList;
    /**
     * categoryAdapter and idProofAdapter are created once and notified as their lists grow, while
     * cityAdapter and subTypeAdapter are rebuilt each time their data loads.
     */
    private ArrayAdapter<String> cityAdapter, idProofAdapter, categoryAdapter, infTypeIdAdapter, subTypeAdapter;
    /**
     * Proof types from the server, kept so that a description chosen in the spinner can be matched
     * back to its type id.
     */
    private List<InfluencerIdProof> idProofsList;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Starts true and is changed only by checkStorageAccess; validate refuses to proceed while it
     * is false.
     */
    private boolean isStorageAccess = true;

    /**
     * Keeps the host as an AppCompatActivity only for the two container activity types. For any
     * other host, activity stays null, yet the fragment uses activity from prepareControls onward,
     * so it expects one of these two hosts.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity)getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity)getActivity();
        }
    }

    /**
     * Factory that stores the caller's tag under "availableData". The back arrow handler reads it,
     * and the value "Home", in any case, switches to tab 0 instead of going back.
     */
    public static Fragment getInstance(String availableData) {
        Fragment addNewInfluencerfragment = new AddNewInfluencerFragment();
        Bundle b = new Bundle();
        b.putString("availableData", availableData);
        addNewInfluencerfragment.setArguments(b);
        return addNewInfluencerfragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_new_influencer, container, false);
        setHasOptionsMenu(true);
        // prepareControls depends on view being set on the line above, since every control lookup
        // goes through it.
        prepareControls(getArguments());
        return view;
    }


    /**
     * Sets the host toolbar and back arrow, finds and wires every control, seeds each spinner list
     * with its placeholder label, and attaches the adapters. When online it then starts the
     * category, ID proof and city requests. The placeholders must be added before those requests,
     * because their callbacks append after index 0 and spinner positions depend on that offset.
     */
    public void prepareControls(Bundle arguments) {
        preferences = new AppSharedPreferences(activity);
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity)activity).setToolbarTitle(activity.getResources().getString(R.string.label_add_new_influencer));
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity)activity).setToolbarTitle(activity.getResources().getString(R.string.label_add_new_influencer));
        }
        // The back arrow and notification badge belong to the host's layout, so they are found
        // through activity rather than view.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation has four cases. With no arguments it goes back. With
                // "availableData" equal to "Home" it selects the first tab. With any other value
                // it goes back. With arguments that lack the key it does nothing.
                if (arguments != null) {
                    if (arguments.containsKey("availableData")) {
                        if (arguments.getString("availableData").equalsIgnoreCase("Home")) {
                            if (activity instanceof ContainerActivity) {
                                ((ContainerActivity)activity).tabLayout.getTabAt(0).select();
                            } else if (activity instanceof MarketingUserContainerActivity) {
                                ((MarketingUserContainerActivity)activity).tabLayout.getTabAt(0).select();
                            }
                        } else {
                            activity.onBackPressed();
                        }
                    }

                } else {
                    activity.onBackPressed();
                }
            }
        });
        editText_Pincode = (EditText) view.findViewById(R.id.editText_Pincode);
        editText_FirstName = (EditText) view.findViewById(R.id.editText_FirstName);
        editText_LastName = (EditText) view.findViewById(R.id.editText_LastName);
        editText_Influencer_Address = (EditText) view.findViewById(R.id.editText_Influencer_Address);
        textInputLayout1 = (TextInputLayout) view.findViewById(R.id.textInputLayout1);
        // The address field accepts only what Utility.getEditTextFilter lets through; setFilters
        // replaces any filters declared in the layout.
        editText_Influencer_Address.setFilters(new InputFilter[]{ Utility.getEditTextFilter() });
        // The address field takes initial focus, so its watcher can show the length error from the
        // first keystroke.
        editText_Influencer_Address.requestFocus();
        editText_Phone = (EditText) view.findViewById(R.id.editText_Phone);
        editText_dob = (EditText) view.findViewById(R.id.editText_dob);
        editText_IdProofNumber = (EditText) view.findViewById(R.id.editText_IdProofNumber);
        radioGroupGender =  view.findViewById(R.id.radGrpGender);
        // Gender is stored by onCheckedChanged, so it stays null until a button is checked, and
        // validate rejects the form until then.
        radioGroupGender.setOnCheckedChangeListener(this);
        radGenderMale = (RadioButton) view.findViewById(R.id.radGenderMale);
        radGenderFemale = (RadioButton) view.findViewById(R.id.radGenderFemale);
        spinner_influencer_category = (Spinner) view.findViewById(R.id.spinner_influencer_category);
        spinner_influencer_category.setOnItemSelectedListener(this);
        spinner_influencer_subTypes = (Spinner) view.findViewById(R.id.spinner_influencer_subTypes);
        spinner_influencer_subTypes.setOnItemSelectedListener(this);
        spinner_IdProof = (Spinner) view.findViewById(R.id.spinner_IdProof);
        spinner_IdProof.setOnItemSelectedListener(this);
        spinner_city = (Spinner) view.findViewById(R.id.spinner_city);
        spinner_city.setOnItemSelectedListener(this);
        imageView_profile = (ImageView) view.findViewById(R.id.imageView_profile);
        imageView_profile.setOnClickListener(this);
        imageView_IdProof = (ImageView) view.findViewById(R.id.imageView_IdProof);
        imageView_IdProof.setOnClickListener(this);
        imageView_disclaimer = (ImageView) view.findViewById(R.id.imageView_disclaimer);
        imageView_disclaimer.setOnClickListener(this);
        button_proceed = (Button) view.findViewById(R.id.button_proceed);
        button_proceed.setOnClickListener(this);
        // Each list gets its placeholder label at index 0 before any data arrives. For example,
        // after two categories load, categoryList is placeholder, A, B and infTypeIdList is
        // placeholder, idA, idB, so picking position 2 yields B and idB.
        categoryList = new ArrayList<>();
        categoryList.add(activity.getResources().getString(R.string.label_select_category));
        infTypeIdList = new ArrayList<>();
        infTypeIdList.add(activity.getResources().getString(R.string.label_select_subType));
        subTypeIdList = new ArrayList<>();
        subTypeIdList.add(activity.getResources().getString(R.string.label_select_subTypeID));
        // subTypeList starts empty, so the subtype spinner shows nothing until getSubTypes
        // rebuilds it with its own placeholder.
        subTypeList = new ArrayList<>();
        photoProofList = new ArrayList<>();
        photoProofList.add(activity.getResources().getString(R.string.label_select_proof));
        cityspinnerlist = new ArrayList<>();
        cityspinnerlist.add(activity.getResources().getString(R.string.label_select_city));
        // These adapters wrap the list objects themselves, so getCategories and getIdProof only
        // append and call notifyDataSetChanged; replacing one of these lists would detach it from
        // its adapter.
        categoryAdapter = new ArrayAdapter<String>(activity, R.layout.row_spinner_single_colum, R.id.tvPurposeOptions, categoryList);
        spinner_influencer_category.setAdapter(categoryAdapter);
        subTypeAdapter = new ArrayAdapter<String>(activity, R.layout.row_spinner_single_colum, R.id.tvPurposeOptions, subTypeList);
        spinner_influencer_subTypes.setAdapter(subTypeAdapter);
        idProofAdapter = new ArrayAdapter<String>(activity, R.layout.row_spinner_single_colum, R.id.tvPurposeOptions, photoProofList);
        spinner_IdProof.setAdapter(idProofAdapter);
        // The three lookups run independently. Each checks the connection again and appends to its
        // own list when its response arrives, in whatever order the responses come back.
        if (AppConstants.isConnectionAlive(activity)) {
            getCategories();
            getIdProof();
            getCityList();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

            // Logs an analytics event each time the phone text ends up exactly 10 characters long,
            // for example on typing the tenth digit or on deleting back from 11 to 10.
            editText_Phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(s.length() == 10)
                    {
                        AnalyticsLog(activity.getResources().getString(R.string.log_add_influencer_mobile_no));
                    }
                }
            });
        editText_Pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading zero empties the field. The nested setText("") re-enters this watcher
                // with empty text, which does not start with "0", so the recursion stops there.
                // validate also rejects a pin code that starts with "0".
                if (s != null && s.toString().startsWith("0")) {
                    editText_Pincode.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextWatcher addressTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The error under the address box is shown or cleared only while the address field
                // has focus. Text of 5 or more characters clears it; anything shorter, including
                // empty text, shows the minimum-length message. validate itself only checks that
                // the address is not empty.
                if (charSequence != null && !charSequence.toString().equals("") && charSequence.length() >= 5) {
                    if (editText_Influencer_Address.isFocused())
                        textInputLayout1.setError(null);
                } else {
                    if (editText_Influencer_Address.isFocused())
                        textInputLayout1.setError("Minimum 5 characters are required");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                }
            }
        };
        editText_Influencer_Address.addTextChangedListener(addressTextWatcher);
        // Touching any spinner hides the keyboard; returning false lets the spinner still handle
        // the touch and open its list.
        spinner_city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });
        spinner_influencer_category.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });
        spinner_influencer_subTypes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });
        spinner_IdProof.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });

    }


    /**
     * Fetches categories for the user's SAP code using the stored bearer token. On HTTP 200 with a
     * list, each item's description goes to categoryList and its id to infTypeIdList at the same
     * index, and the adapter is refreshed on the UI thread. Any other status passes the body's
     * message, or null when there is none, to showError. onFailure only prints the stack trace.
     */
    private void getCategories() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).getInfluencerCategories("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<InfluencerCategoriesResponse>() {
                @Override
                public void onResponse(Call<InfluencerCategoriesResponse> call, Response<InfluencerCategoriesResponse> response) {
                    if (response.code() != 200) {
                        String error = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            error = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), error);
                    } else {
                        if (response.body() != null) {
                            InfluencerCategoriesResponse influencerCities = response.body();
                            if (influencerCities.getList() != null) {
                                for (InfluencerCategories ic : influencerCities.getList()) {
                                    categoryList.add(ic.getInfTypeDesc());
                                    infTypeIdList.add(ic.getInfTypeId());
                                }
                                activity.runOnUiThread(() -> {
                                    categoryAdapter.notifyDataSetChanged();
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<InfluencerCategoriesResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Loads the subtypes of one category id. On success, both subtype lists are cleared and
     * reseeded with their placeholders before the items are added, so they hold only the latest
     * category's subtypes. A fresh adapter is then set on the subtype spinner. Errors are handled
     * the same way as in getCategories.
     */
    private void getSubTypes(String infTypeId) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).getInfluncerSubTypes("Bearer " + preferences.getAccessToken(), infTypeId).enqueue(new Callback<ResponseInfluncerCategorySubtypes>() {
                @Override
                public void onResponse(Call<ResponseInfluncerCategorySubtypes> call, Response<ResponseInfluncerCategorySubtypes> response) {
                    if (response.code() != 200) {
                        String error = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            error = response.body().getResponseMessage().toString();
                        }
                        AppConstants.showError(activity, response.code(), error);
                    } else {
                        if (response.body() != null) {
                            ResponseInfluncerCategorySubtypes influencerCities = response.body();
                            if (influencerCities.getList() != null) {
                                // Clearing and reseeding both lists together keeps subTypeList and
                                // subTypeIdList index-aligned; for example, three subtypes give
                                // four entries in each, and the chosen position indexes both.
                                if (subTypeList != null && subTypeList.size() > 0)
                                    subTypeList.clear();
                                subTypeList.add(activity.getResources().getString(R.string.label_select_subType));
                                if (subTypeIdList != null && subTypeIdList.size() > 0)
                                    subTypeIdList.clear();
                                subTypeIdList.add(activity.getResources().getString(R.string.label_select_subTypeID));
                                for (InfluncerCategorySubtypesList ic : influencerCities.getList()) {
                                    subTypeList.add(ic.getSubInfType());
                                    subTypeIdList.add(ic.getSubInfTypeId());
                                }
                                // A new adapter is built over the refilled list and set on the
                                // spinner instead of notifying the old one, so the spinner shows
                                // the new category's subtypes.
                                activity.runOnUiThread(() -> {
                                    subTypeAdapter = new ArrayAdapter<String>(activity, R.layout.row_spinner_single_colum, R.id.tvPurposeOptions, subTypeList);
                                    spinner_influencer_subTypes.setAdapter(subTypeAdapter);
                                });
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseInfluncerCategorySubtypes> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Fetches ID proof types for the user's SAP code. It keeps the full list in idProofsList for
     * id lookup, appends each description to photoProofList after its placeholder, then refreshes
     * the adapter on the UI thread.
     */
    private void getIdProof() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).getInfluencerIdProofs("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<InfluencerIdProofResponse>() {
                @Override
                public void onResponse(Call<InfluencerIdProofResponse> call, Response<InfluencerIdProofResponse> response) {
                    if (response.code() != 200) {
                        String error = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            error = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), error);
                    } else {
                        if (response.body() != null) {
                            InfluencerIdProofResponse idProof = response.body();
                            if (idProof.getList() != null) {
                                // Stored before the loop so that onItemSelected can map a
                                // description back to its type id; until this runs, selections on
                                // the proof spinner are ignored.
                                idProofsList = idProof.getList();
                                for (InfluencerIdProof ip : idProof.getList()) {
                                    photoProofList.add(ip.getTypeDesc());
                                }
                                activity.runOnUiThread(() -> {
                                    idProofAdapter.notifyDataSetChanged();
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<InfluencerIdProofResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }



    /**
     * Asks for image-reading and camera permissions together: READ_MEDIA_IMAGES on API 33
     * (TIRAMISU) and above, READ_EXTERNAL_STORAGE below. Only when both are granted does it show
     * the gallery or camera chooser, passing on the pair of request codes for the image being set.
     * A denial shows a toast and nothing else.
     */
    public void showStorePermission(int gallary,int capture) {
        String group[] = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{ Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA}
                : new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity, group, "Please provide Storage Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                showPictureDialog(gallary,capture);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Item 0 is the gallery and item 1 the camera, matching the order of pictureDialogItems; the
     * chosen request code travels on to onActivityResult.
     */
    private void showPictureDialog(int gallary,int capture){
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(activity);
        pictureDialog.setTitle(activity.getResources().getString(R.string.label_select_photo));
        String[] pictureDialogItems = {
                activity.getResources().getString(R.string.label_gallery),
                activity.getResources().getString(R.string.label_camera) };
        pictureDialog.setItems(pictureDialogItems,
                (dialog, which) -> {
                    switch (which) {
                        case 0:
                            choosePhotoFromGallery(gallary);
                            break;
                        case 1:
                            takePhotoFromCamera(capture);
                            break;
                    }
                });
        pictureDialog.show();
    }
    public void choosePhotoFromGallery(int gallary) {
        // Records "G" in the shared AppConstants.CALLBACK field before the picker starts; the
        // camera path records "C".
        AppConstants.CALLBACK="G";
        // ACTION_PICK on the external images URI returns the chosen image's content Uri as the
        // result intent's data.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, gallary);
    }
    private void takePhotoFromCamera(int capture) {
        AppConstants.CALLBACK="C";
        // With no EXTRA_OUTPUT set, the camera app returns only a small bitmap under the "data"
        // extra, and that bitmap is what onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, capture);
    }
    /**
     * Dispatches on the request code alone. Each branch loads a bitmap and JPEG-compresses it in
     * memory to measure its size in KB. If that exceeds AppConstants.MAX_FILE_SIZE, a toast
     * rejects it. Otherwise saveImage writes it to disk, its path goes to the matching field, and
     * the image view shows it. A rejected or failed image leaves the earlier path and preview in
     * place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PROFILE_GALLERY:
                // Gallery branches use the null check on data, not resultCode, to skip a result
                // that carries no image.
                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), contentURI);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Quality 100 is used only to measure the size; saveImage later re-encodes
                        // at quality 60. For example, 307,200 bytes gives 300.0 KB, which is then
                        // compared with MAX_FILE_SIZE.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        double dbBytes = bytes.toByteArray().length / 1024.0;
                        if (dbBytes > AppConstants.MAX_FILE_SIZE) {
                            Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                        } else {
                            profile_image = saveImage(bitmap);
                            imageView_profile.setImageBitmap(bitmap);
                            // Logs the profile-upload analytics event only when the image is
                            // accepted.
                            AnalyticsLog(activity.getResources().getString(R.string.log_add_influencer_image_upload));
                        }
                    } catch (IOException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
                break;
            case PROFILE_CAMERA:
                try{
                    // Camera branches need RESULT_OK, a data intent with extras, and a "data"
                    // bitmap. Anything else leaves the image unchanged, and any exception is
                    // printed and swallowed.
                    if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null)
                    {
                        if (data.hasExtra("data")) {
                            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            double dbBytes = bytes.toByteArray().length / 1024.0;
                            if (dbBytes > AppConstants.MAX_FILE_SIZE) {
                                Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                            } else {
                                imageView_profile.setImageBitmap(thumbnail);
                                profile_image = saveImage(thumbnail);
                                AnalyticsLog(activity.getResources().getString(R.string.log_add_influencer_image_upload));
                            }
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case PROOF_GALLERY:
                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), contentURI);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        double dbBytes = bytes.toByteArray().length / 1024.0;
                        if (dbBytes > AppConstants.MAX_FILE_SIZE) {
                            Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                        } else {
                            proof_image = saveImage(bitmap);
                            imageView_IdProof.setImageBitmap(bitmap);
                            // The proof image logs the address-proof analytics event; the
                            // disclaimer branches log no event.
                            AnalyticsLog(activity.getResources().getString(R.string.log_add_influencer_address_proof));
                        }
                    } catch (IOException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
                break;
            case PROOF_CAMERA: {
                try{
                    if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                        if (data.hasExtra("data")) {
                            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            double dbBytes = bytes.toByteArray().length / 1024.0;
                            if (dbBytes > AppConstants.MAX_FILE_SIZE) {
                                Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                            } else {
                                imageView_IdProof.setImageBitmap(thumbnail);
                                proof_image = saveImage(thumbnail);
                                AnalyticsLog(activity.getResources().getString(R.string.log_add_influencer_address_proof));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
                break;
            case DISCLAIMER_GALLERY:
                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), contentURI);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Disclaimer images are measured at quality 60, the same quality saveImage
                        // writes, and with integer division, so the KB value is truncated: 1,535
                        // bytes counts as 1 KB.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
                        long dbBytes = bytes.toByteArray().length / 1024;
                        // The measured size is logged for every disclaimer image, whether it is
                        // accepted or not.
                        MyLog.showLogE("Size in KB",String.valueOf(dbBytes));
                        if (dbBytes > AppConstants.MAX_FILE_SIZE) {
                            Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                        } else {
                            disclaimer_image = saveImage(bitmap);
                            imageView_disclaimer.setImageBitmap(bitmap);
                        }
                    } catch (IOException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
                break;
            case DISCLAIMER_CAMERA:
                try{
                    if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                        if (data.hasExtra("data")) {
                            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            thumbnail.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
                            long dbBytes = bytes.toByteArray().length / 1024;
                            MyLog.showLogE("Size in KB",String.valueOf(dbBytes));
                            if (dbBytes > AppConstants.MAX_FILE_SIZE) {
                                Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                            } else {
                                imageView_disclaimer.setImageBitmap(thumbnail);
                                disclaimer_image = saveImage(thumbnail);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Re-encodes the bitmap as a quality-60 JPEG and writes it to the "/utcl" subfolder of the
     * app's external files directory, creating the folder if needed. It then asks the media
     * scanner to index the file. The file name is the current time in milliseconds plus ".jpg".
     * Returns the absolute path, or an empty string if creating or writing the file throws
     * IOException.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        // getExternalFilesDir("") resolves to the app-specific root on external storage, and the
        // subfolder name is appended to its path.
        File wallpaperDirectory = new File(getContext().getExternalFilesDir("") + IMAGE_DIRECTORY);
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        MyLog.showLogE(TAGG, " wallpaperDirectory" + wallpaperDirectory);
        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // The scan is requested with a null callback, so the method goes on without waiting
            // for it.
            MediaScannerConnection.scanFile(activity,
                    new String[]{ f.getPath() },
                    new String[]{ "image/jpeg" },
                    null);
            fo.close();
            return f.getAbsolutePath();
        } catch (IOException e1) {
            MyLog.showLogE("error", e1.getMessage());
        }
        return "";
    }

    /**
     * Reads the text fields, trimmed, into their members, then checks everything in a fixed order
     * and stops at the first failure with a toast. The order is: profile photo, category, subtype
     * id and name, gender, first and last name, address, phone, proof type, proof number, city,
     * the proof number's format, pin code, proof image, disclaimer image and storage access.
     * addInfluencer sends the members set here, so this must run first.
     */
    private boolean validate() {
        firstName = editText_FirstName.getText().toString().trim();
        lastName = editText_LastName.getText().toString().trim();
        address = editText_Influencer_Address.getText().toString().trim();
        phone = editText_Phone.getText().toString().trim();
        dob = editText_dob.getText().toString().trim();
        proofNumber = editText_IdProofNumber.getText().toString().trim();
        pincode = editText_Pincode.getText().toString().trim();
        if (profile_image == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.add_profile_photo));
            return false;
        } else if (category == null || category.equalsIgnoreCase(activity.getResources().getString(R.string.label_select_category))) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_category));
            return false;
        } else if ((subInfTypeId == null || subInfTypeId == "" || subInfTypeId.equalsIgnoreCase(activity.getResources().getString(R.string.label_select_subType)))) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.label_please_select_subType));
            return false;
        } else if ((subInfTypeName == null || subInfTypeName == "" || subInfTypeName.equalsIgnoreCase(activity.getResources().getString(R.string.label_select_subType)))) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.label_please_select_subType));
            return false;
        } else if (gender == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_gender));
            return false;
        } else if (firstName == null || firstName.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_first_name));
            return false;
        } else if (lastName == null || lastName.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_father_name));
            return false;
        } else if (address == null || address.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_address));
            return false;
        } else if (phone == null || phone.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_phone_number));
            return false;
        } else if (phone.length() != 10 || !phone.matches(AppConstants.CONTACT_NO_REGEX)) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.correct_phone_number));
            return false;
        } else if (proof == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_id_proof));
            return false;
        } else if (proofNumber == null || proofNumber.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_id_proof));
            return false;
        } else if (cityCode == null || cityCode.equalsIgnoreCase("")) {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.select_city));
            return false;
        }else if (proof.equalsIgnoreCase("AC")) {
            if(proofNumber.length() != 12) {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_aadhar));
                return false;
            }
        } else if (proof.equalsIgnoreCase("PN")) {
            if(!proofNumber.matches(AppConstants.PANCARD_REGEX)){
                AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_pan));
                return false;
            }
        }
        else if (proof.equalsIgnoreCase("EC")) {
            if(!proofNumber.matches(AppConstants.VOTER_NO_REGEX)) {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_voter));
                return false;
            }
        }
        // The pin code must be non-empty, exactly 6 characters and not start with "0"; for
        // example, "012345" and "12345" both fail, while "123456" passes.
        if(pincode.equalsIgnoreCase(""))
        {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.correct_pincode));
            return false;
        }
        else if ((pincode.length() != 6) || pincode.startsWith("0")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_pincode));
            return false;
        }
        else if (proof_image == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.add_id_proof));
            return false;
        } else if (disclaimer_image == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.add_disclaimer_proof));
            return false;
        } else if(!isStorageAccess){
            AppConstants.showToast(activity,"Provide storage & camera access");
            return false;
        }
        return true;
    }


    /**
     * One handler serves all four spinners, switching on the spinner's view id; position 0 is the
     * placeholder in every list.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        switch (parent.getId()) {
            case R.id.spinner_IdProof:
                // Ignored until getIdProof has loaded idProofsList. Position 0 clears proof and
                // the number field. Any other position matches the description at pos, ignoring
                // case, against each proof type to find its id.
                if(idProofsList != null && idProofsList.size() > 0) {
                    if (pos == 0) {
                        proof = null;
                        editText_IdProofNumber.setText("");
                    } else {
                        for (InfluencerIdProof ip : idProofsList) {
                            if (ip.getTypeDesc().equalsIgnoreCase(photoProofList.get(pos))) {
                                proof = ip.getTypeId();
                                // Changing the proof type clears the number typed for the previous
                                // type.
                                editText_IdProofNumber.setText("");
                                // "AC" switches the number field to digits only with a
                                // 12-character cap, matching validate's length rule; "PN" and "EC"
                                // allow text with a 10-character cap. setFilters replaces the
                                // field's filters, and a type other than these three keeps the
                                // previous input type and cap.
                                if( proof.equalsIgnoreCase("AC")){
                                    editText_IdProofNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    editText_IdProofNumber.setSelection(editText_IdProofNumber.getText().length());
                                    editText_IdProofNumber.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(12) });
                                }
                                else if(proof.equalsIgnoreCase("PN")){
                                    editText_IdProofNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                                    editText_IdProofNumber.setSelection(editText_IdProofNumber.getText().length());
                                    editText_IdProofNumber.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10) });
                                }
                                else if(proof.equalsIgnoreCase("EC")) {
                                    editText_IdProofNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                                    editText_IdProofNumber.setSelection(editText_IdProofNumber.getText().length());
                                    editText_IdProofNumber.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10) });
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            case R.id.spinner_city:
                // Maps the visible name back to a code. The loop stops at the first name that
                // matches, ignoring case, and each mismatch before it writes "", so the
                // placeholder or an unknown name leaves cityCode empty and validate rejects it.
                // With no cities loaded, cityCode keeps its previous value.
                String sCityName = cityspinnerlist.get(pos);
                if (cityList != null && cityList.size() > 0) {
                    for (int i = 0; i < cityList.size(); i++) {
                        if (sCityName.equalsIgnoreCase(cityList.get(i).getCityName())) {
                            cityCode = cityList.get(i).getCityCode();
                            break;
                        }
                        else {
                            cityCode = "";
                        }
                    }
                }
                break;
            case R.id.spinner_influencer_category:
                // Position 0 changes nothing. A real category also calls getSubTypes for its id,
                // which replaces the contents of the subtype spinner.
                if (pos > 0) {
                    // A new category clears the subtype name and id so that no stale subtype
                    // survives until a new subtype is picked.
                    subInfTypeName = "";
                    subInfTypeId = "";
                     // The size checks keep a position beyond the end of a list from being read.
                     if (categoryList != null && categoryList.size() > pos)
                        category = categoryList.get(pos);
                     if (infTypeIdList != null && infTypeIdList.size() > pos) {
                        String infTypeId = infTypeIdList.get(pos);
                        getSubTypes(infTypeId);
                        MyLog.showLogE(TAGG, "Influncer infTypeId, category" + infTypeId);
                        MyLog.showLogE(TAGG, "Influncer  category" + category);
                    }
                }
                break;
            case R.id.spinner_influencer_subTypes:
                // The subtype name and id come from the same index of the two aligned lists.
                if (pos > 0) {
                    if (subTypeList != null && subTypeList.size() > pos)
                        subInfTypeName = subTypeList.get(pos);
                    if (subTypeIdList != null && subTypeIdList.size() > pos)
                        subInfTypeId = subTypeIdList.get(pos);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Proceed needs a live connection, then validate, then addInfluencer. Each image view starts
     * the permission check with its own gallery and camera request codes, which onActivityResult
     * later uses to route the picture.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_proceed:
                if (AppConstants.isConnectionAlive(activity)) {
                    if (validate()) {
                        addInfluencer();
                    }
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
                break;
            case R.id.imageView_IdProof:
                showStorePermission(PROOF_GALLERY, PROOF_CAMERA);
                break;
            case R.id.imageView_profile:
                showStorePermission(PROFILE_GALLERY,PROFILE_CAMERA);
                break;
            case R.id.imageView_disclaimer:
                showStorePermission(DISCLAIMER_GALLERY,DISCLAIMER_CAMERA);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the checked button's visible label text rather than its id, and that text is sent as
     * the gender value.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus radioGroup, @IdRes int i) {
        switch (i) {
            case R.id.radGenderMale:
                gender = radGenderMale.getText().toString();
                break;
            case R.id.radGenderFemale:
                gender = radGenderFemale.getText().toString();
                break;
            default:
                break;

        }
    }

    /**
     * Fetches cities for the user's location code. On HTTP 200, cityList is replaced by the
     * response list, each name is appended to cityspinnerlist after its placeholder, and a new
     * adapter is set on the city spinner. Exceptions inside the callback or while starting the
     * call are logged, not thrown.
     */
    private void getCityList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitClient.getClient().create(RetrofitInterface.class).citylist("Bearer " + preferences.getAccessToken(), preferences.getLocationCode()).enqueue(new Callback<ResModel>() {
                    @Override
                    public void onResponse(Call<ResModel> call, Response<ResModel> response) {
                        try {
                            if (response.code() != 200) {
                                String error = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    error = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), error);
                            } else {
                                if (response.body() != null && response.body().getCityList() != null) {
                                    // cityList is replaced while cityspinnerlist is appended to;
                                    // onItemSelected depends on the names matching between the
                                    // two.
                                    cityList = response.body().getCityList();
                                    for (int i = 0; i < cityList.size(); i++) {
                                        cityspinnerlist.add(cityList.get(i).getCityName());
                                    }
                                }
                                // cityspinnerlist always holds at least its placeholder here, so
                                // the adapter is set even when no cities arrive.
                                if (cityspinnerlist.size() > 0) {
                                    cityAdapter = new ArrayAdapter<>(activity, R.layout.row_spinner_single_colum, R.id.tvPurposeOptions, cityspinnerlist);
                                    spinner_city.setAdapter(cityAdapter);
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResModel> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    /**
     * Sends the form as a multipart POST to AppConstants.URL_ADD_NEW_INFLUENCER. It expects
     * validate to have just passed, because it reads the stored fields and opens the three image
     * paths. The text fields go as one JSON string in the "influencer" part, next to the file
     * parts "photo", "id" and "disclaimer". The loader is shown first and dismissed on failure, on
     * any response, and on an exception while building the request.
     */
    public void addInfluencer() {
        try {
            AppConstants.showLoader(activity);
            RequestBody requestBodyProfile, requestBodyProof,requestBodyDisclaimer;
            MultipartBody.Builder multiPartBuilder = new MultipartBody.Builder();
            multiPartBuilder.setType(MultipartBody.FORM);
            // The JSON keys are what the server reads; for example, the subtype id goes under
            // "subInfType" and the phone under "mobileNo". Empty preference values for sapcode and
            // userRole are sent as empty strings.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("category", category);
                jsonObject.put("subInfTypeName", subInfTypeName);
                jsonObject.put("subInfType", subInfTypeId);
                jsonObject.put("firstName", firstName);
                jsonObject.put("lastName", lastName);
                jsonObject.put("address", address);
                jsonObject.put("mobileNo", phone);
                jsonObject.put("idProofType", proof);
                jsonObject.put("idNumber", proofNumber);
                jsonObject.put("gender", gender);
                jsonObject.put("pincode", pincode);
                jsonObject.put("cityCode", cityCode);
                jsonObject.put("sapcode", !TextUtils.isEmpty(preferences.getSapCode()) ? preferences.getSapCode() : "");
                jsonObject.put("updatedBy", "MOBILE");
                jsonObject.put("userRole", !TextUtils.isEmpty(preferences.getUserScope()) ? preferences.getUserScope() : "");
            } catch (JSONException e) {
                MyLog.showLogE("error", e.getMessage());
            }
            // A null path here throws, and the outer catch logs it and dismisses the loader, so
            // all three path fields must already be set.
            File f1 = new File(profile_image);
            // Each file part uses the generic multipart/form-data media type and the file's name
            // on disk, which is the millisecond timestamp chosen by saveImage.
            requestBodyProfile = RequestBody.create(MediaType.parse("multipart/form-data"), f1);
            multiPartBuilder.addFormDataPart("photo", f1.getName(), requestBodyProfile);

            File f2 = new File(proof_image);
            requestBodyProof = RequestBody.create(MediaType.parse("multipart/form-data"), f2);
            multiPartBuilder.addFormDataPart("id", f2.getName(), requestBodyProof);

            File f3 = new File(disclaimer_image);
            requestBodyDisclaimer = RequestBody.create(MediaType.parse("multipart/form-data"), f3);
            multiPartBuilder.addFormDataPart("disclaimer", f3.getName(), requestBodyDisclaimer);

            multiPartBuilder.addFormDataPart("influencer", jsonObject.toString());
            RequestBody formBody = multiPartBuilder.build();
            // Besides the bearer token, the stored user name is sent in a "mobileNo" header.
            Request request = new Request.Builder()
                    .url(AppConstants.URL_ADD_NEW_INFLUENCER)
                    .header("Authorization", "Bearer " + preferences.getAccessToken())
                    .header("mobileNo", preferences.getUserName())
                    .post(formBody)
                    .build();
            // OkHttp runs these callbacks off the main thread, so each toast and the dialog are
            // posted through runOnUiThread.
            Utility.getOkHttpObject().newCall(request)
                    .enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(okhttp3.Call call, IOException e) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppConstants.dismissLoader(activity);
                                    AppConstants.showToast(activity, "Err : Failed to add influencner");
                                }
                            });
                        }

                        @Override
                        public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                            AppConstants.dismissLoader(activity);
                            if (response != null) {
                                // The body is read in full as a string and parsed as
                                // InfluencerIdProofResponse only to reach its response message; a
                                // parse error leaves infResponse null.
                                String responseData = new String(response.body().bytes());
                                InfluencerIdProofResponse parsedResponse = null;
                                try {
                                    parsedResponse = new Gson().fromJson(responseData, InfluencerIdProofResponse.class);
                                } catch (JsonParseException e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                                final InfluencerIdProofResponse infResponse = parsedResponse;
                                // Success needs HTTP 201 and a body that parses. Any other code
                                // shows the server's message when the body parsed, or a generic
                                // error otherwise; a 201 whose body fails to parse also shows an
                                // error.
                                if (response.code() != 201) {
                                    if (infResponse != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppConstants.showToast(activity, infResponse.getResponseMessage());
                                            }
                                        });
                                    } else {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppConstants.showToast(activity, "Err: Failed to add influencner");
                                            }
                                        });
                                    }
                                } else {
                                    if (infResponse != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On success the thank-you dialog appears and the
                                                // host refreshes its new-influencer count.
                                                successDialog();
                                                if (activity != null) {
                                                    if (activity instanceof ContainerActivity) {
                                                        ((ContainerActivity)activity).callNewInfluncerCount();
                                                    } else if (activity instanceof MarketingUserContainerActivity) {
                                                        ((MarketingUserContainerActivity)activity).callNewInfluncerCount();
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppConstants.showToast(activity, "Failed to add influencner");
                                            }
                                        });
                                    }
                                }
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppConstants.showToast(activity, "Failed to add influencner");
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Shows a non-cancellable dialog with the stored first name followed by the thank-you text.
     * The button is its only way out; it dismisses the dialog and sends the host back.
     */
    private void successDialog() {
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_add_influencer);
            // A transparent window background and a wrap-content size let the dialog layout draw
            // its own shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((TextView) dialog.findViewById(R.id.txt_message)).setText(firstName + " " + activity.getResources().getString(R.string.thank_you_message));
            ((Button) dialog.findViewById(R.id.button_thanks)).setOnClickListener(v -> {
                dialog.dismiss();
                if (activity != null)
                    activity.onBackPressed();

            });
            // Together with setCanceledOnTouchOutside(false), this means neither the back key nor
            // a touch outside closes the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (!dialog.isShowing())
                dialog.show();

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    /**
     * Requests WRITE_EXTERNAL_STORAGE and records the outcome in isStorageAccess, which validate
     * checks; a denial also shows a toast.
     */
    public void checkStorageAccess(){

        String group[] = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity, group, "Please provide Storage Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                isStorageAccess = true;
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                isStorageAccess = false;
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Analytics events are sent by starting FirebaseEventLogService with the message under the
     * "logMessage" extra, not logged here directly.
     */
    private void AnalyticsLog(String bundleData) {
        activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage",bundleData));
    }
}
