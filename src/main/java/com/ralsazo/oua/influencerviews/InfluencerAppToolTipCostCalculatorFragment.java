/*
 * A cost calculator screen: the user enters an area, the server returns a total amount and a list
 * of cost rows, and the rows are shown in a RecyclerView. When the adapter reports a changed rate,
 * onRateChanged recomputes the total. That recomputed total is written back into the same response
 * object, res. The download button sends area and res back to the server and saves the returned
 * PDF to the public Downloads folder. It then opens the PDF through a FileProvider URI. The fields
 * area, res, costCalculatorList and fileName carry state between these steps, so "Go" must succeed
 * before any rate edit or download uses them.
 */
package com.ralsazo.oua.influencerviews;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import androidx.annotation.Nullable;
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

public class InfluencerAppToolTipCostCalculatorFragment extends Fragment implements View.OnClickListener, CostCalculatorAdapter.CostCalculatorListener {
    private View view;
    /**
     * Host activity, cast in onAttach; the cast throws ClassCastException if the fragment is
     * attached to any other activity type.
     */
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    /**
     * Set to this in onAttach and handed to each new CostCalculatorAdapter, so the adapter's rate
     * changes come back to onRateChanged.
     */
    private CostCalculatorAdapter.CostCalculatorListener listener;
    private EditText editText_qty;
    private TextView textView_totalAmount, textView_qty, textView_download,textView_no_data;
    /**
     * Formatted total shown to the user; both getCostDetails and onRateChanged write it.
     */
    private EditText textView_totalAmountNew;
    private Button button_go;
    private RecyclerView recyclerView_cost;
    /**
     * area is set by validate and used for the request, the download and the quantity label;
     * fileName is set by writeResponseBodyToDisk and read back in downloadFile to rebuild the
     * saved file's path.
     */
    private String area, fileName;
    /**
     * Last successful cost response; onRateChanged overwrites its total amount and downloadFile
     * sends it to the server as is.
     */
    private CostCalculatorDetails res;
    /**
     * The list instance given to the adapter; onRateChanged sums over it, so both must keep
     * referring to the same list.
     */
    private List<CostCalculator> costCalculatorList;
    private LinearLayout linearLayout_content;

    public InfluencerAppToolTipCostCalculatorFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
        listener = this;
    }

    /**
     * Stores the given string in the arguments under "availableData" so that it survives fragment
     * re-creation.
     */
    public static Fragment getInstance(String date) {
        InfluencerAppToolTipCostCalculatorFragment fragment = new InfluencerAppToolTipCostCalculatorFragment();
        Bundle args = new Bundle();
        args.putString("availableData", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cost_calculator, container, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Method to initialize controls
     */
    public void prepareControls(Bundle bundle){
        preferences = new AppSharedPreferences(activity);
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
        linearLayout_content.setVisibility(View.GONE);
        recyclerView_cost = view.findViewById(R.id.recyclerView_cost);
        recyclerView_cost.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Fetches the cost breakdown for the current area using the stored access token as a Bearer
     * header, with a loader shown while the call runs. The loader is dismissed in both callbacks.
     */
    private void getCostDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            String accessToken = preferences.getAccessToken();
            retrofitInterface.getCostCalculator("Bearer " + accessToken, area).enqueue(new Callback<CostCalculatorDetails>() {
                @Override
                public void onResponse(@NonNull Call<CostCalculatorDetails> call, @NonNull Response<CostCalculatorDetails> response) {
                    AppConstants.dismissLoader(activity);
                    // Any status other than 200 shows an error, using the body's response message
                    // when a body with a message exists and null otherwise.
                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else if (response.body() != null) {
                        linearLayout_content.setVisibility(View.VISIBLE);
                        res = response.body();
                        try {

                            // The server total must be a whole number string. For example,
                            // "1234567" is shown as "1,234,567". "1234.5" or a null total throws
                            // NumberFormatException, which is only logged, so the field keeps its
                            // earlier text.
                            Long totalAmount = Long.parseLong(res.getTotalAmount());
                            DecimalFormat formatter = (DecimalFormat)
                                    NumberFormat.getInstance(Locale.US);
                            formatter.applyPattern("#,###,###,###");
                            String formattedString = formatter.format(totalAmount);
                            textView_totalAmountNew.setText(formattedString);

                        } catch (NumberFormatException numberFormatException) {
                            MyLog.showLogE("error", numberFormatException.getMessage());
                        }

                        // Echoes the entered area with the square-feet label, e.g. "1200" followed
                        // by that label.
                        textView_qty.setText(area + " " + activity.getResources().getString(R.string.label_square_feet));

                        if(res.getCostCalCList() != null && res.getCostCalCList().size()>0) {
                            textView_no_data.setVisibility(View.GONE);
                            recyclerView_cost.setVisibility(View.VISIBLE);
                            // Copies the rows into a fresh list so that the adapter and
                            // onRateChanged share this copy. A new adapter replaces the old one on
                            // each successful Go.
                            costCalculatorList = new ArrayList<>();
                            costCalculatorList.addAll(res.getCostCalCList());

                            CostCalculatorAdapter adapter = new CostCalculatorAdapter(activity, costCalculatorList, listener);
                            recyclerView_cost.setAdapter(adapter);
                        }else{
                            textView_no_data.setVisibility(View.VISIBLE);
                            recyclerView_cost.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CostCalculatorDetails> call, @NonNull Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }
    /**
     * Sends area and res, including any total changed by onRateChanged, to the download endpoint.
     * On a 200 response with a body it saves the PDF and opens it. The outer catch logs any
     * exception thrown while building or queuing the call.
     */
    private void downloadFile() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            try {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                String accessToken = preferences.getAccessToken();
                retrofitInterface.downloadCostCalculator("Bearer " + accessToken, area, res).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            String message = null;
                            // The message is null here, so showError gets only the status code.
                            AppConstants.showError(activity, response.code(), message);
                        } else if (response.body() != null) {
                            if (writeResponseBodyToDisk(response.body())) {

                                // Rebuilds the path from fileName, which writeResponseBodyToDisk
                                // has just set. This step has to run after the write succeeds, or
                                // it would point at the previous file.
                                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName;
                                File file = new File(path);
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    Uri uri;
                                    // The authority string must match a FileProvider declared by
                                    // the app whose paths cover the Downloads folder; otherwise
                                    // getUriForFile throws IllegalArgumentException, which this
                                    // catch does not handle.
                                    uri = FileProvider.getUriForFile(activity,
                                            "com.ralsazo.oua.fileprovider",
                                            file);

                                    intent.setDataAndType(uri, "application/pdf");

                                    // The read grant lets the PDF viewer open the content URI, and
                                    // NO_HISTORY keeps the viewer out of the back stack once the
                                    // user leaves it.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // PDF reader not installed
                                    MyLog.showLogE("error", e.getMessage());;
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                    }
                });
            }catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Streams the body into a new file in the public Downloads folder, named "cost_calculator_"
     * plus the current time in milliseconds plus ".pdf". Returns true only if copying and flushing
     * finish.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            fileName = "cost_calculator_" + System.currentTimeMillis() + ".pdf";
            File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks until read returns -1. For example, a 10,000-byte
                // body is written as 4096 + 4096 + 1808 bytes.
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
                // Closing happens after the return value is chosen. If a close throws, that
                // IOException replaces the pending return and the outer catch returns false
                // instead.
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
     * Method to validate inputs
     *
     * @return bool
     */
    private boolean validate() {
        area = editText_qty.getText().toString().trim();
        if (area.isEmpty())
        {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_area));
            return false;
        } else
        {
            return true;
        }
    }


    /**
     * Method to handle click
     *
     * @param v view
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.button_go:
                if (validate()) {
                    if (AppConstants.isConnectionAlive(activity)) {
                        getCostDetails();
                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                    }
                }
                break;
            case R.id.textView_download:
                if (AppConstants.isConnectionAlive(activity)) {
                    //Check Permissions
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        Permissions.Options options = new Permissions.Options()
                                .setRationaleDialogTitle("Info")
                                .setSettingsDialogTitle("Warning");
                        Permissions.check(activity, permission, "Please provide Storage Permission", options, new PermissionHandler() {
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
                        downloadFile();
                    }

                }
                else
                {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
        }
    }

    @Override
    public void onRateChanged(int position, String qty) {
        if (qty != null && !qty.equalsIgnoreCase("")) {
            Double costPerGrossTotal = 0.0;
            for (int i = 0; i < costCalculatorList.size(); i++) {
                Double costPerTotal = 0.0;
                // Rows with no rate, or whose rate or quantity is an empty string, add 0.
                if (costCalculatorList.get(i).getRate() != null && !costCalculatorList.get(i).getRate().equalsIgnoreCase("") && !costCalculatorList.get(i).getQuantity().equalsIgnoreCase("")) {
                    Double area = Double.parseDouble(costCalculatorList.get(i).getQuantity());
                    Double rate = Double.parseDouble(costCalculatorList.get(i).getRate());
                    // Example: rows (quantity 100, rate 2) and (quantity 50, rate 3), with
                    // position 1 and qty "4". The total is 100×2 + 50×4 = 400.
                    if (position == i) {
                        // qty may have a decimal fraction; non-numeric text throws
                        // NumberFormatException, which is not caught because this loop sits outside the try.
                        costPerTotal = area * Double.parseDouble(qty);
                    } else {
                        costPerTotal = area * rate;
                    }


                }
                costPerGrossTotal = costPerGrossTotal + costPerTotal;
            }
            try {


                // Totals above zero are shown grouped with no decimals, rounded half-even. For
                // example, 1234567.6 shows "1,234,568". Zero or less shows "0".
                if (costPerGrossTotal > 0) {
                    DecimalFormat formatter = (DecimalFormat)
                            NumberFormat.getInstance(Locale.US);
                    formatter.applyPattern("#,###,###,###");
                    String formattedString = formatter.format(costPerGrossTotal);
                    textView_totalAmountNew.setText(formattedString);
                    // The total is stored as the Double's string form, e.g. "400.0", and that is
                    // what a later download sends.
                    res.setTotalAmount(costPerGrossTotal + "");
                } else {
                    textView_totalAmountNew.setText("0");
                    res.setTotalAmount(costPerGrossTotal + "");
                }

            } catch (NumberFormatException numberFormatException) {
                MyLog.showLogE("error", numberFormatException.getMessage());
            }
        }
    }

}
