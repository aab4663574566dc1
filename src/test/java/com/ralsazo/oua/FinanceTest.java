package com.ralsazo.oua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.util.AESEncryption;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Finance (jobs F1-F8) from the start with a saved login, through More -> Finance.
 */
public class FinanceTest extends AppRun {

    private static void openFinance(String memberType) {
        // On a device FirebaseInitProvider starts Firebase before the app; Robolectric starts no providers.
        if (FirebaseApp.getApps(app()).isEmpty()) {
            FirebaseApp.initializeApp(app());
        }
        new Login("role_del", memberType).save();
        start();
        click("More");
        click(R.id.relativeLayout_finance);
    }

    private static JsonObject body(StandInBackend.Request request) {
        return JsonParser.parseString(request.body).getAsJsonObject();
    }

    /** Sets the date picker the app opened to this day and presses OK. */
    private static void pickDate(Calendar day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        return day;
    }

    private static String format(String pattern, Calendar day) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(day.getTime());
    }

    @Test
    public void tradeSummaryShowsCreditAndCashDiscount() {
        backend.answer("GET /finance/creditinformationdetails/dealerId", 200,
                "{\"totalcreditLimit\":\"500000\",\"outStandingAmount\":\"125000\",\"avaliableCreditLimit\":\"375000\",\"netValue\":\"2000\"}");
        backend.answer("GET /finance/cashDiscountSummary", 200,
                "{\"totalCashDiscount\":\"4500\",\"availed\":\"3000\",\"opportunityLost\":\"1500\"}");
        openFinance("ZGTR");

        waitFor("cash discount", () -> texts().contains("\u20b9 4,500"));
        assertTrue(texts().contains("500,000"));
        assertTrue(texts().contains("375,000"));
        assertTrue(texts().contains("\u20b9 1,500"));
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        StandInBackend.Request request = request("GET /finance/cashDiscountSummary");
        assertEquals("1000123", request.header("dealerId"));
        assertEquals(format("MMMyyyy", lastMonth), request.header("currentDate"));
    }

    @Test
    public void tradeStatementByEmail() {
        backend.answer("accountStatementDetails",
                "{\"data\":{\"accountStatementDetails\":{\"__typename\":\"AccountStatementResponse\",\"response\":true,\"responseMessage\":\"Statement sent to your email\"}}}");
        openFinance("ZGTR");
        click("Finance raise requests");
        click("Account Statement");
        click("Last 3 months");
        click(R.id.button_account_statement);

        StandInBackend.Request request = request("accountStatementDetails");
        waitFor("answer", () -> "Statement sent to your email".equals(toast()));
        JsonObject input = request.variables.getAsJsonObject("accountStatementInput");
        assertEquals(3, input.get("noOfSelectedMonths").getAsInt());
        assertEquals("test@example.com", input.get("emailId").getAsString());
    }

    @Test
    public void tradeDuplicateInvoicesListEmailAndPdf() throws Exception {
        backend.answer("GET /finance/invoiceSummeryReportNew", 200,
                "{\"invoices\":[{\"invoiceNo\":\"INV-42\",\"invoiceDate\":\"2026-12-01\",\"invoiceQty\":\"20\",\"productAlias\":\"PPC\"}]}");
        backend.answer("POST /finance/v2/invoice", 200, "{\"invoiceCopy\":\"JVBERi0xLjQK\"}");
        backend.answer("duplicateinvoicereportsFiles",
                "{\"data\":{\"duplicateinvoicereportsFiles\":{\"__typename\":\"DuplicateInvoiceResponse\",\"response\":true,\"responseMessage\":\"Invoice copy sent\"}}}");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        openFinance("ZGTR");
        click("Finance raise requests");
        click("Duplicate Invoice");

        // A start more than 31 days back gives an end 30 days after it.
        click(R.id.imageView_calendar);
        Calendar start = daysAgo(60);
        pickDate(start);
        click(R.id.button_get_invoices);
        StandInBackend.Request wide = request("GET /finance/invoiceSummeryReportNew");
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, 30);
        assertEquals(format("dd-MMM-yyyy", start), wide.header("fromDate"));
        assertEquals(format("dd-MMM-yyyy", end), wide.header("toDate"));

        // A start within 31 days runs to today.
        backend.reset();
        backend.answer("GET /finance/invoiceSummeryReportNew", 200,
                "{\"invoices\":[{\"invoiceNo\":\"INV-42\",\"invoiceDate\":\"2026-12-01\",\"invoiceQty\":\"20\",\"productAlias\":\"PPC\"}]}");
        backend.answer("POST /finance/v2/invoice", 200, "{\"invoiceCopy\":\"JVBERi0xLjQK\"}");
        backend.answer("duplicateinvoicereportsFiles",
                "{\"data\":{\"duplicateinvoicereportsFiles\":{\"__typename\":\"DuplicateInvoiceResponse\",\"response\":true,\"responseMessage\":\"Invoice copy sent\"}}}");
        click(R.id.imageView_calendar);
        start = daysAgo(10);
        pickDate(start);
        click(R.id.button_get_invoices);
        StandInBackend.Request list = request("GET /finance/invoiceSummeryReportNew");
        assertEquals(format("dd-MMM-yyyy", start), list.header("fromDate"));
        assertEquals(format("dd-MMM-yyyy", Calendar.getInstance()), list.header("toDate"));
        waitFor("invoice row", () -> texts().contains("INV-42"));

        click(R.id.image_download);
        assertEquals("INV-42", body(request("POST /finance/v2/invoice")).get("invoiceNo").getAsString());
        waitFor("saved", () -> toast() != null && toast().startsWith("File downloaded successfully InvoiceCopy_INV-42_"));
        File[] saved = downloads.listFiles((dir, name) -> name.startsWith("InvoiceCopy_INV-42_"));
        assertEquals(1, saved.length);
        assertEquals("%PDF-1.4\n", new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), "UTF-8"));

        type(R.id.editText_invoice, "INV-42");
        click(R.id.button_duplicate_invoice);
        StandInBackend.Request copy = request("duplicateinvoicereportsFiles");
        waitFor("copy sent", () -> "Invoice copy sent".equals(toast()));
        JsonObject vo = copy.variables.getAsJsonObject("duplicateInvoiceReportVo");
        assertEquals("INV-42", vo.get("invoiceNo").getAsString());
        assertEquals("test@example.com", vo.get("emailId").getAsString());
    }

    @Test
    public void tradeInvoiceSummaryByEmail() {
        backend.answer("sendInvoiceSummeryReport",
                "{\"data\":{\"sendInvoiceSummeryReport\":{\"__typename\":\"InvoiceSummaryResponse\",\"response\":true,\"responseMessage\":\"Summary sent\"}}}");
        openFinance("ZGTR");
        click("Finance raise requests");
        click("Invoice Summary");
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        click(format("MMMM yyyy", month));
        click(R.id.button_done);

        StandInBackend.Request request = request("sendInvoiceSummeryReport");
        waitFor("answer", () -> "Summary sent".equals(toast()));
        assertEquals("[\"" + format("MM-yyyy", month) + "\"]",
                request.variables.getAsJsonObject("financeRequestDetailsVo").get("selectedDates").toString());
    }

    @Test
    public void tradeCreditAndDebitNotesShowNoData() {
        openFinance("ZGTR");
        click("Finance raise requests");
        click("Credit Notes");
        assertTrue(texts().contains(app().getString(R.string.no_data_available)));
        click("Debit Notes");
        assertTrue(texts().contains(app().getString(R.string.no_data_available)));
    }
}
