package com.ralsazo.oua.bpd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Spinner;

import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.main.ActivityInfoListing;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.views.bpddevelopments.BPDConfirmationActivity;
import com.ralsazo.oua.views.bpddevelopments.BPDPartialEPODSummary;
import com.ralsazo.oua.views.bpddevelopments.BPDPartialEpodActivity;
import com.ralsazo.oua.views.bpddevelopments.BpdAddtoCartActivity;
import com.ralsazo.oua.views.bpddevelopments.BpdPartialEnlargedPicActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** BPD (distributor) orders, jobs B1-B6, from the start with a saved BPD login. */
public class BpdOrdersTest extends AppRun {

    private static final String ROW = "\"__typename\":\"BpdOrderVo\",\"bpdCode\":\"1000123\",\"productName\":\"Tile Fix\","
            + "\"productSku\":\"TF20\",\"materialCode\":\"M1\",\"quantity\":5,\"orderId\":\"77\",\"orderRefNo\":\"REF77\","
            + "\"retailerCode\":\"R9\",\"plant\":\"P1\",\"retailerName\":\"Shree Traders\","
            + "\"orderPlacedDate\":\"2026-12-10T10:15:00.000\",\"addressLine1\":\"MG Road\",\"addressLine3\":\"\",\"city\":\"Pune\",\"mode\":\"retailer\"";

    /**
     * Spinners select as on a device (the listener runs on the next layout, not inside setSelection): the partial
     * ePOD rows re-select inside their listener, which Robolectric's synchronous default turns into endless recursion.
     */
    @BeforeClass
    public static void deviceSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void bpdLogin() {
        new Login("role_del", "ZBPD").save();
    }

    @Test
    public void ongoingListOpensTheOrderDetail() {
        backend.answer("getBpdOngoingOrdersByBpdCode", "{\"data\":{\"getBpdOngoingOrdersByBpdCode\":{\"__typename\":\"BpdOrderList\","
                + "\"totalCount\":1,\"bpdOrderVoList\":[{" + ROW + ",\"weight\":100,\"status\":\"pending\",\"smallImage\":null,"
                + "\"mediumImage\":null,\"largeImage\":null}]}}}");
        backend.answer("getBpdOnGoingOrderDetailsByOrderRef", "{\"data\":{\"getBpdOnGoingOrderDetailsByOrderRef\":{"
                + "\"__typename\":\"BpdOrderDetail\",\"bpdCode\":\"1000123\",\"productName\":\"Tile Fix Plus\",\"productSku\":\"TF20\","
                + "\"quantity\":5,\"materialCode\":\"M1\",\"orderId\":\"77\",\"orderRefNo\":\"REF77\","
                + "\"orderPlacedDate\":\"2026-12-10T10:15:00.000\",\"orderAckDate\":null,\"dispatchedDate\":null,"
                + "\"specialInstruction\":\"Back gate\",\"addressLine1\":\"MG Road\",\"addressLine2\":\"\",\"addressLine3\":\"\","
                + "\"city\":\"Pune\",\"contactName\":\"Ravi\",\"contactNo\":\"9000000001\",\"postalCode\":\"411001\",\"mode\":\"retailer\"}}}");
        start();
        click("Orders");
        click("Ongoing");
        waitFor("the ongoing row", () -> texts().contains("Request#REF77"));
        assertTrue(texts().contains("Shree Traders"));

        click(R.id.imgForward);
        waitFor("the order detail", () -> texts().contains("Tile Fix Plus"));
        assertTrue(texts().contains("Pune"));
        StandInBackend.Request detail = backend.last("getBpdOnGoingOrderDetailsByOrderRef");
        assertEquals("REF77", detail.variables.get("orderRefNo").getAsString());
        assertEquals("M1", detail.variables.get("materialCode").getAsString());
        assertEquals("1000123", detail.variables.get("bpdCode").getAsString());
    }

