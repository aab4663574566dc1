/*
 * Shows a read-only summary of partially delivered items, saves it as a partial ePOD, and then
 * collects a delivery rating. onCreate reads the shared item list from SummaryListSingelton and
 * binds it to a RecyclerView; tapping a thumbnail opens a full-size image screen. The proceed
 * button opens a confirm dialog whose Done button enqueues the save request and, in the same tap,
 * opens one of two rating dialogs, chosen by the rating passed in the Intent. A rating of three
 * stars or fewer loads feedback options from the server and needs an option or a comment before it
 * is sent. Both rating paths close the screen with isFromEPODScreen set to true, and every request
 * takes its order and invoice values from the first entry of summaryList.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.PartialSummaryadapter;
import com.ralsazo.oua.main.BaseActivity;
import com.ralsazo.oua.models.FeedbackOptionModelBPD;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDSummaryPayload;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdPartialEpodDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdResponsefeedback;
import com.ralsazo.oua.models.bpddevelopmentmodel.DeleteOrderBpd;
import com.ralsazo.oua.models.bpddevelopmentmodel.EpodImagesdetailsbpd;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseRatingPayload;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.SummaryListSingelton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class BPDPartialEPODSummary extends BaseActivity {
    /**
     * Supplies the access token, mobile number and SAP codes that every request here sends.
     */
    AppSharedPreferences preferences;
    private Toolbar toolbar;
    private Button proceedButton;
    RecyclerView recyclerViewSummary;
    /**
     * Static, so the value outlives this activity instance and can be read through the class name.
     * It is set to true just before each onBackPressed() call in this class.
     */
    public static boolean isFromEPODScreen;
    PartialSummaryadapter partialSummaryadapter;
    SummaryListSingelton singleton = SummaryListSingelton.getInstance();
    /**
     * The list held by the singleton, shared with the adapter. callRatingApi,
     * callSavePartialEpodDetails and the Done handler read get(0), so they need at least one
     * entry.
     */
    private List<ViewCartSubCategoryAdapterDataModel> summaryList;
    SimpleRatingBar ratngRateUs;
    ResponseRatingPayload responseratingpayload;
    EditText self_spl_inst;


    /**
     * Rating already given for this delivery, read from the "rating" Intent extra with a default
     * of 0. A value above 0 shows the read-only dialog after Done; otherwise the rating bar dialog
     * opens. The rating parameter of onRatingChanged hides this field inside that listener.
     */
    float rating = 0;
    private String bpdCode;
    /**
     * Replaced by the response body whenever the feedback options request returns 200.
     */
    private List<FeedbackOptionModelBPD> feedbackOptionModelList = new ArrayList<>();
    private RelativeLayout ePodFeedbackView;
    /**
     * Text and id of the feedback option last tapped. lowRatingFeedback resets them to null and 0
     * each time a low rating is picked, so a choice made for an earlier rating is not sent.
     */
    private String option = null;
    private Integer optionId=0;
    /**
     * Becomes true the first time a rating above three is submitted and is not reset anywhere in
     * this class. Later high ratings on this screen therefore send no second request.
     */
    private boolean isRatingHighChange = false;
    PartialSummaryadapter.PictureClickListner pictureClickListner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partial_epod_summary);
        preferences = new AppSharedPreferences(this);
        // The list is shared by reference, so the adapter and the payload builders see the same
        // entries.
        summaryList = singleton.getSummaryList();
        toolbar = findViewById(R.id.materialToolbar);
        self_spl_inst=findViewById(R.id.self_spl_inst);
        // This must be read before the user can press Done, because the Done handler branches on
        // it.
        rating = getIntent().getFloatExtra("rating",0.0f);
        Log.e("devuser",rating+" rating3");
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set on the line above, so the call does not
        // return null here.
        getSupportActionBar().setTitle("Partial ePOD Summary");

        //RecyclerView
        recyclerViewSummary=findViewById(R.id.summaryRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewSummary.setLayoutManager(linearLayoutManager);
        proceedButton=findViewById(R.id.proceedButton);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPartialEPODDialog();
            }
        });
        // The adapter reports the tapped row's model and which of its three pictures was tapped,
        // numbered 1 to 3.
        pictureClickListner = new PartialSummaryadapter.PictureClickListner() {
            @Override
            public void onPicClicked(int position, ViewCartSubCategoryAdapterDataModel viewcartsubcategoryadapterdatamodel, int clickImage) {
                showEnlargedPic(viewcartsubcategoryadapterdatamodel,clickImage);
            }
        };
        partialSummaryadapter = new PartialSummaryadapter(summaryList,this,pictureClickListner);
        recyclerViewSummary.setAdapter(partialSummaryadapter);
    }

    /**
     * Passes both the local Uri and the uploaded URL of the chosen picture, for example
     * getUri2()/getUrl2() when clickImage is 2. Any other clickImage value starts the activity
     * with no extras. disableDelete is true in every branch, because the summary must not change
     * the pictures.
     */
    private void showEnlargedPic(ViewCartSubCategoryAdapterDataModel viewcartsubcategoryadapterdatamodel, int clickImage) {
        Intent intent = new Intent(this, BpdPartialEnlargedPicActivity.class);
        if (clickImage == 1) {
            intent.putExtra("image",viewcartsubcategoryadapterdatamodel.getUri1());
            intent.putExtra("imageUrl",viewcartsubcategoryadapterdatamodel.getUrl1());
            intent.putExtra("disableDelete",true);
        } else if(clickImage==2){
            intent.putExtra("image",viewcartsubcategoryadapterdatamodel.getUri2());
            intent.putExtra("imageUrl",viewcartsubcategoryadapterdatamodel.getUrl2());

            intent.putExtra("disableDelete",true);
        }   else if(clickImage==3){
            intent.putExtra("image",viewcartsubcategoryadapterdatamodel.getUri3());
            intent.putExtra("imageUrl",viewcartsubcategoryadapterdatamodel.getUrl3());

            intent.putExtra("disableDelete",true);
        }
        startActivity(intent);
    }

    /**
     * Shows the earlier rating as a disabled, indicator-only bar so it cannot be changed. The
     * invoiceNumber argument is not read in this method.
     */
    private void alreadyRatingGiven(float rating, String invoiceNumber) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating_already_given_partial);
        SimpleRatingBar dispatchRating = dialog.findViewById(R.id.alreadyDispatchRatingRating);
        TextView tvInvoiceNumber = dialog.findViewById(R.id.textView);
        Button buttonOK = dialog.findViewById(R.id.button_ok);
        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The flag is set before onBackPressed(), so it already holds when this activity
                // finishes.
                isFromEPODScreen=true;
                onBackPressed();
            }
        });
        dispatchRating.setRating(rating);
        dispatchRating.setClickable(false);
        dispatchRating.setEnabled(false);
        dispatchRating.setFocusable(false);
        dispatchRating.setPressed(false);
        dispatchRating.setIndicator(true);
        MyLog.showLogE("TAGG", "already retting given " + rating);
        // A transparent window background lets the layout's own shape show, and MATCH_PARENT width
        // stretches the dialog across the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Not cancelable, so only Cancel or Done closes the dialog.
     */
    private void showPartialEPODDialog() {
        Dialog epodDialog = new Dialog(this);
        epodDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        epodDialog.setCancelable(false);
        epodDialog.setContentView(R.layout.layout_partial_epod_dialog);
        epodDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button buttonCancel = epodDialog.findViewById(R.id.btnCancel);
        Button buttonDone = epodDialog.findViewById(R.id.btnDone);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                epodDialog.dismiss();
            }
        });
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                epodDialog.dismiss();
                // The save runs asynchronously. The rating dialog opens at once without waiting
                // for the save result, and the save callback shows its toast or error when the
                // response arrives.
                callSavePartialEpodDetails();
                if(rating>0){
                    // The invoice number is taken from the first summary entry. An empty
                    // summaryList would throw here.
                    alreadyRatingGiven(rating,summaryList.get(0).getInvoiceNumber());
                }
                else {
                    // lowRatingFeedback receives these fixed strings but builds no request from
                    // them. callRatingApi reads the order and invoice values from summaryList
                    // instead.
                    showRatingDialog(0, "orderId", "diNo", "chalanNumber", "dispatchSource");
                }

            }
        });
        epodDialog.show();
    }

    /**
     * update view of options from api
     */
    private void prepareFeedbackOptions(Dialog dialog, final List<FeedbackOptionModelBPD> feedbackOptionModels) {
        // Rebuilds the option buttons inside the dialog's radio group every time a low rating is
        // chosen. removeAllViews on the grid first keeps repeated calls from adding duplicates.
        final RadioGroupPlus rgPlus = (RadioGroupPlus) dialog.findViewById(R.id.radGrpComments);
        final GridLayout grdComments = rgPlus.findViewById(R.id.grdComments);
        grdComments.removeAllViews();
        for (int i = 0; i < feedbackOptionModels.size(); i++) {
//bottom most button- others
            if (i == feedbackOptionModels.size() - 1) {
                // Inflating with a root attaches the row to the grid and returns the grid itself,
                // so findViewById on the next line searches the whole grid. Each button gets a new
                // id right away, which ensures the next lookup finds only the freshly inflated
                // button and not an earlier one.
                View lastButtonView = LayoutInflater.from(BPDPartialEPODSummary.this).inflate(R.layout.row_low_order_rating_comment_buttons, grdComments);
                final RadioButton lastButton = lastButtonView.findViewById(R.id.radioButton_title);
                lastButton.setId(ViewCompat.generateViewId());
                if (feedbackOptionModels.get(i).getOptionValue() != null) {
                    lastButton.setText(feedbackOptionModels.get(i).getOptionValue());
                }

                lastButton.setOnClickListener(v -> {
                    option = lastButton.getText().toString().trim();
                    // The last button stores no tag, so its id is read from the last list element.
                    // That is the same element this button was built from.
                    optionId = feedbackOptionModels.get(feedbackOptionModels.size() - 1).getOptionId();
                });

                GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) lastButton.getLayoutParams();
                layoutParams.columnSpec = GridLayout.spec(0, 2);
                layoutParams.setGravity(Gravity.CENTER_HORIZONTAL);
                lastButton.setLayoutParams(layoutParams);
            } else {
                View rowButtonView = LayoutInflater.from(BPDPartialEPODSummary.this).inflate(R.layout.row_low_order_rating_comment_buttons, grdComments);
                final RadioButton button = rowButtonView.findViewById(R.id.radioButton_title);
                button.setId(ViewCompat.generateViewId());
                if (feedbackOptionModels.get(i).getOptionValue() != null) {
                    button.setText(feedbackOptionModels.get(i).getOptionValue());
                }
                // The option id is stored on the button so its click handler can read it back
                // without indexing the list.
                button.setTag(R.string.option_id, feedbackOptionModels.get(i).getOptionId());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        option = button.getText().toString().trim();
                        optionId = (Integer) button.getTag(R.string.option_id);

                    }
                });
                // Buttons at even indexes get a right margin, which spaces each pair apart. With
                // five options, indexes 0 and 2 get the margin, 1 and 3 sit beside them, and index
                // 4 is the full-width last button.
                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams marginparams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                    marginparams.rightMargin = 25;
                    button.setLayoutParams(marginparams);
                }
            }
        }

        // The grid is detached from the group and added back only after all of its buttons exist.
        rgPlus.removeAllViews();
        rgPlus.addView(grdComments);
    }

    /**
     * api call to get feedback option
     */
    private void getFeedBackOption(Dialog dialog) {
        try {

            if (AppConstants.isConnectionAlive(BPDPartialEPODSummary.this)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                apiService.feedbackOptionBPD("Bearer " + preferences.getAccessToken()).enqueue(new Callback<List<FeedbackOptionModelBPD>>() {
                    @Override
                    public void onResponse(Call<List<FeedbackOptionModelBPD>> call, Response<List<FeedbackOptionModelBPD>> response) {
                        if (response.code() == 200) {
                            feedbackOptionModelList = response.body();
                            if (feedbackOptionModelList != null && feedbackOptionModelList.size() > 0) {
                                MyLog.showLogE("TAGG", "get feedback options" + feedbackOptionModelList);
                                prepareFeedbackOptions(dialog, feedbackOptionModelList);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<List<FeedbackOptionModelBPD>> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(this, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Only the rating bar listener below sends anything. OK closes the dialog and the screen
     * without submitting. The i and string arguments are only passed on to lowRatingFeedback.
     */
    private void showRatingDialog(int i, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_epod_acknowledge_partial);


        ePodFeedbackView = dialog.findViewById(R.id.ePodFeedbackView);
        ratngRateUs = dialog.findViewById(R.id.dispatchRating);
        TextView tvInvoiceNumber = dialog.findViewById(R.id.textView_Invoice_Number);
        Button buttonOK = dialog.findViewById(R.id.button_ok);
        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                isFromEPODScreen=true;
                onBackPressed();
            }
        });

        MyLog.showLogE("TAGG", "Open Dialog box" + ratngRateUs);
        ratngRateUs.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                MyLog.showLogE("TAGG", "In Method onRatingChanged" + rating);
                // Checking isShown() ignores rating events fired while the bar is not on screen.
                if (simpleRatingBar.isShown()) {
                    MyLog.showLogE("TAGG", "In Method isShown" + rating);
                    if (rating == 0) {
                        //rating zero is actually 1 star given
                        buttonOK.setVisibility(View.GONE);
                        // The value 1f is sent in place of 0, so the server never receives a
                        // rating of 0.
                        lowRatingFeedback(dialog, i, 1f, orderId, diNo, invoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else if (rating <= 3) {
                        MyLog.showLogE("TAGG", "In Method onDispatchedRatingChanged" + rating);
                        buttonOK.setVisibility(View.GONE);
                        lowRatingFeedback(dialog, i, rating, orderId, diNo, invoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else {
                        // A high rating is submitted on the first change alone. callRatingApi
                        // closes the screen on a 200 response, so OK is shown for the case where
                        // that does not happen.
                        if (!isRatingHighChange) {
                            buttonOK.setVisibility(View.VISIBLE);
                            ePodFeedbackView.setVisibility(View.GONE);
                            isRatingHighChange = true;
                            // A high rating is sent with an empty comment, an empty option and
                            // option id 0.
                            callRatingApi(rating,"","",0);
                        }

                    }

                }
            }
        });


        MyLog.showLogE("TAGG", "Open Dialog box" + (dialog.getWindow()));
        // getWindow() is checked for null before the window background and size are set.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Called on every change to a low rating. Each call fetches the options again and replaces the
     * submit listener, so the last low rating chosen is the one submitted. The i, orderId, diNo,
     * invoiceNumber and dispatchSource parameters are not read in this method.
     */
    private void lowRatingFeedback(Dialog dialog, final int i, final float rating, final String orderId, final String diNo, final String invoiceNumber, final String dispatchSource) {
        // option and optionId are cleared each time a low rating is chosen.
        option = null;
        optionId = 0;
        try {
            //showing low rating feedback comments on the Dialog
            getFeedBackOption(dialog);
            final Button buttonSubmit = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            final EditText edtComments = dialog.findViewById(R.id.edtComments);
            buttonSubmit.setOnClickListener(v -> {
                String comments = edtComments.getText().toString().trim();
                // TextUtils.isEmpty treats a null option as empty, so this rejects a submit that
                // has neither a chosen option nor any comment text.
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comments)) {
                    Toast.makeText(BPDPartialEPODSummary.this, getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();

                    return;
                }
                if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comments)) {
                    // Happens only when the user typed a comment but tapped no option. The request
                    // then goes out as "Others" with option id 0.
                    if (option == null) {
                        option = "Others";
                    }
                    // Comments of one to three characters are refused. For example, "ok" is
                    // rejected, while an empty comment passes when an option was chosen.
                    if (!TextUtils.isEmpty(comments) && comments.length() <= 3) {
                        Toast.makeText(BPDPartialEPODSummary.this, getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The untrimmed comment text is sent, while the length check above used the
                    // trimmed text.
                    callRatingApi(rating, edtComments.getText().toString(), option, optionId);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Builds the rating payload from summaryList's first entry, the stored SAP codes and the given
     * feedback. On a 200 response it shows the success toast and closes the screen. Other codes
     * and failures leave the dialog open, and a failure is only printed.
     */
    private void callRatingApi(float rating, String commentFeedback, String feedbackOption, Integer optionId) {
        if (AppConstants.isConnectionAlive(this)) {
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            // bpdCode is updated only when the preference is non-empty. Otherwise it keeps any
            // value from an earlier call, or stays null.
            if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                bpdCode = preferences.getSapCodeSelectedMemberType("");
            }
            responseratingpayload = new ResponseRatingPayload();
            responseratingpayload.setOrderRefNo(summaryList.get(0).getOrderRefNo());
            responseratingpayload.setSapCode(preferences.getSapCode());
            responseratingpayload.setBpdCode(bpdCode);
            responseratingpayload.setInvoiceNumber(summaryList.get(0).getInvoiceNumber());
            responseratingpayload.setRating(rating);
            responseratingpayload.setFeedBackOption(feedbackOption);
            responseratingpayload.setFeedbackComment(commentFeedback);
            responseratingpayload.setFeedbackOptionId(optionId);

            // The access token is sent as a Bearer header, the same way as in the other requests
            // here.
            Call<BpdResponsefeedback> submitRatingCall = apiService.getBPDfeedbackResponse("Bearer " + preferences.getAccessToken(), responseratingpayload);
            submitRatingCall.enqueue(new Callback<BpdResponsefeedback>() {

                @Override
                public void onResponse(Call<BpdResponsefeedback> call, Response<BpdResponsefeedback> response) {
                    if (response.code() == 200) {
                        BpdResponsefeedback resRating = response.body();
                        showSuccessToast();
                        isFromEPODScreen=true;
                        // onBackPressed() closes the screen while the rating dialog may still be
                        // showing.
                        onBackPressed();
                        Log.d("appvendor", "onResponse: "+ String.valueOf(response.body()));

                    }
                }

                @Override
                public void onFailure(Call<BpdResponsefeedback> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(BPDPartialEPODSummary.this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * toast to show feedback submit successfully
     */
    private void showSuccessToast() {
        Toast.makeText(BPDPartialEPODSummary.this, getResources().getString(R.string.rating_success_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one BPDSummaryPayload, with order and invoice fields from the first entry and one
     * detail for each summary entry, and posts it. Any exception while building, such as an empty
     * summaryList, is caught and logged, so nothing is sent.
     */
    private void callSavePartialEpodDetails() {
        try {
            String mobileNumber = preferences.getmobileNo();
            // Stays "" when no member type SAP code is stored, so the BPD code is sent as an empty
            // string, not null.
            String code = "";
            if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                code = preferences.getSapCodeSelectedMemberType("");
            }

            BPDSummaryPayload payload = new BPDSummaryPayload();
            payload.setBpdCode(code);
            payload.setOrderRefNo(summaryList.get(0).getOrderRefNo());
            payload.setInvoiceNo(summaryList.get(0).getInvoiceNumber());
            payload.setInvoiceDate(summaryList.get(0).getInvoiceDate());
            payload.setOrderNo(summaryList.get(0).getOrderNo());
            payload.setDeviceType("Android");

            // The special instruction is set only when the user typed something. Otherwise that
            // field is not set.
            if(!TextUtils.isEmpty(self_spl_inst.getText().toString())){
                payload.setSplInstruction(self_spl_inst.getText().toString());
            }

            List<BpdPartialEpodDetail> dataList = new ArrayList<>();
            for (ViewCartSubCategoryAdapterDataModel model : summaryList) {
                BpdPartialEpodDetail partialEpodDetails = new BpdPartialEpodDetail();
                partialEpodDetails.setBgpCode(model.getBgpCode());
                partialEpodDetails.setMaterialCode(model.getMaterialCode());
                partialEpodDetails.setTotalQuantity(model.getQuantity());
                partialEpodDetails.setDifferenceInQuantity(model.getDifferenceInQuantity());
                partialEpodDetails.setReason(model.getReasonSelected());

                // imageList stays null when all three URLs are empty, so the detail carries null,
                // not an empty list. Otherwise only the non-empty URLs are added, in order. For
                // example, url1 and url3 set with url2 empty gives a list of two.
                List<EpodImagesdetailsbpd> imageList = null;
                if(!(TextUtils.isEmpty(model.getUrl1()) && TextUtils.isEmpty(model.getUrl2()) && TextUtils.isEmpty(model.getUrl3()))){
                    imageList = new ArrayList<>();
                    if(!TextUtils.isEmpty(model.getUrl1())){
                        EpodImagesdetailsbpd images = new EpodImagesdetailsbpd();
                        images.setImageUrl(model.getUrl1());
                        imageList.add(images);
                    }
                    if(!TextUtils.isEmpty(model.getUrl2())){
                        EpodImagesdetailsbpd images = new EpodImagesdetailsbpd();
                        images.setImageUrl(model.getUrl2());
                        imageList.add(images);
                    }
                    if(!TextUtils.isEmpty(model.getUrl3())){
                        EpodImagesdetailsbpd images = new EpodImagesdetailsbpd();
                        images.setImageUrl(model.getUrl3());
                        imageList.add(images);
                    }
                }
                partialEpodDetails.setEpodImagesdetailsbpd(imageList);
                dataList.add(partialEpodDetails);
            }
            payload.setBpdPartialEpodDetails(dataList);
            if (AppConstants.isConnectionAlive(this)) {
                AppConstants.showLoader(this);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The mobile number and the fixed client string "OUA-MOBILE" are sent along with
                // the token, and the response is read as DeleteOrderBpd.
                Call<DeleteOrderBpd> deleteOrderCall = retrofitInterface.savePartialEpodDetails("Bearer " + preferences.getAccessToken(), mobileNumber, "OUA-MOBILE", payload);
                deleteOrderCall.enqueue(new Callback<DeleteOrderBpd>() {
                    @Override
                    public void onResponse(Call<DeleteOrderBpd> call, Response<DeleteOrderBpd> response) {
                        try {
                            // For a non-200 response the error body is read as text, or left null
                            // when absent, and passed to AppConstants.showError with the code.
                            // Reading the body can throw, and the catch below logs that.
                            if (response.code() != 200) {
                                String errorMsg = null;
                                if (response.errorBody() != null)
                                    errorMsg = response.errorBody().string();
                                AppConstants.showError(BPDPartialEPODSummary.this, response.code(), errorMsg);

                            } else if (response.body() != null) {
                                // On success the server's own response message is shown. A 200
                                // response with no body shows nothing.
                                Toast.makeText(BPDPartialEPODSummary.this, response.body().getResponseMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        } finally {
                            // The finally block dismisses the loader on every response path,
                            // including one that throws.
                            AppConstants.dismissLoader(BPDPartialEPODSummary.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteOrderBpd> call, Throwable t) {
                        t.printStackTrace();
                        // Failures only print the stack trace and dismiss the loader. No message
                        // is shown to the user.
                        AppConstants.dismissLoader(BPDPartialEPODSummary.this);
                    }
                });
            } else {
                AppConstants.showToast(this, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(this);
        }
    }
}
