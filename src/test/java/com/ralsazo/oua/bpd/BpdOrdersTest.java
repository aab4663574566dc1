package com.ralsazo.oua.bpd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDDispatchListAdapter;
import com.ralsazo.oua.adapters.BPDProductListAdapter;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.main.ActivityInfoListing;
import com.ralsazo.oua.main.ActivityRetailerList;
import com.ralsazo.oua.main.BPDProductCategoryActivity;
import com.ralsazo.oua.main.BpdAddNewAddressActivity;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import com.ralsazo.oua.views.bpddevelopments.BPDConfirmationActivity;
import com.ralsazo.oua.views.bpddevelopments.BPDPartialEPODSummary;
import com.ralsazo.oua.views.bpddevelopments.BPDPartialEpodActivity;
import com.ralsazo.oua.views.bpddevelopments.BpdAddtoCartActivity;
import com.ralsazo.oua.views.bpddevelopments.BpdPartialEnlargedPicActivity;
import com.ralsazo.oua.views.bpddevelopments.EPODAcknowledgeActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** BPD (distributor) orders from the start with a saved BPD login. */
public class BpdOrdersTest extends AppRun {

    /** The ongoing list with one order, ORD8 (4500002). */
    private static final String ONGOING_ORD8 = "[{\"requestId\":\"ORD8\",\"createdDate\":\"2026-12-10T10:15:00\","
            + "\"orderNo\":\"4500002\",\"shipToName\":\"Pune depot\",\"bundleName\":\"Dry Mix\",\"isFav\":false,"
            + "\"deliveryDate\":\"2026-12-12\",\"orderDetails\":{\"totalItemCount\":2,\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0}}]";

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
        RetailerSelectodSingleton.setSingle_instance(null); // no retailer selected yet, as in a fresh process
        new Login("role_del", "ZBPD").save();
    }

    /** The retailers ticked here stay process-wide: later tests start, as a fresh process, with none (and no ePOD flag). */
    @After
    public void noRetailerSelectionLeft() {
        RetailerSelectodSingleton.setSingle_instance(null);
        BPDPartialEPODSummary.isFromEPODScreen = false; // the summary's "submitted" flag, as in a fresh process
        AppConstants.dashboardFlag = null; // the ongoing push's flag for the order lists, as in a fresh process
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

    /** An ongoing order the server gives without a placed date is listed, its date shown as not available. */
    @Test
    public void ongoingOrderWithoutAPlacedDateIsListed() {
        backend.answer("getBpdOngoingOrdersByBpdCode", "{\"data\":{\"getBpdOngoingOrdersByBpdCode\":{\"__typename\":\"BpdOrderList\","
                + "\"totalCount\":1,\"bpdOrderVoList\":[{" + ROW.replace("\"2026-12-10T10:15:00.000\"", "null")
                + ",\"weight\":100,\"status\":\"pending\",\"smallImage\":null,\"mediumImage\":null,\"largeImage\":null}]}}}");
        start();
        click("Orders");
        click("Ongoing");
        waitFor("the ongoing row", () -> texts().contains("Request#REF77"));
        assertTrue(texts().toString(), texts().contains("Shree Traders"));
    }

    /** The ongoing orders as a tapped "ongoing" push opens them (page code IHWEPJ46P8): an order's detail shows its product line. */
    @Test
    public void ongoingOrderDetailShowsItsProducts() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, ONGOING_ORD8);
        backend.answer("GET /bpd/placeOrder/getBpdOngoingOrderDetails", 200, "{\"orderRefNo\":\"ORD8\",\"orderNo\":\"4500002\","
                + "\"shipToName\":\"Pune depot\",\"createdDate\":\"2026-12-10T10:15:00\",\"orderSummary\":{\"totalItemCount\":1,\"totalDry\":1.5},"
                + "\"orderAddress\":[{\"orderRef\":\"ORD8\",\"customerName\":\"Shree Traders\",\"subCategories\":[{\"categoryName\":\"Dry Mix\","
                + "\"subCategoryName\":\"Tile\",\"itemCount\":1,\"skuDetails\":[{\"material\":\"Tile Fix\",\"quantity\":5,\"price\":250.0}]}]}]}");
        openFromPush("IHWEPJ46P8", "4500002");
        assertEquals("ONGOING", backend.last("GET /bpd/placeOrder/getOngoingDispatchList").header("orderState"));

        click(R.id.orderIdNumber);
        waitFor("the order's product line", () -> {
            advance(20); // the list lays its rows out on the next frames
            return texts().containsAll(Arrays.asList("Dry Mix/Tile( 1 Items)", "Tile Fix", "5 Units", "Rs. 1250.00"));
        });
        assertEquals("ORD8", request("GET /bpd/placeOrder/getBpdOngoingOrderDetails").header("orderref"));
    }

    /** A server error on the ongoing orders (as a tapped "ongoing" push opens them) takes the loader down. */
    @Test
    public void ongoingListServerErrorTakesTheLoaderDown() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 500, "{\"responseMessage\":\"down\"}");
        start();
        open(new Intent(app(), ContainerActivity.class).putExtra("notificationDirectToScreen", "IHWEPJ46P8"));
        advance(1_000);
        assertEquals("ONGOING", request("GET /bpd/placeOrder/getOngoingDispatchList").header("orderState"));
        waitFor("the loader down", () -> !AppConstants.progressDialog.isShowing());
    }

    /** An ongoing order that has left the list (dispatched meanwhile) is no longer shown when the list is loaded again. */
    @Test
    public void ongoingListLoadedEmptyShowsNoEarlierOrder() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, ONGOING_ORD8);
        openFromPush("IHWEPJ46P8", "4500002");
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[]");
        click("Dispatched");
        click("Ongoing");
        waitFor("the list loaded again", () -> backend.quiet(200));
        advance(100); // the list lays its rows out on the next frames
        assertFalse(texts().toString(), texts().contains("4500002"));
    }

    /** An acknowledged ongoing order shows its acknowledgement time once: its dispatch step stays open. */
    @Test
    public void acknowledgedOngoingOrderIsNotShownDispatched() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, ONGOING_ORD8);
        backend.answer("GET /bpd/placeOrder/getBpdOngoingOrderDetails", 200, "{\"orderRefNo\":\"ORD8\",\"orderNo\":\"4500002\","
                + "\"shipToName\":\"Pune depot\",\"createdDate\":\"2026-12-10T10:15:00\",\"orderAcknowledged\":\"2026-12-10T11:30:00\"}");
        openFromPush("IHWEPJ46P8", "4500002");
        click(R.id.orderIdNumber);
        waitFor("the order's steps", () -> texts().contains("Dispatched - iTrack"));
        assertEquals(texts().toString(), 1, texts().stream().filter(text -> text.contains("11:30")).count());
    }

    @Test
    public void bundleInfoListsTheBundlesMaterials() {
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[{\"name\":\"Dry Mix\",\"type\":\"Plant\",\"materials\":[\"Tile Fix\"],"
                + "\"materialCategoryDetails\":[{\"category\":\"Tile Adhesive\",\"materialDetails\":[{\"product\":\"Tile Fix\","
                + "\"sku\":\"20 kg\",\"prize\":250.0}]}]}]");
        openBundles("Dry Mix");
        assertEquals("1000123", backend.last("GET /bpd/order/v2/getBundles").header("sapcode"));

        click(R.id.bundleInfocon);
        waitFor("the bundle's info", () -> current() instanceof ActivityInfoListing);
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("Dry Mix", "Tile Adhesive", "Tile Fix", "20 kg")));
    }

    /** Ticks the retailer row (of the place-order screen's list) that shows this name. */
    /** From the start, a push's page code opens its orders list, until this order number is listed. */
    private static void openFromPush(String pageCode, String orderNo) {
        start();
        open(new Intent(app(), ContainerActivity.class).putExtra("notificationDirectToScreen", pageCode));
        advance(1_000);
        waitFor("the order " + orderNo, () -> texts().contains(orderNo));
    }

    /** From the start: Orders, the company's vehicle and tomorrow, until this bundle is listed. */
    private static void openBundles(String bundle) {
        start();
        click("Orders");
        click(R.id.ultratechVehicleButton);
        click(R.id.toggleButton_date_two);
        waitFor("the bundles", () -> texts().contains(bundle));
    }

    /** A page of products (of 60, 50 a page) named Tile Fix with these numbers. */
    private static String productsPage(int... numbers) {
        StringBuilder rows = new StringBuilder();
        for (int number : numbers) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"productName\":\"Tile Fix ").append(number)
                    .append("\",\"materialGp1\":\"G1\",\"totalCount\":60,\"productSkuDetails\":[{\"materialCode\":\"M").append(number)
                    .append("\",\"productVolume\":\"20 kg\",\"productQuantity\":2,\"price\":250.0}]}");
        }
        return "{\"list\":[" + rows + "]}";
    }

    /** The next page of products, loaded while they are searched, stays listed once the search is cleared. */
    @Test
    public void productPageLoadedDuringASearchStaysAfterIt() {
        backend.answer("POST /bpd/master/v2/getProductCategory", 200, "{\"list\":[{\"materialGp\":\"G1\",\"materialGpName\":\"Adhesives\"}]}");
        backend.answer("POST /bpd/master/v2/getProductSubCategory", 200, "{\"list\":[]}");
        backend.answer("POST /bpd/master/v2/getProducts", 200, productsPage(1, 2, 3, 4, 5, 6, 7, 8));
        start();
        open(new Intent(app(), BPDProductCategoryActivity.class).putExtra("card", "cardOne").putExtra("bpdCode", "1000123")
                .putExtra("responseBundleData", new ResponseEnterSale()));
        waitFor("the categories", () -> ((Spinner) view(R.id.spinner_productCategory)).getCount() == 2);
        ((Spinner) view(R.id.spinner_productCategory)).setSelection(1);
        advance(100); // the next frames lay the spinner out, which reports the selection
        waitFor("the first page", () -> texts().contains("Tile Fix 1"));
        RecyclerView list = view(R.id.recProductOrderList);
        list.scrollToPosition(3); // away from the top, so the search's one match changes the rows shown
        advance(100);
        backend.answer("POST /bpd/master/v2/getProducts", 200, productsPage(51, 52));
        long asked = backend.requests().stream().filter(r -> r.route.equals("POST /bpd/master/v2/getProducts")).count();
        view(R.id.editText_ongoing_search).requestFocus();
        type(R.id.editText_ongoing_search, "Tile Fix 8");
        waitFor("the next page", () -> {
            advance(20); // the list lays its one match out on the next frames, which asks for the next page
            return backend.requests().stream().filter(r -> r.route.equals("POST /bpd/master/v2/getProducts")).count() > asked
                    && backend.quiet(200);
        });
        settle();
        type(R.id.editText_ongoing_search, "");
        advance(100);
        assertTrue(((BPDProductListAdapter) list.getAdapter()).getDataSet().stream()
                .anyMatch(product -> "Tile Fix 52".equals(product.getProductName())));
    }

    /** Picks the delivery slot once it has come (the screen asks for the slots beside the bundles). */
    private static void pickTheSlot() {
        waitFor("the delivery slot", () -> texts().contains(" - "));
        click(" - ");
    }

    private static void tickRetailer(String name) {
        View row = (View) view(name).getParent().getParent();
        row.findViewById(R.id.retailerCheckBox).performClick();
        settle();
    }

    @Test
    public void retailerCardGetsAnAddressAndProductsOfACategory() {
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[{\"name\":\"Retail Mix\",\"type\":\"Retailer\",\"materials\":[\"Tile Fix\"]}]");
        backend.answer("getBpdRetailersListV2", "{\"data\":{\"getBpdRetailersListV2\":{\"__typename\":\"BpdRetailers\",\"retailerDetails\":["
                + "{\"__typename\":\"RetailerDetail\",\"bpdCode\":\"1000123\",\"retailerCode\":\"R9\",\"retailerName\":\"Shree Traders\","
                + "\"plantCode\":\"P1\",\"cityCode\":\"PN\",\"cityDesc\":\"Pune\",\"frequency\":3}]}}}");
        backend.answer("getBpdDeliveryDetailsdataV2", "{\"data\":{\"getBpdDeliveryDetailsdataV2\":{\"__typename\":\"BpdDeliveryDetails\","
                + "\"cityDetails\":[],\"pincodeDetails\":[],\"addressDetails\":[{\"__typename\":\"AddressDetail\",\"bpdCode\":\"1000123\","
                + "\"shipToCode\":\"S1\",\"shipToAddress1\":\"12 MG Road\",\"shipToAddress2\":\"Camp\",\"shipToAddress3\":\"Pune\","
                + "\"postalCode\":\"411001\",\"cityCode\":\"PN\",\"city\":\"Pune\",\"stateCode\":\"MH\",\"state\":\"Maharashtra\","
                + "\"contactNo\":\"9000000001\",\"contactName\":\"Ravi\",\"retailerCode\":\"R9\",\"registered\":true}]}}}");
        backend.answer("GET /bpd/master/v2/getDeliveryWindowDetails", 200, "[{\"devlieryWindowCode\":\"W1\","
                + "\"deliveryWindowDescription\":\"Morning\",\"startTime\":\"10:00\",\"endTime\":\"12:00\"}]");
        String summary = "{\"orderSummaryDetail\":[{\"sapCode\":\"R9\",\"customerName\":\"Shree Traders\",\"count\":%d,\"cost\":%s}]}";
        backend.answer("GET /bpd/placeOrder/getOrderSummary", 200, String.format(summary, 0, "0.0"));
        backend.answer("POST /bpd/master/v2/getProductCategory", 200, "{\"list\":[{\"materialGp\":\"G1\",\"materialGpName\":\"Adhesives\"}]}");
        backend.answer("POST /bpd/master/v2/getProductSubCategory", 200, "{\"list\":[]}");
        backend.answer("POST /bpd/master/v2/getProducts", 200, "{\"list\":[{\"productName\":\"Tile Fix\",\"materialGp1\":\"G1\","
                + "\"productSkuDetails\":[{\"materialCode\":\"M1\",\"bgpCode\":\"B1\",\"productVolume\":\"20 kg\",\"productQuantity\":2,"
                + "\"price\":250.0,\"grossWeight\":\"20\"}]}]}");
        backend.answer("POST /bpd/placeOrder/addToCart", 200, "{\"responseMessage\":\"Added to cart\",\"orderRefNo\":\"ORD5\"}");
        openBundles("Retail Mix");
        click(R.id.bundleCheckbox);
        pickTheSlot();
        waitFor("the retailers", () -> texts().contains("Shree Traders"));
        tickRetailer("Shree Traders");

        click(R.id.iconeditView);
        waitFor("the address screen", () -> current() instanceof BpdAddNewAddressActivity);
        assertEquals("1000123", request("getBpdDeliveryDetailsdataV2").variables.get("sapCode").getAsString());
        waitFor("the saved addresses", () -> {
            click(R.id.selectAddressLayout);
            return CommonAlertDialog.popupWindow != null && CommonAlertDialog.popupWindow.isShowing();
        });
        ArrayList<View> rows = new ArrayList<>();
        CommonAlertDialog.popupWindow.getContentView().findViewsWithText(rows, "12 MG Road", View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle();
        click(R.id.button_address_done);
        waitFor("the order again", () -> current() instanceof ContainerActivity);
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("12 MG Road, Camp, Pune- 411001", "Ravi", "9000000001")));

        click(R.id.iconImageView1);
        waitFor("the product categories", () -> current() instanceof BPDProductCategoryActivity);
        waitFor("the categories", () -> ((Spinner) view(R.id.spinner_productCategory)).getCount() == 2);
        ((Spinner) view(R.id.spinner_productCategory)).setSelection(1);
        advance(100); // the next frames lay the spinner out, which reports the selection
        waitFor("the category's products and the cart's summary", () -> texts().contains("Tile Fix")
                && texts().contains("Rs. 0.0"));
        backend.answer("GET /bpd/placeOrder/getOrderSummary", 200, String.format(summary, 1, "250.0"));
        assertEquals("G1", backend.last("POST /bpd/master/v2/getProducts").header("productCategory"));
        click(R.id.layout_add_to_cart);
        String added = request("POST /bpd/placeOrder/addToCart").body;
        assertTrue(added, added.contains("\"materialCode\":\"M1\"") && added.contains("\"quantity\":2") && added.contains("R9"));
        waitFor("the added toast and the new summary", () -> toasted("Added to cart") && texts().contains("Rs. 250.0"));

        current().onBackPressed();
        settle();
        waitFor("the retailer's card totals", () -> texts().contains("(\u20b9250.0)"));
        assertEquals(View.VISIBLE, view(R.id.buttonContainer).getVisibility());
    }

    @Test
    public void retailerWhoseNameEndsInASpaceIsListed() {
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[{\"name\":\"Retail Mix\",\"type\":\"Retailer\",\"materials\":[\"Tile Fix\"]}]");
        backend.answer("getBpdRetailersListV2", "{\"data\":{\"getBpdRetailersListV2\":{\"__typename\":\"BpdRetailers\",\"retailerDetails\":["
                + "{\"__typename\":\"RetailerDetail\",\"bpdCode\":\"1000123\",\"retailerCode\":\"R10\",\"retailerName\":\"Om Hardware \","
                + "\"plantCode\":\"P1\",\"cityCode\":\"PN\",\"cityDesc\":\"Pune\",\"frequency\":3}]}}}");
        openBundles("Retail Mix");
        click(R.id.bundleCheckbox);
        waitFor("the retailers", () -> texts().contains("Om Hardware "));
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("R10", "O")));

        click(R.id.ViewAllRetailers);
        waitFor("the list of all retailers", () -> current() instanceof ActivityRetailerList);
        waitFor("the retailer's row", () -> texts().contains("Om Hardware "));
        assertTrue(texts().toString(), texts().contains("O"));
    }

    /** From the start: Orders, Company vehicle, tomorrow, the bundle and the slot, then Proceed to cart. */
    private void orderToCart(String cart) {
        backend.answer("GET /bpd/master/v2/getDeliveryWindowDetails", 200, "[{\"devlieryWindowCode\":\"W1\","
                + "\"deliveryWindowDescription\":\"Morning\",\"startTime\":\"10:00\",\"endTime\":\"12:00\"}]");
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[{\"name\":\"Dry Mix\",\"type\":\"Plant\",\"materials\":[\"Tile Fix\"]}]");
        backend.answer("POST /bpd/placeOrder/addToCart", 200, "{\"responseMessage\":\"Added\"}");
        backend.answer("GET /bpd/placeOrder/getCartDetails", 200, cart);
        openBundles("Dry Mix");
        click(R.id.bundleCheckbox);
        pickTheSlot();
        click(R.id.proceed_tocart);
        waitFor("the cart", () -> current() instanceof BpdAddtoCartActivity);
        waitFor("the cart's delivery slot", () -> texts().contains("10:00 AM - 12:00 PM"));
    }

    /** A cart retailer with one sub-category of these product lines (each "material,quantity,price"). */
    private static String retailer(String name, String code, String... lines) {
        ArrayList<String> skus = new ArrayList<>();
        for (String line : lines) {
            String[] field = line.split(",");
            skus.add("{\"material\":\"" + field[0] + "\",\"skuDesc\":\"20 kg\",\"quantity\":" + field[1] + ",\"price\":" + field[2] + "}");
        }
        return "{\"customerName\":\"" + name + "\",\"sapCode\":\"" + code + "\",\"orderRef\":\"ORD5\",\"subCategories\":["
                + "{\"categoryName\":\"Dry Mix\",\"subCategoryName\":\"Tile Adhesive\",\"itemCount\":" + lines.length
                + ",\"skuDetails\":[" + String.join(",", skus) + "]}]}";
    }

    @Test
    public void orderGoesThroughTheCartToTheConfirmation() {
        backend.answer("PUT /bpd/placeOrder/bpdplaceOrder", 200, "{\"responseMessage\":\"Order placed\",\"refCode\":\"BPD123\"}");
        backend.answer("GET /bpd/placeOrder/getOrderSummary", 200, "{\"totalItemCount\":3,\"totalCost\":420.0,\"totalDry\":0.2,"
                + "\"orderSummaryDetail\":[{\"sapCode\":\"R9\",\"customerName\":\"Shree Traders\",\"count\":2,\"cost\":330.0},"
                + "{\"sapCode\":\"R10\",\"customerName\":\"Om Hardware\",\"count\":1,\"cost\":90.0}]}");
        orderToCart("{\"orderRefNo\":\"ORD5\",\"shipToName\":\"Pune depot\",\"deliveryDate\":\"2099-01-01\","
                + "\"deliverySlot\":\"10:00 AM - 12:00 PM\",\"vehicleType\":\"2\",\"bundleName\":\"Dry Mix\",\"orderAddress\":["
                + retailer("Shree Traders", "R9", "Tile Fix,5,50", "Tile Grout,2,40") + ","
                + retailer("Om Hardware", "R10", "Wall Putty,3,30") + "]}");
        waitFor("the first retailer's lines and the summary", () -> texts().containsAll(Arrays.asList("SHREE TRADERS",
                "Dry Mix/Tile Adhesive( 2 Items)", "Tile Fix", "Rs. 250.00", "Tile Grout", "Rs. 80.00", "Total Items: 3")));
        click("OM HARDWARE");
        assertTrue(texts().toString(),
                texts().containsAll(Arrays.asList("Dry Mix/Tile Adhesive( 1 Items)", "Wall Putty", "Rs. 90.00")));
        assertFalse(texts().contains("Tile Fix"));
        StandInBackend.Request added = backend.last("POST /bpd/placeOrder/addToCart");
        assertTrue(added.body, added.body.contains("\"soldToParty\":\"1000123\""));
        assertTrue(added.body, added.body.contains("\"deliveryTimeSlotId\":\"W1\""));
        assertTrue(added.body, added.body.contains("Dry Mix"));

        click("Place order");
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
    public void cartWithoutADeliveryDateIsNotPlaced() {
        backend.answer("GET /bpd/placeOrder/getOrderSummary", 200, "{\"totalItemCount\":1,\"totalCost\":250.0,"
                + "\"orderSummaryDetail\":[{\"sapCode\":\"R9\",\"customerName\":\"Shree Traders\",\"count\":1,\"cost\":250.0}]}");
        orderToCart("{\"orderRefNo\":\"ORD5\",\"deliverySlot\":\"10:00 AM - 12:00 PM\",\"orderAddress\":["
                + retailer("Shree Traders", "R9", "Tile Fix,5,50") + "]}");
        waitFor("the summary", () -> texts().contains("Total Items: 1"));
        click("Place order");
        assertEquals("Please select valid delivery date & timeslot", toast());
        pause(300);
        assertNull(backend.last("PUT /bpd/placeOrder/bpdplaceOrder"));
    }

    /** After the second retailer's last item is deleted, the cart holds the first retailer alone and shows its lines. */
    @Test
    public void secondRetailersLastItemDeletedShowsTheFirstRetailer() {
        String first = retailer("Shree Traders", "R9", "Tile Fix,5,50");
        backend.answer("GET /bpd/placeOrder/getOrderSummary", 200, "{\"totalItemCount\":2,\"totalCost\":340.0,"
                + "\"orderSummaryDetail\":[{\"sapCode\":\"R9\",\"customerName\":\"Shree Traders\",\"count\":1,\"cost\":250.0},"
                + "{\"sapCode\":\"R10\",\"customerName\":\"Om Hardware\",\"count\":1,\"cost\":90.0}]}");
        orderToCart("{\"orderRefNo\":\"ORD5\",\"deliveryDate\":\"2099-01-01\",\"deliverySlot\":\"10:00 AM - 12:00 PM\","
                + "\"orderAddress\":[" + first + "," + retailer("Om Hardware", "R10", "Wall Putty,3,30") + "]}");
        waitFor("the second retailer and the summary", () -> texts().contains("OM HARDWARE") && texts().contains("Total Items: 2"));
        click("OM HARDWARE");
        backend.answer("DELETE /bpd/placeOrder/deleteItem", 200, "{\"responseMessage\":\"Item deleted\"}");
        backend.answer("GET /bpd/placeOrder/getCartDetails", 200, "{\"orderRefNo\":\"ORD5\",\"deliveryDate\":\"2099-01-01\","
                + "\"deliverySlot\":\"10:00 AM - 12:00 PM\",\"orderAddress\":[" + first + "]}");
        click(R.id.delete_item);
        click(R.id.btnDone);
        assertEquals("R10", request("DELETE /bpd/placeOrder/deleteItem").header("sapCode"));
        waitFor("the first retailer's line", () -> texts().contains("Tile Fix") && !texts().contains("Wall Putty"));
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
    public void ownVehicleDriverTypedInTheFormGoesWithTheCart() {
        backend.answer("GET /bpd/master/v2/getDeliveryWindowDetails", 200, "[{\"devlieryWindowCode\":\"W1\","
                + "\"deliveryWindowDescription\":\"Morning\",\"startTime\":\"10:00\",\"endTime\":\"12:00\"}]");
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[{\"name\":\"Dry Mix\",\"type\":\"Plant\",\"materials\":[\"Tile Fix\"]}]");
        backend.answer("POST /bpd/placeOrder/addToCart", 200, "{\"responseMessage\":\"Added\"}");
        start();
        click("Orders");
        click(R.id.selfVehicleButton);
        click(R.id.toggleButton_date_two);
        waitFor("the bundles", () -> texts().contains("Dry Mix"));
        type(R.id.vehilenotextview, "MH12AB1234");
        type(R.id.edt_Truck_Number, "Ramesh");
        type(R.id.edt_driver_mobileno, "9123456789");
        click(R.id.bundleCheckbox);
        pickTheSlot();
        click(R.id.proceed_tocart);
        String added = request("POST /bpd/placeOrder/addToCart").body;
        assertTrue(added, added.contains("\"driverName\":\"Ramesh\"") && added.contains("\"driverMobile\":\"9123456789\""));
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

    @Test
    public void dispatchedTabOpensTheInvoicesDetail() {
        backend.answer("getBpdDispatchedOrdersByBpdCode", "{\"data\":{\"getBpdDispatchedOrdersByBpdCode\":{\"__typename\":\"BpdOrderList\","
                + "\"totalCount\":1,\"bpdOrderVoList\":[{\"__typename\":\"BpdOrderVo\",\"bpdCode\":\"1000123\",\"materialCode\":\"M1\","
                + "\"quantity\":5,\"orderId\":\"4500001\",\"orderRefNo\":\"REF77\",\"retailerCode\":\"R9\",\"plant\":\"P1\","
                + "\"retailerName\":\"Shree Traders\",\"orderPlacedDate\":\"2026-12-10T10:15:00.000\",\"source\":\"Pune plant\","
                + "\"orderAckDate\":null,\"invoiceNo\":\"INV1\",\"invoiceDate\":\"2026-12-11T09:00:00.000\",\"dispatchedDate\":null,"
                + "\"addressLine1\":\"MG Road\",\"addressLine3\":\"\",\"city\":\"Pune\",\"postalCode\":\"411001\",\"mode\":\"retailer\"}]}}}");
        backend.answer("getBpdDispatchedOrderDetailsByOrderRef", "{\"data\":{\"getBpdDispatchedOrderDetailsByOrderRef\":{"
                + "\"__typename\":\"BpdDispatchedOrderDetail\",\"products\":[{\"__typename\":\"Product\",\"materialCode\":\"M1\","
                + "\"productName\":\"Tile Fix Plus\",\"productSku\":\"TF20\",\"quantity\":5}],\"plant\":\"P1\",\"orderId\":\"4500001\","
                + "\"orderRefNo\":\"REF77\",\"orderPlacedDate\":\"2026-12-10T10:15:00.000\",\"orderAckDate\":null,\"dispatchedDate\":null,"
                + "\"specialInstruction\":\"Back gate\",\"addressLine1\":\"MG Road\",\"addressLine2\":\"Camp\",\"addressLine3\":null,"
                + "\"city\":\"Pune\",\"contactName\":\"Ravi\",\"contactNo\":\"9000000001\",\"postalCode\":\"411001\",\"source\":\"Pune plant\","
                + "\"bpdContacts\":null,\"mode\":\"retailer\"}}}");
        start();
        click("Orders");
        click("Dispatched");
        waitFor("the dispatched row", () -> texts().contains("INV1"));
        assertTrue(texts().contains("Shree Traders"));
        assertEquals("1000123", backend.last("getBpdDispatchedOrdersByBpdCode").variables.get("bpdCode").getAsString());

        click(R.id.imgForward);
        waitFor("the invoice's detail", () -> texts().contains("Tile Fix Plus"));
        assertTrue(fragments().contains("SelectedBPDOrderDetailFragment"));
        assertTrue(texts().toString(), texts().contains("MG Road Camp") && texts().contains("Pune plant"));
        StandInBackend.Request detail = backend.last("getBpdDispatchedOrderDetailsByOrderRef");
        assertEquals("REF77", detail.variables.get("orderRefNo").getAsString());
        assertEquals("INV1", detail.variables.get("invoiceNo").getAsString());
        assertEquals("1000123", detail.variables.get("bpdCode").getAsString());
    }

    /** A page of dispatched orders (of 60, 50 a page) with these invoice numbers, one order each. */
    private static String dispatchedPage(int... invoices) {
        StringBuilder rows = new StringBuilder();
        for (int invoice : invoices) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"__typename\":\"BpdOrderVo\",\"bpdCode\":\"1000123\",")
                    .append("\"orderId\":\"45000").append(invoice).append("\",\"orderRefNo\":\"REF").append(invoice)
                    .append("\",\"retailerName\":\"Shree Traders\",\"invoiceNo\":\"INV").append(invoice).append("\",\"city\":\"Pune\"}");
        }
        return "{\"data\":{\"getBpdDispatchedOrdersByBpdCode\":{\"__typename\":\"BpdOrderList\",\"totalCount\":60,"
                + "\"bpdOrderVoList\":[" + rows + "]}}}";
    }

    /** The next page, loaded while the dispatched orders are searched, stays listed once the search is cleared. */
    @Test
    public void dispatchedPageLoadedDuringASearchStaysAfterIt() {
        backend.answer("getBpdDispatchedOrdersByBpdCode", dispatchedPage(1, 2, 3, 4, 5, 6, 7, 8));
        start();
        click("Orders");
        click("Dispatched");
        waitFor("the first page", () -> texts().contains("INV1"));
        RecyclerView list = view(R.id.recProductOrderList);
        list.scrollToPosition(3); // away from the top, so the search's one match changes the rows shown
        advance(100);
        backend.answer("getBpdDispatchedOrdersByBpdCode", dispatchedPage(51, 52));
        view(R.id.editText_dispatched_search).requestFocus();
        type(R.id.editText_dispatched_search, "INV8");
        waitFor("the next page", () -> {
            advance(20); // the list lays its one match out on the next frames, which asks for the next page
            return backend.last("getBpdDispatchedOrdersByBpdCode").variables.get("pageNo").getAsInt() == 1 && backend.quiet(200);
        });
        settle();
        type(R.id.editText_dispatched_search, "");
        advance(100);
        assertTrue(((BPDDispatchListAdapter) list.getAdapter()).getBpdOrderVoLists().stream()
                .anyMatch(order -> "INV52".equals(order.invoiceNo())));
    }

    /** Opens the dispatched BPD orders as a tapped "dispatched" push does (page code HF64G11SK2) and one order. */
    private void openDispatchedOrder() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[{\"requestId\":\"ORD9\",\"createdDate\":\"2026-12-10T10:15:00\","
                + "\"orderNo\":\"4500001\",\"shipToName\":\"Pune depot\",\"bundleName\":\"Dry Mix\",\"invoiceNo\":\"INV1\","
                + "\"epodDone\":false,\"partialEpodDone\":false,\"isFav\":false,\"deliveryDate\":\"2026-12-12\","
                + "\"orderDetails\":{\"totalItemCount\":2,\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0}}]");
        openFromPush("HF64G11SK2", "4500001");
        assertEquals("Dispatched", backend.last("GET /bpd/placeOrder/getOngoingDispatchList").header("orderState"));
        click(R.id.orderIdNumber);
        waitFor("the order detail", () -> texts().contains("Dispatched Order Details"));
    }

    /** A dispatched order for two retailers, the second one's summary sent without a cost. */
    @Test
    public void dispatchedOrderForTwoRetailersShowsBoth() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[{\"requestId\":\"ORD9\",\"createdDate\":\"2026-12-10T10:15:00\","
                + "\"orderNo\":\"4500001\",\"shipToName\":\"Pune depot\",\"bundleName\":\"Dry Mix\",\"invoiceNo\":\"INV1\","
                + "\"epodDone\":false,\"partialEpodDone\":false,\"isFav\":false,\"deliveryDate\":\"2026-12-12\","
                + "\"orderDetails\":{\"totalItemCount\":3,\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0,\"orderSummaryDetail\":["
                + "{\"sapCode\":\"R9\",\"customerName\":\"Shree Traders\",\"count\":2,\"cost\":330.0},"
                + "{\"sapCode\":\"R10\",\"customerName\":\"Om Hardware\",\"count\":1}]}}]");
        openFromPush("HF64G11SK2", "4500001");
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("Shree Traders", "\u20b9330.0", "Om Hardware", "R10")));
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

    /** The acknowledge screen keeps its loader over the screen until the server answers, so a second tap sends nothing. */
    @Test
    public void acknowledgementKeepsTheLoaderUntilItsAnswer() {
        backend.answer("POST /bpd/order/v2/delivery-confirmation", 200, "{\"responseMessage\":\"Delivery confirmed\"}");
        start();
        open(new Intent(app(), EPODAcknowledgeActivity.class).putExtra("OrderRefNo", "ORD9").putExtra("InvoiceNo", "INV1"));
        view(R.id.btnAcknowledgeOrder).performClick(); // not settled: the answer cannot come in before the look below
        assertTrue(AppConstants.progressDialog != null && AppConstants.progressDialog.isShowing());
        waitFor("the answer", () -> toasted("Delivery confirmed"));
        assertFalse(AppConstants.progressDialog.isShowing());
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
        waitFor("the order's answers", () -> callsDone());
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

    /** Opens the dispatched order's partial ePOD, its save and rating answered, and enters one short bag with a photo. */
    private void shortBagOnThePartialEpod() throws Exception {
        answerDispatchedDetail();
        backend.answer("POST /bpd/order/v2/fileUpload", 200, "{\"imageUrl\":\"https://img.example/epod/p1.jpg\"}");
        backend.answer("POST /bpd/order/v2/savePartialEpodDetails", 200, "{\"responseMessage\":\"Partial ePOD saved\"}");
        backend.answer("POST /bpd/order/v2/feedback", 200, "{\"responseMessage\":\"Thanks\"}");
        openDispatchedOrder();
        waitFor("the product", () -> texts().contains("Tile Fix"));
        openPartialEpod();
        shortBagWithAPhoto();
    }

    @Test
    public void partialEpodWithAPhotoAndAReasonIsSubmittedAndRated() throws Exception {
        shortBagOnThePartialEpod();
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
        // The rating's answer closes the summary and the partial ePOD (through the summary's static "submitted" flag):
        // left unhandled, it would come in a later test and close that test's partial ePOD.
        waitFor("the order again", () -> current() instanceof ContainerActivity);
        assertTrue(toasted(app().getString(R.string.rating_success_message)));
        assertTrue(!BPDPartialEPODSummary.isFromEPODScreen);
    }

    /** A short row with a photo keeps its own quantity when a search shows another row in its place and is cleared. */
    @Test
    public void partialEpodRowWithAPhotoKeepsItsQuantityAfterASearch() throws Exception {
        answerDispatchedDetail();
        backend.answer("GET /bpd/placeOrder/getBpdDispatchOrderDetails", 200, "{\"orderRefNo\":\"ORD9\",\"orderNo\":\"4500001\","
                + "\"invoiceNumber\":\"INV1\",\"shipToName\":\"Pune depot\",\"feedBackDetailVo\":{},\"orderSummary\":{\"totalItemCount\":2},"
                + "\"orderAddress\":[{\"orderRef\":\"ORD9\",\"customerName\":\"Shree Traders\",\"subCategories\":[{\"categoryName\":\"Dry Mix\","
                + "\"subCategoryName\":\"Tile\",\"itemCount\":2,\"skuDetails\":[{\"material\":\"Tile Fix\",\"materialCode\":\"M1\",\"quantity\":5},"
                + "{\"material\":\"Wall Putty\",\"materialCode\":\"M2\",\"quantity\":4}]}]}]}");
        backend.answer("POST /bpd/order/v2/fileUpload", 200, "{\"imageUrl\":\"https://img.example/epod/p1.jpg\"}");
        openDispatchedOrder();
        openPartialEpod();
        shortBagWithAPhoto();
        type(R.id.searchRetailer, "Putty");
        waitFor("the search", () -> !texts().contains("Tile Fix"));
        type(R.id.searchRetailer, "");
        waitFor("the search cleared", () -> texts().contains("Tile Fix"));
        assertEquals("1", ((TextView) view(R.id.txt_qunatity)).getText().toString());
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

    /** The low-rating options of the ePOD rating dialogs: the last one spans the grid. */
    private void answerFeedbackOptions() {
        backend.answer("GET /bpd/master/v2/feedback/options", 200, "[{\"optionId\":1,\"optionValue\":\"Late delivery\"},"
                + "{\"optionId\":2,\"optionValue\":\"Damaged bags\"},{\"optionId\":3,\"optionValue\":\"Other reason\"}]");
    }

    @Test
    public void lowEpodRatingSendsTheCommentAndTheChosenOption() {
        backend.answer("POST /bpd/order/v2/delivery-confirmation", 200, "{\"responseMessage\":\"Delivery confirmed\"}");
        backend.answer("POST /bpd/order/v2/feedback", 200, "{\"responseMessage\":\"Thanks\"}");
        answerFeedbackOptions();
        openDispatchedOrder();
        click(R.id.epodButton);
        click(R.id.btnDone);
        tapStar(R.id.dispatchRating, 2);
        waitFor("the options", () -> texts().contains("Damaged bags"));
        click("Damaged bags");
        click("Other reason");
        type(R.id.edtComments, "Bags were torn");
        click(R.id.btnSubmitLowRatingFeedback);
        String feedback = request("POST /bpd/order/v2/feedback").body;
        assertTrue(feedback, feedback.contains("\"feedbackComment\":\"Bags were torn\"")
                && feedback.contains("\"feedBackOption\":\"Other reason\"") && feedback.contains("\"feedbackOptionId\":3"));
    }

    /** A dispatched order the server gives without addresses or a feedback record still opens. */
    @Test
    public void dispatchedOrderWithoutAddressesOrFeedbackOpens() {
        backend.answer("GET /bpd/placeOrder/getBpdDispatchOrderDetails", 200, "{\"orderRefNo\":\"ORD9\",\"orderNo\":\"4500001\","
                + "\"invoiceNumber\":\"INV1\",\"shipToName\":\"Nashik yard\",\"orderSummary\":{\"totalItemCount\":1}}");
        openDispatchedOrder();
        waitFor("the order's detail", () -> texts().contains("Nashik yard"));
    }

    @Test
    public void lowPartialEpodRatingSendsTheLastOptionsOwnId() throws Exception {
        answerFeedbackOptions();
        shortBagOnThePartialEpod();
        click(R.id.proceedButton);
        waitFor("the summary", () -> current() instanceof BPDPartialEPODSummary);
        click(R.id.proceedButton);
        click(R.id.btnDone);
        tapStar(R.id.dispatchRating, 2);
        waitFor("the options", () -> texts().contains("Damaged bags"));
        click("Damaged bags");
        click("Other reason");
        click(R.id.btnSubmitLowRatingFeedback);
        String feedback = request("POST /bpd/order/v2/feedback").body;
        assertTrue(feedback, feedback.contains("\"feedBackOption\":\"Other reason\"") && feedback.contains("\"feedbackOptionId\":3"));
        waitFor("the order again", () -> current() instanceof ContainerActivity); // the rating's answer closes both screens
    }

    /** A dispatched order the server lists without its order details is listed with zero totals. */
    @Test
    public void dispatchedOrderWithoutOrderDetailsIsListed() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[{\"requestId\":\"ORD9\",\"createdDate\":\"2026-12-10T10:15:00\","
                + "\"orderNo\":\"4500001\",\"shipToName\":\"Pune depot\",\"bundleName\":\"Dry Mix\",\"invoiceNo\":\"INV1\","
                + "\"epodDone\":false,\"partialEpodDone\":false,\"isFav\":false,\"deliveryDate\":\"2026-12-12\"}]");
        openFromPush("HF64G11SK2", "4500001");
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("Pune depot", "0 Ltrs", "0.0 MT")));
    }

    /** Ongoing orders of more than one page: the end of the first page asks for the next, whose order is listed below. */
    @Test
    public void ongoingOrdersOfTheNextPageAreListed() {
        backend.answer("getBpdOngoingOrdersByBpdCode", "{\"data\":{\"getBpdOngoingOrdersByBpdCode\":{\"__typename\":\"BpdOrderList\","
                + "\"totalCount\":60,\"bpdOrderVoList\":[{" + ROW + ",\"weight\":100,\"status\":\"pending\",\"smallImage\":null,"
                + "\"mediumImage\":null,\"largeImage\":null}]}}}");
        start();
        click("Orders");
        click("Ongoing");
        waitFor("the first page", () -> texts().contains("Request#REF77"));
        View list = view("Request#REF77");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(1); // to the end of the first page
        waitFor("the next page", () -> {
            advance(20); // the list lays its end out on the next frames, which asks for the next page
            return backend.last("getBpdOngoingOrdersByBpdCode").variables.get("pageNo").getAsInt() == 1 && backend.quiet(200);
        });
        com.ralsazo.oua.adapters.BPDOngoingAdapter orders = (com.ralsazo.oua.adapters.BPDOngoingAdapter) ((RecyclerView) list).getAdapter();
        waitFor("the next page's order", () -> orders.getItemCount() == 2 && "REF77".equals(orders.getItem(1).orderRefNo()));
    }

    /** An ongoing list that comes back empty (as a tapped "ongoing" push opens it) says there is no data. */
    @Test
    public void ongoingListLoadedEmptySaysSo() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[]");
        start();
        open(new Intent(app(), ContainerActivity.class).putExtra("notificationDirectToScreen", "IHWEPJ46P8"));
        advance(1_000);
        assertEquals("ONGOING", request("GET /bpd/placeOrder/getOngoingDispatchList").header("orderState"));
        androidx.fragment.app.Fragment lists = ((androidx.fragment.app.FragmentActivity) current()).getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT_ORDER_TABS");
        androidx.fragment.app.Fragment ongoing = lists.getChildFragmentManager().getFragments().stream()
                .filter(page -> page.getArguments().getInt("callsource") == 10).findFirst().get(); // other pages show it till they load
        waitFor("the no-data text", () -> ongoing.getView().findViewById(R.id.textView_no_data).isShown());
    }

    /** Drafts that come in after the user has left the order lists (for CLP Lifting, then back to Orders) do not crash the app. */
    @Test
    public void draftsAnsweredAfterTheListsAreLeftDoNotCrash() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, ONGOING_ORD8);
        backend.answer("GET /bpd/placeOrder/getOrderList", 200, "[]");
        openFromPush("IHWEPJ46P8", "4500002");
        synchronized (backend) { // the stand-in takes in (and so answers) no request till the lists are left, as on a slow network
            for (String tab : new String[] {"Drafts", "CLP Lifting", "Orders"}) {
                View target = view(tab);
                while (!target.isClickable()) {
                    target = (View) target.getParent();
                }
                target.performClick(); // not settled: the Orders tab puts its first page back in place of the lists
            }
        }
        assertEquals("false", request("GET /bpd/placeOrder/getOrderList").header("isFavourite"));
        waitFor("the drafts' answer", () -> backend.quiet(200));
        settle();
        assertTrue(fragments().toString(), fragments().contains("OrderFragmentTab"));
    }

    /** A dispatched order listed without its order details, found by a search, shows no retailer of the order shown there before. */
    @Test
    public void searchedDispatchedOrderWithoutOrderDetailsShowsNoEarlierRetailer() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[{\"requestId\":\"ORD9\",\"orderNo\":\"4500001\","
                + "\"shipToName\":\"Pune depot\",\"bundleName\":\"Dry Mix\",\"invoiceNo\":\"INV1\",\"isFav\":false,"
                + "\"orderDetails\":{\"totalItemCount\":3,\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0,\"orderSummaryDetail\":["
                + "{\"sapCode\":\"R9\",\"customerName\":\"Shree Traders\",\"count\":2,\"cost\":330.0},"
                + "{\"sapCode\":\"R10\",\"customerName\":\"Om Hardware\",\"count\":1}]}},"
                + "{\"requestId\":\"ORD10\",\"orderNo\":\"4500002\",\"shipToName\":\"Pune depot\",\"bundleName\":\"Dry Mix\","
                + "\"invoiceNo\":\"INV2\",\"isFav\":false}]");
        openFromPush("HF64G11SK2", "4500001");
        waitFor("both retailers", () -> texts().contains("Om Hardware"));
        View page = view("4500001");
        while (page.findViewById(R.id.editText_ongoing_search) == null) {
            page = (View) page.getParent(); // up to the Dispatched page, whose search box this is
        }
        ((TextView) page.findViewById(R.id.editText_ongoing_search)).setText("ORD10");
        waitFor("the searched order", () -> {
            advance(20); // the list lays its one match out on the next frames
            return texts().contains("4500002") && !texts().contains("4500001");
        });
        assertFalse(texts().toString(), texts().contains("Shree Traders") || texts().contains("Om Hardware"));
    }
}
