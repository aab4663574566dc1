/*
 * Estimates construction cost for an area the user types in, lets the user edit rates, and
 * downloads the result as a PDF. Tapping Go runs validate, which stores the trimmed input in area,
 * then getCostDetails, which fetches the cost details, keeps them in res, shows a formatted total
 * and binds the cost rows to a RecyclerView. The adapter reports each rate edit through
 * onRateChanged, which re-sums every row and writes the new total back into res. Tapping Download
 * asks for storage permission, posts area and res to the download endpoint, and writes the PDF to
 * the public Downloads folder under a timestamped name. It then opens the file through a
 * FileProvider; res stays null until a Go request has returned a body.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.CostCalculatorAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.CostCalculator;
import com.ralsazo.oua.models.CostCalculatorDetails;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ToolTipCostCalculatorFragment extends Fragment implements View.OnClickListener, CostCalculatorAdapter.CostCalculatorListener {

    private View view;
    private ContainerActivity activity;
    private TextView textView_totalAmount, textView_qty, textView_download, textView_message, textView_no_data;
    private RecyclerView recyclerView_cost;
    private EditText editText_qty, textView_totalAmountNew;
    private Button button_go;
    private LinearLayout linearLayout_content;
    private AppSharedPreferences preferences;
    /**
     * area is set by validate and used for both requests and the quantity label; fileName is set
     * by writeResponseBodyToDisk and read back right after by downloadFile to open the same file.
     */
    private String area, fileName;
    /**
     * A copy of the server's cost rows, replaced on each successful response; onRateChanged reads
     * quantities and rates from it.
     */
    private List<CostCalculator> costCalculatorList;
    private CostCalculatorAdapter.CostCalculatorListener listener;
    /**
     * The last cost details response; onRateChanged updates its total, and downloadFile sends it
     * to the server as it stands.
     */
    private CostCalculatorDetails res;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
        // The fragment acts as its own rate-change listener and is passed to each adapter created
        // in getCostDetails.
        listener = this;
    }

    public static Fragment getInstance(String toolbarTitle) {
        Fragment fragment = new ToolTipCostCalculatorFragment();
        Bundle args = new Bundle();
        args.putString("availableData", toolbarTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cost_calculator, container, false);

        // Controls are wired as soon as the view is inflated, but nothing is fetched until Go is
        // tapped.
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_cost_caluclator));

        // Getting Id's
        editText_qty = view.findViewById(R.id.editText_qty);
        textView_totalAmount = view.findViewById(R.id.textView_totalAmount);
        textView_totalAmountNew = view.findViewById(R.id.textView_totalAmountNew);
        textView_qty = view.findViewById(R.id.textView_qty);
        textView_download = view.findViewById(R.id.textView_download);
        textView_download.setOnClickListener(this);
        button_go = view.findViewById(R.id.button_go);
        button_go.setOnClickListener(this);
        textView_no_data = view.findViewById(R.id.textView_no_data);

        linearLayout_content = view.findViewById(R.id.linearLayout_content);
        // The results block stays hidden until a response with a body arrives.
        linearLayout_content.setVisibility(View.GONE);
        recyclerView_cost = view.findViewById(R.id.recyclerView_cost);
        recyclerView_cost.setLayoutManager(new LinearLayoutManager(activity));

    }

    private void getCostDetails() {

        if (AppConstants.isConnectionAlive(activity)) {
            // The shared AppConstants loader is dismissed first thing in both callbacks.
            AppConstants.showLoader(activity);
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // area is sent exactly as typed after trimming; validate only rejects an empty value,
            // so non-numeric text reaches the server too.
            Call<CostCalculatorDetails> call = apiInterface.getCostCalculator("Bearer " + preferences.getAccessToken(), area);
            call.enqueue(new Callback<CostCalculatorDetails>() {
                @Override
                public void onResponse(Call<CostCalculatorDetails> call, Response<CostCalculatorDetails> response) {
                    AppConstants.dismissLoader(activity);
                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        if (response.body() != null) {
                            linearLayout_content.setVisibility(View.VISIBLE);
                            res = response.body();
                            // The total is parsed as a whole number and grouped with commas:
                            // "1234567" becomes 1234567 and shows as "1,234,567". Locale.US fixes
                            // the comma as the separator. A value such as "1234.5" throws
                            // NumberFormatException, which is logged, and the amount field keeps
                            // its previous text.
                            if (res.getTotalAmount() != null) {
                                try {
                                    String totalAmount;
                                    Long ttl = Long.parseLong(res.getTotalAmount());
                                    DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                                    df.applyPattern("#,###,###,###");
                                    totalAmount = df.format(ttl);
                                    textView_totalAmountNew.setText(totalAmount);
                                } catch (NumberFormatException nfe) {
                                    MyLog.showLogE("error", nfe.getMessage());
                                }
                                // The area label, for example "1200 " followed by the square-feet
                                // string, is set only when the response carries a total.
                                textView_qty.setText(area +" "+activity.getResources().getString(R.string.label_square_feet));
                            }
                            if (res.getCostCalCList() != null && res.getCostCalCList().size() > 0) {
                                textView_no_data.setVisibility(View.GONE);
                                recyclerView_cost.setVisibility(View.VISIBLE);
                                // A fresh list per response means onRateChanged always sums the
                                // rows of the latest reply.
                                costCalculatorList = new ArrayList<>();
                                costCalculatorList.addAll(res.getCostCalCList());
                                CostCalculatorAdapter costCalculatorAdapter = new CostCalculatorAdapter(activity, costCalculatorList, listener);
                                recyclerView_cost.setAdapter(costCalculatorAdapter);
                            } else {
                                textView_no_data.setVisibility(View.VISIBLE);
                                recyclerView_cost.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CostCalculatorDetails> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    // Only the stack trace is printed; no message is shown to the user.
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    private void downloadFile() {
        String message = null;
        // The loader is shown before the connection check and is dismissed only inside the two
        // callbacks.
        AppConstants.showLoader(activity);
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // res is posted as it stands, so a total recomputed by onRateChanged is part of
                // the request.
                Call<ResponseBody> call = apiInterface.downloadCostCalculator("Bearer " + preferences.getAccessToken(), area, res);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            if (response.body() != null) {
                                // When the write fails, nothing is opened and no message is shown.
                                if (writeResponseBodyToDisk(response.body())) {
                                    // This rebuilds the path that writeResponseBodyToDisk just
                                    // wrote from fileName, so the two must stay the same.
                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);

                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // The authority must match a FileProvider declared in the
                                        // app manifest, or getUriForFile throws
                                        // IllegalArgumentException.
                                        Uri photoURI = FileProvider.getUriForFile(activity, "com.ralsazo.oua.fileprovider", file);
                                        intent.setDataAndType(photoURI, "application/pdf");
                                        // The read grant lets the viewer app open the content URI,
                                        // and NO_HISTORY keeps that viewer out of the back stack.
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {

            // The millisecond timestamp gives each download its own name, so earlier PDFs are not
            // overwritten.
            fileName = "cost_calculator_" + System.currentTimeMillis() + ".pdf";
            File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // The body is copied in 4096-byte chunks until read returns -1 at end of stream;
                // only the bytes actually read are written each time.
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(destinationFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * validate has a side effect: it stores the trimmed input in area for getCostDetails and
     * downloadFile.
     */
    private boolean validate() {
        area = editText_qty.getText().toString().trim();
        if (area == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_area));
            return false;
        }
        // Input of only spaces trims to "" and is rejected here with the enter-area toast.
        if (area.length() == 0) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_area));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only Go and Download are handled; clicks from any other view are ignored.
        int id = v.getId();
        switch (id) {
            case R.id.button_go:
                if (validate()) {
                    // Connectivity is checked here and again inside getCostDetails.
                    if (AppConstants.isConnectionAlive(activity)) {
                        getCostDetails();
                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                    }
                }
                break;
            case R.id.textView_download:
                if (AppConstants.isConnectionAlive(activity)) {
                    // WRITE_EXTERNAL_STORAGE is requested at runtime through the Permissions
                    // library; onGranted starts the download and onDenied shows a toast.
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    Permissions.Options options = new Permissions.Options()
                            .setRationaleDialogTitle("Info")
                            .setSettingsDialogTitle("Warning");
                    Permissions.check(activity/*context*/, permissions, "Please provide Storage Permission", options, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            downloadFile();
                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                            AppConstants.showToast(activity, "Please provide storage permission to download the file");
                        }
                    });
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
                break;
        }
    }


    @Override
    public void onRateChanged(int position, String rate) {
        if (rate != null && !rate.equalsIgnoreCase("")) {
            String totalAmount;
            Double total = 0D;
            for (int i = 0; i < costCalculatorList.size(); i++) { // loop starts
                // Rows with no rate, or an empty rate or quantity, are left out of the sum. A
                // non-numeric value throws NumberFormatException here, outside the try below.
                if (costCalculatorList.get(i).getRate() != null && !costCalculatorList.get(i).getRate().equalsIgnoreCase("") && !costCalculatorList.get(i).getQuantity().equalsIgnoreCase("")) {
                    Double qty = Double.parseDouble(costCalculatorList.get(i).getQuantity());
                    Double rate1 = Double.parseDouble(costCalculatorList.get(i).getRate());
                    // The edited row uses the rate passed in here in place of its stored rate; the
                    // stored rate is still parsed above.
                    if (position == i) {
                        // The edited rate is parsed as a double, so a value like "12.5" is accepted.
                        total = (total + (qty * Double.parseDouble(rate)));
                    } else {
                        total = (total + (qty * rate1));
                    }
                }
            }

            try {
                // The pattern has no decimals, so the displayed value is rounded: DecimalFormat's
                // default HALF_EVEN turns 58.5 into "58". res still receives the unrounded Double
                // text, "58.5".
                if (total > 0) {
                    DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    df.applyPattern("#,###,###,###");
                    totalAmount = df.format(total);
                    textView_totalAmountNew.setText(totalAmount);
                    res.setTotalAmount(total + "");

                } else {
                    // A total of zero or less shows "0", while res stores the actual Double text,
                    // such as "0.0".
                    textView_totalAmountNew.setText("0");
                    res.setTotalAmount(total + "");
                }
            } catch (NumberFormatException nfe) {
                MyLog.showLogE("error", nfe.getMessage());
            }
        }
    }

    private void AnalyticsLog(String logMessage) {
        try {
            // As in the tips screen, FirebaseEventLogService is started with the message as the
            // "logMessage" extra, and a failure to start it is only logged.
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", logMessage);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
