/*
 * Lets a user confirm delivery of one order. It parses the order from a JSON fragment argument and
 * shows its invoice, vehicle, dispatched quantity and dispatch time. It collects up to five photos
 * in each of three document categories, checks the received quantity against the dispatched one,
 * and requires a shortage reason when less arrived. On confirmation it turns each non-empty
 * category into a PDF and posts a multipart request. It then shows either the earlier rating or a
 * rating dialog whose feedback goes out as an AppSync mutation. Shared fields carry state between
 * steps: the chosen category, the per-category document types, and the quantity results.
 */
package com.ralsazo.oua.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForRmcOrderMutation;
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.itextpdf.text.Image;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ShortageReasonEpodAdapter;
import com.ralsazo.oua.adapters.SubmitEPodDocumentAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.EPodDocument;
import com.ralsazo.oua.models.EpodRMCRequest;
import com.ralsazo.oua.models.FeedbackOptionModelRMC;
import com.ralsazo.oua.models.FeedbackRmcOptionList;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.FileHelper;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import type.FeedbackDetailVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Serves as listener for the shortage spinner, for the three radio buttons and the cancel and
 * submit buttons, and for callbacks from the three document adapters.
 */
public class EpodFragment extends UtclBaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, SubmitEPodDocumentAdapter.DocumentsListener {

    /**
     * Only one of these three sections is visible at a time, chosen by setVisibleDocument.
     */
    View weitingSlipFile_layout;
    View invoiceSlipFile_layout;
    View additionalFile_layout;
    /**
     * fileChooserDocTYpe only ever receives one of these three field references. setDocType and
     * addFile compare it with ==, which matches because the same String object is assigned. The
     * same texts also start the generated PDF file names.
     */
    String weighingSlip = "weighingSlip";
    String invoice = "invoice";
    String additional = "additional";
    /**
     * Set when a camera icon is clicked, before permissions are checked. It decides which category
     * the next photo joins. While it is still empty, setDocType records nothing and addFile drops
     * the photo.
     */
    String fileChooserDocTYpe = "";

    private Button btn_cancel_epod,btn_submit_epod;
    /**
     * Each camera icon allows a new photo only while its list holds fewer than 5 entries. With 4
     * photos one more click is accepted; at 5 the click shows the limit toast instead.
     */
    private static final int DOC_LMIT = 5;
    private RadioButton rdoWeighingSlip, rdoInvoiceSlip, rdoAdditionalDocument;
    private RecyclerView weightSlipRv, invoiceSlipRv, additionalSlipRv;
    private SubmitEPodDocumentAdapter weightDocAdapter, invoiceDocAdapter, additionalDocAdapter;
    private ArrayList<Image> weighingSlipPdfImagePageList = new ArrayList<>();

    /**
     * Each list is recreated by its adapter setup method and handed to that adapter. The size
     * checks for the limit, the validation and the PDF generation read these fields, while photos
     * are added through the adapter's addFile.
     */
    private ArrayList<EPodDocument> weighingSlipList = new ArrayList<>();
    private ArrayList<EPodDocument> additionalList = new ArrayList<>();
    /**
     * Holds the invoice-category photos. validateEPod rejects submission while this list is empty.
     */
    private ArrayList<EPodDocument> transporterDocList = new ArrayList<>();

    /**
     * Only epodQuatityEt is bound to a view and read during validation.
     */
    private EditText epodQuatity_et, epodQuatityEt;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * The order parsed by loadData. It stays null when the fragment is created without arguments.
     */
    private GetRmcOrdersByUserIdQuery.OrderVoList dispatchOrderItem;
    private RelativeLayout layout_progress;
    private RecyclerView rv_seal_number;
    private LinearLayoutManager recyclerLayoutManager;
    private TextView tv_TM_NO, dc_no, dc_date_time;
    private TextView quantity_val,quantity_unit;

    private AppCompatActivity activity;
    private static final String TAGG = EpodFragment.class.getName();
    private View rootView;

    private ImageView ivProgress,weighingSlipCamera, invoiceCamera, additionalCamera;
    /**
     * Request codes that let onActivityResult tell a camera capture (1) from a gallery pick (2).
     */
    private int FINAL_TAKE_PHOTO = 1, FINAL_CHOOSE_PHOTO = 2;
    /**
     * Path of the file the camera app is asked to write into. It is cleared in onChoose and set in
     * takePictureFromCamera, so a gallery pick leaves it empty.
     */
    private String currentPhotoPath = "";
    /**
     * Path of the compressed copy that is finally added as a document.
     */
    private String front_PhotoPath = "";
    private String fileType = AppConstants.FILE_IMG;
    private String weigningSlipUrl = "";
    private String TransporterDocTYpe;
    /**
     * Set by setDocType for the category chosen at that time. The PDF generators read them with
     * equals, so each stays null until that category's chooser has been used.
     */
    private String weighingSlipDocTYpe;
    private String transporterLRURL = "";
    private String additionalUrl = "";
    /**
     * These default to empty strings, so a request built from an order without those fields sends
     * "" for them. diNo alone can also become null.
     */
    private String orderId = "";
    private String chalanNumber = "";
    private String diNo = "";
    private String additionalDocTYpe;
    String dispatchSource = "";
    private String vehicleNumber = "";
    /**
     * Defaults to 0.0 when the order has no dispatched quantity. Any positive received quantity,
     * for example 5, then exceeds it and fails validation.
     */
    private Double dispatcheQTY = 0.0;

    /**
     * Holds whichever option list was loaded last: shortage options from getShortageReason or
     * feedback options from getFeedBackOption. onItemSelected indexes into it.
     */
    private List<FeedbackRmcOptionList> feedbackRmcOptionLists = new ArrayList<>();
    private FeedbackOptionModelRMC feedbackOptionModelRMC;

    /**
     * Stays "" until a spinner position other than 0 is chosen. It must be non-empty when a
     * shortage is detected.
     */
    private String shortageReason = "";
    private ShortageReasonEpodAdapter shortageReasonEpodAdapter;
    private Spinner spinner_shortageReason;
    /**
     * Computed by isValidReceivedQuantity and copied into the upload request.
     */
    private boolean deliveryShortage = false;
    private AppSharedPreferences preferences;
    private View error_image;
    private RelativeLayout ePodFeedbackView;
    /**
     * The received quantity as typed. It is reset to "" at the start of each validation.
     */
    String receivedQuantity = "";
    private String optionType;
    /**
     * The order's existing rating. A value above 0 makes the post-upload step show a read-only
     * rating instead of asking for one.
     */
    int rating = 0;
    /**
     * Set before a rating above 3 is sent, so further changes to the rating bar do not send again.
     * It is cleared when the mutation responds, fails, or cannot be built.
     */
    private boolean isRatingHighChange = false;
    /**
     * The feedback option text picked in the low-rating panel. It is reset each time
     * lowRatingFeedback runs.
     */
    private String option = null;
    private SimpleRatingBar dispatchRating;


