/*
 * Shows a local PDF whose path arrives in the "filepath" intent extra, rendering it with PDFView
 * as a vertically scrolling document. While the activity is resumed, a receiver listens for
 * DownloadManager completion broadcasts and reloads the same file each time one arrives, so a file
 * that finishes downloading after the screen opens is shown again.
 */
package com.ralsazo.oua.main;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralsazo.oua.R;

import java.io.File;

public class PdfReaderActivity extends AppCompatActivity {
        PDFView pdfView;
        String filepath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);
        pdfView = findViewById(R.id.pdfView);
        // The extra is required: a missing value makes new File(null) throw, and the activity
        // fails to open.
        filepath = getIntent().getStringExtra("filepath");
        showPdf(Uri.fromFile(new File(filepath)));
    }

    private void showPdf(Uri pdfloc) {
        // Every page of the file is shown, in order.
        pdfView.fromUri( pdfloc)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .load();


    }
    /**
     * Reacts to every completed download, not a particular one, and reloads the same path each
     * time.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("registeddd", "working: "+filepath);
            showPdf(Uri.fromFile(new File(filepath)));
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Registered in onResume and removed in onPause, so the receiver is active only while
            // the screen is in front; exceptions from either call are printed.
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    }
