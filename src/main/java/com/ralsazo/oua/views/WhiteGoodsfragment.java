package com.ralsazo.oua.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ResponseWhiteGoods;
import com.ralsazo.oua.models.ResponseWhiteGoodsDetailConfirmation;
import com.ralsazo.oua.models.ResponseWhiteGoodsPdfDownload;
import com.ralsazo.oua.models.WhiteGoodsDetailsConfirmPayload;
import com.ralsazo.oua.models.WhiteGoodsInputResponseVO;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonPdfDownloader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * White goods tab of the finance screen: for the chosen financial year it shows the white goods
 * the dealer has already confirmed (finance/getConfirmedWhiteGoodsDetails) with their PDF
 * (analytics/generateWhiteGoodsPDF), or else the goods still to confirm
 * (finance/getWhiteGoodsDetails) with the acknowledgement the dealer ticks before confirming
 * (finance/addWhiteGoodsDetailsConfirm).
 */
public class WhiteGoodsfragment extends Fragment implements View.OnClickListener {

    private static final String TAGG = WhiteGoodsfragment.class.getName();
    private Activity activity;
    private View rootView;
    private AppSharedPreferences preferences;
    private Spinner spinner_financial_year;
    private TextView textView_salutation, textView_subject, textView_acknowledgement, textView_congratulations, noDataFound;
    private LinearLayout layout_white_goods_list, layout_confirm;
    private CheckBox checkbox_acknowledge;
    private Button button_confirm;
    private ImageView download_icon;
    /**
     * Holds the spinner text of the chosen year, such as "2024-25". The loads, the confirmation
     * and the PDF request all send it.
     */
    private String selectedFinancialYear = "";
    private List<WhiteGoodsInputResponseVO> whiteGoodsList = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_white_goods, container, false);
        initialize();
        return rootView;
    }

    private void initialize() {
        preferences = new AppSharedPreferences(activity);
        spinner_financial_year = rootView.findViewById(R.id.spinner_financial_year);
        textView_salutation = rootView.findViewById(R.id.textView_salutation);
        textView_subject = rootView.findViewById(R.id.textView_subject);
        textView_acknowledgement = rootView.findViewById(R.id.textView_acknowledgement);
        textView_congratulations = rootView.findViewById(R.id.textView_congratulations);
        noDataFound = rootView.findViewById(R.id.noDataFound);
        layout_white_goods_list = rootView.findViewById(R.id.layout_white_goods_list);
        layout_confirm = rootView.findViewById(R.id.layout_confirm);
        checkbox_acknowledge = rootView.findViewById(R.id.checkbox_acknowledge);
        button_confirm = rootView.findViewById(R.id.button_confirm);
        download_icon = rootView.findViewById(R.id.download_icon);
        button_confirm.setOnClickListener(this);
        download_icon.setOnClickListener(this);
        // Everything starts hidden and unticked until a load answers.
        clearViews();

        // The current financial year (April to March) first, then the two before it, written as
        // "2025-26".
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0 and APRIL is 3, so January to March still belong to the
        // year begun the April before. In March with YEAR 2025, startYear is 2024 and the list is
        // "2024-25", "2023-24", "2022-23".
        int startYear = calendar.get(Calendar.MONTH) >= Calendar.APRIL ? calendar.get(Calendar.YEAR) : calendar.get(Calendar.YEAR) - 1;
        final List<String> years = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int year = startYear - i;
            // The second part is the next year's last two digits, zero padded: 2008 gives
            // "2008-09" and 2099 gives "2099-00".
            years.add(year + "-" + String.format("%02d", (year + 1) % 100));
        }
        ArrayAdapter<String> adapterYears = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, years);
        adapterYears.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_financial_year.setAdapter(adapterYears);
        // The spinner reports its initial selection once it is laid out, so the first load starts
        // here rather than in initialize. Picking the year that is already selected does not
        // reload.
        spinner_financial_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedFinancialYear = years.get(position);
                getConfirmedWhiteGoods();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Gives the field the current year before the spinner reports its first selection.
        selectedFinancialYear = years.get(0);
    }

    /**
     * Unticks the acknowledgement on every reload, so a new list has to be acknowledged again. The
     * acknowledgement text and whiteGoodsList are left as they are.
     */
    private void clearViews() {
        textView_salutation.setVisibility(View.GONE);
        textView_subject.setVisibility(View.GONE);
        textView_congratulations.setVisibility(View.GONE);
        layout_confirm.setVisibility(View.GONE);
        download_icon.setVisibility(View.GONE);
        noDataFound.setVisibility(View.GONE);
        layout_white_goods_list.removeAllViews();
        checkbox_acknowledge.setChecked(false);
    }

    /**
     * Goods already confirmed for the year show with the congratulations text and the PDF; with
     * none confirmed, the goods still to confirm are loaded.
     */
    private void getConfirmedWhiteGoods() {
        // Offline, only a toast shows and the views keep what they last showed.
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getConfirmedWhiteGoodsDetails("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), selectedFinancialYear).enqueue(new Callback<ResponseWhiteGoods>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWhiteGoods> call, @NonNull Response<ResponseWhiteGoods> response) {
                    AppConstants.dismissLoader(activity);
                    // The answer can arrive after the fragment has left its activity. The loader
                    // is dismissed first so it does not stay up, and no view is touched.
                    if (!isAdded()) {
                        return;
                    }
                    ResponseWhiteGoods body = response.body();
                    // Only a non-empty list counts as confirmed. A 200 with a missing or empty
                    // list, or a 404, means nothing is confirmed yet, so the goods still to
                    // confirm are fetched. Any other code shows the server's message and no data.
                    if (response.code() == 200 && body != null && body.getResponseWhitegoodDetailList() != null && body.getResponseWhitegoodDetailList().size() > 0) {
                        showWhiteGoods(body, true);
                    } else if (response.code() == 200 || response.code() == 404) {
                        // There is no connection check here because this call follows directly on
                        // one that just got an answer.
                        getWhiteGoods();
                    } else {
                        AppConstants.showError(activity, response.code(), errorMessage(response));
                        showNoData();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWhiteGoods> call, @NonNull Throwable t) {
                    AppConstants.dismissLoader(activity);
                    MyLog.showLogE(TAGG, t.getMessage());
                    if (isAdded()) {
                        showNoData();
                    }
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    private void getWhiteGoods() {
        AppConstants.showLoader(activity);
        RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
        service.getWhitegoodsDetail("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), selectedFinancialYear).enqueue(new Callback<ResponseWhiteGoods>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWhiteGoods> call, @NonNull Response<ResponseWhiteGoods> response) {
                AppConstants.dismissLoader(activity);
                if (!isAdded()) {
                    return;
                }
                ResponseWhiteGoods body = response.body();
                // A 200 with nothing to show gives no data without an error message. Other codes
                // show the server's message first.
                if (response.code() == 200 && body != null && body.getResponseWhitegoodDetailList() != null && body.getResponseWhitegoodDetailList().size() > 0) {
                    showWhiteGoods(body, false);
                } else {
                    if (response.code() != 200) {
                        AppConstants.showError(activity, response.code(), errorMessage(response));
                    }
                    showNoData();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWhiteGoods> call, @NonNull Throwable t) {
                AppConstants.dismissLoader(activity);
                MyLog.showLogE(TAGG, t.getMessage());
                if (isAdded()) {
                    showNoData();
                }
            }
        });
    }

    private void showNoData() {
        clearViews();
        noDataFound.setVisibility(View.VISIBLE);
        noDataFound.setText(activity.getResources().getString(R.string.no_data_available));
    }

    /**
     * One row per item: serial number, description, quantity and value. Confirmed goods offer the
     * PDF; unconfirmed ones the acknowledgement and the confirm button.
     */
    private void showWhiteGoods(ResponseWhiteGoods body, boolean isConfirmed) {
        clearViews();
        // Kept for confirmWhiteGoods and downloadPdf, which act on the goods shown here.
        whiteGoodsList = body.getResponseWhitegoodDetailList();
        setText(textView_salutation, body.getSalutation());
        setText(textView_subject, body.getSubjectBody());
        for (WhiteGoodsInputResponseVO item : whiteGoodsList) {
            // Inflated against the list for its layout params but not attached, so addView below
            // adds each row once. The serial number goes through String.valueOf, because a bare
            // number passed to setText would be taken as a string resource id.
            View row = LayoutInflater.from(activity).inflate(R.layout.layout_white_goods_item, layout_white_goods_list, false);
            ((TextView) row.findViewById(R.id.txtSrNo)).setText(String.valueOf(item.getSrNo()));
            ((TextView) row.findViewById(R.id.txtDescription)).setText(item.getDescription() != null ? item.getDescription() : activity.getResources().getString(R.string.not_available));
            ((TextView) row.findViewById(R.id.txtQuantity)).setText(item.getQuantity() != null ? item.getQuantity() : activity.getResources().getString(R.string.not_available));
            ((TextView) row.findViewById(R.id.txtValue)).setText(item.getValue() != null ? item.getValue() : activity.getResources().getString(R.string.not_available));
            layout_white_goods_list.addView(row);
        }
        if (isConfirmed) {
            setText(textView_congratulations, body.getCongratulations());
            download_icon.setVisibility(View.VISIBLE);
        } else {
            layout_confirm.setVisibility(View.VISIBLE);
            // Without an acknowledgement in the body, the view keeps the text it already has.
            if (body.getAcknoledgement() != null) {
                textView_acknowledgement.setText(body.getAcknoledgement());
            }
        }
    }

    /**
     * Null or empty text hides the view instead of leaving a blank line.
     */
    private void setText(TextView textView, String text) {
        if (text != null && !text.isEmpty()) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_confirm:
                // The tick is required for every confirmation, and clearViews removes it on each
                // reload.
                if (!checkbox_acknowledge.isChecked()) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_white_goods_acknowledge));
                } else {
                    confirmWhiteGoods();
                }
                break;
            case R.id.download_icon:
                downloadPdf();
                break;
        }
    }

    private void confirmWhiteGoods() {
        if (AppConstants.isConnectionAlive(activity)) {
            WhiteGoodsDetailsConfirmPayload payload = new WhiteGoodsDetailsConfirmPayload();
            payload.setSapCode(preferences.getSapCode());
            payload.setFinancialYear(selectedFinancialYear);
            payload.setMobileNo(preferences.getmobileNo());
            payload.setUserRole(preferences.getUserScope());
            payload.setMode("OUA_MOBILE");
            // Every shown item is confirmed in one request, by its serial number.
            List<Integer> srNos = new ArrayList<>();
            for (WhiteGoodsInputResponseVO item : whiteGoodsList) {
                srNos.add(item.getSrNo());
            }
            payload.setSrNo(srNos);
            AppConstants.showLoader(activity);
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getWhiteGoodsDetailsConfirmation("Bearer " + preferences.getAccessToken(), payload).enqueue(new Callback<ResponseWhiteGoodsDetailConfirmation>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWhiteGoodsDetailConfirmation> call, @NonNull Response<ResponseWhiteGoodsDetailConfirmation> response) {
                    AppConstants.dismissLoader(activity);
                    if (!isAdded()) {
                        return;
                    }
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            AppConstants.showToast(activity, response.body().getResponseMessage());
                        }
                        // Reloads, so the confirmed goods now show with their PDF.
                        getConfirmedWhiteGoods();
                    } else {
                        AppConstants.showError(activity, response.code(), errorMessage(response));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWhiteGoodsDetailConfirmation> call, @NonNull Throwable t) {
                    AppConstants.dismissLoader(activity);
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.something_went_wrong));
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The PDF is made for the first confirmed item of the year; the fiscal year is the first year
     * of the range, as for the GST reversal PDF.
     */
    private void downloadPdf() {
        // With nothing loaded there is no serial number to ask for, so a tap does nothing.
        if (whiteGoodsList == null || whiteGoodsList.isEmpty()) {
            return;
        }
        if (AppConstants.isConnectionAlive(activity)) {
            // "2024-25" gives "2024". A value without a dash is sent as it is.
            String fiscalYear = selectedFinancialYear.contains("-") ? selectedFinancialYear.split("-")[0] : selectedFinancialYear;
            AppConstants.showLoader(activity);
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.generateWhiteGoodsPDF("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), fiscalYear, whiteGoodsList.get(0).getSrNo()).enqueue(new Callback<ResponseWhiteGoodsPdfDownload>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWhiteGoodsPdfDownload> call, @NonNull Response<ResponseWhiteGoodsPdfDownload> response) {
                    AppConstants.dismissLoader(activity);
                    if (!isAdded()) {
                        return;
                    }
                    // A non-200 shows the server's message. Otherwise a PDF link wins over a
                    // message, and with neither the generic not-found text shows.
                    if (response.code() != 200) {
                        AppConstants.showError(activity, response.code(), errorMessage(response));
                    } else if (response.body() != null && response.body().getWhitegoodsPdfUrl() != null) {
                        CommonPdfDownloader.downloadUsingUrl(response.body().getWhitegoodsPdfUrl(), activity, "WhiteGoodsPdf", true);
                    } else if (response.body() != null && response.body().getResponseMessage() != null) {
                        AppConstants.showToast(activity, response.body().getResponseMessage());
                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.pdf_detail_not_found));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWhiteGoodsPdfDownload> call, @NonNull Throwable t) {
                    AppConstants.dismissLoader(activity);
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.pdf_detail_not_found));
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The "responseMessage" of an error body, or null when there is none.
     */
    private String errorMessage(Response<?> response) {
        try {
            if (response.errorBody() != null) {
                // The error body can be read only once. A body that is not JSON or lacks
                // "responseMessage" ends in null, and that null is what showError receives.
                return new JSONObject(response.errorBody().string()).getString("responseMessage");
            }
        } catch (Exception e) {
            MyLog.showLogE(TAGG, e.getMessage());
        }
        return null;
    }
}