    /**
     * activity is assigned only when the host is one of the two container activities. Any other
     * host leaves it null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity)
            activity = (ContainerActivity) getActivity();
        else if (context instanceof MarketingUserContainerActivity)
            activity = (MarketingUserContainerActivity) getActivity();
    }

    public EpodFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment without arguments, so loadData finds no "object" key and no order
     * details are shown.
     */
    public static EpodFragment getInstance() {
        return new EpodFragment();
    }

    /**
     * "object" must hold a JSON form of OrderVoList, which loadData parses with Gson.
     * "availableData" is stored but not read by this class.
     */
    public static EpodFragment getInstance(String type, String orderItem) {
        EpodFragment fragment = new EpodFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", type);
        bundle.putString("object", orderItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs initialize again on each visibility. That rebinds listeners, recreates the three
     * document lists empty, and repeats the shortage-reason request.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        initialize(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogD("", "onResume() returned: ");
    }

    /**
     * rootView must be assigned before initialize, because initialize looks up every view inside
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.e_pod_fragment_layout, container, false);
        initialize(getArguments());

        return rootView;
    }

    /**
     * Order matters here. preferences must exist before the role checks, views must be bound
     * before the adapters and loadData write to them, and the AppSync client is created once and
     * kept for later feedback calls.
     */
    private void initialize(Bundle bundle) {

        preferences = new AppSharedPreferences(activity);

        AnalyticsLog(activity.getResources().getString(R.string.log_epod_fragment_rmc));

        // The role decides which host class the activity is cast to. "role_del" or the bpd role
        // expects ContainerActivity, and "role_marketing" expects MarketingUserContainerActivity.
        // Any other role leaves the toolbar title unchanged.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_epod));
        } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_epod));
        }

        // Shows the host toolbar's back arrow and hides its notification badge while this screen
        // is active.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);

        activity.findViewById(R.id.imgMoveBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

        layout_progress = rootView.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        recyclerLayoutManager = new LinearLayoutManager(activity);
        rv_seal_number = rootView.findViewById(R.id.rv_seal_number);
        epodQuatityEt = rootView.findViewById(R.id.epodQuatity_et);
        error_image = rootView.findViewById(R.id.error_image);
        error_image = rootView.findViewById(R.id.error_image);
        dc_no = rootView.findViewById(R.id.dc_no);
        dc_date_time = rootView.findViewById(R.id.dc_date_time);
        tv_TM_NO = rootView.findViewById(R.id.tv_TM_NO);
        quantity_val = rootView.findViewById(R.id.quantity_val);
        quantity_unit = rootView.findViewById(R.id.quantity_unit);
        weighingSlipCamera = rootView.findViewById(R.id.weighingSlipCamera);
        invoiceCamera = rootView.findViewById(R.id.invoiceCamera);
        additionalCamera = rootView.findViewById(R.id.additionalCamera);
        rdoWeighingSlip = rootView.findViewById(R.id.rdo_weighting_slip);
        rdoInvoiceSlip = rootView.findViewById(R.id.rdo_invoice_slip);
        rdoAdditionalDocument = rootView.findViewById(R.id.rdo_additional_document);
        // Each camera icon follows the same steps. It checks its own list against the limit,
        // records the category, and asks for permissions, which leads to the chooser dialog. It
        // then reveals that category's section even when the limit blocked a new photo.
        weighingSlipCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(weighingSlipList.size() <DOC_LMIT) {
                    fileChooserDocTYpe = weighingSlip;
                    showStorePermission(AppConstants.FILE_IMG);
                }else {
                    showDocLimitMessage();
                }
                setVisibleDocument(rdoWeighingSlip.getId());
            }
        });

        invoiceCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (transporterDocList.size() <DOC_LMIT) {
                    fileChooserDocTYpe = invoice;
                    showStorePermission(AppConstants.FILE_IMG);
                }else {
                    showDocLimitMessage();
                }
                setVisibleDocument(rdoInvoiceSlip.getId());
            }
        });
        additionalCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(additionalList.size() <DOC_LMIT) {
                    fileChooserDocTYpe = additional;
                    showStorePermission(AppConstants.FILE_IMG);
                }else {
                    showDocLimitMessage();
                }
                setVisibleDocument(rdoAdditionalDocument.getId());
            }
        });

        // The radio buttons and the two action buttons share the onClick switch below.
        rdoWeighingSlip.setOnClickListener(this);
        rdoInvoiceSlip.setOnClickListener(this);
        rdoAdditionalDocument.setOnClickListener(this);


        btn_cancel_epod = rootView.findViewById(R.id.btn_cancel_epod);
        btn_submit_epod = rootView.findViewById(R.id.btn_submit_epod);
        btn_submit_epod.setOnClickListener(this);
        btn_cancel_epod.setOnClickListener(this);

        weitingSlipFile_layout = rootView.findViewById(R.id.weitingSlipFile_layout);
        invoiceSlipFile_layout = rootView.findViewById(R.id.invoiceSlipFile_layout);
        additionalFile_layout = rootView.findViewById(R.id.additionalFile_layout);
        weightSlipRv = rootView.findViewById(R.id.weight_slip_rv);
        weightSlipAdapterSetup();

        invoiceSlipRv = rootView.findViewById(R.id.invoice_slip_rv);
        invoiceAdapterSetup();


        additionalSlipRv = rootView.findViewById(R.id.additional_slip_rv);
        additionalAdapterSetup();

        spinner_shortageReason = rootView.findViewById(R.id.spinner_shortageReason);
        spinner_shortageReason.setOnItemSelectedListener(this);


        // Created lazily and kept, so repeated initialize calls reuse one client.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        // Called after the views are bound, because loadData writes order details into them.
        loadData(bundle);
        getShortageReason();

    }

    /**
     * Does nothing without an "object" argument. Each optional order field is checked before use,
     * so missing fields keep their defaults or hide their views.
     */
    public void loadData(Bundle bundle) {
        if (bundle != null && bundle.containsKey("object")) {
            String object = bundle.getString("object");
            if(object!=null){
                Gson gson = new Gson();
                dispatchOrderItem = gson.fromJson(object, GetRmcOrdersByUserIdQuery.OrderVoList.class);

                if(!TextUtils.isEmpty(dispatchOrderItem.orderId())){
                    orderId = dispatchOrderItem.orderId();
                }

                // The invoice number is shown with a "#" prefix. It is kept as chalanNumber for
                // the request and the dialog texts.
                if (!TextUtils.isEmpty(dispatchOrderItem.invoiceNumber())) {
                    chalanNumber = dispatchOrderItem.invoiceNumber();
                    dc_no.setText("#" + chalanNumber);
                }



                // The vehicle row stays hidden unless the order has a vehicle number.
                tv_TM_NO.setVisibility(View.GONE);
                if(dispatchOrderItem.vehicleDetail() != null &&
                        dispatchOrderItem.vehicleDetail().vehicleNumber()!=null) {
                    vehicleNumber = dispatchOrderItem.vehicleDetail().vehicleNumber();
                    tv_TM_NO.setVisibility(View.VISIBLE);
                    tv_TM_NO.setText(vehicleNumber);
                }

                // Builds the label from the number, a space and the unit string, for example 7.5
                // followed by the cum_unit text.
                if(dispatchOrderItem.dispatcheQTY()!= null){
                    StringBuilder orderQty = new StringBuilder();
                    dispatcheQTY = dispatchOrderItem.dispatcheQTY();
                    orderQty.append(dispatchOrderItem.dispatcheQTY()).append(" ").append(activity.getResources().getString(R.string.cum_unit));
                    if (!TextUtils.isEmpty(orderQty.toString())) {
                        quantity_val.setText(orderQty.toString());
                    }

                }

                // Expects the dispatch time as "<date>T<time>.<fraction>". The part before T is
                // formatted as "dd MMM yy", and the time up to the first '.' goes to convertTime.
                // A value without 'T' has no second part, so fullDate[1] throws.
                if (dispatchOrderItem.orderStatusDetails() != null && !TextUtils.isEmpty(dispatchOrderItem.orderStatusDetails().dispatchedDate())) {
                    dc_date_time.setVisibility(View.VISIBLE);
                    String[] fullDate = dispatchOrderItem.orderStatusDetails().dispatchedDate().split("T");
                    String formattedDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", fullDate[0]);
                    String formattedTime = AppConstants.convertTime(fullDate[1].split("\\.")[0]);

                    dc_date_time.setText(formattedTime.toUpperCase() + " | " + formattedDate);
                } else {
                    dc_date_time.setVisibility(View.GONE);
                }

                // Only a present feedbackDetail replaces the default rating of 0.
                if(dispatchOrderItem.feedbackDetail()!= null){
                   rating= dispatchOrderItem.feedbackDetail().rating();
                }

                // When delivery details exist, diNo takes their value, or null if they carry none.
                // Without delivery details it keeps "".
                if (dispatchOrderItem.deliveryDetails() != null) {
                    if(dispatchOrderItem.deliveryDetails().diNo() != null) {
                        diNo = dispatchOrderItem.deliveryDetails().diNo();
                    } else {
                        diNo = null;
                    }
                }

                if(dispatchOrderItem.dispatchSource() != null){
                    dispatchSource = dispatchOrderItem.dispatchSource();
                }


            }
        }
    }


    /**
     * The chooser type is compared with ==, so callers must pass the exact AppConstants fields, as
     * the dialog buttons do. Both branches record the image type for the current category before
     * launching.
     */
    private void onChoose(String chooserType) {
        currentPhotoPath = "";
        if (chooserType == AppConstants.CHOOSER_TYPE_CAMERA) {
            setDocType(AppConstants.FILE_IMG);
            takePictureFromCamera();
        } else if (chooserType == AppConstants.CHOOSER_TYPE_GALLARY) {
            setDocType(AppConstants.FILE_IMG);
            choosePhotoFromGallary();
        }
    }

    /**
     * The picked image comes back to onActivityResult under FINAL_CHOOSE_PHOTO, with its URI in
     * the result data.
     */
    private void choosePhotoFromGallary() {
        Intent mIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(mIntent, FINAL_CHOOSE_PHOTO);
    }

    /**
     * Records the type only for the category currently in fileChooserDocTYpe. The matching genarte
     * method later needs it to be non-null.
     */
    private void setDocType(String docType) {
        if (fileChooserDocTYpe == weighingSlip) {
            weighingSlipDocTYpe = docType;
        } else if (fileChooserDocTYpe == invoice) {
            TransporterDocTYpe = docType;
        } else if (fileChooserDocTYpe == additional) {
            additionalDocTYpe = docType;
        }
    }

    private void showDocLimitMessage() {
        Toast.makeText(activity, activity.getResources().getString(R.string.file_limit_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * The three setup methods share one pattern. Each makes a fresh list, gives it to a new
     * adapter with this fragment as listener, and shows it in a horizontal RecyclerView.
     */
    private void weightSlipAdapterSetup() {
        weighingSlipList = new ArrayList<>();
        weightDocAdapter = new SubmitEPodDocumentAdapter(activity, weighingSlipList, this);
        weightSlipRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        weightSlipRv.setItemAnimator(new DefaultItemAnimator());
        weightSlipRv.setAdapter(weightDocAdapter);
    }

    private void additionalAdapterSetup() {
        additionalList = new ArrayList<>();
        additionalDocAdapter = new SubmitEPodDocumentAdapter(activity, additionalList, this);
        additionalSlipRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        additionalSlipRv.setItemAnimator(new DefaultItemAnimator());
        additionalSlipRv.setAdapter(additionalDocAdapter);
    }

    private void invoiceAdapterSetup() {
        transporterDocList = new ArrayList<>();
        invoiceDocAdapter = new SubmitEPodDocumentAdapter(activity, transporterDocList, this);
        invoiceSlipRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        invoiceSlipRv.setItemAnimator(new DefaultItemAnimator());
        invoiceSlipRv.setAdapter(invoiceDocAdapter);
    }


    /**
     * Posts to the UI thread because it is also called from network callbacks. A null activity
     * throws inside the try and is only logged.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Changes the view directly, so it must be called on the UI thread, as it is from the confirm
     * dialog's Yes button.
     */
    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the server for "shortage" options when a connection exists, and otherwise only shows a
     * toast. A 200 reply with a non-empty list fills the spinner. Other codes and failures leave
     * the spinner empty, so a shortage cannot be submitted without a selectable reason.
     */
    private void getShortageReason() {
        try {

            if (AppConstants.isConnectionAlive(activity)) {

                this.optionType = "shortage";

                // The access token from preferences is sent as a Bearer authorization value.
                Call<FeedbackOptionModelRMC> call=  RetrofitClient.getClient()
                    .create(RetrofitInterface.class)
                    .feedbackOptionrmc("Bearer " + preferences.getAccessToken(),optionType)
                    ;

                call.enqueue(new Callback<FeedbackOptionModelRMC>() {

                    @Override
                    public void onResponse(Call<FeedbackOptionModelRMC> call, Response<FeedbackOptionModelRMC> response) {

                        if (response.code() == 200) {
                            feedbackOptionModelRMC = response.body();
                            if (null != feedbackOptionModelRMC && feedbackOptionModelRMC.getList().size() > 0) {
                                feedbackRmcOptionLists = feedbackOptionModelRMC.getList();
                                setSpinnerAdpter();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FeedbackOptionModelRMC> call, Throwable t) {
                        t.printStackTrace();

                    }
                });


            } else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }

        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Position 0 is the placeholder copy added by setSpinnerAdpter and leaves shortageReason
     * unchanged. For a server list [A, B] the spinner shows [A, A, B]: position 1 selects A and
     * position 2 selects B.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            shortageReason = feedbackRmcOptionLists.get(position).getOptionValue();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    /**
     * Puts a copy of the first option at index 0 as the spinner's placeholder row. The adapter is
     * then created and attached on the UI thread.
     */
    private void setSpinnerAdpter() {

        if (feedbackRmcOptionLists.size() > 0) {
            feedbackRmcOptionLists.add(0, feedbackRmcOptionLists.get(0));
            ThreadUtils.runOnUiThread(() -> {
            shortageReasonEpodAdapter = new ShortageReasonEpodAdapter(activity, R.layout.layout_spinner_row, feedbackRmcOptionLists);
            spinner_shortageReason.setAdapter(shortageReasonEpodAdapter);
            });

        }

    }


    /**
     * Sends the message to FirebaseEventLogService as the "logMessage" extra. If starting the
     * service fails, the error is only logged.
     */
    private void AnalyticsLog(String custMsg) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", custMsg));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * The radio buttons switch the visible section. Cancel navigates back. Submit shows the
     * confirmation dialog only after validateEPod passes, and its Yes button starts the upload.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rdo_weighting_slip:
                setVisibleDocument(rdoWeighingSlip.getId());
                break;
            case R.id.rdo_invoice_slip:
                setVisibleDocument(rdoInvoiceSlip.getId());
                break;

            case R.id.rdo_additional_document:
                setVisibleDocument(rdoAdditionalDocument.getId());
                break;
            case R.id.btn_cancel_epod:
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;

            case R.id.btn_submit_epod:
                if (validateEPod()) {
                    showDealerStaffDialog(this.activity.getResources().getString(R.string.confirm_epod), 0, false);
                }
                break;
        }
    }


    /**
     * Hides and unchecks all sections first, then shows and checks the one matching the given id.
     * An unknown id leaves all three hidden.
     */
    private void setVisibleDocument(int id) {
        documentsHide();
        switch (id) {
            case R.id.rdo_weighting_slip:
                rdoWeighingSlip.setChecked(true);
                weitingSlipFile_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.rdo_invoice_slip:
                rdoInvoiceSlip.setChecked(true);
                invoiceSlipFile_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.rdo_additional_document:
                rdoAdditionalDocument.setChecked(true);
                additionalFile_layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void documentsHide() {
        weitingSlipFile_layout.setVisibility(View.GONE);
        invoiceSlipFile_layout.setVisibility(View.GONE);
        additionalFile_layout.setVisibility(View.GONE);

        rdoWeighingSlip.setChecked(false);
        rdoInvoiceSlip.setChecked(false);
        rdoAdditionalDocument.setChecked(false);
    }

    /**
     * Shows a dialog with camera, gallery and close actions, each of which dismisses it. It is
     * non-cancelable until shown and then allows back-press and outside-touch dismissal. The final
     * check shows it again only if the first show did not take effect.
     */
    private void showTakePictureDialog(String filetype) {

        this.fileType = filetype;

        final Dialog imageCaptureDialog = new Dialog(activity);
        imageCaptureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageCaptureDialog.setCancelable(false);
        imageCaptureDialog.setContentView(R.layout.select_picture_layout);
        imageCaptureDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View cameraBtn = imageCaptureDialog.findViewById(R.id.cameraBtn);
        View gallaryBtn = imageCaptureDialog.findViewById(R.id.gallaryBtn);
        View closeImage = imageCaptureDialog.findViewById(R.id.closeImage);

        cameraBtn.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                onChoose(AppConstants.CHOOSER_TYPE_CAMERA);

                if (imageCaptureDialog != null) {
                    imageCaptureDialog.dismiss();
                }

            }
        });
        gallaryBtn.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {

                onChoose(AppConstants.CHOOSER_TYPE_GALLARY);

                if (imageCaptureDialog != null) {
                    imageCaptureDialog.dismiss();
                }

            }
        });

        closeImage.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageCaptureDialog != null) {
                    imageCaptureDialog.dismiss();
                }
            }
        });

        imageCaptureDialog.show();
        imageCaptureDialog.setCancelable(true);
        imageCaptureDialog.setCanceledOnTouchOutside(true);
        if (!imageCaptureDialog.isShowing()) {
            imageCaptureDialog.show();
        }

    }

    /**
     * Launches only when a camera app can handle the intent and FileHelper creates the target
     * file. If file creation throws IOException, nothing starts and currentPhotoPath stays empty.
     */
    private void takePictureFromCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = FileHelper.createImageFile(activity);
            } catch (IOException ex) {
                ex.printStackTrace();
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                // The FileProvider content URI is passed as EXTRA_OUTPUT, so the camera writes the
                // full image into photoFile. That file's path is kept for onActivityResult,
                // because the result intent is not read for captures.
                Uri photoURI = FileProvider.getUriForFile(activity,
                        "com.ralsazo.oua.fileprovider",
                        photoFile);
                currentPhotoPath = photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.grantUriPermission(activity.getApplicationInfo().packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, FINAL_TAKE_PHOTO);

            }
        }

    }

    /**
     * Cancelled results and unknown request codes are ignored. Both accepted branches compress the
     * image with Compressor, copy the result to a new temp file from FileHelper, and add that copy
     * to the current category. An IOException anywhere in this chain is only logged and nothing is
     * added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FINAL_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(currentPhotoPath)) {

                File file = new File(currentPhotoPath);

                MyLog.showLogE(TAGG, "FILE=" + file.getAbsolutePath());
                MyLog.showLogE(TAGG, "File FINAL_TAKE_PHOTO " + file.exists() + " size " + file.length());

                try {
                Compressor compressor = new Compressor(activity);
                File compressedImgFile = compressor.compressToFile(new File(currentPhotoPath));
                front_PhotoPath = compressedImgFile.getAbsolutePath();
                    File compressedOutImgFile = FileHelper.createImageTempFilepath(activity);
                    // From here on only the temp copy's path is used, and it serves as both the
                    // document and its thumbnail.
                    FileHelper.copy(new File(front_PhotoPath), compressedOutImgFile);
                    front_PhotoPath = compressedOutImgFile.getAbsolutePath();

                    MyLog.showLogE(TAGG, "FILE=" + compressedOutImgFile.getAbsolutePath());
                    MyLog.showLogE(TAGG, "File Compressor " + compressedOutImgFile.exists() + " size " + compressedOutImgFile.length());

                    addFile(new File(front_PhotoPath), new File(front_PhotoPath));


                } catch (IOException e) {
                    e.printStackTrace();
                }


            }

        } else if (requestCode == FINAL_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {


            // The picked URI is turned into a file path by FileHelper.getPath. An empty path adds
            // nothing.
            Uri uri = data.getData();

            String filename = FileHelper.getPath(requireContext(), uri);
            if (!TextUtils.isEmpty(filename)) {

                File file = new File(filename);
                MyLog.showLogE(TAGG, "FINAL_CHOOSE_PHOTO FILE=" + file.getAbsolutePath());
                MyLog.showLogE(TAGG, "File exist " + file.exists() + " size " + file.length());

                try {
                Compressor compressor = new Compressor(activity);
                File compressedImgFile = compressor.compressToFile(file);
                front_PhotoPath = compressedImgFile.getAbsolutePath();
                    File compressedOutImgFile = FileHelper.createImageTempFilepath(activity);
                    FileHelper.copy(new File(front_PhotoPath), compressedOutImgFile);
                    front_PhotoPath = compressedOutImgFile.getAbsolutePath();

                    MyLog.showLogE(TAGG, "FILE=" + compressedOutImgFile.getAbsolutePath());
                    MyLog.showLogE(TAGG, "FINAL_CHOOSE_PHOTO File Compressor " + compressedOutImgFile.exists() + " size " + compressedOutImgFile.length());

                    addFile(new File(front_PhotoPath), new File(front_PhotoPath));


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps the path in an EPodDocument marked ".jpg" and hands it to the adapter of the current
     * category. If fileChooserDocTYpe matches no category, the document is dropped.
     */
    private void addFile(File photoFile, File thambFile) {

        EPodDocument docObj = new EPodDocument();
        docObj.setDoucUrl(photoFile.getPath());
        docObj.setDoucFileType(".jpg");
        if (thambFile != null)
            docObj.setDoucThumbnil(thambFile.getPath());

        if (fileChooserDocTYpe == weighingSlip) {
            if (weightDocAdapter != null) {
                weightDocAdapter.addFile(docObj);
            }

        } else if (fileChooserDocTYpe == invoice) {
            if (invoiceDocAdapter != null) {
                invoiceDocAdapter.addFile(docObj);
            }
        } else if (fileChooserDocTYpe == additional) {
            if (additionalDocAdapter != null) {
                additionalDocAdapter.addFile(docObj);
            }
        }

    }

    /**
     * Requests storage and camera permissions together. Only when all are granted does the chooser
     * dialog open, with doctype passed through. A denial shows a toast.
     */
    public void showStorePermission(final String doctype) {
        String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");


        Permissions.check(activity, PERMISSIONS, "Please provide Storage Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                showTakePictureDialog(doctype);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Works through examples with a dispatched quantity of 10.0. An entry of 12 shows the error
     * image and a toast and returns false. An entry of 10 counts as equal, so there is no
     * shortage. An entry of 8 marks a shortage and then needs a chosen shortage reason, or it
     * returns false.
     */
    private boolean isValidReceivedQuantity(){
        boolean _isReceivedQtyValid = true;
        receivedQuantity = "";
        deliveryShortage = false;
        try {
            // An empty quantity field passes validation with receivedQuantity left as "" and
            // deliveryShortage false; a non-numeric entry is caught below and returns false.
            if (!TextUtils.isEmpty(epodQuatityEt.getText())) {
                receivedQuantity = epodQuatityEt.getText().toString();
                Double recividQty = Double.valueOf(receivedQuantity);
               if(recividQty>dispatcheQTY ){
                   error_image.setVisibility(View.VISIBLE);
                   Toast.makeText(activity,activity.getResources().getString(R.string.error_msg_submit_epod),Toast.LENGTH_SHORT).show();
                   _isReceivedQtyValid = false;
               }else {
                   error_image.setVisibility(View.GONE);
                   _isReceivedQtyValid = true;
               }

               // Equality is decided by Utility.compareFloatNum. Only when that reports a
               // difference is the strict less-than test used to flag a shortage.
               if(Utility.compareFloatNum(dispatcheQTY,recividQty)){
                   MyLog.showLogE(TAGG,"enteredQuantity is equal");
                   deliveryShortage = false;
               }else if(recividQty<dispatcheQTY){
                   deliveryShortage = true;
                   MyLog.showLogE(TAGG,"enteredQuantity is less then");
               }

                if(deliveryShortage){
                    if(TextUtils.isEmpty(shortageReason)){
                        Toast.makeText(activity,activity.getResources().getString(R.string.error_selct_shortage_reason),Toast.LENGTH_SHORT).show();
                       return  false;
                   }
                }


            }
        }catch (NumberFormatException ex){
            // For example, an entry of "abc" fails Double.valueOf, shows the error image and makes
            // the method return false.
            ex.printStackTrace();
            error_image.setVisibility(View.VISIBLE);
            _isReceivedQtyValid = false;
        }catch (Resources.NotFoundException ex){
            ex.printStackTrace();
        }
        return _isReceivedQtyValid;

    }

    /**
     * Quantity rules are checked first. After that, at least one invoice-category photo is
     * required, while weighing-slip and additional photos are optional.
     */
    private boolean validateEPod() {

        if(!isValidReceivedQuantity()){
            return false;
        }

        if (transporterDocList.size() > 0) {

            return true;
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.add_docuements_msg), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch. Only Yes starts uploadAllDocs, and
     * No just closes it. The index and flag parameters are not read here.
     */
    private void showDealerStaffDialog(String msg, int dealerStaffIndex, boolean isDealer) {

        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.label_confirm_delivery))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        uploadAllDocs();
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * Shows the loader, builds one PDF per non-empty category, wraps each PDF as a file part, and
     * serialises the request with Gson. It then posts everything in one multipart call. The loader
     * is hidden on every path that returns: in the catch below, and in both callbacks.
     */
    private void uploadAllDocs() {

        File weighingSlip_pdf, transpoter_pdf, additional_pdf = null;
        MultipartBody.Part weighingSlipBody = null;
        MultipartBody.Part transpoterBody = null;
        MultipartBody.Part additional_pdf_body = null;

        showLoader();

        String reqAsString = null;
        try {

            weighingSlip_pdf = null;
            if (weighingSlipList.size() > 0) {
                weighingSlip_pdf = genarteWeighslipPdf();
            }

            transpoter_pdf = null;
            if (transporterDocList.size() > 0) {
                // The three PDFs are each built only when their list is non-empty, so a list that
                // gets items without its doc type having been set makes genarteTransporterDoc and
                // the others throw here; the catch then hides the loader and the request below is
                // not sent.
                transpoter_pdf = genarteTransporterDoc();
            }

            additional_pdf = null;
            if (additionalList.size() > 0) {
                additional_pdf = genarteAddtionalPdf();
            }



            // Each PDF goes out under its own form field: "dcFile" for the invoice category,
            // "weighingSlip" and "otherFile" for the others. Categories without a PDF pass a null
            // part.
            if (transpoter_pdf != null) {
                transpoterBody = prepareFilePart("dcFile", transpoter_pdf);
            }

            if (weighingSlip_pdf != null) {
                weighingSlipBody = prepareFilePart("weighingSlip", weighingSlip_pdf);

            }

            if (additional_pdf != null) {
                additional_pdf_body = prepareFilePart("otherFile", additional_pdf);
            }

            // The OTP is sent empty and the device as "android". The quantity and shortage values
            // come from the last isValidReceivedQuantity run.
            EpodRMCRequest epodRequest = new EpodRMCRequest();
            epodRequest.setOrderId(orderId);
            epodRequest.setInvoiceNo(chalanNumber);
            epodRequest.setDeliveryShortage(deliveryShortage);
            epodRequest.setDevice("android");
            epodRequest.setOtp("");
            epodRequest.setSapCode(preferences.getSapCodeSelectedMemberType(""));
            epodRequest.setReceivedQuantity(receivedQuantity);
            epodRequest.setShortageReason(shortageReason);
            epodRequest.setUserType(AppConstants.getLoggedInUserRole(preferences));

            // The depot code falls back to "" when no location code is stored.
            if(!TextUtils.isEmpty(preferences.getLocationCode())){
                epodRequest.setDepotCode(preferences.getLocationCode());
            }else {
                epodRequest.setDepotCode("");
            }

            Gson gson = new Gson();
            reqAsString = gson.toJson(epodRequest);

        } catch (Exception ex) {

            ex.printStackTrace();
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_submit_epod));
            return;
        }
        // This runs only when the block above completes; a failure while building the PDFs or the
        // JSON returns from the catch before any request is posted.
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        // The serialised request is sent as the plain form field "epodRequest" alongside the file
        // parts.
        MultipartBody.Part epodRequest = MultipartBody.Part.createFormData("epodRequest", reqAsString);

        retrofitInterface.submitEpod("Bearer " + preferences.getAccessToken(), epodRequest, transpoterBody, weighingSlipBody, additional_pdf_body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                hideLoader();
                MyLog.showLogE("Upload", "success");

                String msg = activity.getResources().getString(R.string.error_submit_epod);

                boolean isSuccess = false;
                try {
                    if (response.body() != null && response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        if (jsonObject.has("responseMessage")) {
                            msg = jsonObject.getString("responseMessage");
                        }

                        JSONArray documentsJsonArray = jsonObject.optJSONArray("documents");

                        if (documentsJsonArray != null) {
                            documentsJsonArray.length();
                        }

                        isSuccess = true;
                        MyLog.showLogE(TAGG, "Success EPOD");
                        // Disables and dims the submit button after a successful upload.
                        btn_submit_epod.setEnabled(false);
                        btn_submit_epod.setAlpha(0.5f);
                        try {
                            if (activity != null) {
                                // Marks order-detail changes on the host activity, choosing its
                                // class by role as in initialize. It then offers the rating step
                                // on the UI thread.
                                activity.runOnUiThread(() -> {
                                    if (activity != null) {
                                        if (preferences.getUserRole().equalsIgnoreCase("role_del")
                                                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                            ((ContainerActivity) activity).setOrderDetailDataChanged(true);
                                            ((ContainerActivity) activity).setOrderDetailEpod(true);

                                        } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                                            ((MarketingUserContainerActivity) activity).setOrderDetailDataChanged(true);
                                            ((MarketingUserContainerActivity) activity).setOrderDetailEpod(true);
                                        }
                                    }

                                    MyLog.showLogE(TAGG,"rating = " + rating);
                                    MyLog.showLogE(TAGG,"invoiceNumber = " + chalanNumber);
                                    try {
                                        // An order already rated above 0 only sees its rating.
                                        // Otherwise the rating dialog opens with position 0 and
                                        // the order, delivery, invoice and source values gathered
                                        // in loadData.
                                        if (rating > 0) {
                                            alreadyRatingGiven(rating, chalanNumber);
                                        } else {
                                            MyLog.showLogE(TAGG, "response.data() check data baba :::>>>>> " + orderId);
                                            showRatingDialog(0, orderId, diNo, chalanNumber, dispatchSource);
                                        }
                                    } catch (Exception ex) {
                                        MyLog.showLogE("error", ex.getMessage());
                                    }

                                });
                            }
                        } catch (Exception ex) {
                            MyLog.showLogE("error", ex.getMessage());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (!isSuccess)
                        AppConstants.showToast(activity, msg);
                }

            }

            // Transport failures hide the loader and show the generic error toast. The submit
            // button stays enabled for another attempt.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoader();
                MyLog.showLogE("Upload error:", t.getMessage());
                AppConstants.showToast(activity, activity.getResources().getString(R.string.error_submit_epod));
            }
        });
    }

    /**
     * The three generators share one pattern. Only the image type produces a PDF, named with the
     * category prefix, an underscore and a timestamp from FileHelper, such as "weighingSlip_"
     * followed by the stamp. Any other type returns null, so that category is sent without a file
     * part.
     */
    private File genarteWeighslipPdf() {
        File file = null;
        if (weighingSlipDocTYpe.equals(AppConstants.FILE_IMG)) {

            file = FileHelper.createPdfFromFileImageList(activity, weighingSlip + "_" + FileHelper.getCurrentTImeStamp(), weighingSlipList);
        }
        return file;
    }

    private File genarteTransporterDoc() {

        File file = null;
        if (TransporterDocTYpe.equals(AppConstants.FILE_IMG)) {
            file = FileHelper.createPdfFromFileImageList(activity, invoice + "_" + FileHelper.getCurrentTImeStamp(), transporterDocList);
        }
        return file;

    }

    private File genarteAddtionalPdf() {
        File file = null;
        if (additionalDocTYpe.equals(AppConstants.FILE_IMG)) {
            file = FileHelper.createPdfFromFileImageList(activity, additional + "_" + FileHelper.getCurrentTImeStamp(), additionalList);
        }
        return file;
    }

    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }

    /**
     * Wraps the file in a body typed "image/jpg" and names the form field partName, using the
     * file's own name as the file name.
     */
    private MultipartBody.Part prepareFilePart(String partName, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }


    @Override
    public void onDocumentsShow(int pos, boolean canShow) {

    }

    /**
     * Shows the earlier rating on a bar that accepts no input. The text includes the invoice
     * number when one exists. OK dismisses the dialog and navigates back, while dismissing by back
     * or outside touch stays on this screen.
     */
    private void alreadyRatingGiven(int rating,String invoiceNumber) {
        Dialog dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar dispatchedRating = dialogFeedback.findViewById(R.id.alreadyDispatchRatingRating);
        TextView tvSubmitSuccess = dialogFeedback.findViewById(R.id.textView);
        if(!TextUtils.isEmpty(invoiceNumber)){
            tvSubmitSuccess.setText(String.format(activity.getResources().getString(R.string.epod_submitted_rmc), invoiceNumber));
        }else {
            tvSubmitSuccess.setText(activity.getResources().getString(R.string.epod_submitted));
        }

        Button btnOk = dialogFeedback.findViewById(R.id.button_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogFeedback != null) {
                    dialogFeedback.dismiss();
                }
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        dispatchedRating.setRating(rating);
        dispatchedRating.setClickable(false);
        dispatchedRating.setEnabled(false);
        dispatchedRating.setFocusable(false);
        dispatchedRating.setPressed(false);
        dispatchedRating.setIndicator(true);
        MyLog.showLogE(TAGG,"already retting given "+rating);

        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }

    }
    /**
     * Stores the feedback panel and rating bar in fields and reacts to rating changes. Ratings of
     * 0 to 3 open the low-rating panel and hide OK. Higher ratings show OK and send the feedback
     * at once.
     */
    private void showRatingDialog(final int position, final String orderNumber, final String dino,String invoiceNumber, final String dispatchSource) {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_epod_acknowledge);

        ePodFeedbackView = dialog.findViewById(R.id.ePodFeedbackView);
        dispatchRating = dialog.findViewById(R.id.dispatchRating);
         TextView textView_Invoice_Number = dialog.findViewById(R.id.textView_Invoice_Number);
         Button button_ok = dialog.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

        if(!TextUtils.isEmpty(invoiceNumber)){
            textView_Invoice_Number.setText(String.format(activity.getResources().getString(R.string.epod_submitted_rmc), invoiceNumber));
        }else {
            textView_Invoice_Number.setText(activity.getResources().getString(R.string.epod_submitted));
        }

        MyLog.showLogE(TAGG,"Open Dialog box"+dispatchRating);

        dispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {

                MyLog.showLogE(TAGG, "In Method onRatingChanged" + rating);

                 // Changes are acted on only while the bar is on screen.
                 if(simpleRatingBar.isShown()) {

                     MyLog.showLogE(TAGG, "In Method isShown" + rating);

                     // A bar cleared to 0 still opens the panel but passes 1, so a later submit
                     // sends a one-star rating.
                     if (rating == 0) {

                         button_ok.setVisibility(View.GONE);

                         lowRatingFeedback(dialog, position, 1, orderNumber, dino, invoiceNumber,dispatchSource);
                         ePodFeedbackView.setVisibility(View.VISIBLE);

                     } else if (rating <= 3) {

                         // Ratings such as 2.5 or 3 land here. sendFeedback truncates to int, so
                         // 2.5 is sent as 2.
                         MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                         button_ok.setVisibility(View.GONE);

                         lowRatingFeedback(dialog, position, rating, orderNumber, dino, invoiceNumber,dispatchSource);
                         ePodFeedbackView.setVisibility(View.VISIBLE);

                     } else {

                         // For example, a 4.5 sends a rating of 4 once. The flag then blocks
                         // further sends until the mutation finishes.
                         if (!isRatingHighChange) {

                             button_ok.setVisibility(View.VISIBLE);
                             ePodFeedbackView.setVisibility(View.GONE);

                             isRatingHighChange = true;
                             sendFeedback(dialog, position, rating, null, null, orderNumber, dino, invoiceNumber, dispatchSource);
                         }
                     }
                 }
            }
        });

        MyLog.showLogE(TAGG, "Open Dialog box" + dialog.getWindow());
        // Window styling is applied only when the dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.show();
    }

    /**
     * Each call requests the feedback options again, which fill the dialog's radio grid when they
     * arrive, and replaces the submit listener. Submit needs a chosen option or a comment. The
     * option defaults to "Others", and a non-empty comment must be longer than 3 characters: "ok"
     * is rejected and "good" is accepted.
     */
    private void lowRatingFeedback(final Dialog dialog, final int position, final float rating, final String orderNumber, final String dino, final String invoiceNumber, final String dispatch) {
        option = null;

        try {
            getFeedBackOption(dialog);

            Button button = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText commentsEdit = dialog.findViewById(R.id.edtComments);

            button.setOnClickListener(v -> {

                String comment = commentsEdit.getText().toString().trim();
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                    Toast.makeText(activity
                            , activity.getResources().getString(R.string.label_rating_comment)
                            , Toast.LENGTH_SHORT).show();

                } else {

                    if (option == null)
                        option = "Others";

                    if (!TextUtils.isEmpty(comment)) {
                        if (comment.length() <= 3) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    sendFeedback(dialog,position, rating, option, comment, orderNumber, dino, invoiceNumber, dispatch);
                }

            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }

    }

    /**
     * Truncates the rating to int and sends nothing for 0, only dismissing the loader. Otherwise
     * it sends a mutation carrying the order, rating, option, comment, invoice, source and sap
     * code. The response callback runs the same steps whatever the response holds: it stores the
     * rating on the host by role, closes the dialog, shows the thank-you dialog, clears the resend
     * flag and navigates back 350 ms later. A failure only clears the flag and the loader.
     */
    private void sendFeedback(Dialog dialog, int position, float rating, String option, String comment, String orderNumber, String dino, String invoiceNumber, String dispatch) {
        try {

                AppConstants.showLoader(activity);

            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            int ratingInt = (int) rating;
            if (ratingInt != 0) {

                MyLog.showLogE(TAGG,"In send feedback method"+ratingInt);

                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder()
                        .orderIdSAP(orderNumber)
                        .rating(ratingInt)
                        .diNo(dino)
                        .feedbackOption(option)
                        .feedbackComment(comment)
                        .invoiceNumber(invoiceNumber).dispatchSource(dispatch).sapCode(preferences.getSapCodeSelectedMemberType("")).build();

                SendFeedBackForRmcOrderMutation sendFeedBackForRmcOrderMutation =
                        SendFeedBackForRmcOrderMutation.builder()
                                .orderId(orderNumber)
                                .feedbackDetailVO(feedbackDetailVOInput)
                                .build();
                mAWSAppSyncClient.mutate(sendFeedBackForRmcOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<SendFeedBackForRmcOrderMutation.Data> response) {
                        AppConstants.dismissLoader(activity);
                        if (preferences.getUserRole().equalsIgnoreCase("role_del")
                                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                            ((ContainerActivity) activity).setOrderRating(ratingInt);
                        } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                            ((MarketingUserContainerActivity) activity).setOrderRating(ratingInt);
                        }

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        highRatingFeedback();
                        isRatingHighChange = false;
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // The Handler is created inside runOnUiThread, so the delayed back
                                // navigation also runs on the UI thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activity != null) {
                                            activity.onBackPressed();
                                        }
                                    }
                                }, 350);
                            });
                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        isRatingHighChange = false;
                        AppConstants.dismissLoader(activity);
                    }
                });
            } else {
                isRatingHighChange = false;
                    AppConstants.dismissLoader(activity);
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
            isRatingHighChange = false;
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Shows a thank-you dialog on the UI thread. Any exception while building it clears the resend
     * flag and is only logged.
     */
    private void highRatingFeedback() {
       try{
           if(activity != null){
               activity.runOnUiThread(() -> {
                   Dialog dialog= new Dialog(activity);
                   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                   dialog.setContentView(R.layout.dialog_order_rating_feedback);

                   MyLog.showLogE(TAGG,"High Rating feedback");

                       dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                       dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                   dialog.setCancelable(true);
                   dialog.setCanceledOnTouchOutside(true);
                   if (!dialog.isShowing()) {
                       dialog.show();
                   }

               });

           }
       }catch (Exception ex){
           isRatingHighChange = false;
           ex.printStackTrace();
       }
    }

    /**
     * Requests "feedback" options. A 200 reply with a non-empty list replaces the shared option
     * list and fills the dialog. Failures are only logged, and without a connection a toast is
     * shown.
     */
    private void getFeedBackOption(Dialog dialog) {
        try {

            if (AppConstants.isConnectionAlive(activity)) {

                Call<FeedbackOptionModelRMC> call= RetrofitClient.getClient()
                        .create(RetrofitInterface.class)
                        .feedbackOptionrmc("Bearer " + preferences.getAccessToken(),"feedback")
                        ;

                call.enqueue(new Callback<FeedbackOptionModelRMC>() {

                    @Override
                    public void onResponse(Call<FeedbackOptionModelRMC> call, Response<FeedbackOptionModelRMC> response) {

                        if (response.code() == 200) {
                            feedbackOptionModelRMC = response.body();
                            if (null != feedbackOptionModelRMC && feedbackOptionModelRMC.getList().size() > 0) {
                                feedbackRmcOptionLists = feedbackOptionModelRMC.getList();
                                prepareFeedbackOptions(dialog, feedbackRmcOptionLists);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FeedbackOptionModelRMC> call, Throwable t) {
                        t.printStackTrace();

                    }
                });


            } else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }

        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * inflate with a parent attaches the row to the grid and returns the grid. The lookup by
     * radioButton_title therefore searches the whole grid. Giving each found button a generated id
     * right after lookup means the next lookup finds only the newly inflated button.
     */
    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackRmcOptionList> feedbackOptionList) {

        RadioGroupPlus radiogrp = dialog.findViewById(R.id.radGrpComments);
        GridLayout gridLayout = radiogrp.findViewById(R.id.grdComments);
        gridLayout.removeAllViews();

        for (int i = 0; i < feedbackOptionList.size(); i++) {

            // The last option spans both columns and is centred. Other options at even indexes get
            // a 25 px right margin. With five options, indexes 0 and 2 get the margin and index 4
            // spans the row.
            if (i == feedbackOptionList.size() - 1) {

                // Add last view
                View girdFeedbackRadioButton = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, gridLayout);
                RadioButton radioButton = girdFeedbackRadioButton.findViewById(R.id.radioButton_title);
                radioButton.setId(ViewCompat.generateViewId());
                if (feedbackOptionList.get(i).getOptionValue() != null)
                    radioButton.setText(feedbackOptionList.get(i).getOptionValue());
                // Tapping a button stores its trimmed text as the chosen option for the submit
                // handler.
                radioButton.setOnClickListener(v -> {
                    option = radioButton.getText().toString().trim();
                });

                GridLayout.LayoutParams params = (GridLayout.LayoutParams) radioButton.getLayoutParams();
                params.columnSpec = GridLayout.spec(0, 2);
                params.setGravity(Gravity.CENTER_HORIZONTAL);
                radioButton.setLayoutParams(params);

            } else {
                View girdFeedbackRadioButton = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, gridLayout);
                RadioButton radioButton = girdFeedbackRadioButton.findViewById(R.id.radioButton_title);
                radioButton.setId(ViewCompat.generateViewId());
                if (feedbackOptionList.get(i).getOptionValue() != null)
                    radioButton.setText(feedbackOptionList.get(i).getOptionValue());
                radioButton.setOnClickListener(v -> {
                    option = radioButton.getText().toString().trim();
                });

                if ((i % 2) == 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) radioButton.getLayoutParams();
                    params.rightMargin = 25;
                    radioButton.setLayoutParams(params);
                }
            }
        }
        // Detaches the filled grid and adds it back, so it is again the group's only child.
        radiogrp.removeAllViews();
        radiogrp.addView(gridLayout);
    }

}