    @Test
    public void bundleInfoListsTheBundlesMaterials() {
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[{\"name\":\"Dry Mix\",\"type\":\"Plant\",\"materials\":[\"Tile Fix\"],"
                + "\"materialCategoryDetails\":[{\"category\":\"Tile Adhesive\",\"materialDetails\":[{\"product\":\"Tile Fix\","
                + "\"sku\":\"20 kg\",\"prize\":250.0}]}]}]");
        start();
        click("Orders");
        click(R.id.ultratechVehicleButton);
        click(R.id.toggleButton_date_two);
        waitFor("the bundles", () -> texts().contains("Dry Mix"));
        assertEquals("1000123", backend.last("GET /bpd/order/v2/getBundles").header("sapcode"));

        click(R.id.bundleInfocon);
        waitFor("the bundle's info", () -> current() instanceof ActivityInfoListing);
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("Dry Mix", "Tile Adhesive", "Tile Fix", "20 kg")));
    }

    /** From the start: Orders, Ultratech vehicle, tomorrow, the bundle and the slot, then Proceed to cart. */
    private void orderToCart(String cart) {
        backend.answer("GET /bpd/master/v2/getDeliveryWindowDetails", 200, "[{\"devlieryWindowCode\":\"W1\","
                + "\"deliveryWindowDescription\":\"Morning\",\"startTime\":\"10:00\",\"endTime\":\"12:00\"}]");
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[{\"name\":\"Dry Mix\",\"type\":\"Plant\",\"materials\":[\"Tile Fix\"]}]");
        backend.answer("POST /bpd/placeOrder/addToCart", 200, "{\"responseMessage\":\"Added\"}");
        backend.answer("GET /bpd/placeOrder/getCartDetails", 200, cart);
        start();
        click("Orders");
        click(R.id.ultratechVehicleButton);
        click(R.id.toggleButton_date_two);
        waitFor("the bundles", () -> texts().contains("Dry Mix"));
        click(R.id.bundleCheckbox);
        click(" - ");
        click(R.id.proceed_tocart);
        waitFor("the cart", () -> current() instanceof BpdAddtoCartActivity);
        waitFor("the cart's delivery slot", () -> texts().contains("10:00 AM - 12:00 PM"));
    }

    @Test
    public void orderGoesThroughTheCartToTheConfirmation() {
        backend.answer("PUT /bpd/placeOrder/bpdplaceOrder", 200, "{\"responseMessage\":\"Order placed\",\"refCode\":\"BPD123\"}");
        orderToCart("{\"orderRefNo\":\"ORD5\",\"shipToName\":\"Pune depot\",\"deliveryDate\":\"2099-01-01\","
                + "\"deliverySlot\":\"10:00 AM - 12:00 PM\"}");
        StandInBackend.Request added = backend.last("POST /bpd/placeOrder/addToCart");
        assertTrue(added.body, added.body.contains("\"soldToParty\":\"1000123\""));
        assertTrue(added.body, added.body.contains("\"deliveryTimeSlotId\":\"W1\""));
        assertTrue(added.body, added.body.contains("Dry Mix"));

        click(R.id.buttonProceedToCart);
        waitFor("the confirmation", () -> current() instanceof BPDConfirmationActivity);
        assertTrue(texts().contains("BPD123"));
        assertEquals("OUA-MOBILE", backend.last("PUT /bpd/placeOrder/bpdplaceOrder").header("mode"));
    }

    @Test
    public void cartWithoutProductsForARetailerIsNotPlaced() {
        orderToCart("{\"orderRefNo\":\"ORD5\",\"deliveryDate\":\"2099-01-01\",\"deliverySlot\":\"10:00 AM - 12:00 PM\","
                + "\"orderAddress\":[{\"customerName\":\"Shree Traders\",\"orderRef\":\"ORD5\",\"subCategories\":[]}]}");
        waitFor("the retailer in the cart", () -> texts().contains("SHREE TRADERS"));
        click(R.id.buttonProceedToCart);
        assertEquals("Please add some product for SHREE TRADERS persona", toast());
        pause(300);
        assertNull(backend.last("PUT /bpd/placeOrder/bpdplaceOrder"));
    }

    @Test
    public void selfVehicleNeedsAValidNumberBeforeTheCart() {
        start();
        click("Orders");
        click(R.id.selfVehicleButton);
        click(R.id.proceed_tocart);
        assertEquals("Please enter the vehicle number", toast());
        type(R.id.vehilenotextview, "MH12");
        click(R.id.proceed_tocart);
        assertEquals("Please enter a valid vehicle number", toast());
        pause(300);
        assertNull(backend.last("POST /bpd/placeOrder/addToCart"));
    }

    @Test
    public void savedCartIsReloadedAndSavedAsDraft() {
        backend.answer("GET /bpd/order/v2/cart/count/1000123", 200, "{\"cartCount\":2}");
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[]");
        backend.answer("getBpdRetailersListV2", "{\"data\":{\"getBpdRetailersListV2\":{\"__typename\":\"BpdRetailers\","
                + "\"retailerDetails\":[]}}}");
        backend.answer("GET /bpd/placeOrder/getCartDetails", 200, "{\"orderRefNo\":\"ORD5\",\"shipToParty\":\"S1\","
                + "\"shipToName\":\"Pune depot\",\"deliveryDate\":\"2099-01-01\",\"deliverySlot\":\"10:00 AM - 12:00 PM\"}");
        backend.answer("PUT /bpd/placeOrder/bpdDraftOrder", 200, "{\"responseMessage\":\"Order saved as draft\"}");
        start();
        click("Orders");
        click(R.id.linearLayoutShipToHolder);
        waitFor("the saved cart", () -> texts().contains("Pune depot"));

        click(R.id.buttonsavetodraft);
        assertEquals("ORD5", request("PUT /bpd/placeOrder/bpdDraftOrder").header("Orderref"));
        waitFor("the draft toast", () -> "Order saved as draft".equals(toast()));
    }

    /** Opens the dispatched BPD orders as a tapped "dispatched" push does (page code HF64G11SK2) and one order. */
    private void openDispatchedOrder() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[{\"requestId\":\"ORD9\",\"createdDate\":\"2026-12-10T10:15:00\","
                + "\"orderNo\":\"4500001\",\"shipToName\":\"Pune depot\",\"bundleName\":\"Dry Mix\",\"invoiceNo\":\"INV1\","
                + "\"epodDone\":false,\"partialEpodDone\":false,\"isFav\":false,\"deliveryDate\":\"2026-12-12\","
                + "\"orderDetails\":{\"totalItemCount\":2,\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0}}]");
        start();
        open(new Intent(app(), ContainerActivity.class).putExtra("notificationDirectToScreen", "HF64G11SK2"));
        advance(1_000);
        waitFor("the dispatched order", () -> texts().contains("4500001"));
        assertEquals("Dispatched", backend.last("GET /bpd/placeOrder/getOngoingDispatchList").header("orderState"));
        click(R.id.orderIdNumber);
        waitFor("the order detail", () -> texts().contains("Dispatched Order Details"));
    }

    @Test
    public void fullEpodConfirmsDeliveryAndRatesTheOrder() {
        backend.answer("POST /bpd/order/v2/delivery-confirmation", 200, "{\"responseMessage\":\"Delivery confirmed\"}");
        backend.answer("POST /bpd/order/v2/feedback", 200, "{\"responseMessage\":\"Thanks\"}");
        openDispatchedOrder();
        click(R.id.epodButton);
        click(R.id.btnDone);
        String delivery = request("POST /bpd/order/v2/delivery-confirmation").body;
        assertTrue(delivery, delivery.contains("\"epodStatus\":\"FullEpod\""));

        tapFifthStar();
        String feedback = request("POST /bpd/order/v2/feedback").body;
        assertTrue(feedback, feedback.contains("\"rating\":5.0"));
    }

    @Test
    public void partialEpodNeedsAShortProductBeforeItsSummary() {
        answerDispatchedDetail();
        openDispatchedOrder();
        openPartialEpod();
        click(R.id.proceedButton);
        assertEquals("Please select the partial epod products to proceed", toast());
        assertTrue(current() instanceof BPDPartialEpodActivity);

        click(R.id.camera_icon);
        assertEquals("Please increase the quantity first", toast());
        click(R.id.txt_plus);
        click(R.id.camera_icon);
        assertEquals("Please select the reason first", toast());
        assertTrue(outsideIntents().isEmpty());
    }

    /** Taps a row of the shown list dialog. */
    private static void chooseItem(String text) {
        View row = view(text);
        AbsListView list = (AbsListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        settle();
    }

    /** Taps the last star of the shown rating bar. */
    private static void tapFifthStar() {
        tapStar(R.id.dispatchRating, 5);
    }

    /** Taps star n (of five) of this rating bar. */
    private static void tapStar(int bar, int n) {
        View stars = view(bar);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * n / 5f - 1, 1, 0));
        settle();
    }

    /** The dispatched order's detail with one product, and the partial ePOD reasons. */
    private void answerDispatchedDetail() {
        backend.answer("GET /bpd/placeOrder/getBpdDispatchOrderDetails", 200, "{\"orderRefNo\":\"ORD9\",\"orderNo\":\"4500001\","
                + "\"invoiceNumber\":\"INV1\",\"invoiceDate\":\"2026-12-11\",\"shipToName\":\"Pune depot\",\"feedBackDetailVo\":{},"
                + "\"orderSummary\":{\"totalItemCount\":1},\"orderAddress\":[{\"orderRef\":\"ORD9\",\"customerName\":\"Shree Traders\",\"subCategories\":[{\"categoryName\":\"Dry Mix\",\"subCategoryName\":\"Tile\","
                + "\"itemCount\":1,\"skuDetails\":[{\"material\":\"Tile Fix\",\"materialCode\":\"M1\",\"bgpCode\":\"B1\",\"quantity\":5,\"price\":250.0,\"price80\":250.0}]}]}]}");
        backend.answer("GET /bpd/order/v2/getPartialEpodReason", 200, "[{\"reasonId\":1,\"reason\":\"Shortage\"},"
                + "{\"reasonId\":2,\"reason\":\"Wet bags\"}]");
    }

    /** Opens the partial ePOD once the order's answers (the reasons among them, handed over on the tap) are in. */
    private static void openPartialEpod() {
        Dispatcher calls = ((OkHttpClient) RetrofitClient.getClient().callFactory()).dispatcher();
        waitFor("the order's answers", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        settle();
        click(R.id.partialEpodButton);
        waitFor("the partial ePOD", () -> current() instanceof BPDPartialEpodActivity);
    }

    /** On the partial ePOD screen: one bag short of Tile Fix, "Wet bags" chosen, and a photo picked from the gallery. */
    private void shortBagWithAPhoto() throws Exception {
        click(R.id.txt_plus);
        Spinner reasons = view(R.id.spinner_qunatity_vol);
        reasons.setSelection(2);
        advance(100); // the next frames lay the spinner out, which reports the selection
        waitFor("the reason chosen", () -> texts().contains("Wet bags"));
        click(R.id.camera_icon);
        chooseItem("Select photo from gallery");
        Intent pick = outsideIntents().get(outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://com.example.gallery/photos/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitFor("the photo uploaded", () -> toasted("Image added successfully"));
    }

    @Test
    public void partialEpodWithAPhotoAndAReasonIsSubmittedAndRated() throws Exception {
        answerDispatchedDetail();
        backend.answer("POST /bpd/order/v2/fileUpload", 200, "{\"imageUrl\":\"https://img.example/epod/p1.jpg\"}");
        backend.answer("POST /bpd/order/v2/savePartialEpodDetails", 200, "{\"responseMessage\":\"Partial ePOD saved\"}");
        backend.answer("POST /bpd/order/v2/feedback", 200, "{\"responseMessage\":\"Thanks\"}");
        openDispatchedOrder();
        waitFor("the product", () -> texts().contains("Tile Fix"));
        openPartialEpod();
        shortBagWithAPhoto();
        assertEquals("1000123", backend.last("POST /bpd/order/v2/fileUpload").header("bpdCode"));
        assertTrue(texts().toString(), texts().contains("Wet bags") && texts().contains("1 units"));

        click(R.id.proceedButton);
        waitFor("the summary", () -> current() instanceof BPDPartialEPODSummary);
        assertTrue(texts().contains("Tile Fix"));
        click(R.id.proceedButton);
        click(R.id.btnDone);
        String saved = request("POST /bpd/order/v2/savePartialEpodDetails").body;
        assertTrue(saved, saved.contains("\"materialCode\":\"M1\"") && saved.contains("\"differenceInQuantity\":1")
                && saved.contains("\"reason\":\"Wet bags\"") && saved.contains("https://img.example/epod/p1.jpg"));
        assertTrue(saved, saved.contains("\"invoiceNo\":\"INV1\""));

        tapFifthStar();
        String feedback = request("POST /bpd/order/v2/feedback").body;
        assertTrue(feedback, feedback.contains("\"rating\":5.0") && feedback.contains("INV1"));
    }

    @Test
    public void enlargedPhotoIsDeletedAndTheRowKeepsTheScreen() throws Exception {
        answerDispatchedDetail();
        backend.answer("POST /bpd/order/v2/fileUpload", 200, "{\"imageUrl\":\"https://img.example/epod/p1.jpg\"}");
        backend.answer("POST /bpd/order/v2/deleteFile", 200, "{\"responseMessage\":\"Image deleted\"}");
        openDispatchedOrder();
        openPartialEpod();
        shortBagWithAPhoto();
        assertEquals(View.VISIBLE, view(R.id.delete_icon).getVisibility());

        click(R.id.upload_image1);
        waitFor("the enlarged photo", () -> current() instanceof BpdPartialEnlargedPicActivity);
        click("Delete");
        StandInBackend.Request delete = request("POST /bpd/order/v2/deleteFile");
        assertEquals("p1.jpg", delete.header("fileName"));
        assertEquals("1000123", delete.header("bpdCode"));
        waitFor("the partial ePOD again", () -> current() instanceof BPDPartialEpodActivity);
        assertTrue(toasted("Image deleted"));
        assertEquals(View.GONE, view(R.id.delete_icon).getVisibility());
    }

    @Test
    public void lowRatingOfADispatchedOrderNeedsAComment() {
        answerDispatchedDetail();
        backend.answer("POST /bpd/order/v2/feedback", 200, "{\"responseMessage\":\"Thanks\"}");
        backend.answer("GET /bpd/master/v2/feedback/options", 200, "[]");
        openDispatchedOrder();
        waitFor("the product", () -> texts().contains("Tile Fix"));
        tapStar(R.id.ratngRateUs, 2);
        click(R.id.btnSubmitLowRatingFeedback);
        assertTrue(toasted(app().getString(R.string.label_rating_comment)));
        type(R.id.edtComments, "ok!");
        click(R.id.btnSubmitLowRatingFeedback);
        assertTrue(toasted(app().getString(R.string.warn_comment_length)));
        pause(300);
        assertNull(backend.last("POST /bpd/order/v2/feedback"));

        type(R.id.edtComments, "Late delivery");
        click(R.id.btnSubmitLowRatingFeedback);
        String feedback = request("POST /bpd/order/v2/feedback").body;
        assertTrue(feedback, feedback.contains("\"rating\":2.0") && feedback.contains("Late delivery")
                && feedback.contains("Others") && feedback.contains("INV1"));
    }
}
