/*
 * Lets a user create a driver, or update an existing one, with a name, mobile number, validity
 * date and profile photo, and sends the data to the backend through Retrofit. getInstance packs an
 * existing driver into the arguments. prepareControls then pre-fills and locks the name and mobile
 * fields and sends the proceed button down the update path (isValidDate, then
 * updateDriverRequestDetails). With no arguments, the button goes through onClick to validate and
 * then driverOnboard. A photo from the gallery or camera is size-checked in onActivityResult,
 * saved by saveImage and uploaded at once by updateDriverProfile, whose returned URL lands in
 * imageUrl for the later request; the date picker and the edit-mode arguments both write
 * globalDate, which the date check and both requests read.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.EditResponseUpdateDriver;
import com.ralsazo.oua.models.RequestDriverOnboarding;
import com.ralsazo.oua.models.RequestUpdateDriver;
import com.ralsazo.oua.models.ResPerchiDriverOnboarding;
import com.ralsazo.oua.models.ResponseDriverUploadImage;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the form and acts as its own click listener for the photo area, the calendar card and, in
 * create mode, the proceed button.
 */
public class AddNewDriverOnboardingFragment extends UtclBaseFragment implements View.OnClickListener {

    private final static String TAG = AddNewDriverOnboardingFragment.class.getCanonicalName();

    private TextView tvBack, mobile_text, tvName, validThrough_text;
    private Button button_proceed;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private View layout_progress;
    private String mobileNumber;
    private String name;
    private String date;
    private LinearLayout uploadProfilePic_ll;
    private Button btnOk;
    private Button btnmemberok;
    private ImageView imageView6;
    private CardView cardView_from_calendar;
    int position;
    private EditText editText_Mobile_Number, editText_name, editText_valid_through_date;
    private View view;
    private DatePickerDialog datePickerDialog;
    private String fromCalenderDate;
    private Button button_ok, button_rejected;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * gallery pick (1) from a camera shot (2).
     */
    private final int PROFILE_GALLERY = 1;
    private final int PROFILE_CAMERA = 2;
    /**
     * Absolute path of the last saved photo file, written by saveImage and read by
     * updateDriverProfile to build the multipart upload; it is empty until a photo is saved.
     */
    private String profile_image = "";
    /**
     * Subfolder appended to the app's external files directory in saveImage.
     */
    private final static String IMAGE_DIRECTORY = "/utcl";
    /**
     * Server-side image URL placed in the update and onboarding requests; in edit mode it starts
     * as the driverImage argument and is replaced when an upload returns 200.
     */
    private String imageUrl;
    /**
     * Values of the driver being edited, read from the arguments in prepareControls and passed to
     * updateDriverRequestDetails.
     */
    private Integer driverId;
    private String driverstatus;
    private Boolean driverActive;
    private String driverName = "";
    private String driverMobileNumber = "";
    private String validThroughDate = "";
    private String driverImage = "";
    /**
     * Set back to true in onResume and in every onboarding callback path.
     */
    private boolean isClick = true;
    private static final String TAGG = "com.ralsazo.oua.views.AddNewDriverOnboardingFragment";

    /**
     * Validity date as text. The picker stores it as dd-MM-yyyy, the pattern isValidDate parses,
     * and validate copies it into date. It is set to null after a successful update or onboarding.
     */
    String globalDate = "";

