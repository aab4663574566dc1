/*
 * Lets a user record a partial proof of delivery for an order. Each product row can get a shortage
 * reason and up to three photos, and the chosen rows are gathered into a summary card and passed
 * on to a summary screen. The product and reason lists come from shared singletons and are handed
 * to the adapter, whose callbacks reach methods here through lambdas. Tapping a row's camera makes
 * that row the current selection and adds it to summaryData; each image result then fills the
 * row's first free slot, and updatePic uploads the saved file and writes the returned URL into
 * that slot. showSummarySection rebuilds the card after every change.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.Bpd_PartialEpod_Adapter;
import com.ralsazo.oua.main.BaseActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.FeedbackReasonModel;
import com.ralsazo.oua.models.bpddevelopmentmodel.UploadImageResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSkuDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.FileHelper;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.ProductListSingelton;
import com.ralsazo.oua.util.ReasonListSingelton;
import com.ralsazo.oua.util.SummaryListSingelton;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BPDPartialEpodActivity extends BaseActivity implements View.OnClickListener, Bpd_PartialEpod_Adapter.QuantityEditListener, Bpd_PartialEpod_Adapter.QuantityDecrementListener, Bpd_PartialEpod_Adapter.QuantityIncrementListener, Bpd_PartialEpod_Adapter.BPDProductListClickListener {
    /**
     * Log tag for the photo-path, file-size and compression messages written in onActivityResult
     * and saveImage.
     */
    private static final String TAGG = BPDPartialEpodActivity.class.getCanonicalName();
    /**
     * Subfolder that saveImage appends to the app's external files directory; each file saved
     * there is named by the capture time in milliseconds.
     */
    private static final String IMAGE_DIRECTORY = "/utcl";
    private AppCompatActivity activity;
    private LinearLayout epod_partialOuter1, epod_partialOuter2;
    private TextView epod_units1, epod_units2, partial_epodShortage1, partial_epodShortage2;
    private RecyclerView recyclerViewPartialEpod;
    private ImageView epod_arrow1;
    private Button proceedButton;
    private Toolbar toolbar;
    private String orderRefNo;
    /**
     * Reason choices taken from ReasonListSingelton in onCreate and handed to the adapter when it
     * is built.
     */
    List<FeedbackReasonModel> reasonList;
    private Bpd_PartialEpod_Adapter partialEpodAdapter;
    private Button partialEpodsubmitButton;
    AppSharedPreferences preferences;
    int retailerNumber;
    private TextView noTotal1, noTotal2;
    CardView summaryCard;
    private SearchView searchView;
    /**
     * These four adapter callbacks are built as lambdas in onCreate, before the adapter is
     * created, so each one is non-null when the constructor receives it.
     */
    Bpd_PartialEpod_Adapter.CameraClickListner cameraClickListner;
    Bpd_PartialEpod_Adapter.DeleteClickListner deleteClickListner;
    Bpd_PartialEpod_Adapter.PictureClickListner pictureClickListner;
    Bpd_PartialEpod_Adapter.UpdateSummaryListner updateSummaryListner;
    /**
     * Rows that have a reason selected on this screen, matched by material name ignoring case.
     * Rows are added only in showStorePermission. This list drives the summary card and is handed
     * to the summary screen by callSummaryScrren.
     */
    private List<ViewCartSubCategoryAdapterDataModel> summaryData = new ArrayList<>();
    int firstReasonCount = 0;
    int secontReasonCount = 0;
    /**
     * Rating received in the launching intent; it is only forwarded to the summary screen as the
     * "rating" extra.
     */
    float rating = 0;
    /**
     * Shared product-list holder. onBackPressed clears its current references, and
     * removeItemFromSummaryList clears image slots through it.
     */
    ProductListSingelton singleton = ProductListSingelton.getInstance();
    ReasonListSingelton reasonListSingelton = ReasonListSingelton.getInstance();
    /**
     * Product rows, including header rows, given to the adapter at creation and again after a
     * summary entry is removed.
     */
    private List<ViewCartSubCategoryAdapterDataModel> productList;

    /**
     * Absolute path of the file the full-size camera capture is written to. It is set by
     * takePictureFromCamera and emptied by onChoose and choosePhotoFromGallery; the
     * FINAL_TAKE_PHOTO result branch does nothing while it is empty.
     */
    private String currentPhotoPath = "";
    private String pictureImagePath = "";
    /**
     * These request codes have the same values as PROFILE_GALLERY (1) and PROFILE_CAMERA (2). A
     * result with code 1 or 2 therefore goes through the switch in onActivityResult and is then
     * also checked by the trailing FINAL_TAKE_PHOTO / FINAL_CHOOSE_PHOTO blocks.
     */
    private int FINAL_TAKE_PHOTO = 1, FINAL_CHOOSE_PHOTO = 2;

    /**
     * Path of the most recent JPEG written by saveImage. updatePic reads it as the file to upload,
     * so it must be set before updatePic runs.
     */
    private String profile_image;
    private final int PROFILE_GALLERY = 1;
    private final int PROFILE_CAMERA = 2;
    private final int EnlargeActivity = 4;
    private final int SummaryActivity = 5;

    /**
     * Path of the compressed copy made in the FINAL_TAKE_PHOTO and FINAL_CHOOSE_PHOTO branches; it
     * is decoded back into the bitmap stored on the row.
     */
    private String front_PhotoPath = "";
    /**
     * Image slot (1, 2 or 3) filled by the latest result. updatePic uses it to choose which URL
     * setter receives the uploaded image's URL.
     */
    private int picUpload = 0;
    /**
     * Row that the next image result and upload apply to. It is set by showStorePermission or
     * showTakePictureDialog before any picker opens, because onActivityResult and the upload
     * callback read it without a null check.
     */
    private ViewCartSubCategoryAdapterDataModel selectedCurrentObject;
    private String selectedCurrentObjectReasonSelected;
    private int selectedAdapterPosition;

    /**
     * Per-reason tallies shown on the summary card; the latest* pairs are recomputed from scratch
     * on every refresh.
     */
    private int countReson1 =0 , epodUnits1=0, countReson2=0,epodUnits2=0, latestCountReason2, latestQuanityReason2,
            latestCountReason1,latestQuanityReason1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpd_partial_epod);
        activity = this;
        preferences = new AppSharedPreferences(this);
        // The same list object is later given to the adapter, so rows edited here (images, reason
        // id) show up in the adapter after a notify call.
        productList = singleton.getProductList();
        reasonList = reasonListSingelton.getReasonList();
        toolbar = findViewById(R.id.materialToolbar1);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Partial ePOD");
            // Showing the back button in action bar
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }


        initialize();
        // The order reference is used by FileHelper to name the capture file in
        // takePictureFromCamera.
        orderRefNo = getIntent().getStringExtra("OrderRefNo");
        rating = getIntent().getFloatExtra("rating", 0);
        Log.e("epod", rating + " rating1");


        recyclerViewPartialEpod = findViewById(R.id.recycleView_Products);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewPartialEpod.setLayoutManager(linearLayoutManager);

         // The camera icon on a row passes through here to showStorePermission, with the gallery
         // and camera request codes as the two picker codes.
         cameraClickListner = (int position, ViewCartSubCategoryAdapterDataModel currentObject, String reasonSelected, int differenceInQuantity) -> showStorePermission(PROFILE_GALLERY, PROFILE_CAMERA, position, currentObject, reasonSelected, differenceInQuantity);

         updateSummaryListner = (int position, ViewCartSubCategoryAdapterDataModel currentObject, String reasonSelected, int differenceInQuantity) -> updateSummaryList(position, currentObject, reasonSelected, differenceInQuantity);

         // The adapter's image index is passed on as the position that the enlarged-picture screen
         // receives.
         pictureClickListner = (int position, ViewCartSubCategoryAdapterDataModel modelList, int imageClicked, int imagePosition) -> showEnlargedPic(modelList, imageClicked, imagePosition);
         deleteClickListner = (int position, ViewCartSubCategoryAdapterDataModel modelList) -> removeItemFromSummaryList(position, modelList);

        EditText searchRetailer = findViewById(R.id.searchRetailer);
        // Each keystroke filters the adapter by the current text. The watcher refers to
        // partialEpodAdapter only when text changes, by which point the field below has been
        // assigned.
        searchRetailer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                String text = s.toString();
                partialEpodAdapter.getFilter().filter(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // "this" fills the quantity edit, decrement, increment and product-click listener slots,
        // so those adapter events reach the overrides at the end of this class.
        partialEpodAdapter = new Bpd_PartialEpod_Adapter(productList, this, cameraClickListner, pictureClickListner, deleteClickListner, this, this, this, this, updateSummaryListner, reasonList);
        recyclerViewPartialEpod.setAdapter(partialEpodAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it also clears the shared product
        // references.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Undoes a row's partial-ePOD entry. Its summaryData entries are removed by material name, and
     * then the first matching non-header product row has its three image slots, reason id and
     * image count reset. The card and list are refreshed afterwards.
     */
    private void removeItemFromSummaryList(int position, ViewCartSubCategoryAdapterDataModel modelList) {
        Log.e("epod - productlist---before", productList.toString());
        if (modelList != null) {
            // Removing by index inside an index loop shifts the next element into position i, and
            // that element is then passed over by i++.
            for (int i = 0; i < summaryData.size(); i++) {
                if (summaryData.get(i).getMaterial().equalsIgnoreCase(modelList.getMaterial())) {
                    summaryData.remove(i);
                }
            }
            // The search starts at index 1 and skips header rows. The break means only the first
            // row with this material is reset.
            for (int i = 1; i < productList.size(); i++) {
                if (!productList.get(i).isHeader()) {
                    if (productList.get(i).getMaterial().equalsIgnoreCase(modelList.getMaterial())) {
                        singleton.clearImage(i, 1);
                        singleton.clearImage(i, 2);
                        singleton.clearImage(i, 3);
                        productList.get(i).setReasonSelectedId(0);
                        productList.get(i).setImageCount(0);
                        break;
                    }
                }
            }
            // The summary is redrawn before the adapter is refreshed, so the card reflects the
            // shorter summaryData even if the list has none left, in which case it is hidden.
            showSummarySection();
            Log.e("epod - productlist", productList.toString());
            partialEpodAdapter.setProductList(productList);
            partialEpodAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Updates the reason and quantity difference of an entry that is already in summaryData. A row
     * not yet added is ignored here and only joins the summary through showStorePermission. The
     * card is redrawn either way.
     */
    private void updateSummaryList(int position, ViewCartSubCategoryAdapterDataModel currentObject, String reasonSelected, int differenceInQuantity) {
        int checkifDataExistInListToBeShown = checkifDataExistInListToBeShown(currentObject);
        if (checkifDataExistInListToBeShown != -1) {
            summaryData.get(checkifDataExistInListToBeShown).setReasonSelected(reasonSelected);
            summaryData.get(checkifDataExistInListToBeShown).setDifferenceInQuantity(differenceInQuantity);
        }
        showSummarySection();
    }

    /**
     * Opens the enlarged-picture screen for image slot 1, 2 or 3, passing that slot's local URI,
     * its uploaded URL, the slot number and the image position. For any other slot value the
     * screen is still started, just without these extras. Its result is handled as
     * EnlargeActivity.
     */
    private void showEnlargedPic(ViewCartSubCategoryAdapterDataModel modelList, int imageClicked, int position) {

        Intent intent = new Intent(this, BpdPartialEnlargedPicActivity.class);
        if (imageClicked == 1) {
            intent.putExtra("image", modelList.getUri1());
            intent.putExtra("imageUrl", modelList.getUrl1());
            intent.putExtra("disableDelete", false);
            intent.putExtra("imageClicked", 1);
            intent.putExtra("position", position);
        } else if (imageClicked == 2) {
            intent.putExtra("image", modelList.getUri2());
            intent.putExtra("imageUrl", modelList.getUrl2());
            intent.putExtra("disableDelete", false);
            intent.putExtra("imageClicked", 2);
            intent.putExtra("position", position);
        } else if (imageClicked == 3) {
            intent.putExtra("image", modelList.getUri3());
            intent.putExtra("imageUrl", modelList.getUrl3());
            intent.putExtra("disableDelete", false);
            intent.putExtra("imageClicked", 3);
            intent.putExtra("position", position);
        }

        startActivityForResult(intent, EnlargeActivity);
    }


    /**
     * Resets the pending capture path, then starts a full-size camera capture or a gallery pick,
     * depending on which chooser constant is passed.
     */
    private void onChoose(String chooserType) {
        currentPhotoPath = "";
        // Strings are compared by reference here, so a match only happens when the AppConstants
        // instance itself is passed in.
        if (chooserType == AppConstants.CHOOSER_TYPE_CAMERA) {   // for camera
            takePictureFromCamera();

        } else if (chooserType == AppConstants.CHOOSER_TYPE_GALLARY) {  // for gallery
            choosePhotoFromGallary();
        }
    }

    /**
     * Writes a full-size camera capture into a file created through FileHelper for this order. The
     * result arrives as FINAL_TAKE_PHOTO and is read back from currentPhotoPath.
     */
    private void takePictureFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing is started and no result will arrive.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = FileHelper.createImageFileWithOrderRefNo(this, orderRefNo);
            } catch (IOException ex) {

                ex.printStackTrace();
            }


            if (photoFile != null) {

                // The file is shared with the camera app through this FileProvider authority,
                // which must match the provider declared in the app manifest.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.ralsazo.oua.fileprovider", photoFile);

                // The path is stored before the camera starts, because the result Intent for an
                // EXTRA_OUTPUT capture does not carry the image.
                currentPhotoPath = photoFile.getAbsolutePath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                grantUriPermission(this.getApplicationInfo().packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, FINAL_TAKE_PHOTO);

            }
        }
    }


    /**
     * Gallery picker whose result is handled by the FINAL_CHOOSE_PHOTO block, which resolves the
     * picked URI to a file path.
     */
    private void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, FINAL_CHOOSE_PHOTO);
    }

    /**
     * Gallery picker used by the reason dialogs. It marks the shared AppConstants.CALLBACK flag
     * with "G" and clears any pending camera path, so the FINAL_TAKE_PHOTO block stays inactive
     * when the request code is 1.
     */
    public void choosePhotoFromGallery(int req_code) {
        AppConstants.CALLBACK = "G";
        currentPhotoPath = "";
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, req_code);
    }


    /**
     * Starts the camera without EXTRA_OUTPUT, so the camera returns only a small thumbnail bitmap
     * in the "data" extra. That is what the PROFILE_CAMERA branch reads.
     */
    private void takePhotoFromCamera(int req_code) {
        AppConstants.CALLBACK = "C";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, req_code);
    }

    /**
     * Offers gallery (item 0, first request code) or camera (item 1, second request code). From
     * showStorePermission these are PROFILE_GALLERY and PROFILE_CAMERA.
     */
    private void showPictureDialog(int req_code_one, int req_code_two) {

        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select Action");
        String[] pictureDialogItems = {
                "Select photo from gallery",
                "Capture photo from camera"};
        pictureDialog.setItems(pictureDialogItems,
                (dialog, which) -> {
                    switch (which) {
                        case 0:
                            choosePhotoFromGallery(req_code_one);
                            break;
                        case 1:
                            takePhotoFromCamera(req_code_two);
                            break;
                    }
                });
        pictureDialog.show();
    }

    /**
     * Returns the index of the first summaryData entry whose material matches ignoring case, or -1
     * when the object is null or not present. For example, with summaryData materials ["ABC",
     * "xyz"] and currentObject material "XYZ", it returns 1.
     */
    int checkifDataExistInListToBeShown(ViewCartSubCategoryAdapterDataModel currentObject) {
        if (currentObject != null) {
            for (int i = 0; i < summaryData.size(); i++) {
                if (summaryData.get(i).getMaterial().equalsIgnoreCase(currentObject.getMaterial())) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Records the tapped row as the target of the next image result and stamps the reason and
     * quantity difference onto it. It adds the row to summaryData if its material is not already
     * there, and only then asks for the CAMERA permission before showing the picker dialog.
     */
    public void showStorePermission(int req_code_one, int req_code_two, int position, ViewCartSubCategoryAdapterDataModel currentObject, String reasonSelected, int differenceInQuantity) {
        selectedAdapterPosition = position;
        selectedCurrentObject = currentObject;
        selectedCurrentObjectReasonSelected = reasonSelected;
        selectedCurrentObject.setReasonSelected(reasonSelected);
        selectedCurrentObject.setDifferenceInQuantity(differenceInQuantity);
        // An empty list gets the row directly; otherwise the material check keeps a row that is
        // tapped again from being added twice.
        if (summaryData.size() == 0) {
            summaryData.add(selectedCurrentObject);
        } else {
            if (checkifDataExistInListToBeShown(selectedCurrentObject) == -1) {
                summaryData.add(selectedCurrentObject);
            }
        }
        Log.e("summary", summaryData.toString());
        // The picker dialog opens only after the permission is granted. On denial a toast is
        // shown, but the row stays in summaryData with its reason set.
        Permissions.check(this, new String[]{Manifest.permission.CAMERA}, "Please provide Camera and Storage permissions.", new Permissions.Options()
                        .setRationaleDialogTitle("Info")
                        .setSettingsDialogTitle("Warning"),
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        showPictureDialog(req_code_one, req_code_two);
                    }


                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(context, "Permission denied.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Alternative picker that only selects the row. Unlike showStorePermission it does not touch
     * summaryData or check permissions.
     */
    public void showTakePictureDialog(int position, ViewCartSubCategoryAdapterDataModel currentObject) {
        this.selectedAdapterPosition = position;
        this.selectedCurrentObject = currentObject;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.label_select_photo));
        builder.setItems(new CharSequence[]{getResources().getString(R.string.label_gallery), getResources().getString(R.string.label_camera)}, (arg0, arg1) -> {
            switch (arg1) {
                // The camera option launches a single capture with PROFILE_CAMERA.
                case 0:
                    choosePhotoFromGallery(PROFILE_GALLERY);
                    break;
                case 1:
                    takePhotoFromCamera(PROFILE_CAMERA);

                    break;
            }
        });

        builder.show();
    }


    /**
     * Binds the summary-card views and wires the arrow and proceed button. Both go to the summary
     * screen only while the card is visible.
     */
    private void initialize() {
        summaryCard = findViewById(R.id.summaryCard);
        epod_partialOuter1 = findViewById(R.id.epod_partialOuter1);
        epod_partialOuter2 = findViewById(R.id.epod_partialOuter2);
        partial_epodShortage1 = findViewById(R.id.partial_epodShortage1);
        partial_epodShortage2 = findViewById(R.id.partial_epodShortage2);
        noTotal1 = findViewById(R.id.noTotal1);
        epod_units1 = findViewById(R.id.epod_units1);
        epod_arrow1 = findViewById(R.id.epod_arrow1);
        noTotal2 = findViewById(R.id.noTotal2);
        epod_units2 = findViewById(R.id.epod_units2);
        epod_arrow1 = findViewById(R.id.epod_arrow1);
        toolbar = findViewById(R.id.materialToolbar1);

        epod_arrow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is visible exactly when showSummarySection last found at least one
                // summary entry, so this check stands for "some row has a reason".
                if (summaryCard.getVisibility() == View.VISIBLE) {
                    callSummaryScrren();
                } else {
                    AppConstants.showToast(BPDPartialEpodActivity.this, "Please select the partial epod products to proceed");
                }
            }
        });

        proceedButton = findViewById(R.id.proceedButton);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (summaryCard.getVisibility() == View.VISIBLE) {
                    callSummaryScrren();
                } else {
                    AppConstants.showToast(BPDPartialEpodActivity.this, "Please select the partial epod products to proceed");
                }
            }
        });

    }

    /**
     * Hands summaryData to SummaryListSingelton and opens the summary screen with the rating. Its
     * result returns as SummaryActivity, where a submit made on that screen closes this one.
     */
    private void callSummaryScrren() {
        SummaryListSingelton singleton = SummaryListSingelton.getInstance();
        singleton.setSummaryList(summaryData);
        Intent summaryIntent = new Intent(BPDPartialEpodActivity.this, BPDPartialEPODSummary.class);
        summaryIntent.putExtra("rating", rating);
        Log.e("epod", rating + " rating2");
        startActivityForResult(summaryIntent, SummaryActivity);
    }

    private void createSummaryList() {
        List<Integer> reasons = new ArrayList<>();
    }


    /**
     * Converts a bitmap to Base64 text after lossless PNG encoding; PNG ignores the quality value
     * of 100. With Base64.DEFAULT the output is wrapped with line breaks. Here it is used only for
     * log output.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }


    /**
     * Uploads the file at profile_image as multipart field "file" through the scale client, with
     * bearer-token, sapCode and bpdCode headers. On a 200 with a body, the returned URL goes into
     * the URL slot named by pic_order and the summary is redrawn. Any other code, or a network
     * failure, shows the retry toast.
     */
    private void updatePic(int pic_order, ViewCartSubCategoryAdapterDataModel currentObject) {
        try {
            AppConstants.showLoader(this);
            File file = new File(profile_image);
            // The file is read from profile_image, not from pic_order or currentObject, so the
            // caller must save the matching image first.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            RetrofitInterface apiInterface;
            Retrofit retrofit = RetrofitClient.getScaleClient();
            apiInterface = retrofit.create(RetrofitInterface.class);

            String token = "Bearer " + preferences.getAccessToken();
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", token);
            headers.put("sapCode", preferences.getSapCode());
            headers.put("bpdCode", preferences.getSapCodeSelectedMemberType(""));


            Call<UploadImageResponse> uploadImageAPI;
            uploadImageAPI = apiInterface.uploadPic(headers, body);

            uploadImageAPI.enqueue(new Callback<UploadImageResponse>() {
                @Override
                public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                    AppConstants.dismissLoader(BPDPartialEpodActivity.this);
                    // A 404 falls into default, so it shows the same failure toast as every other
                    // non-200 code.
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                UploadImageResponse uploadImageObject = response.body();
                                AppConstants.showToast(BPDPartialEpodActivity.this, "Image added successfully");
                                // A pic_order outside 1 to 3 leaves all three URLs unchanged, but
                                // the reason is still reapplied and the card redrawn.
                                if (pic_order == 1) {
                                    currentObject.setUrl1(uploadImageObject.getImageUrl());
                                } else if (pic_order == 2) {
                                    currentObject.setUrl2(uploadImageObject.getImageUrl());
                                } else if (pic_order == 3) {
                                    currentObject.setUrl3(uploadImageObject.getImageUrl());
                                }
                                currentObject.setImageCount(currentObject.getImageCount());
                                // The row's reason is reset to the one recorded when the camera
                                // was tapped; the row it is applied to is the one captured when
                                // this upload started.
                                currentObject.setReasonSelected(selectedCurrentObjectReasonSelected);
                                showSummarySection();
                            }
                            break;
                        case 404:
                            response.errorBody();
                            // falls through
                        default:
                            AppConstants.showToast(BPDPartialEpodActivity.this, "Image upload failed, please try again");
                            break;
                    }
                }

                @Override
                public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                    AppConstants.dismissLoader(BPDPartialEpodActivity.this);
                    AppConstants.showToast(BPDPartialEpodActivity.this, "Image upload failed, please try again");
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            Log.e("TAG", "updatePic: " + e.getMessage());
        }
    }

    private void showSummarySection() {
        // Redraws the summary card. No entries hide it. One entry shows slot 1 with that entry's
        // reason, "1 No(s)" and its quantity difference. Two or more show slot 1 for entry 0's
        // reason and maybe slot 2, and both are then recounted across all entries.
        if (summaryData.size() == 0) {
            summaryCard.setVisibility(View.GONE);
        } else if (summaryData.size() == 1) {
            summaryCard.setVisibility(View.VISIBLE);
            epod_partialOuter1.setVisibility(View.VISIBLE);
            epod_partialOuter2.setVisibility(View.GONE);
            partial_epodShortage1.setText(summaryData.get(0).getReasonSelected());
            // With a single entry the count is always 1 and the units equal that entry's
            // difference, so no recount is needed.
            countReson1 = 1;
            epodUnits1 = summaryData.get(0).getDifferenceInQuantity();
            noTotal1.setText(String.valueOf(countReson1) + " No(s)");
            epod_units1.setText(String.valueOf(epodUnits1) + " units");

        } else if (summaryData.size() >= 2) {
            summaryCard.setVisibility(View.VISIBLE);
            epod_partialOuter1.setVisibility(View.VISIBLE);
            epod_partialOuter2.setVisibility(View.GONE);
            partial_epodShortage1.setText(summaryData.get(0).getReasonSelected());
            // Slot 2 is emptied first so that only reasons found in this pass can fill it, and so
            // that the recount below is skipped when every entry shares slot 1's reason.
            partial_epodShortage2.setText("");
            // The first slot shows the reason of entry 0. The first later entry with a different
            // reason fills the second slot, but only while that slot is still empty.
            for (int i = 1; i < summaryData.size(); i++) {
                ViewCartSubCategoryAdapterDataModel modelList = summaryData.get(i);
                // Every entry must have a non-null reason here, because equalsIgnoreCase is called
                // on it directly.
                if (!modelList.getReasonSelected().equalsIgnoreCase(partial_epodShortage1.getText().toString())) {
                    epod_partialOuter2.setVisibility(View.VISIBLE);
                    if (partial_epodShortage2.getText().toString().isEmpty()) {
                        partial_epodShortage2.setText(modelList.getReasonSelected());
                    } else {
                        modelList.getReasonSelected().equalsIgnoreCase(partial_epodShortage2.getText().toString());
                    }
                }
            }
            // The counters run after the loop so that they use the final labels of both slots.
            if (!TextUtils.isEmpty(partial_epodShortage1.getText().toString())) {
                updateCounterForFirstReason(partial_epodShortage1.getText().toString());
            }
            if (!TextUtils.isEmpty(partial_epodShortage2.getText().toString())) {
                updateCounterForSecondReason(partial_epodShortage2.getText().toString());
            }

        }
    }

    /**
     * Counts the entries whose reason equals currentReason ignoring case and sums their quantity
     * differences into slot 2's labels. Example: two matching entries with differences 3 and 5
     * give "2 No(s)" and "8 units".
     */
    private void updateCounterForSecondReason(String currentReason) {
        latestCountReason2 = 0;
        latestQuanityReason2 = 0;
        for (ViewCartSubCategoryAdapterDataModel modelList : summaryData) {
            if (modelList.getReasonSelected().equalsIgnoreCase(currentReason)) {
                latestCountReason2 = latestCountReason2 + 1;
                latestQuanityReason2 = latestQuanityReason2 + modelList.getDifferenceInQuantity();
            }
        }
        epod_units2.setText(String.valueOf(latestQuanityReason2) + " units");
        noTotal2.setText(String.valueOf(latestCountReason2) + " No(s)");
        Log.e("wet bags---", "wet bags" + String.valueOf(latestQuanityReason2) + String.valueOf(latestCountReason2));

    }

    /**
     * Same count and sum as for slot 2, written to slot 1's labels. It overwrites the one-entry
     * values set earlier, and the totals are rebuilt on every call, not added to earlier ones.
     */
    private void updateCounterForFirstReason(String currentReason) {
        latestCountReason1 = 0;
        latestQuanityReason1 = 0;
        for (ViewCartSubCategoryAdapterDataModel modelList : summaryData) {
            if (modelList.getReasonSelected().equalsIgnoreCase(currentReason)) {
                latestCountReason1 = latestCountReason1 + 1;
                latestQuanityReason1 = latestQuanityReason1 + modelList.getDifferenceInQuantity();
            }
        }
        epod_units1.setText(String.valueOf(latestQuanityReason1) + " units");
        noTotal1.setText(String.valueOf(latestCountReason1) + " No(s)");
        Log.e("shortage ---", "wet bags" + String.valueOf(latestQuanityReason1) + String.valueOf(latestCountReason1));

    }


    /**
     * Adds the bitmap to the shared MediaStore images with title "Title" and returns the resulting
     * content URI. The JPEG bytes built first are not part of what is inserted.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);



        return Uri.parse(path);

    }


    /**
     * Sends each result to its handler. Because cases fall through, an EnlargeActivity result
     * refreshes the list and then runs the summary check, and both EnlargeActivity and
     * SummaryActivity results continue into the gallery case, which acts whenever the Intent is
     * non-null. The trailing if-blocks then handle full-size captures and file picks on request
     * codes 1 and 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmapImage = null;
        switch (requestCode) {
            case EnlargeActivity:
                partialEpodAdapter.setDataList(productList);
                partialEpodAdapter.notifyDataSetChanged();
                // falls through
            case SummaryActivity:
                // The summary screen sets this static flag when the ePOD has been submitted from
                // there; this screen then closes instead of staying open on stale selections. The flag
                // is cleared here, or the next partial ePOD would close on any returning result.
                if (BPDPartialEPODSummary.isFromEPODScreen) {
                    BPDPartialEPODSummary.isFromEPODScreen = false;
                    finish();
                }
                // falls through
            case PROFILE_GALLERY:
                // A cancelled pick usually returns null data, so nothing is stored or uploaded.
                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        bitmapImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // Size is measured in kilobytes after re-encoding as JPEG at quality 100.
                        // For example, 307,200 bytes gives 300.0, which is compared with
                        // AppConstants.MAX_FILE_SIZE. Larger images are rejected with a toast, and
                        // neither the row nor the upload changes.
                        double img_size1 = (bytes.toByteArray().length / 1024.0);
                        if (img_size1 > AppConstants.MAX_FILE_SIZE) {
                            Toast.makeText(this, getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                        } else {
                            profile_image = saveImage(bitmapImage);
                            // Slots fill in order 1, 2, 3. Each stores the bitmap, its URI string
                            // and the slot number for updatePic. When all three are full, no slot
                            // changes and picUpload keeps its previous value.
                            if (selectedCurrentObject.getImage1() == null) {
                                selectedCurrentObject.setImage1(bitmapImage);
                                selectedCurrentObject.updateImageCount();
                                selectedCurrentObject.setUri1(contentURI.toString());
                                picUpload = 1;
                            } else if (selectedCurrentObject.getImage2() == null) {
                                selectedCurrentObject.setImage2(bitmapImage);
                                selectedCurrentObject.updateImageCount();
                                selectedCurrentObject.setUri2(contentURI.toString());
                                picUpload = 2;
                            } else if (selectedCurrentObject.getImage3() == null) {
                                selectedCurrentObject.setImage3(bitmapImage);
                                selectedCurrentObject.updateImageCount();
                                selectedCurrentObject.setUri3(contentURI.toString());
                                picUpload = 3;
                            }
                            // profile_image must point at a file for this image before updatePic
                            // runs, because the upload reads that path.
                            profile_image = saveImage(bitmapImage);
                            partialEpodAdapter.notifyDataSetChanged();
                            updatePic(picUpload, selectedCurrentObject);
                        }
                    } catch (IOException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }

                }
                break;
            // Handles the thumbnail from takePhotoFromCamera. It is inserted into MediaStore to
            // obtain a URI string for the slot, size-checked like a gallery image, saved, and
            // uploaded.
            case PROFILE_CAMERA:
                try {
                    if (resultCode == RESULT_OK && data != null) {
                        if (data.getExtras() != null && data.hasExtra("data")) {
                             bitmapImage = (Bitmap) data.getExtras().get("data");
                            // The MediaStore insert happens before the size check, so a rejected
                            // image has still been added to the device's image store.
                            Uri uri = getImageUri(BPDPartialEpodActivity.this,
                                    bitmapImage);

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            double img_size1 = (bytes.toByteArray().length / 1024.0);
                            if (img_size1 > AppConstants.MAX_FILE_SIZE) {
                                Toast.makeText(BPDPartialEpodActivity.this, getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                            } else {
                                if (selectedCurrentObject.getImage1() == null) {
                                    selectedCurrentObject.setImage1(bitmapImage);
                                    selectedCurrentObject.updateImageCount();
                                    selectedCurrentObject.setUri1(uri.toString());
                                    picUpload = 1;
                                } else if (selectedCurrentObject.getImage2() == null) {
                                    selectedCurrentObject.setImage2(bitmapImage);
                                    selectedCurrentObject.updateImageCount();
                                    selectedCurrentObject.setUri2(uri.toString());
                                    picUpload = 2;
                                } else if (selectedCurrentObject.getImage3() == null) {
                                    selectedCurrentObject.setImage3(bitmapImage);
                                    selectedCurrentObject.updateImageCount();
                                    selectedCurrentObject.setUri3(uri.toString());
                                    picUpload = 3;
                                }
                                profile_image = saveImage(bitmapImage);

                                partialEpodAdapter.notifyDataSetChanged();
                                updatePic(picUpload, selectedCurrentObject);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }


        // Full-size capture from takePictureFromCamera. The file at currentPhotoPath is
        // compressed, copied to a temp file, decoded into the row's first free slot, and uploaded.
        // This block only runs when currentPhotoPath is non-empty, which the gallery helpers keep
        // false by clearing it.
        if (requestCode == FINAL_TAKE_PHOTO && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(currentPhotoPath)) {

                File f1 = new File(currentPhotoPath);
                MyLog.showLogE(TAGG, "FILE=" + f1.getAbsolutePath());
                MyLog.showLogE(TAGG, "File FINAL_TAKE_PHOTO " + f1.exists() + " size " + f1.length());
                try {
                // Compressor writes a smaller copy, and FileHelper.copy moves it into a fresh temp
                // file; front_PhotoPath ends at that temp copy, which is what gets decoded.
                front_PhotoPath = new Compressor(this).compressToFile(new File(currentPhotoPath)).getAbsolutePath();
                    File f2 = FileHelper.createImageTempFilepath(this);
                    FileHelper.copy(new File(front_PhotoPath), f2);

                    front_PhotoPath = f2.getAbsolutePath();
                    MyLog.showLogE(TAGG, "FILE=" + f2.getAbsolutePath());
                    MyLog.showLogE(TAGG, "File Compressor " + f2.exists() + " size " + f2.length());
                    Bitmap imageBase64 = BitmapFactory.decodeFile(front_PhotoPath);
                    MyLog.showLogE(TAGG, "imageBase64" + encodeTobase64(imageBase64));

                    // Unlike the switch branches, no URI is stored for the slot here; only the
                    // bitmap and the image count change.
                    if (selectedCurrentObject.getImage1() == null) {
                        selectedCurrentObject.setImage1(imageBase64);
                        selectedCurrentObject.updateImageCount();
                        picUpload = 1;
                    } else if (selectedCurrentObject.getImage2() == null) {
                        selectedCurrentObject.setImage2(imageBase64);
                        selectedCurrentObject.updateImageCount();
                        picUpload = 2;
                    } else if (selectedCurrentObject.getImage3() == null) {
                        selectedCurrentObject.setImage3(imageBase64);
                        selectedCurrentObject.updateImageCount();
                        picUpload = 3;
                    }

                    partialEpodAdapter.notifyDataSetChanged();
                    updatePic(picUpload, selectedCurrentObject);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == FINAL_CHOOSE_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {

            // Picked gallery file. The URI is resolved to a path by FileHelper.getPath, and an
            // empty path stops processing. The rest follows the full-size capture flow: compress,
            // copy to a temp file, decode into the first free slot, upload.
            String fileAndPath = FileHelper.getPath(this, data.getData());

            if (!TextUtils.isEmpty(fileAndPath)) {

                File f1 = new File(fileAndPath);
                MyLog.showLogE(TAGG, "FINAL_CHOOSE_PHOTO FILE=" + f1.getAbsolutePath());
                MyLog.showLogE(TAGG, "File exist " + f1.exists() + " size " + f1.length());
                try {
                front_PhotoPath = new Compressor(this).compressToFile(f1).getAbsolutePath();
                    File f2 = FileHelper.createImageTempFilepath(this);
                    FileHelper.copy(new File(front_PhotoPath), f2);
                    front_PhotoPath = f2.getAbsolutePath();
                    MyLog.showLogE(TAGG, "FILE=" + f2.getAbsolutePath());
                    MyLog.showLogE(TAGG, "FINAL_CHOOSE_PHOTO File Compressor " + f2.exists() + " size " + f2.length());
                    Bitmap imageBase64 = BitmapFactory.decodeFile(front_PhotoPath);


                    if (selectedCurrentObject.getImage1() == null) {
                        selectedCurrentObject.setImage1(imageBase64);
                        selectedCurrentObject.updateImageCount();
                        picUpload = 1;
                    } else if (selectedCurrentObject.getImage2() == null) {
                        selectedCurrentObject.setImage2(imageBase64);
                        selectedCurrentObject.updateImageCount();
                        picUpload = 2;
                    } else if (selectedCurrentObject.getImage3() == null) {
                        selectedCurrentObject.setImage3(imageBase64);
                        selectedCurrentObject.updateImageCount();
                        picUpload = 3;
                    }
                    partialEpodAdapter.notifyDataSetChanged();
                    MyLog.showLogE(TAGG, "imageBase64" + encodeTobase64(imageBase64));

                    updatePic(picUpload, selectedCurrentObject);


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 to a file named by the current time in
     * milliseconds under the utcl folder, and asks the media scanner to index it. Returns the
     * absolute path, or an empty string if creating or writing the file throws.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        // getExternalFilesDir("") is the app-specific external folder, so the utcl subfolder lives
        // under it and is created on first use.
        File wallpaperDirectory = new File(getExternalFilesDir("") + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        MyLog.showLogE(TAGG, " wallpaperDirectory" + wallpaperDirectory);
        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(this, new String[]{f.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();
            return f.getAbsolutePath();
        } catch (IOException e1) {
            MyLog.showLogE("error", e1.getMessage());
        }
        return "";
    }


    /**
     * Requests the partial-ePOD reasons for the stored member code with the bearer token when a
     * connection is available, showing the loader while the call runs. On failure it dismisses the
     * loader and shows a toast; with no connection it only shows the no-internet message.
     */
    public void getPartialEpodReasonApi() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                Retrofit retrofit = RetrofitClient.getClient();
                RetrofitInterface apiInterface = retrofit.create(RetrofitInterface.class);
                String memberCode = preferences.getMemberCode();
                String token = "Bearer " + preferences.getAccessToken();
                Call<List<FeedbackReasonModel>> partialEpodReasonAPI;
                partialEpodReasonAPI = apiInterface.getPartialEpodReason(token, memberCode);
                partialEpodReasonAPI.enqueue(new Callback<List<FeedbackReasonModel>>() {

                    @Override
                    public void onResponse(Call<List<FeedbackReasonModel>> call, Response<List<FeedbackReasonModel>> response) {

                    }

                    @Override
                    public void onFailure(Call<List<FeedbackReasonModel>> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        Log.e("Exception", "onFailure: " + t.getMessage());
                        AppConstants.showToast(activity, "Failed to fetch data");

                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            Log.e("exception", e.getMessage());
            AppConstants.dismissLoader(activity);
        }

    }

    /**
     * Clears the product singleton's current references after the default back handling, so the
     * next partial ePOD starts from fresh rows.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        singleton.clearCurrentReferences();
        finish();
    }

    /**
     * Adapter quantity callbacks; they change no state of this activity.
     */
    @Override
    public void onQuantityEdit(int position, int quantity, ViewCartSkuDetails skuDetails) {
        String.valueOf(quantity);
    }

    @Override
    public void onQuantityDecrement(int position, int quantity, ViewCartSkuDetails skuDetails, int maxQuantity) {
        String.valueOf(quantity);
    }

    @Override
    public void onQuantityIncrement(int position, int quantity, ViewCartSkuDetails skuDetails, int maxQuantity) {
        String.valueOf(quantity);
    }

    /**
     * Opens the quantity dialog only when the adapter reports a quantity of 0.
     */
    @Override
    public void showQuantityDialog(int position, int quantity, ViewCartSkuDetails skuDetails, int maxQuantity) {
        if (quantity == 0) {
            openEditQuantityLayout(position, skuDetails, maxQuantity);
        }
    }

    /**
     * Asks for a quantity between 1 and maxQuantity inclusive. For example, with maxQuantity 40,
     * an entry of 0 or 41 shows the range toast, and "abc" hits the NumberFormatException toast. A
     * valid entry redraws the row at position and closes the dialog.
     */
    private void openEditQuantityLayout(int position, ViewCartSkuDetails skuDetails, int maxQuantity) {

        final Dialog dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is made non-cancelable here but set cancelable again just before it is shown,
        // so back and outside touches do close it.
        dialogFeedback.setCancelable(false);
        dialogFeedback.setContentView(R.layout.dialog_bpd_choose_qunatity);
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final EditText editTextQuantity = dialogFeedback.findViewById(R.id.editTextQuantity);
        Button cancelButton = dialogFeedback.findViewById(R.id.btnCancel);
        Button okButton = dialogFeedback.findViewById(R.id.btnOk);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFeedback.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Parse the input quantity
                    int quantity = Integer.parseInt(editTextQuantity.getText().toString());
                    if (quantity >= 1 && quantity <= maxQuantity) {
                        editTextQuantity.setText(String.valueOf(quantity));

                        recyclerViewPartialEpod.getAdapter().notifyItemChanged(position);
                        String.valueOf(quantity);
                        // Dismiss the dialog
                        dialogFeedback.dismiss();
                    } else {
                        // Display an error message
                        Toast.makeText(activity, "Please enter a valid quantity (1-999)", Toast.LENGTH_SHORT).show();

                    }
                } catch (NumberFormatException e) {
                    // Handle invalid input (not a valid integer)
                    Toast.makeText(activity, "Please enter a valid quantity", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }

    }


    /**
     * Adapter product-click callback with no effect on this screen.
     */
    @Override
    public void dataPass(int position, int type) {


    }

    /**
     * Clicks are handled by the listeners set in initialize, so this class-level handler does
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
