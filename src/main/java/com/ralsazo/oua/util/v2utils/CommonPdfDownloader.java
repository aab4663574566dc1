/*
 * Saves invoice PDFs and spreadsheet files to device storage in one of two ways: decoding a Base64
 * body and writing the bytes into the public Downloads folder, or handing a URL to the system
 * DownloadManager. The forDev flag picks the feedback. When it is true the user gets toasts, plus
 * a notification on the Base64 path. When it is false PdfReaderActivity opens on the target path,
 * even if writing failed or the download is only queued. The nested ExcelDownloader queues a fixed
 * URL and listens for the completion broadcast carrying its download id.
 */
package com.ralsazo.oua.util.v2utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import com.ralsazo.oua.main.PdfReaderActivity;
import com.ralsazo.oua.services.NotificationUtils;
import com.ralsazo.oua.util.AppConstants;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class CommonPdfDownloader {

    /**
     * Decodes body, writes it to a new timestamped file, then reports the outcome. The written
     * flag lets the finally block, which runs on both paths, tell a full write from a failure. An
     * IOException from the cleanup closes is caught by the outer try and only printed.
     */
    public static void writeResponseBodyToDisk(String body, Context context, String invoiceNumber, boolean forDev)
    {
        try {
            // For example, invoiceNumber "INV7" gives "InvoiceCopy_INV7_" plus the current time as
            // yyyyMMdd_HHmmss plus ".pdf", so repeated saves of one invoice get separate files
            // unless they fall within the same second.
            String fileName = "InvoiceCopy_"+ invoiceNumber +"_"+ AppConstants.getCurrentDateandTimePattern("yyyyMMdd_HHmmss") +".pdf";
            File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            // Becomes true only after flush returns; it stays false if decoding or any write
            // throws.
            boolean written = false;
            try {
                byte[] fileReader = new byte[4096];

                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // catch below handles like an IOException. The output stream is then still null,
                // no file is opened, and the failure branch runs.
                inputStream = new ByteArrayInputStream(Base64.decode(body,Base64.DEFAULT));

                outputStream = new FileOutputStream(destinationFile);

                // Copies in 4096-byte chunks until read returns -1; for example, 10000 decoded
                // bytes take writes of 4096, 4096 and 1808 bytes.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }

                outputStream.flush();
                written = true;

                // On success the streams are closed here, because the finally block closes them
                // only when written is false.
                inputStream.close();
                outputStream.close();

                if (forDev){
                    NotificationUtils notificationUtils = new NotificationUtils(context);
                    notificationUtils.showNotificationFoDownload(destinationFile,"Download complete","File downloaded successfully "+fileName);
                    AppConstants.showToast(context,"File downloaded successfully "+fileName);
                }

                if (!forDev){
                    // Outside dev mode the reader opens on the absolute path of the file just
                    // written.
                    context.startActivity(new Intent(context, PdfReaderActivity.class).putExtra("filepath",""+destinationFile.getAbsolutePath()));
                }

            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();

            } finally {
                // Cleanup and failure handling only when the file was not fully written
                if (!written) {
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (outputStream != null) {
                        outputStream.close();
                    }

                    if (forDev){
                        AppConstants.showToast(context,"File downloading failed");
                    }

                    if (!forDev){
                        // The reader is opened on the same path even when writing failed.
                        context.startActivity(new Intent(context, PdfReaderActivity.class).putExtra("filepath",""+destinationFile.getAbsolutePath()));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Queues a PDF download into the public Downloads folder under the URL's last path segment;
     * success here means only that the request was queued, not that the file arrived.
     */
    public static void downloadUsingUrl(String url, Context context, String invoiceNo, boolean forDev){
        String urlLink;
        String fileName = url.substring(url.lastIndexOf("/"));
        fileName=fileName.replace("/","");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
        try {
            // A malformed URL leaves urlLink null, so Uri.parse receives the text "null". The
            // Request constructor rejects it for lacking an http or https scheme, and the catch
            // leaves enqueued false.
            urlLink = ""+( new URL(url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            urlLink = null;
        }
        boolean enqueued = false;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(""+urlLink));
            request.setTitle(""+fileName);
            request.setMimeType("application/pdf");
            request.allowScanningByMediaScanner();
            request.setAllowedOverMetered(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // This is the same Downloads path and file name as the File built above, so the reader
            // opened below points where DownloadManager saves.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            enqueued = true;
        }

        catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (forDev){
                if (enqueued) {
                    AppConstants.showToast(context,"File downloaded successfully "+fileName);
                } else {
                    AppConstants.showToast(context,"File downloading failed");
                }
            } else {
                // As writeResponseBodyToDisk does outside dev mode, the reader opens on the file the
                // download saves; it reloads the file when the download completes.
                context.startActivity(new Intent(context, PdfReaderActivity.class).putExtra("filepath",""+file.getAbsolutePath()));
            }
        }
    }

    /**
     * Queues a spreadsheet download into the app's own external files folder. Only http and https
     * URLs are accepted; anything else, including null, just shows an "Invalid URL" toast whatever
     * forDev is.
     */
    public static void downloadExcelFile(String url, Context context, boolean forDev){
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            // Extract filename from URL
            String fileName = Uri.parse(url).getLastPathSegment();
            File file = new File(context.getExternalFilesDir(null), fileName);
            try {
                // The URL object is built only to log a MalformedURLException; the request below
                // still uses the raw string.
                new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            boolean enqueued = false;
            try {
                // Create a DownloadManager request
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setTitle(fileName);
                request.setMimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                request.allowScanningByMediaScanner();
                request.setAllowedOverMetered(true);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The destination is given as a file: URI built from that app-specific file rather
                // than a public folder.
                request.setDestinationUri(Uri.fromFile(file));
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
                enqueued = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (forDev) {
                    if (enqueued) {
                        Toast.makeText(context, "File downloaded successfully: " + fileName, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "File downloading failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            // URL is not valid
            Toast.makeText(context, "Invalid URL: " + url, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queues a download of the fixed EXCEL_URL into Downloads as example.xlsx and shows a toast
     * when the matching completion broadcast arrives.
     */
    public static class ExcelDownloader {
        private static final String EXCEL_URL = "https://example.com/example.xlsx";

        public void downloadExcel(Context context) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(EXCEL_URL));
            request.setTitle("Excel Sheet");
            request.setDescription("Downloading...");
            request.setMimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "example.xlsx");

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The returned id is captured by the receiver below, so it can pick this download out
            // of all completion broadcasts.
            long downloadId = downloadManager.enqueue(request);

            // Listen for download completion
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Every finished DownloadManager download broadcasts ACTION_DOWNLOAD_COMPLETE,
                    // so comparing ids keeps other downloads from triggering the toast.
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    if (id == downloadId) {
                        // Handle download completion
                        Toast.makeText(context, "Download completed", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }
}