    /**
     * Caches the host as ContainerActivity; the cast throws ClassCastException under any other
     * activity, and most methods here depend on this field.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Builds the fragment for editing an existing driver by storing each value under a fixed key
     * that prepareControls reads back. driverId and driverActive are unboxed by putInt and
     * putBoolean, so passing null for either throws NullPointerException.
     */
    public static Fragment getInstance(Integer driverId, String driverstatus, Boolean driverActive,
                                       String driverName, String driverMobileNumber,
                                       String validThroughDate, String driverImage) {

        Fragment fragment = new AddNewDriverOnboardingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("driverId", driverId);
        bundle.putString("driverstatus", driverstatus);
        bundle.putBoolean("driverActive", driverActive);
        bundle.putString("driverName", driverName);
        bundle.putString("driverMobileNumber", driverMobileNumber);
        bundle.putString("validThroughDate", validThroughDate);
        bundle.putString("driverImage", driverImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in view before prepareControls runs, because prepareControls
        // looks up every widget through it.
        view = inflater.inflate(R.layout.layout_add_new_driver_onboarding_fragment, container, false);
        setHasOptionsMenu(true);
        prepareControls(getArguments());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isClick = true;
    }

    public void prepareControls(final Bundle arguments) {
        // These views belong to the host activity's toolbar, not to this fragment's layout, so
        // they are found through activity.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        preferences = new AppSharedPreferences(activity);
        editText_Mobile_Number = (EditText) view.findViewById(R.id.editText_Mobile_Number);
        editText_name = (EditText) view.findViewById(R.id.editText_name);
        mobile_text = (TextView) view.findViewById(R.id.mobile_text);
        tvName = (TextView) view.findViewById(R.id.tvName);
        validThrough_text = (TextView) view.findViewById(R.id.validThrough_text);
        imageView6 = (ImageView) view.findViewById(R.id.imageView6);
        editText_valid_through_date = (EditText) view.findViewById(R.id.editText_valid_through_date);
        // The date field cannot be typed into; its text is filled only by the calendar card or
        // from the arguments.
        editText_valid_through_date.setEnabled(false);

        uploadProfilePic_ll = (LinearLayout) view.findViewById(R.id.uploadProfilePic_ll);
        uploadProfilePic_ll.setOnClickListener(this);

        cardView_from_calendar = (CardView) view.findViewById(R.id.cardView_from_calendar);
        cardView_from_calendar.setOnClickListener(this);

        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);

        tvBack = (TextView) view.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        button_proceed = (Button) view.findViewById(R.id.button_proceed);
        // In create mode this routes to onClick; in edit mode the listener set further down
        // replaces it.
        button_proceed.setOnClickListener(this);

         button_ok=(Button)view.findViewById(R.id.button_ok);

        if (activity != null) {
            activity.setToolbarTitle(activity.getResources()
                    .getString(R.string.label_driver_onboarding));
        }


        // Fires an analytics event each time the mobile field reaches exactly ten characters. It
        // is attached before the edit-mode setText below, so pre-filling a ten-character number
        // also fires it once.
        editText_Mobile_Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 10) {
                    AnalyticsLog(activity.getResources().getString(R.string.log_add_influencer_mobile_no));
                }
            }
        });

     // Edit mode: fields come from the bundle built by getInstance, name and mobile are locked,
     // and the button label changes to update. The check reads getArguments() while the values
     // come from the arguments parameter, which onCreateView passes as that same bundle.
     if (getArguments() != null) {
         driverName = arguments.getString("driverName");
         editText_name.setText(driverName);
         editText_name.setEnabled(false);

       driverMobileNumber = arguments.getString("driverMobileNumber");
         editText_Mobile_Number.setText(driverMobileNumber);
         editText_Mobile_Number.setEnabled(false);

       validThroughDate = arguments.getString("validThroughDate");
         // The stored validity text is shown through AppConstants.getDateMonthNameAndYear, while
         // globalDate gets the AppConstants.dateFormateConversion result that isValidDate later
         // parses.
         String getDateyMonthNameAndYear = AppConstants.getDateMonthNameAndYear(validThroughDate);
         editText_valid_through_date.setText(getDateyMonthNameAndYear);
         globalDate=AppConstants.dateFormateConversion(validThroughDate);

         driverImage = arguments.getString("driverImage");
         imageUrl = driverImage;

         driverId = arguments.getInt("driverId");
         driverstatus= arguments.getString("driverstatus");
         driverActive = arguments.getBoolean("driverActive");

         button_proceed.setText(activity.getResources().getString(R.string.label_update));

         // Replacing the listener means onClick's button_proceed branch is not reached in edit
         // mode. Instead, the date must pass isValidDate before updateDriverRequestDetails runs
         // with the locked name and number. A ParseException from unparseable text is printed and
         // no request is sent.
         button_proceed.setOnClickListener(new View.OnClickListener() {

             @Override
             public void onClick(View v) {

                 try {
                     if(isValidDate(globalDate)){
                         MyLog.showLogE(TAG,"valid date"+validThroughDate);
                         updateDriverRequestDetails(driverId,driverName,driverMobileNumber,driverstatus,driverActive);
                     }
                 } catch (ParseException e) {
                     e.printStackTrace();
                 }
             }
         });

         // Loads the existing photo by URL, with the default image as placeholder and on error. A
         // null or empty URL clears any pending Glide load on the view before setting the default
         // drawable, so a late load cannot overwrite it.
         RequestOptions requestOptions = new RequestOptions();
         if (driverImage != null) {
             if (!TextUtils.isEmpty(driverImage)) {
                 requestOptions.placeholder(R.drawable.ic_defaultimage);
                 requestOptions.error(R.drawable.ic_defaultimage);
                 requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                 Glide.with(activity).load(driverImage).fitCenter().apply(requestOptions).into(imageView6);
            } else {
                 Glide.with(activity).clear(imageView6);
                 imageView6.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_defaultimage));
             }
         } else {
             Glide.with(activity).clear(imageView6);
             imageView6.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_defaultimage));
         }
     }
        // Runs in both modes to add the red required markers to the three labels.
        setCompulsoryAsterisk();
    }

   /**
    * Both loader methods post to the UI thread, so they can be called from any thread; they do
    * nothing if activity or the progress view is null.
    */
   private void showLoader() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (layout_progress != null)
                    layout_progress.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Unlike showLoader, this wraps the post in a try block and logs any exception instead of
     * throwing.
     */
    public void hideLoader() {
        try {
            if (activity != null)
                activity.runOnUiThread(() -> {
                    if (layout_progress != null)
                        layout_progress.setVisibility(View.GONE);
                });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * For each label, the span starts at the text length before the star is appended and ends
     * after it, so only the star is red; for "Name" that is 4 to 5. SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at either edge out of the span.
     */
    public void setCompulsoryAsterisk() {

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("Mobile Number");
        int sps = ssb.length();
        ssb.append("*");
        int eps = ssb.length();
        ForegroundColorSpan foregroundColorSpan;
        foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        ssb.setSpan(foregroundColorSpan, sps, eps, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mobile_text.setText(ssb);

        SpannableStringBuilder ssb1 = new SpannableStringBuilder();
        ssb1.append("Name");
        int sps1 = ssb1.length();
        ssb1.append("*");
        int eps1 = ssb1.length();

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.RED);
        ssb1.setSpan(foregroundColorSpan1, sps1, eps1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvName.setText(ssb1);

        SpannableStringBuilder ssb3 = new SpannableStringBuilder();
        ssb3.append("Valid Through");
        int sps3 = ssb3.length();
        ssb3.append("*");
        int eps3 = ssb3.length();

        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.RED);
        ssb3.setSpan(foregroundColorSpan3, sps3, eps3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        validThrough_text.setText(ssb3);

    }

    /**
     * Hands the message to FirebaseEventLogService as the logMessage extra; the service does the
     * logging.
     */
    private void AnalyticsLog(String logmessage) {
        Intent intent = new Intent(activity, FirebaseEventLogService.class);
        intent.putExtra("logMessage", logmessage);
        activity.startService(intent);
    }

    /**
     * Reads the trimmed name, the trimmed mobile and the current globalDate into the name,
     * mobileNumber and date fields that driverOnboard later sends, so it must run first. The
     * checks go in order: name present, mobile present, mobile exactly ten characters and matching
     * AppConstants.MOBILE_NO_REGEX, date present. The first failure shows its toast and returns
     * false; a nine-digit number, for example, passes the empty check but fails the length check.
     */
    private boolean validate() {
        name = editText_name.getText().toString().trim();
        mobileNumber = editText_Mobile_Number.getText().toString().trim();
        date = globalDate;
        if (name != null && !name.equalsIgnoreCase("")) {
            if (mobileNumber != null && !mobileNumber.equalsIgnoreCase("")) {
                if (mobileNumber.length() == 10 && mobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                    if (date != null && !date.equalsIgnoreCase("")) {
                        return true;
                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.select_valid_date));
                        return false;
                    }
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.correct_phone_number));
                    return false;
                }
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_mobile_number));
                return false;
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_name));
            return false;
        }
    }

    /**
     * Asks for external storage read and write plus camera through the Permissions library. The
     * source dialog opens only from onGranted; a denial shows a toast instead.
     */
    private void showStorePermission(int photoPickerRequestCode, int photoCameraRequestCode) {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");

        Permissions.check(activity, permission, "Please provide Storage Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                showPictureDialog(photoPickerRequestCode, photoCameraRequestCode);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {

                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Item index 0 is gallery and 1 is camera, matching the order of pictureDialogItems; each path
     * forwards its own request code.
     */
    private void showPictureDialog(int photoPickerRequestCode, int photoCameraRequestCode) {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(activity);
        pictureDialog.setTitle(activity.getResources().getString(R.string.label_select_photo));
        String[] pictureDialogItems = {
                activity.getResources().getString(R.string.label_gallery),
                activity.getResources().getString(R.string.label_camera)};
        pictureDialog.setItems(pictureDialogItems,
                (dialog, which) -> {
                    switch (which) {
                        case 0:
                            choosePhotoFromGallery(photoPickerRequestCode);
                            break;
                        case 1:
                            takePhotoFromCamera(photoCameraRequestCode);
                            break;
                    }
                });
        pictureDialog.show();
    }

    private void choosePhotoFromGallery(int photoPickerRequestCode) {
        // Records "G" in the shared static AppConstants.CALLBACK before launching the picker; the
        // camera path records "C".
        AppConstants.CALLBACK = "G";

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, photoPickerRequestCode);
    }

    /**
     * Launches the camera without an output URI, so the photo comes back as a bitmap in the "data"
     * extra that onActivityResult reads.
     */
    private void takePhotoFromCamera(int photoCameraRequestCode) {
        AppConstants.CALLBACK = "C";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, photoCameraRequestCode);
    }

    /**
     * Writes the bitmap as a quality-60 JPEG into the app-specific external files directory plus
     * IMAGE_DIRECTORY, creating the folder if needed, then asks the media scanner to index it.
     * Returns the file's absolute path, or an empty string if writing fails.
     */
    private String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        File wallpaperDirectory = new File(getContext().getExternalFilesDir("") + IMAGE_DIRECTORY);
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            // A millisecond-timestamp name gives each save its own file unless two saves fall in
            // the same millisecond.
            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(activity, new String[]{f.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();
            return f.getAbsolutePath();
        } catch (IOException e1) {
            MyLog.showLogE("error", e1.getMessage());
        }
        return "";
    }

    /**
     * Turns a returned photo into a bitmap and rejects it if it is too large; otherwise it shows
     * the photo, saves it and starts the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // The gallery branch checks only that data is non-null, not resultCode; with null data it
        // does nothing.
        if (requestCode == PROFILE_GALLERY) {
            try {
                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), contentURI);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        // Size is measured on a quality-100 JPEG in kilobytes and compared to
                        // AppConstants.MAX_FILE_SIZE; for example, 307200 bytes gives 300.0. The
                        // file saved afterward uses quality 60, so it is not the byte stream that
                        // was measured.
                        double fileSize = stream.toByteArray().length / 1024.0;
                        if (fileSize > AppConstants.MAX_FILE_SIZE) {
                            Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                        } else {
                            profile_image = saveImage(bitmap);
                            imageView6.setImageBitmap(bitmap);
                            updateDriverProfile();
                        }
                    } catch (IOException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        } else if (requestCode == PROFILE_CAMERA) {
            try {
                // The camera branch needs RESULT_OK and a "data" extra holding the bitmap; if any
                // piece is missing, the current photo is left unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.getExtras() != null) {
                            if (data.hasExtra("data")) {
                                bitmap = (Bitmap) data.getExtras().get("data");
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                double fileSize = stream.toByteArray().length / 1024.0;
                                if (fileSize > AppConstants.MAX_FILE_SIZE) {
                                    Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                                } else {
                                    imageView6.setImageBitmap(bitmap);
                                    profile_image = saveImage(bitmap);
                                    updateDriverProfile();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the file at profile_image as the multipart part "file" through
     * RetrofitClient.getScaleClient, with the bearer token, the SAP code, the fixed app name
     * DRIVERAPP and the current mobile field. On a 200 reply, imageUrl is updated and the update
     * and onboarding requests then send it. An upload must therefore finish before the button is
     * pressed for the new photo to be included.
     */
    private void updateDriverProfile() {
        try {
            showLoader();
            String mobileNumber = editText_Mobile_Number.getText().toString().trim();
            File file = new File(profile_image);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    file
            );
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            String authToken = "Bearer " + preferences.getAccessToken();
            RetrofitInterface service = RetrofitClient.getScaleClient().create(RetrofitInterface.class);
            Call<ResponseDriverUploadImage> call = service.uploadDriverImage(
                    authToken,
                    preferences.getSapCode(),
                    "DRIVERAPP",
                    mobileNumber,
                    multipartBody);

            call.enqueue(new Callback<ResponseDriverUploadImage>() {
                @Override
                public void onResponse(Call<ResponseDriverUploadImage> call, Response<ResponseDriverUploadImage> response) {
                    hideLoader();
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                ResponseDriverUploadImage upload = response.body();
                                // Only the first entry of the returned list becomes the new URL.
                                // The server's response message is shown if present, otherwise a
                                // generic profile-image string.
                                imageUrl = upload.getList().get(0).toString();
                                MyLog.showLogE(TAG, "image url" + imageUrl);
                                if (upload.getResponseMessage() != null) {
                                    AppConstants.showToast(activity, upload.getResponseMessage());
                                } else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.profile_image));
                                }
                            }
                            break;

                        // A 404 is handled exactly like any other non-200 code, with a
                        // failed-to-update toast.
                        case 404:
                        default:
                            response.errorBody();
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                            break;
                    }
                }

                @Override
                public void onFailure(Call<ResponseDriverUploadImage> call, Throwable t) {
                    hideLoader();
                    t.printStackTrace();
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                }
            });

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            hideLoader();
        }
    }

    /**
     * Opens a date picker on today's date and blocks earlier days; the chosen date is written to
     * globalDate and shown in the field.
     */
    private void showFromDateCalendar() {
        Calendar calendar = Calendar.getInstance();
        Calendar maxDateCalendar = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(
                activity,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The month is zero-based, so one is added, and month and day are
                        // zero-padded to two digits. For monthOfYear 2 and dayOfMonth 5 the parts
                        // are "03" and "05", giving year-03-05 for display and 05-03-year for
                        // globalDate.
                        String y = String.valueOf(year);
                        int mNo = monthOfYear + 1;
                        String m = "";

                        if (mNo < 10) {
                            m = "0" + mNo;
                        } else {
                            m = String.valueOf(mNo);
                        }
                        String d = "";

                        if (dayOfMonth < 10) {
                            d = "0" + dayOfMonth;
                        } else {
                            d = String.valueOf(dayOfMonth);
                        }

                        String dateFromServerFormat = y + "-" + m + "-" + d;
                        String setFormatDate = d+"-"+m+"-"+y;

                        Log.e("PickedDate: ", "Date: " + dateFromServerFormat);
                        // globalDate takes the day-first form because isValidDate parses
                        // dd-MM-yyyy.
                        globalDate = setFormatDate;
                        editText_valid_through_date.setText(AppConstants.getDateMonthNameAndYear(dateFromServerFormat));
                    }

                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // The minimum is one second before the current time, so today stays selectable and earlier
        // days cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Parses the text as dd-MM-yyyy, which yields midnight of that day. A later day returns true.
     * Today's midnight is already before now, so a separate same-year and same-day-of-year check
     * also returns true. Any earlier day shows a toast and returns false, and text not matching
     * the pattern throws ParseException to the caller.
     */
    public boolean isValidDate(String validUpToDate) throws ParseException {
        SimpleDateFormat formate = new SimpleDateFormat("dd-MM-yyyy");
        Date formatedDate = formate.parse(validUpToDate);
        MyLog.showLogE(TAG,"formated date"+formatedDate);
        Date today = Calendar.getInstance().getTime();

        if(formatedDate.after(today)){
            MyLog.showLogE(TAG,"check after date");
            return true;
        }else{
            long date = formatedDate.getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            // Comparing year and day of year instead of timestamps ignores the time of day, which
            // is what lets today pass.
            if(Calendar.getInstance().get(Calendar.YEAR)==calendar.get(Calendar.YEAR)
                    && Calendar.getInstance().get(Calendar.DAY_OF_YEAR)==calendar.get(Calendar.DAY_OF_YEAR)){
                MyLog.showLogE(TAG,"check current date");
                return true;
            }else{
                if (formatedDate.before(today)) {
                    MyLog.showLogE(TAG,"check before date");
                    AppConstants.showToast(activity,activity.getResources().getString(R.string.select_valid_date_for_update));
                }
                return false;
            }
        }
    }

    /**
     * Sends the edited driver to updareDriver on the default client, with driverId both as the
     * path argument and in the body. globalDate is passed through
     * AppConstants.getCurrentMonthWithYearDD with a yyyy-MM-dd pattern, and imageUrl carries
     * either the original image or the last uploaded one. Active is sent as true whatever
     * driverActive holds; status is the value from the arguments.
     */
    private void updateDriverRequestDetails(Integer driverId, String name, String mobileNumber, String status, Boolean driverActive) {
        try {
            // Nothing is sent when AppConstants.isConnectionAlive reports no connection; a
            // no-internet toast is shown instead.
            if (AppConstants.isConnectionAlive(activity)) {
                String fromCalenderDate = globalDate;
                MyLog.showLogE("dateFormatA", "dateFormat" + fromCalenderDate);
                String getCurrentDate = AppConstants.getCurrentMonthWithYearDD("yyyy-MM-dd", fromCalenderDate);
                showLoader();
                RequestUpdateDriver request = new RequestUpdateDriver();
                request.setDriverId(driverId);
                request.setSapCode(preferences.getSapCode());
                request.setAgencyName(preferences.getCompanyName());
                request.setDriverMobileNumber(mobileNumber);
                request.setDriverName(name);
                request.setStatus(status);
                request.setProfileImageUrl(imageUrl);
                MyLog.showLogE(TAG, "driver image" + imageUrl);
                request.setActive(true);
                request.setValidUpto(getCurrentDate);
                String authToken = "Bearer " + preferences.getAccessToken();
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<EditResponseUpdateDriver> call = service.updareDriver(authToken, driverId.toString(), request);
                call.enqueue(new Callback<EditResponseUpdateDriver>() {
                    @Override
                    public void onResponse(Call<EditResponseUpdateDriver> call, Response<EditResponseUpdateDriver> response) {
                        hideLoader();
                        switch (response.code()) {
                            // Only a 200 reply with a response message clears the form, resets
                            // globalDate and the image, and leaves the screen; the toast then
                            // shows that message. A 200 reply without a body shows the failure
                            // string.
                            case 200:
                                if (response.body() != null) {
                                    EditResponseUpdateDriver updateDriver = response.body();
                                    String responseMessage = null;
                                    if (updateDriver != null) {
                                        if (response.body().getResponseMessage() != null) {
                                            responseMessage = response.body().getResponseMessage();
                                            editText_Mobile_Number.setText(null);
                                            editText_name.setText(null);
                                            editText_valid_through_date.setText(null);
                                            globalDate = null;
                                            imageView6.setImageResource(R.drawable.ic_upload_profile);
                                            activity.onBackPressed();

                                        }
                                    }
                                    AppConstants.showToast(activity, responseMessage);

                                } else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                                }

                                break;

                            default:
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        }
                    }

                    @Override
                    public void onFailure(Call<EditResponseUpdateDriver> call, Throwable t) {
                        hideLoader();
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            hideLoader();
        }
    }

    /**
     * Creates a new driver from the name, mobileNumber and date fields that validate just filled,
     * plus agency data from preferences and any uploaded imageUrl, and posts it to
     * perchiDriverOnboarding. Both callbacks set isClick back to true and hide the loader.
     */
    private void driverOnboard() {
        try {
            String getCurrentDate = AppConstants.getCurrentMonthWithYearDD("yyyy-MM-dd", date);
            RequestDriverOnboarding onboarding = new RequestDriverOnboarding();
            onboarding.setSapCode(preferences.getSapCode());
            onboarding.setAgencyName(preferences.getCompanyName());
            onboarding.setDriverMobileNumber(mobileNumber);
            onboarding.setDriverName(name);
            onboarding.setProfileImageUrl(imageUrl);
            onboarding.setValidUpto(getCurrentDate);
            try {
                if (AppConstants.isConnectionAlive(activity)) {
                    showLoader();
                    Gson gson = new Gson();
                    final String json = gson.toJson(onboarding);
                    String authToken = "Bearer " + preferences.getAccessToken();
                    RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                    Call<ResPerchiDriverOnboarding> call = service.perchiDriverOnboarding(authToken, onboarding);

                    call.enqueue(new Callback<ResPerchiDriverOnboarding>() {
                        @Override
                        public void onResponse(Call<ResPerchiDriverOnboarding> call, Response<ResPerchiDriverOnboarding> response) {
                            isClick = true;
                            hideLoader();
                            switch (response.code()) {
                                case 200:
                                    if (response.body() != null) {
                                        ResPerchiDriverOnboarding reponse = response.body();
                                        String responseMessage = null;

                                        if (reponse != null) {
                                            if (reponse.getResponseMessage() != null) {
                                                responseMessage = reponse.getResponseMessage();
                                                Boolean status = reponse.getResponseStatus();
                                                Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                                                MyLog.showLogE(TAG, "response message" + responseMessage);
                                                MyLog.showLogE(TAG, "response status" + status);
                                                editText_Mobile_Number.setText(null);
                                                editText_name.setText(null);
                                                editText_valid_through_date.setText(null);
                                                globalDate = null;
                                                imageView6.setImageResource(R.drawable.ic_upload_profile);

                                                if (reponse != null) {
                                                    // The fields are cleared whenever a message comes
                                                    // back, but the screen is left only when the
                                                    // response status is true. A false status keeps the
                                                    // user on the emptied form.
                                                    if (reponse.getResponseStatus() != null) {
                                                        if (reponse.getResponseStatus().equals(true)) {
                                                            activity.onBackPressed();
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                    break;
                                // Any non-200 code tries to read a responseMessage key from the
                                // JSON error body and shows it on a second line under the generic
                                // add-user-failed text. A missing body, non-JSON text, a missing
                                // key or an empty value falls back to the generic text alone.
                                default:
                                    String genericMsg = activity.getResources().getString(R.string.add_user_failed);
                                    try {
                                        JSONObject object = new JSONObject(response.errorBody().string());
                                        String superVisorMsg = object.getString("responseMessage");
                                        if (!TextUtils.isEmpty(superVisorMsg)) {
                                            Toast.makeText(activity, genericMsg + "\n" + superVisorMsg, Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(activity, genericMsg, Toast.LENGTH_LONG).show();
                                        }

                                    } catch (Exception e) {
                                        Toast.makeText(activity, genericMsg, Toast.LENGTH_LONG).show();
                                    }

                            }
                        }

                        @Override
                        public void onFailure(Call<ResPerchiDriverOnboarding> call, Throwable t) {
                            // A network failure shows a dialog through showAlertBox rather than a
                            // toast.
                            isClick = true;
                            hideLoader();
                            showAlertBox(activity.getResources().getString(R.string.order_failed));
                            t.printStackTrace();
                        }
                    });
                } else {
                    // When offline, no request is made; the loader is hidden and a no-internet
                    // toast is shown.
                    hideLoader();
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            } catch (Exception e) {
                hideLoader();
                MyLog.showLogE("error", e.getMessage());
            }
        } catch (Exception e) {
            isClick = true;
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Central handler for the views registered with this fragment. The proceed case fires only
     * when prepareControls did not replace the button's listener, that is, when the fragment has
     * no arguments.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.uploadProfilePic_ll:
                showStorePermission(PROFILE_GALLERY, PROFILE_CAMERA);
                break;

            case R.id.cardView_from_calendar:
                showFromDateCalendar();
                break;

            case R.id.button_proceed:
                if (validate()) {
                    driverOnboard();
                }
                break;
        }
    }

    /**
     * Any exception from CommonAlertDialog.showAlert is printed rather than thrown.
     */
    private void showAlertBox(final String approveMsg) {
        try {
            CommonAlertDialog.showAlert(activity, approveMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
