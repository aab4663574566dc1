/*
 * Lets a guest enter an area, fetches a cost breakdown for it from the server, and shows the
 * formatted total with one row per cost item. Tapping Go runs validate, which stores the trimmed
 * input in area, then getCostDetails, which keeps the response in res and fills the list that the
 * adapter and onRateChanged share. As the listener handed to the adapter, onRateChanged recomputes
 * the total from that list and writes it back into res. Tapping download asks for storage
 * permission, then sends area and res to the server, saves the returned PDF to the public
 * Downloads folder and opens it in a viewer.
 */
package com.ralsazo.oua.guestuser;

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
import com.ralsazo.oua.models.CostCalculator;
import com.ralsazo.oua.models.CostCalculatorDetails;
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

public class GuestUserCostCalculatorFragment extends Fragment implements View.OnClickListener, CostCalculatorAdapter.CostCalculatorListener {

    private EditText editText_qty, textView_totalAmount, textView_totalAmountNew;
    private TextView textView_download, textView_qty, textView_no_data, textView_message;
    private LinearLayout linearLayout_content;
    private Button button_go;
    private View view;
    private GuestUserContainerActivity activity;
    /**
     * area holds the trimmed input saved by validate and is read again by downloadFile; fileName
     * is set by writeResponseBodyToDisk just before the download path rebuilds the file from it.
     */
    private String area, fileName;
    private AppSharedPreferences preferences;
    private RecyclerView recyclerView_cost;
    /**
     * Filled from the server's rows on each successful response; the adapter shows these same rows
     * and onRateChanged sums them.
     */
    private List<CostCalculator> costCalculatorList;
    private CostCalculatorAdapter.CostCalculatorListener listener;
    /**
     * Last cost response; onRateChanged overwrites its total and downloadFile sends it back to the
     * server.
     */
    private CostCalculatorDetails res;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casts the host to the guest container, so attaching to any other activity throws
        // ClassCastException.
        activity = (GuestUserContainerActivity) getActivity();
        // Passed to the adapter in getCostDetails so rate edits reach onRateChanged.
        listener = this;
    }

    public static Fragment newInstance(String param) {
        Fragment fragment = new GuestUserCostCalculatorFragment();
        Bundle bundle = new Bundle();
        // Stores param under the "availableData" argument key.
        bundle.putString("availableData", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cost_calculator, container, false);
        // Controls must be bound before the view is returned, since the click handlers and the
        // network callback use these fields.
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        editText_qty = view.findViewById(R.id.editText_qty);
        textView_totalAmountNew = view.findViewById(R.id.textView_totalAmountNew);
        textView_qty = view.findViewById(R.id.textView_qty);
        textView_download = view.findViewById(R.id.textView_download);
        textView_download.setOnClickListener(this);
        button_go = view.findViewById(R.id.button_go);
        button_go.setOnClickListener(this);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        linearLayout_content = view.findViewById(R.id.linearLayout_content);
        // Results stay hidden until the first successful response.
        linearLayout_content.setVisibility(View.GONE);
        recyclerView_cost = view.findViewById(R.id.recyclerView_cost);
        recyclerView_cost.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Requests the breakdown for area asynchronously; the loader shown here is dismissed in both
     * onResponse and onFailure, so either outcome closes it.
     */
    private void getCostDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<CostCalculatorDetails> call = apiService.getCostCalculator(area);
            call.enqueue(new Callback<CostCalculatorDetails>() {
                @Override
                public void onResponse(Call<CostCalculatorDetails> call, Response<CostCalculatorDetails> response) {
                    AppConstants.dismissLoader(activity);
                    // Only HTTP 200 counts as success; any other code goes to showError with the
                    // server's message when the body carries one.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            linearLayout_content.setVisibility(View.VISIBLE);
                            res = response.body();
                            try {
                                // The total must be a whole-number string: "125000" shows as
                                // "125,000", while "125000.50" throws, is logged, and leaves the
                                // previous text in place.
                                Long longval = Long.parseLong(res.getTotalAmount());

                                // Locale.US fixes the comma as the grouping separator whatever the
                                // device locale.
                                DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                                formatter.applyPattern("#,###,###,###");
                                String formattedString = formatter.format(longval);

                                //setting text after format to EditText
                                textView_totalAmountNew.setText(formattedString);
                            } catch (NumberFormatException nfe) {
                                MyLog.showLogE("error", nfe.getMessage());
                            }
                            // Echoes the area that was queried, followed by the square-feet label.
                            textView_qty.setText(area + " " + activity.getResources().getString(R.string.label_square_feet));
                            // A null or empty list shows the no-data message instead of the list.
                            if (res.getCostCalCList() != null && res.getCostCalCList().size() > 0) {
                                textView_no_data.setVisibility(View.GONE);
                                recyclerView_cost.setVisibility(View.VISIBLE);
                                // A fresh list per response, so the adapter and onRateChanged work
                                // on the same rows.
                                costCalculatorList = new ArrayList<>();
                                costCalculatorList.addAll(res.getCostCalCList());
                                CostCalculatorAdapter adapter = new CostCalculatorAdapter(activity, costCalculatorList, listener);
                                recyclerView_cost.setAdapter(adapter);
                            } else {
                                textView_no_data.setVisibility(View.VISIBLE);
                                recyclerView_cost.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        String message = null;
                        // Retrofit parses a body only for 2xx codes, so for error codes body() is
                        // null and message stays null.
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<CostCalculatorDetails> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    // Network failures only close the loader and print the trace; nothing is shown
                    // to the user.
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Sends area and the current res, including any total changed by onRateChanged, and expects
     * the PDF bytes back.
     */
    private void downloadFile() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            try {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseBody> call = apiService.downloadCostCalculator(area, res);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // Writing first sets fileName, which the next line needs to
                                // rebuild the same path.
                                boolean writtenToDisk = writeResponseBodyToDisk(response.body());
                                if (writtenToDisk) {
                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // A content URI from the app's FileProvider authority lets
                                        // the viewer open the file, and the read grant flag below
                                        // is what allows it to read it.
                                        Uri apkURI = FileProvider.getUriForFile(activity, "com.ralsazo.oua.fileprovider", file);
                                        intent.setDataAndType(apkURI, "application/pdf");
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        // NO_HISTORY keeps the viewer out of the back stack once
                                        // the user leaves it.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }
                        } else {
                            AppConstants.showError(activity, response.code(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                    }
                });
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Streams the body into a new PDF named cost_calculator_ plus the current milliseconds in the
     * public Downloads folder, and returns true only when the copy and flush finish.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            fileName = "cost_calculator_" + System.currentTimeMillis() + ".pdf";
            File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // Copies in 4 KB chunks; read returns -1 at end of stream, and only the bytes
                // actually read into each chunk are written.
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
                MyLog.showLogE("error", e.getMessage());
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
            MyLog.showLogE("error", e.getMessage());
            return false;
        }
    }

    /**
     * Stores the trimmed input in area, which getCostDetails and downloadFile both read; an empty
     * or all-blank entry shows the enter-area toast and returns false.
     */
    private boolean validate() {
        area = editText_qty.getText().toString().trim();
        if (area != null) {
            if (area.length() == 0) {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_area));
                return false;
            } else {
                return true;
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_area));
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        // The parameter shadows the view field; only its id picks the action.
        switch (view.getId()) {
            case R.id.textView_download:
                // Connectivity is checked before asking for permission, and downloadFile checks it
                // again once permission is granted.
                if (AppConstants.isConnectionAlive(activity)) {
                    // Writing to the public Downloads folder needs WRITE_EXTERNAL_STORAGE; the
                    // handler runs downloadFile only when it is granted.
                    String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    Permissions.Options options = new Permissions.Options()
                            .setRationaleDialogTitle("Info")
                            .setSettingsDialogTitle("Warning");
                    Permissions.check(activity, PERMISSIONS, "Please provide Storage Permission", options, new PermissionHandler() {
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
            case R.id.button_go:
                // validate runs first so area is set before the request is built.
                if (validate()) {
                    if (AppConstants.isConnectionAlive(activity)) {
                        getCostDetails();
                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                    }
                }
                break;
        }
    }

    /**
     * Recomputes the grand total as quantity times rate over all rows, using the new rate for the
     * edited position instead of its stored one; a null or empty new rate leaves the total
     * unchanged.
     */
    @Override
    public void onRateChanged(int position, String rate) {
        if (rate != null && !rate.equalsIgnoreCase("")) {
            Double total = 0.0;
            for (int i = 0; i < costCalculatorList.size(); i++) {
                // Skips rows with no rate, or whose stored rate or quantity is empty. The edited row
                // is skipped too if its stored rate is still empty.
                if (costCalculatorList.get(i).getRate() != null && !costCalculatorList.get(i).getRate().equalsIgnoreCase("") && !costCalculatorList.get(i).getQuantity().equalsIgnoreCase("")) {
                    Double quantity = Double.parseDouble(costCalculatorList.get(i).getQuantity());
                    Double rt = Double.parseDouble(costCalculatorList.get(i).getRate());
                    Double temp;
                    if (position == i) {
                        // Parsed as a double, so a decimal rate such as "2.5" is accepted.
                        temp = quantity * Double.parseDouble(rate);
                    } else {
                        temp = quantity * rt;
                    }
                    // For rows (quantity 10, rate 5) and (quantity 4, rate 3) with row 1 edited to
                    // "3.5", the sum is 50 + 14 = 64.
                    total = total + temp;
                }
            }

            try {
                // A zero or negative total shows a plain "0"; both branches store the double's
                // string form, such as "64.0", in res for the later download.
                if (total > 0) {
                    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    formatter.applyPattern("#,###,###,###");
                    // The pattern has no decimal places, so 64.5 displays as "64" under the
                    // formatter's default half-even rounding.
                    String formattedString = formatter.format(total);
                    //setting text after format to EditText
                    textView_totalAmountNew.setText(formattedString);
                    res.setTotalAmount("" + total);
                } else {
                    textView_totalAmountNew.setText("0");
                    res.setTotalAmount("" + total);
                }
            } catch (NumberFormatException nfe) {
                MyLog.showLogE("error", nfe.getMessage());
            }
        }
    }
}
