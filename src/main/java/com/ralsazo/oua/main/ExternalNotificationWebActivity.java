/*
 * Shows a link from an external notification: PDF links are downloaded to the public Downloads
 * folder and opened in a PDF viewer, and any other link is loaded in the embedded WebView. For a
 * PDF, onCreate picks a file name, checks storage permission and calls downloadFile. That method
 * fetches the body with Retrofit and hands it to DownloadZipFileTask, whose background step
 * streams it through saveToDisk. saveToDisk reports each chunk back through the task to update the
 * progress views. A final 100/100 pair opens the viewer, and when the viewer returns,
 * onActivityResult deletes the file and closes the screen.
 */
package com.ralsazo.oua.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExternalNotificationWebActivity extends BaseActivity {

    private final static String TAG = ExternalNotificationWebActivity.class.getName();
    //region Fields
    WebView mywebview;
    public static final String EXTRA_KEY_FILE_NAME = "file_name";
    private TextView txtProgressPercent;
    private ProgressBar progressBar;
    Activity activity;

    /**
     * Stays empty unless onCreate takes the PDF branch; saveToDisk and the task's progress handler
     * both build the same Downloads path from this name.
     */
    private String fileName = "";
    /**
     * Assigned by saveToDisk on the task's background thread and read later on the main thread by
     * onActivityResult, which deletes the file once the viewer returns.
     */
    private File destinationFile;
    /**
     * Must be assigned before execute runs, because saveToDisk reports every progress step through
     * this field rather than through a parameter.
     */
    private DownloadZipFileTask downloadZipFileTask;

    ImageView imageView_back;
    /**
     * Ties the viewer launched in onProgressUpdate to the cleanup branch in onActivityResult; no
     * other request uses this code.
     */
    private static final int REQUEST_CODE = 300;

    //endregion Fields

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_webview);
        activity = this;


        mywebview = (WebView) findViewById(R.id.webView);
        txtProgressPercent = (TextView) findViewById(R.id.txtProgressPercent);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        imageView_back = findViewById(R.id.imageView_back);
        imageView_back.setOnClickListener(view -> finish());

        AnalyticsLog(activity.getResources().getString(R.string.log_external_link));
        MyLog.showLogE(TAG, "External notification ");
        Bundle bundle = getIntent().getExtras();
        // The targetUrl extra alone decides the mode; a missing or empty value falls through to
        // the error toast at the end of onCreate.
        String url = bundle.getString("targetUrl");
        if (!TextUtils.isEmpty(url)) {
            // A plain substring test, so a link with ".pdf" anywhere in it, even before a query
            // string, takes the download path.
            if (url.contains(".pdf")) {
                MyLog.showLogE(TAG, "pdf found");
                // The current time in milliseconds keeps each name unique, so repeated downloads
                // never overwrite an earlier file of the same name.
                fileName = "utcl_document_" + System.currentTimeMillis() + ".pdf";
                MyLog.showLogE(TAG, "Url=" + url);
                MyLog.showLogE(TAG, "fileName=" + fileName);
                // since its a file i will download this
                mywebview.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                txtProgressPercent.setVisibility(View.GONE);
                if (activity != null) {
                    if (AppConstants.isConnectionAlive(activity)) {
                        //region Permission checks
                        String[] reqPermissions = new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        Permissions.Options options = new Permissions.Options()
                                .setRationaleDialogTitle("Info")
                                .setSettingsDialogTitle("Warning");

                        // The Permissions library shows the rationale and settings dialogs with
                        // the options above; the download starts only from onGranted, and a denial
                        // just shows a toast.
                        Permissions.check(activity/*context*/, reqPermissions, "Please provide Storage Permission to store document", options, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                downloadFile(url);
                            }

                            @Override
                            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                                // permission denied, block the feature.
                                AppConstants.showToast(activity, "Please provide storage permission to download the file");
                            }
                        });
                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                    }
                }

            } else {
                progressBar.setVisibility(View.GONE);
                txtProgressPercent.setVisibility(View.GONE);
                MyLog.showLogE(TAG, "mywebview" + bundle.getString("targetUrl"));
                mywebview.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ExternalNotificationWebActivity.this);
                        String errorMessage = "SSL Certificate error.";
                        // Only the primary error picks the text; any code not listed keeps the
                        // generic message, and the question is always appended.
                        switch (error.getPrimaryError()) {
                            case SslError.SSL_UNTRUSTED:
                                errorMessage = "The certificate authority is not trusted.";
                                break;
                            case SslError.SSL_EXPIRED:
                                errorMessage = "The certificate has expired.";
                                break;
                            case SslError.SSL_IDMISMATCH:
                                errorMessage = "The certificate Hostname mismatch.";
                                break;
                            case SslError.SSL_NOTYETVALID:
                                errorMessage = "The certificate is not yet valid.";
                                break;
                        }
                        errorMessage += " Do you want to continue anyway?";

                        builder.setTitle("SSL Certificate Error");
                        builder.setMessage(errorMessage);
                        builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                });

                WebSettings websettings = mywebview.getSettings();
                // JavaScript and DOM storage are switched on so that script-driven pages can
                // render; the default WebChromeClient is set before loadUrl runs.
                websettings.setJavaScriptEnabled(true);
                websettings.setDomStorageEnabled(true);
                mywebview.setWebChromeClient(new WebChromeClient());
                mywebview.loadUrl(bundle.getString("targetUrl"));
            }
        } else {
            // Reached when the targetUrl extra is missing or empty; nothing is loaded and the
            // screen stays open with only the back button.
            Toast.makeText(activity, getResources().getString(R.string.error_failed_to_load_webpage), Toast.LENGTH_LONG).show();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAG, "onActivityResult");
        // Only the PDF viewer is started with REQUEST_CODE, so this branch runs when the user
        // returns from the document.
        if (requestCode == REQUEST_CODE) {
            try {
                MyLog.showLogE(TAG, "destinationFile=" + destinationFile.getAbsolutePath());
                if (destinationFile != null && destinationFile.exists()) {
                    if (destinationFile.delete()) {
                        MyLog.showLogE(TAG, "file Deleted :");
                    } else {
                        MyLog.showLogE(TAG, "file not Deleted :");
                    }
                }
                // The screen closes whether or not the delete succeeded; any exception in this
                // block is swallowed, and in that case the screen stays open.
                finish();
            } catch (Exception e) {

            }

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MyLog.showLogE(TAG, "onpause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.showLogE(TAG, "onDestroy");
    }

    //region Private Methods
    private void AnalyticsLog(String description) {
        try {
            // Hands the message to FirebaseEventLogService in the extra "logMessage"; a failure to
            // start the service is only logged and never stops the screen.
            startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", description));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    private void downloadFile(String url) {
        // The connection is checked again here because onGranted may run after the permission
        // dialogs, some time after the check in onCreate.
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            try {

                // enqueue runs the request off the main thread, and Retrofit on Android delivers
                // onResponse and onFailure on the main thread, so both callbacks may touch views
                // directly.
                RetrofitInterface client = RetrofitClient.getClient().create(RetrofitInterface.class);

                Call<ResponseBody> call = client.downloadFileFromUrl(url);


                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        try {

                            // Only a 200 with a body starts the task. Any other code dismisses the
                            // loader and leaves the screen blank with no message.
                            if (response.code() == 200 && response.body() != null) {
                                if (response.isSuccessful()) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    txtProgressPercent.setVisibility(View.VISIBLE);
                                    MyLog.showLogE(TAG, "Got the body for the file");
                                    Toast.makeText(getApplicationContext(), "Downloading...", Toast.LENGTH_SHORT).show();
                                    downloadZipFileTask = new DownloadZipFileTask();
                                    // The open body is passed to the task, so its stream is read
                                    // in doInBackground rather than on the main thread that
                                    // delivered this callback.
                                    downloadZipFileTask.execute(response.body());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.dismissLoader(activity);
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        AppConstants.showToast(activity, getResources().getString(R.string.error_failed_to_load));
                    }
                });
            } catch (Exception e) {
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    private void saveToDisk(ResponseBody body, String filename) {
        InputStream is = null;
        OutputStream os = null;
        try {

            // The file goes to the shared public Downloads folder under fileName; onProgressUpdate
            // later rebuilds this same path to open the file.
            destinationFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), filename);

            is = body.byteStream();
            os = new FileOutputStream(destinationFile);

            byte data[] = new byte[4096];
            int count;
            // contentLength is -1 when the server sends no length; onProgressUpdate then skips the
            // percentage, because it only computes one when the second value is above zero.
            long fileSize = body.contentLength();
            long total = 0;


            while ((count = is.read(data)) != -1) {
                total += count;
                os.write(data, 0, count);
                // The first value is the byte count written so far and the second is the expected
                // total. For example, 2048 of 8192 bytes gives a pair that shows as 25%.
                Pair<Integer, Long> pairs = new Pair<>((int) total, fileSize);
                downloadZipFileTask.doProgress(pairs);

            }


            os.flush();
            // After the loop, the pair 100/100 tells onProgressUpdate to hide the bar and open the
            // viewer. It also sets the bar to 100%.
            Pair<Integer, Long> pairs = new Pair<>(100, (long) 100);
            downloadZipFileTask.doProgress(pairs);

        } catch (IOException e) {
            e.printStackTrace();
            // A first value of -1 makes onProgressUpdate show the failure toast and close the
            // screen; the second value, also -1, skips the percentage step.
            Pair<Integer, Long> pairs = new Pair<>(-1, (long) -1);
            downloadZipFileTask.doProgress(pairs);


        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(getApplicationContext(), activity.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if (txtProgressPercent != null)
                    txtProgressPercent.setVisibility(View.GONE);
                finish();
            }
        }
    } // end saveToDisk

    /**
     * The background step only streams the body to disk. All view updates arrive through
     * onProgressUpdate on the main thread, carrying pairs that saveToDisk publishes.
     */
    private class DownloadZipFileTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(ResponseBody... urls) {
            // Returns null, and onPostExecute ignores it; completion and failure are reported only
            // through the progress pairs.
            saveToDisk(urls[0], fileName);
            return null;
        }

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progressary) {

            try {
                // Reached on the 100/100 pair that saveToDisk sends after the last write. The
                // percentage step below still runs and shows 100%.
                if (progressary[0].first == 100) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), activity.getResources().getString(R.string.success_file_dowloadedd), Toast.LENGTH_SHORT).show();
                    // Rebuilds the path from fileName instead of reading destinationFile; both
                    // point to the same Downloads file.
                    File file = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
                    try {
                        Intent target = new Intent(Intent.ACTION_VIEW);

                        // getUriForFile throws IllegalArgumentException when the file is outside
                        // the provider's configured paths; that exception is not an
                        // ActivityNotFoundException, so the outer catch reports a failed download
                        // and finishes.
                        Uri fileUri = FileProvider.getUriForFile(
                                activity,
                                "com.ralsazo.oua.fileprovider",
                                file
                        );
                        target.setDataAndType(fileUri, "application/pdf");
                        // The read grant lets the viewer open the content URI; NO_HISTORY keeps
                        // the viewer out of the back stack once the user leaves it.
                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

                        // The result comes back to onActivityResult under REQUEST_CODE, which
                        // deletes the file and finishes this screen.
                        startActivityForResult(target, REQUEST_CODE);
                    } catch (ActivityNotFoundException e) {
                        MyLog.showLogE("error", e.getMessage());
                        Toast.makeText(getApplicationContext(), activity.getResources().getString(R.string.install_pdf_app), Toast.LENGTH_LONG).show();
                    }
                }
                if (progressary[0].second > 0) {
                    // The value is computed in double so the integer division does not round to
                    // zero. For example, 3000 of 12000 bytes gives 0.25, which becomes 25.
                    int progress = (int) (((double) progressary[0].first / progressary[0].second) * 100);
                    progressBar.setProgress(progress);
                    txtProgressPercent.setText("Downloaded " + progress + "%");
                }
                // This is the failure pair from saveToDisk's IOException branch; the screen closes
                // after the toast.
                if (progressary[0].first == -1) {
                    //Download failed
                    Toast.makeText(getApplicationContext(), activity.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    if (txtProgressPercent != null)
                        txtProgressPercent.setVisibility(View.GONE);
                    finish();

                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), activity.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if (txtProgressPercent != null)
                    txtProgressPercent.setVisibility(View.GONE);
                finish();
            }

        }

        @Override
        protected void onPostExecute(String result) {
        }

        /**
         * publishProgress is protected in AsyncTask, so the outer class cannot call it; saveToDisk
         * reaches it through this public wrapper while running inside doInBackground.
         */
        public void doProgress(Pair<Integer, Long> progressDetails) {
            publishProgress(progressDetails);
        }
    }
}
