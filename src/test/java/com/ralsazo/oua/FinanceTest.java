package com.ralsazo.oua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.main.PdfReaderActivity;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.CustomProgressDialog;
import com.ralsazo.oua.views.RmcAccountStatementFragment;
import com.ralsazo.oua.views.RmcInvoiceSummaryFragment;
import com.ralsazo.oua.views.RmcSecondaryInvoiceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.stream.Stream;

/**
 * Finance from the start with a saved login, through More -> Finance.
 */
public class FinanceTest extends AppRun {

    private static void openFinance(String memberType) {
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
        DatePickerDialog dialog = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof DatePickerDialog && shown.isShowing()) {
                dialog = (DatePickerDialog) shown;
            }
        }
        dialog.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Waits until this RMC raise-request tab shows the first project in its own field: each tab asks for the projects
     * itself, and the answers come in any order (an offscreen tab's field may show it first).
     */
    private static void waitForProject(Class<? extends Fragment> tab) {
        waitFor(tab.getSimpleName() + " project", () -> {
            Fragment shown = ContainerRun.screen(tab);
            return shown != null && "P-01".contentEquals(
                    ((TextView) shown.requireView().findViewById(R.id.spinner_project_code)).getText());
        });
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
    public void tradeBalanceConfirmationWithOtp() throws Exception {
        backend.answer("GET /finance/balanceConfirmationDisplay", 200,
                "{\"id\":7,\"display\":\"Confirm your balance of Rs 1000 for Q2\",\"parentCode\":\"1000123\",\"quarter\":\"Q2\",\"amount\":1000.0}");
        backend.answer("POST /users/generateOTP", 200, "{\"responseMessage\":\"OTP sent\"}");
        backend.answer("PATCH /finance/balanceConfirmation", 400, "{}");
        openFinance("ZGTR");
        waitFor("balance confirmation", () -> texts().contains("Confirm your balance of Rs 1000 for Q2"));

        click("Confirm");
        waitFor("otp sent", () -> ShadowToast.showedToast("OTP sent"));
        assertEquals("9876543210", body(request("POST /users/generateOTP")).get("mobileNo").getAsString());

        type(R.id.editText_otp, "123");
        click(R.id.button_done);
        assertTrue(ShadowToast.showedToast("Invalid OTP"));
        assertNull(backend.last("PATCH /finance/balanceConfirmation"));
        ShadowToast.reset();

        // A wrong OTP: the server refuses it and the dialog stays for another try.
        type(R.id.editText_otp, "1111");
        click(R.id.button_done);
        request("PATCH /finance/balanceConfirmation");
        waitFor("refusal", () -> ShadowToast.showedToast("Invalid OTP"));
        backend.reset();

        backend.answer("PATCH /finance/balanceConfirmation", 200,
                "{\"display\":\"Balance confirmed\",\"quarterStatus\":\"In-Process\"}");
        type(R.id.editText_otp, "1234");
        click(R.id.button_done);
        JsonObject sent = body(request("PATCH /finance/balanceConfirmation"));
        waitFor("confirmation", () -> ShadowToast.showedToast("Balance confirmed"));
        assertEquals(7, sent.get("id").getAsInt());
        assertEquals("Q2", sent.get("quarter").getAsString());
        assertEquals("1234", AESEncryption.decryptData(sent.get("otp").getAsString(), "YOUR_AES_KEY_HEX"));
        assertFalse(texts().contains("Confirm your balance of Rs 1000 for Q2"));
    }

    @Test
    public void tradeStatementByEmail() {
        backend.answer("accountStatementDetails",
                "{\"data\":{\"accountStatementDetails\":{\"__typename\":\"AccountStatementResponse\",\"response\":true,\"responseMessage\":\"Statement sent to your email\"}}}");
        openFinance("ZGTR");
        click("Finance requests");
        click("Account Statement");
        click("Last 3 months");
        click(R.id.button_account_statement);

        StandInBackend.Request request = request("accountStatementDetails");
        waitFor("answer", () -> ShadowToast.showedToast("Statement sent to your email"));
        JsonObject input = request.variables.getAsJsonObject("accountStatementInput");
        assertEquals(3, input.get("noOfSelectedMonths").getAsInt());
        assertEquals("test@example.com", input.get("emailId").getAsString());
    }

    @Test
    public void tradeQuarterLedgerByEmail() {
        backend.answer("GET /finance/balanceConfirmationDisplay", 200, "{\"id\":7,\"display\":\"Confirm your balance\"}");
        backend.answer("POST /finance/sendAccountLedgerStatements", 200, "{\"responseMessage\":\"Ledger sent\"}");
        openFinance("ZGTR");
        waitFor("balance confirmation", () -> texts().contains("Confirm your balance"));

        // The link in the note asks for the ledger of the quarter last ended.
        TextView note = view(R.id.textView_bal_conf_note);
        ClickableSpan[] links = ((Spanned) note.getText()).getSpans(0, note.getText().length(), ClickableSpan.class);
        links[0].onClick(note);
        settle();
        JsonObject sent = body(request("POST /finance/sendAccountLedgerStatements"));
        waitFor("sent", () -> ShadowToast.showedToast("Ledger sent"));
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH);
        String quarterEnd = month < 3 ? "12-" + (today.get(Calendar.YEAR) - 1) : (month / 3 * 3) + "-" + today.get(Calendar.YEAR);
        assertEquals("[\"" + quarterEnd + "\"]", sent.get("selectedDates").toString());
        assertEquals("test@example.com", sent.get("emailId").getAsString());
    }

    @Test
    public void tradeDuplicateInvoicesListEmailAndPdf() throws Exception {
        backend.answer("GET /finance/invoiceSummeryReportNew", 200,
                "{\"invoices\":[{\"invoiceNo\":\"INV-42\",\"invoiceDate\":\"2026-12-01\",\"invoiceQty\":\"20\",\"productAlias\":\"PPC\"}]}");
        backend.answer("POST /finance/v2/invoice", 200, "{\"invoiceCopy\":\"JVBERi0xLjQK\"}");
        backend.answer("duplicateinvoicereportsFiles",
                "{\"data\":{\"duplicateinvoicereportsFiles\":{\"__typename\":\"DuplicateInvoiceResponse\",\"response\":true,\"responseMessage\":\"Invoice copy sent\"}}}");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        openFinance("ZGTR");
        click("Finance requests");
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
        waitFor("saved", () -> downloads.listFiles((dir, name) -> name.startsWith("InvoiceCopy_INV-42_")).length == 1);
        File[] saved = downloads.listFiles((dir, name) -> name.startsWith("InvoiceCopy_INV-42_"));
        waitFor("told", () -> ShadowToast.showedToast("File downloaded successfully " + saved[0].getName()));
        assertEquals("%PDF-1.4\n", new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), "UTF-8"));

        type(R.id.editText_invoice, "INV-42");
        click(R.id.button_duplicate_invoice);
        StandInBackend.Request copy = request("duplicateinvoicereportsFiles");
        waitFor("copy sent", () -> ShadowToast.showedToast("Invoice copy sent"));
        JsonObject vo = copy.variables.getAsJsonObject("duplicateInvoiceReportVo");
        assertEquals("INV-42", vo.get("invoiceNo").getAsString());
        assertEquals("test@example.com", vo.get("emailId").getAsString());
    }

    @Test
    public void tradeInvoiceSummaryByEmail() {
        backend.answer("sendInvoiceSummeryReport",
                "{\"data\":{\"sendInvoiceSummeryReport\":{\"__typename\":\"InvoiceSummaryResponse\",\"response\":true,\"responseMessage\":\"Summary sent\"}}}");
        openFinance("ZGTR");
        click("Finance requests");
        click("Invoice Summary");
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        click(format("MMMM yyyy", month));
        click(R.id.button_done);

        StandInBackend.Request request = request("sendInvoiceSummeryReport");
        waitFor("answer", () -> ShadowToast.showedToast("Summary sent"));
        assertEquals("[\"" + format("MM-yyyy", month) + "\"]",
                request.variables.getAsJsonObject("financeRequestDetailsVo").get("selectedDates").toString());
    }

    @Test
    public void tradeGstReversalConfirmationAndReport() throws Exception {
        backend.answer("GET /finance/getGSTReversalDisplayYearly", 200,
                "{\"customerName\":\"Test Dealer\",\"subject\":\"GST reversal 2025-26\",\"gstreversalYearlyDetailsVO\":[{\"id\":31,\"period\":\"2025-26\",\"basicAmount\":1000.0,\"totalAmount\":\"1180\",\"cgst\":\"90\",\"sgstreversal\":\"90\",\"confirm\":false}]}");
        backend.answer("POST /users/generateOTP", 200, "{\"responseMessage\":\"OTP sent\"}");
        backend.answer("POST /finance/getGSTReversalConfirmation", 200, "{\"responseMessage\":\"GST reversal confirmed\"}");
        backend.answer("POST /analytics/generateGSTReversalPDF", 200, "{\"gstPdfUrl\":\"https://files.example.com/gst/GST_2025.pdf\"}");
        openFinance("ZGTR");
        click("GST requests");
        // All of the page's loads are answered before a row is ticked: a later reload hides the confirm button.
        waitFor("yearly reversal", () -> texts().contains("2025-26") && backend.quiet(100));

        click(R.id.btn_confirm);
        click(R.id.button_bal_confirm_yearly);
        request("POST /users/generateOTP");
        type(R.id.editText_otp, "4321");
        // After the confirmation the page reloads the year, now confirmed, whose report can be had.
        backend.answer("GET /finance/getGSTReversalDisplayYearly", 200,
                "{\"customerName\":\"Test Dealer\",\"subject\":\"GST reversal 2025-26\",\"gstreversalYearlyDetailsVO\":[{\"id\":31,\"period\":\"2025-26\",\"basicAmount\":1000.0,\"totalAmount\":\"1180\",\"confirm\":true}]}");
        click(R.id.button_done);
        JsonObject sent = body(request("POST /finance/getGSTReversalConfirmation"));
        waitFor("confirmed", () -> ShadowToast.showedToast("GST reversal confirmed"));
        assertEquals(31, sent.get("id").getAsInt());
        assertEquals("Yearly", sent.get("gstReversalPeriod").getAsString());
        assertEquals("4321", AESEncryption.decryptData(sent.get("otp").getAsString(), "<AES_KEY_PLACEHOLDER>"));
        waitFor("reloaded year, all confirmed", () -> !texts().contains("Please confirm the GST reversal for each year"));

        click(R.id.btn_confirm);
        click(R.id.download_icon_yearly);
        StandInBackend.Request pdf = request("POST /analytics/generateGSTReversalPDF");
        assertEquals("Yearly", pdf.header("period"));
        assertEquals("2025", pdf.header("fiscalYear"));
        waitFor("download", () -> ShadowToast.showedToast("File downloaded successfully GST_2025.pdf"));
    }

    @Test
    public void tradePayNowListsBanksAndKeepsAPreferredOne() {
        backend.answer("GET /master/bankDetails", 200,
                "{\"bankDetailsResponse\":[{\"id\":3,\"bankname\":\"State Bank\",\"bankurl\":\"sbi.example.com\",\"active\":true}],\"preferredBankList\":[]}");
        backend.answer("POST /master/bankDetails", 200, "{\"responseMessage\":\"Bank added\"}");
        openFinance("ZGTR");
        click(R.id.buttonPayNow);
        waitFor("banks", () -> texts().contains("State Bank"));

        click(R.id.iconFavouriteBanks);
        StandInBackend.Request request = request("POST /master/bankDetails");
        waitFor("added", () -> ShadowToast.showedToast("Bank added"));
        assertEquals("false", request.header("deleteFlag"));
        assertEquals("State Bank", body(request).get("bankname").getAsString());
    }

    /** With no SAP code saved, Pay now asks for no banks and leaves no loader over the screen. */
    @Test
    public void tradePayNowWithNoSapCodeLeavesNoLoader() {
        new Login("role_del", "ZGTR").sapCode("").save();
        start();
        click("More");
        click(R.id.relativeLayout_finance);
        // Once the screens behind have had their answers (which also close the shared loader).
        waitFor("the finance answers", () -> backend.quiet(500));
        click(R.id.buttonPayNow);
        pause(300);
        assertNull(backend.last("GET /master/bankDetails"));
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(screen(), shown instanceof CustomProgressDialog && shown.isShowing());
        }
    }

    @Test
    public void tradeCreditAndDebitNotesShowNoData() {
        openFinance("ZGTR");
        click("Finance requests");
        click("Credit Notes");
        assertTrue(texts().contains(app().getString(R.string.no_data_available)));
        click("Debit Notes");
        assertTrue(texts().contains(app().getString(R.string.no_data_available)));
    }

    @Test
    public void tradeTdsDeclarationWithOtp() throws Exception {
        backend.answer("GET /finance/securityGoldDepositDisplay", 200,
                "{\"list\":[{\"title\":\"TDS on security deposit\",\"balanceConfirmationVo\":{\"id\":12,\"category\":\"TDS\",\"display\":\"Declare TDS for FY 2025-26\",\"parentCode\":\"1000123\",\"amount\":2500.0,\"quarterStatus\":\"Pending\"}}]}");
        backend.answer("POST /users/generateOTP", 200, "{\"responseMessage\":\"OTP sent\"}");
        backend.answer("PATCH /finance/balanceConfirmation", 200, "{\"display\":\"TDS declared\",\"quarterStatus\":\"In-Process\"}");
        openFinance("ZGTR");
        click("TDS declaration");
        waitFor("declaration", () -> texts().contains("Declare TDS for FY 2025-26"));

        click("TDS Is Applicable");
        assertEquals("FINANCE", body(request("POST /users/generateOTP")).get("type").getAsString());
        waitFor("otp sent", () -> ShadowToast.showedToast("OTP sent"));
        type(R.id.editText_otp, "5678");
        // After the declaration the page reloads it, now in process, whose report can be had.
        backend.answer("GET /finance/securityGoldDepositDisplay", 200,
                "{\"list\":[{\"title\":\"TDS on security deposit\",\"balanceConfirmationVo\":{\"id\":12,\"category\":\"TDS\",\"display\":\"TDS declared for FY 2025-26\",\"parentCode\":\"1000123\",\"amount\":2500.0,\"quarterStatus\":\"In-Process\"}}]}");
        click(R.id.button_done);
        JsonObject sent = body(request("PATCH /finance/balanceConfirmation"));
        waitFor("declared", () -> ShadowToast.showedToast("TDS declared"));
        assertEquals(12, sent.get("id").getAsInt());
        assertTrue(sent.get("tdsApplicable").getAsBoolean());
        assertEquals("5678", AESEncryption.decryptData(sent.get("otp").getAsString(), "AES_KEY_PLACEHOLDER"));

        // The declaration's report downloads and opens in the reader on the file it is saved as.
        backend.answer("POST /analytics/generatePDF", 200, "{\"tdsPdfUrl\":\"https://files.example.com/tds/TDS_2025.pdf\"}");
        waitFor("reloaded declaration", () -> texts().contains("TDS declared for FY 2025-26"));
        click(R.id.download_icon);
        assertEquals("1000123", body(request("POST /analytics/generatePDF")).get("sapCode").getAsString());
        waitFor("the reader", () -> current() instanceof PdfReaderActivity);
        File report = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TDS_2025.pdf");
        assertEquals(report.getAbsolutePath(), current().getIntent().getStringExtra("filepath"));
        assertTrue(view(R.id.pdfView).isShown());
    }

    @Test
    public void tradeTdsDeclarationShownBeforeAnotherEntry() {
        backend.answer("GET /finance/securityGoldDepositDisplay", 200,
                "{\"list\":[{\"title\":\"TDS on security deposit\",\"balanceConfirmationVo\":{\"id\":12,\"category\":\"TDS\",\"display\":\"Declare TDS for FY 2025-26\",\"parentCode\":\"1000123\",\"amount\":2500.0,\"quarterStatus\":\"Pending\"}},"
                + "{\"title\":\"Gold deposit\",\"balanceConfirmationVo\":{\"id\":13,\"category\":\"Gold\",\"display\":\"Confirm gold deposit\",\"parentCode\":\"1000123\",\"amount\":100.0}}]}");
        openFinance("ZGTR");
        click("TDS declaration");
        waitFor("declaration", () -> texts().contains("Declare TDS for FY 2025-26"));
    }

    @Test
    public void tradeWhiteGoodsConfirmedAfterAcknowledgement() {
        backend.answer("GET /finance/getWhiteGoodsDetails", 200,
                "{\"salutation\":\"Dear dealer\",\"acknoledgement\":\"I have received these goods\",\"whiteGoodsInputResponseVO\":[{\"srNo\":4,\"description\":\"Refrigerator\",\"quantity\":\"1\",\"value\":\"25000\"}]}");
        backend.answer("POST /finance/addWhiteGoodsDetailsConfirm", 200, "{\"responseMessage\":\"White goods confirmed\"}");
        openFinance("ZGTR");
        click("White goods");
        waitFor("goods", () -> texts().contains("Refrigerator"));

        click(R.id.button_confirm);
        assertTrue(ShadowToast.showedToast(app().getString(R.string.message_white_goods_acknowledge)));
        assertNull(backend.last("POST /finance/addWhiteGoodsDetailsConfirm"));

        click(R.id.checkbox_acknowledge);
        click(R.id.button_confirm);
        JsonObject sent = body(request("POST /finance/addWhiteGoodsDetailsConfirm"));
        waitFor("confirmed", () -> ShadowToast.showedToast("White goods confirmed"));
        assertEquals(4, sent.getAsJsonArray("srNo").get(0).getAsInt());
        assertEquals(request("GET /finance/getWhiteGoodsDetails").header("financialYear"), sent.get("financialYear").getAsString());
    }

    private static final String PDF_BASE64 = "JVBERi0xLjQK";

    @Test
    public void bpdSummaryAndBalanceConfirmation() throws Exception {
        backend.answer("GET /bpd/finance/creditInformation", 200,
                "{\"totalcreditLimit\":\"800000\",\"outStandingAmount\":\"200000\",\"avaliableCreditLimit\":\"600000\",\"netValue\":1500.0}");
        backend.answer("GET /finance/cashDiscountSummary", 200,
                "{\"totalCashDiscount\":\"2500\",\"availed\":\"2000\",\"opportunityLost\":\"500\"}");
        backend.answer("GET /finance/balanceConfirmationDisplay", 200,
                "{\"id\":9,\"display\":\"Confirm your BPD balance for Q3\",\"quarter\":\"Q3\",\"amount\":500.0}");
        backend.answer("POST /users/generateOTP", 200, "{\"responseMessage\":\"OTP sent\"}");
        backend.answer("PATCH /finance/balanceConfirmation", 200,
                "{\"display\":\"BPD balance confirmed\",\"quarterStatus\":\"in-process\"}");
        openFinance("ZBPD");

        waitFor("summary", () -> texts().contains("600,000") && texts().contains("\u20b9 2,500"));
        assertEquals("1000123", request("GET /bpd/finance/creditInformation").header("dealerId"));
        waitFor("balance confirmation", () -> texts().contains("Confirm your BPD balance for Q3"));
        click(R.id.button_bal_confirm);
        waitFor("otp sent", () -> ShadowToast.showedToast("OTP sent"));
        type(R.id.editText_otp, "2468");
        click(R.id.button_done);
        StandInBackend.Request confirm = request("PATCH /finance/balanceConfirmation");
        waitFor("confirmed", () -> ShadowToast.showedToast("BPD balance confirmed"));
        assertEquals(9, body(confirm).get("id").getAsInt());
        assertEquals("2468", AESEncryption.decryptData(body(confirm).get("otp").getAsString(), "YOUR_AES_KEY"));
    }

    @Test
    public void bpdStatementInvoicesAndInvoiceSummary() throws Exception {
        backend.answer("POST /bpd/report/ledger-statements/email", 200, "{\"responseMessage\":\"BPD statement sent\"}");
        backend.answer("GET /bpd/report/invoice-summary", 200,
                "{\"list\":[{\"invoiceNumber\":\"BPD-7\",\"invoiceDate\":\"2026-12-02\"}]}");
        backend.answer("GET /bpd/report/second-invoice-copy/download", 200, "{\"invoiceCopy\":\"" + PDF_BASE64 + "\"}");
        backend.answer("POST /bpd/report/individual/invoice-copy/email", 200, "{\"responseMessage\":\"BPD copy sent\"}");
        backend.answer("POST /bpd/report/invoice-summary/email", 200, "{\"responseMessage\":\"BPD summary sent\"}");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        openFinance("ZBPD");
        click("Finance requests");

        click("Last 6 months");
        click(R.id.button_account_statement);
        JsonObject statement = body(request("POST /bpd/report/ledger-statements/email"));
        waitFor("statement", () -> ShadowToast.showedToast("BPD statement sent"));
        assertEquals(6, statement.get("noOfSelectedMonths").getAsInt());
        assertEquals("1000123", statement.get("customerCode").getAsString());

        click("Duplicate Invoice");
        click(R.id.imageView_calendar);
        Calendar start = daysAgo(5);
        pickDate(start);
        click(R.id.button_get_invoices);
        StandInBackend.Request list = request("GET /bpd/report/invoice-summary");
        assertEquals(format("yyyy-MM-dd", start), list.header("fromDate"));
        assertEquals(format("yyyy-MM-dd", Calendar.getInstance()), list.header("toDate"));
        waitFor("invoice row", () -> texts().contains("BPD-7"));
        click(R.id.image_download);
        assertEquals("BPD-7", request("GET /bpd/report/second-invoice-copy/download").header("invoiceNo"));
        waitFor("saved", () -> downloads.listFiles((dir, name) -> name.startsWith("InvoiceCopy_BPD-7_")).length == 1);
        type(R.id.editText_invoice, "BPD-7");
        click(R.id.button_duplicate_invoice);
        JsonObject copy = body(request("POST /bpd/report/individual/invoice-copy/email"));
        waitFor("copy", () -> ShadowToast.showedToast("BPD copy sent"));
        assertEquals("BPD-7", copy.get("invoiceNo").getAsString());

        click("Invoice Summary");
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -2);
        click(format("MMMM yyyy", month));
        click(R.id.button_done);
        JsonObject summary = body(request("POST /bpd/report/invoice-summary/email"));
        waitFor("summary", () -> ShadowToast.showedToast("BPD summary sent"));
        assertEquals("[\"" + format("MM-yyyy", month) + "\"]", summary.get("selectedDates").toString());
    }

    private static final String PROJECTS = "{\"list\":[{\"projectCode\":\"P-01\"}]}";

    @Test
    public void rmcSummaryPaymentsAndBalanceConfirmation() throws Exception {
        backend.answer("GET /rmc/finance/credit/info", 200,
                "{\"totalcreditLimit\":\"900000\",\"outStandingAmount\":\"100000\",\"avaliableCreditLimit\":\"800000\",\"netValue\":0}");
        backend.answer("GET /finance/cashDiscountSummary", 200,
                "{\"totalCashDiscount\":\"3500\",\"availed\":\"3000\",\"opportunityLost\":\"500\"}");
        backend.answer("GET /rmc/finance/payment", 200,
                "{\"paymentList\":[{\"postingdate\":\"2026-12-10T10:00:00\",\"amount\":\"75000\",\"chequeNO\":\"UTR991\"}]}");
        backend.answer("GET /rmc/child-codes", 200, PROJECTS);
        backend.answer("GET /finance/balanceConfirmationDisplay", 200,
                "{\"id\":11,\"display\":\"Confirm the balance of project P-01\",\"quarter\":\"Q1\",\"amount\":700.0}");
        backend.answer("POST /users/generateOTP", 200, "{\"responseMessage\":\"OTP sent\"}");
        backend.answer("PATCH /finance/balanceConfirmation", 200,
                "{\"display\":\"Project balance confirmed\",\"quarterStatus\":\"in-process\"}");
        openFinance("ZUMN");

        waitFor("summary", () -> texts().contains("800,000") && texts().contains("\u20b9 3,500"));
        assertEquals("1000123", request("GET /rmc/finance/credit/info").header("dealerId"));
        waitFor("balance confirmation", () -> texts().contains("Confirm the balance of project P-01"));
        assertEquals("P-01", request("GET /finance/balanceConfirmationDisplay").header("sapCode"));
        click(R.id.button_bal_confirm);
        waitFor("otp sent", () -> ShadowToast.showedToast("OTP sent"));
        type(R.id.editText_otp, "1357");
        click(R.id.button_done);
        StandInBackend.Request confirm = request("PATCH /finance/balanceConfirmation");
        waitFor("confirmed", () -> ShadowToast.showedToast("Project balance confirmed"));
        assertEquals(11, body(confirm).get("id").getAsInt());
        assertEquals("1357", AESEncryption.decryptData(body(confirm).get("otp").getAsString(), "YOUR_OTP_ENCRYPTION_KEY"));

        // The payments of today, on Go.
        request("GET /finance/securityGoldDepositDisplay");
        click(R.id.button_payment_go);
        waitFor("payment row", () -> texts().contains("Rs. 75000"));
        assertEquals("1000123", request("GET /rmc/finance/payment").header("customerid"));
    }

    @Test
    public void rmcStatementInvoicesAndInvoiceSummaryOfAProject() throws Exception {
        backend.answer("GET /rmc/child-codes", 200, PROJECTS);
        backend.answer("POST /rmc/finance/ledger-statements/email", 200, "{\"responseMessage\":\"RMC statement sent\"}");
        backend.answer("GET /rmc/finance/invoice-summary", 200,
                "{\"list\":[{\"challanNumber\":\"CH-5\",\"invoiceDate\":\"2026-12-03\",\"dispatchedQuantity\":\"8\"}]}");
        backend.answer("GET /rmc/finance/second-invoice-copy/download", 200, "{\"invoiceCopy\":\"" + PDF_BASE64 + "\"}");
        backend.answer("POST /rmc/finance/invoice-copy/email", 200, "{\"responseMessage\":\"RMC copy sent\"}");
        backend.answer("POST /rmc/finance/invoice-summary/email", 200, "{\"responseMessage\":\"RMC summary sent\"}");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        openFinance("ZUMN");
        click("Finance requests");
        waitForProject(RmcAccountStatementFragment.class);

        click("Last month");
        click(R.id.button_account_statement);
        JsonObject statement = body(request("POST /rmc/finance/ledger-statements/email"));
        waitFor("statement", () -> ShadowToast.showedToast("RMC statement sent"));
        assertEquals("P-01", statement.get("customerCode").getAsString());
        assertEquals(1, statement.get("noOfSelectedMonths").getAsInt());

        click("Duplicate Invoice");
        waitForProject(RmcSecondaryInvoiceFragment.class);
        click(R.id.imageView_calendar);
        Calendar start = daysAgo(3);
        pickDate(start);
        click(R.id.button_get_invoices);
        StandInBackend.Request list = request("GET /rmc/finance/invoice-summary");
        assertEquals("P-01", list.header("customerCode"));
        assertEquals(format("yyyy-MM-dd", start), list.header("fromDate"));
        waitFor("challan row", () -> texts().contains("CH-5"));
        click(R.id.image_download);
        assertEquals("CH-5", request("GET /rmc/finance/second-invoice-copy/download").header("invoiceno"));
        waitFor("saved", () -> downloads.listFiles((dir, name) -> name.startsWith("InvoiceCopy_CH-5_")).length == 1);
        type(R.id.editText_invoice, "CH-5");
        click(R.id.button_duplicate_invoice);
        JsonObject copy = body(request("POST /rmc/finance/invoice-copy/email"));
        waitFor("copy", () -> ShadowToast.showedToast("RMC copy sent"));
        assertEquals("P-01", copy.get("customerCode").getAsString());

        click("Invoice Summary");
        waitForProject(RmcInvoiceSummaryFragment.class);
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        click(format("MMMM yyyy", month));
        click(R.id.button_done);
        JsonObject summary = body(request("POST /rmc/finance/invoice-summary/email"));
        waitFor("summary", () -> ShadowToast.showedToast("RMC summary sent"));
        assertEquals("P-01", summary.get("customerCode").getAsString());
    }

    /** RMC finance left as soon as it asks for its projects: the late answer leaves the More screen as it is. */
    @Test
    public void rmcFinanceLeftBeforeItsProjectsAreAnswered() {
        backend.answer("GET /rmc/child-codes", 200, PROJECTS);
        new Login("role_del", "ZUMN").save();
        start();
        click("More");
        view(R.id.relativeLayout_finance).performClick();
        while (backend.last("GET /rmc/child-codes") == null && Stream.concat(calls().runningCalls().stream(),
                calls().queuedCalls().stream()).noneMatch(call -> call.request().url().encodedPath().equals("/rmc/child-codes"))) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // the app's steps one at a time, up to the projects' request
        }
        current().onBackPressed();
        waitFor("the projects answered", () -> callsDone());
        settle();
        assertTrue(screen(), view(R.id.relativeLayout_finance).isShown());
    }

    @Test
    public void rmcGstReversalConfirmation() throws Exception {
        backend.answer("GET /finance/getGSTReversalDisplayYearly", 200,
                "{\"customerName\":\"Test Dealer\",\"gstreversalYearlyDetailsVO\":[{\"id\":44,\"period\":\"2025-26\",\"basicAmount\":2000.0,\"totalAmount\":\"2360\",\"confirm\":false}]}");
        backend.answer("POST /users/generateOTP", 200, "{\"responseMessage\":\"OTP sent\"}");
        backend.answer("POST /finance/getGSTReversalConfirmation", 200, "{\"responseMessage\":\"RMC GST reversal confirmed\"}");
        openFinance("ZUMN");
        click("GST requests");
        // All of the page's loads are answered before a row is ticked: a later reload hides the confirm button.
        waitFor("yearly reversal", () -> texts().contains("2025-26") && backend.quiet(100));

        click(R.id.btn_confirm);
        click(R.id.button_bal_confirm_yearly);
        request("POST /users/generateOTP");
        type(R.id.editText_otp, "8642");
        click(R.id.button_done);
        JsonObject sent = body(request("POST /finance/getGSTReversalConfirmation"));
        waitFor("confirmed", () -> ShadowToast.showedToast("RMC GST reversal confirmed"));
        assertEquals(44, sent.get("id").getAsInt());
        assertEquals("8642", AESEncryption.decryptData(sent.get("otp").getAsString(), "AES_KEY_PLACEHOLDER"));
    }

    @Test
    public void rmcGstQuarterlyExcelReport() throws Exception {
        backend.answer("GET /rmc/child-codes", 200, PROJECTS);
        backend.answer("GET /finance/getUtclGstnList", 200, "{\"gstList\":[\"27AAACU1234F1Z5\"]}");
        backend.answer("GET /finance/getGSTReversalDisplayQuarterly", 200,
                "{\"customerName\":\"Test Dealer\",\"confirm\":false,\"gstreversalQuarterlyDetailsVO\":[{\"documentNo\":\"DOC-77\",\"basicAmount\":500.0,\"confirm\":false}]}");
        backend.answer("POST /analytics/generateGSTReversalReport", 200, "{\"sheet\":1}");
        openFinance("ZUMN");
        click("GST requests");
        click(R.id.onwards_date_button);
        waitFor("quarter", () -> texts().contains("DOC-77"));

        click(R.id.excel_icon);
        JsonObject sent = body(request("POST /analytics/generateGSTReversalReport"));
        waitFor("saved", () -> toast() != null && toast().startsWith("Download Complete. File saved as DownloadedFile_"));
        assertEquals("P-01", sent.get("sapCode").getAsString());
        assertEquals("Quarterly", sent.get("period").getAsString());
        assertEquals("1", sent.get("quarter").getAsString());
        assertEquals("27AAACU1234F1Z5", sent.get("utclGstn").getAsString());
    }

    /** The GST page opened after the summary, which steps the months back, shows today as its last update. */
    @Test
    public void tradeGstPageShowsTodayAsLastUpdated() {
        openFinance("ZGTR");
        click("GST requests");
        String today = "Last updated " + format("dd/MM/yyyy", Calendar.getInstance());
        waitFor("the GST page", () -> ContainerRun.screen(com.ralsazo.oua.views.GstReversalFragment.class) != null);
        assertTrue(texts().toString(), texts().stream().filter(text -> text.startsWith("Last updated")).allMatch(text -> text.startsWith(today)));
    }
}
