package com.ralsazo.oua.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.ralsazo.oua.models.EPodDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Files for the e-POD screens: camera targets and working copies of photos in the app's own
 * pictures folder, and PDFs made from the chosen images in its documents folder.
 */
public class FileHelper {

    private static final String TAG = FileHelper.class.getName();

    /**
     * Timestamp used in file names, e.g. "20240131_154502".
     */
    public static String getCurrentTImeStamp() {
        // Locale.ENGLISH keeps the digits Western whatever the device language is. The stamp has
        // one-second resolution.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
    }

    /**
     * A new empty file for the camera to write a photo into.
     */
    public static File createImageFile(Context context) throws IOException {
        // createTempFile puts a unique number between the prefix and the suffix, so two photos
        // taken in the same second still get distinct files.
        return File.createTempFile("JPEG_" + getCurrentTImeStamp() + "_", ".jpg", picturesDir(context));
    }

    /**
     * Same as createImageFile, with the order reference number in the name.
     */
    public static File createImageFileWithOrderRefNo(Context context, String orderRefNo) throws IOException {
        return File.createTempFile("JPEG_" + orderRefNo + "_" + getCurrentTImeStamp() + "_", ".jpg", picturesDir(context));
    }

    /**
     * A new empty file to copy a compressed photo into.
     */
    public static File createImageTempFilepath(Context context) throws IOException {
        return File.createTempFile("IMG_" + getCurrentTImeStamp() + "_", ".jpg", picturesDir(context));
    }

    /**
     * Copies src over dst.
     */
    public static void copy(File src, File dst) throws IOException {
        // FileOutputStream truncates dst first. Both streams are closed even when the copy fails.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copyStream(in, out);
        }
    }

    /**
     * A file path for a picked Uri: the path itself for a file Uri; for a content Uri, the path of
     * a copy made in the cache folder. Null when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already names a path; only content Uris need a copy.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            // The copy stays in the cache folder; nothing here deletes it.
            File out = File.createTempFile("PICK_" + getCurrentTImeStamp() + "_", ".jpg", context.getCacheDir());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                // openInputStream can return null when the provider gives no stream.
                if (in == null) {
                    return null;
                }
                copyStream(in, os);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            MyLog.showLogE(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Makes fileName.pdf with one A4 page per image of the list (each document's doucUrl is an
     * image path), scaled to fit the page. Returns null when the PDF cannot be written.
     */
    public static File createPdfFromFileImageList(Context context, String fileName, List<EPodDocument> imageList) {
        // The external app folder can be unavailable, for example when storage is not mounted; the
        // internal files folder is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing PDF with the same name is overwritten.
        File pdfFile = new File(dir, fileName + ".pdf");
        Document document = new Document(PageSize.A4, 20, 20, 20, 20);
        try (OutputStream out = new FileOutputStream(pdfFile)) {
            PdfWriter.getInstance(document, out);
            document.open();
            for (EPodDocument ePodDocument : imageList) {
                Image image = Image.getInstance(ePodDocument.getDoucUrl());
                // Each image fits the page minus its margins. A4 is 595 x 842 points, so the box
                // is 555 x 802.
                image.scaleToFit(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin(),
                        document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin());
                // iText skips newPage on a page that is still empty, so the first image still
                // lands on page one.
                document.newPage();
                document.add(image);
            }
            document.close();
            return pdfFile;
        } catch (Exception e) {
            MyLog.showLogE(TAG, e.getMessage());
            return null;
        }
    }

    private static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        // 8 KB buffer; read returns -1 only at the end of the stream.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }
}
