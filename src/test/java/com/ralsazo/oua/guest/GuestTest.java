package com.ralsazo.oua.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.guestuser.GuestUserContactFeedbackFragment;
import com.ralsazo.oua.guestuser.GuestUserContainerActivity;
import com.ralsazo.oua.guestuser.GuestUserCostCalculatorFragment;
import com.ralsazo.oua.guestuser.GuestUserEnquiryFragment;
import com.ralsazo.oua.guestuser.GuestUserFeedbackAndComplimentsFragment;
import com.ralsazo.oua.guestuser.GuestUserHomeFragment;
import com.ralsazo.oua.guestuser.GuestUserTakeContestFragment;
import com.ralsazo.oua.guestuser.GuestUserTipsArticleDetailFragment;
import com.ralsazo.oua.main.LoginActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Guest mode: Login "Skip" from the start, then the guest's tabs. */
public class GuestTest extends ContainerRun {

    private static final String CATEGORIES = "{\"categoryList\":[{\"categoryId\":\"7\",\"category\":\"Cement\"}]}";

    private static GuestUserContainerActivity skipToGuest() {
        start();
        click(R.id.textView_skip);
        assertTrue(screen(), current() instanceof GuestUserContainerActivity);
        return (GuestUserContainerActivity) current();
    }

    @Test
    public void g1_guestHomeShowsAboutUsForTheGuestDepot() {
        backend.answer("GET /tipsandtools/announcements/getAboutUs", 200,
                "{\"aboutus\":[{\"description\":\"Builders since 1983\"}]}");
        skipToGuest();
        waitFor("the about-us text", () -> texts().contains("Builders since 1983"));
        assertTrue(screen(), fragments().contains("GuestUserHomeFragment"));
        assertEquals("ROLE_GUEST", request("GET /tipsandtools/announcements/getAllAnnouncements").header("userType"));
        assertEquals("999", backend.last("GET /tipsandtools/announcements/getAllAnnouncements").header("location"));
    }

    @Test
    public void g5_guestMoreLogInOpensLogin() {
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(4).view.performClick();
        settle();
        click(R.id.tvLogin);
        assertTrue(screen(), current() instanceof LoginActivity);
    }

    @Test
    public void g4_guestContactTabShowsTheGuestDepotContacts() {
        backend.answer("GET /contactus/getContactDetails/", 200,
                "{\"contactNumber\":\" 1800-222 \",\"contactEmail\":\"care@example.com\"}");
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(3).view.performClick();
        waitFor("the contact number", () -> texts().contains("1800-222"));
        assertTrue(screen(), texts().contains("care@example.com"));
        assertEquals("999", request("GET /contactus/getContactDetails/").header("depoId"));
    }

    @Test
    public void g2_guestCostCalculatorAsksForAnAreaThenShowsTheTotal() {
        backend.answer("GET /tipsandtools/costCalculator", 200, "{\"totalAmount\":\"1234567\",\"costCalCList\":[]}");
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(0).view.performClick();
        settle();
        click(R.id.button_go);
        assertTrue(toasted(app().getString(R.string.enter_area)));
        assertEquals(null, backend.last("GET /tipsandtools/costCalculator"));

        type(R.id.editText_qty, " 1000 ");
        click(R.id.button_go);
        waitFor("the total", () -> texts().contains("1,234,567"));
        assertEquals("1000", request("GET /tipsandtools/costCalculator").header("area"));
    }

    @Test
    public void g2_guestCostCalculatorTakesADecimalRate() {
        backend.answer("GET /tipsandtools/costCalculator", 200, "{\"totalAmount\":\"56\",\"costCalCList\":["
                + "{\"elementName\":\"Cement\",\"unit\":\"bag\",\"quantity\":\"10\",\"rate\":\"5\"},"
                + "{\"elementName\":\"Sand\",\"unit\":\"cft\",\"quantity\":\"2\",\"rate\":\"3\"}]}");
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(0).view.performClick();
        settle();
        type(R.id.editText_qty, "1000");
        click(R.id.button_go);
        waitFor("the rows", () -> texts().contains("Cement"));
        RecyclerView rows = screen(GuestUserCostCalculatorFragment.class).getView().findViewById(R.id.recyclerView_cost);
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 800);
        ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvRate)).setText("2.5");
        settle();
        assertEquals("31", text(GuestUserCostCalculatorFragment.class, R.id.textView_totalAmountNew)); // 10 x 2.5 + 2 x 3
    }

    @Test
    public void g1_guestHomeSkipsAnEmptyAnnouncementSectionAndOpensATappedCard() {
        backend.answer("GET /tipsandtools/announcements/getAllAnnouncements", 200, "{\"announcementsList\":["
                + "{\"category\":\"Cement\",\"announcements\":[{\"tittle\":\"OPC 53\",\"description\":\"For slabs\"},"
                + "{\"tittle\":\"PPC\",\"description\":\"For plaster\"}]},{\"category\":\"Bricks\",\"announcements\":[]}]}");
        skipToGuest();
        waitFor("the first announcement", () -> texts().contains("OPC 53") && texts().contains("For slabs"));

        RecyclerView cards = screen(GuestUserHomeFragment.class).getView().findViewById(R.id.recyclerView_portland);
        cards.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 320, 800);
        cards.scrollToPosition(1);
        cards.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 320, 800);
        cards.getLayoutManager().findViewByPosition(1).findViewById(R.id.imageView_banner).performClick();
        settle();
        assertTrue(screen(), texts().contains("PPC") && texts().contains("For plaster"));
    }

    @Test
    public void g3_guestServiceBookingRejectsAShortPhoneNumber() {
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(1).view.performClick();
        settle();
        type(R.id.edt_name, "Asha");
        type(R.id.edt_contact, "98765");
        click(R.id.btnsubmit);
        assertTrue(screen(), toasted(app().getString(R.string.wrong_ihb_contact)));
        assertEquals(null, backend.last("POST /contactus/bookService"));

        backend.answer("POST /contactus/bookService", 200, "{\"srId\":\"SR-77\"}");
        type(R.id.edt_contact, "9876543210");
        type(R.id.edt_address, "12 Hill Road");
        type(R.id.edt_pincode, "400001");
        click(R.id.toggleButton_date_one);
        click("10am - 03pm");
        click(R.id.btnsubmit);
        JsonObject sent = JsonParser.parseString(request("POST /contactus/bookService").body).getAsJsonObject();
        assertEquals("9876543210", sent.get("contactNo").getAsString());
        assertEquals("10am - 03pm", sent.get("timeSlot").getAsString());
        assertEquals("999", sent.get("depoId").getAsString());
        waitFor("the booking message", () -> toasted(app().getString(R.string.message_book_service_1) + "SR-77"
                + app().getString(R.string.message_book_service_end)));
        assertEquals("", ((TextView) view(R.id.edt_contact)).getText().toString());
    }

    @Test
    public void g1_guestOpensAContestFromTheHome() {
        backend.answer("POST /tipsandtools/announcements/showContestAndSurvey", 200, "{\"detailsTypes\":[{"
                + "\"contestSurveyTitle\":\"Brick quiz\",\"contestSurveyDescription\":\"Win a helmet\","
                + "\"contestSurveyUrl\":\"https://quiz.example.com/1\"}]}");
        backend.answer("POST /tipsandtools/announcements/getActivityData", 200, "{}");
        skipToGuest();
        // Both the contest and the survey answer have come in (the second rebuilds the list).
        waitFor("the contest", () -> texts().contains("Brick quiz") && texts().contains("Survey") && backend.quiet(100));
        List<String> types = new ArrayList<>();
        for (StandInBackend.Request sent : backend.requests()) {
            if (sent.route.equals("POST /tipsandtools/announcements/showContestAndSurvey")) {
                types.add(body(sent).get("audience").getAsString() + " " + body(sent).get("type").getAsString());
            }
        }
        assertTrue(types.toString(), types.contains("ROLE_GUEST Contest") && types.contains("ROLE_GUEST Survey"));

        RecyclerView contests = screen(GuestUserHomeFragment.class).getView().findViewById(R.id.recycler_viewContest);
        contests.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        contests.layout(0, 0, 320, 800);
        contests.getLayoutManager().findViewByPosition(0).findViewById(R.id.cardview_contest).performClick();
        settle();
        assertEquals("Win a helmet", body(request("POST /tipsandtools/announcements/getActivityData"))
                .get("typeDescription").getAsString());
        GuestUserTakeContestFragment contest = screen(GuestUserTakeContestFragment.class);
        assertTrue(screen(), contest != null);
        assertEquals("Contest", ((TextView) view(R.id.toolbarTitle)).getText().toString());
        WebView page = contest.getView().findViewById(R.id.Webview);
        assertEquals("https://quiz.example.com/1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void g4_guestEnquiryNeedsACategoryThenShowsItsRequestId() {
        backend.answer("GET /contactus/getProductcategoryList", 200, CATEGORIES);
        backend.answer("GET /contactus/getcategorisedProductList", 200,
                "{\"productList\":[{\"productName\":\"OPC 53\"},{\"productName\":\"PPC\"}]}");
        backend.answer("POST /contactus/submitFeedback", 200, "{\"requestId\":\"5501\",\"responseMessage\":\"Noted\"}");
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(3).view.performClick();
        settle();
        click(app().getString(R.string.label_enquiry));
        waitFor("categories", () -> find(page(GuestUserEnquiryFragment.class), "Cement") != null);
        press(page(GuestUserEnquiryFragment.class).findViewById(R.id.button_enquiry_submit));
        assertEquals(app().getString(R.string.message_select_type), toast());

        press(find(page(GuestUserEnquiryFragment.class), "Cement"));
        assertEquals("Cement", request("GET /contactus/getcategorisedProductList").header("categoryName"));
        Spinner products = page(GuestUserEnquiryFragment.class).findViewById(R.id.spinner_product);
        waitFor("products", () -> products.getAdapter() != null);
        products.setSelection(2);
        settle();
        ((TextView) page(GuestUserEnquiryFragment.class).findViewById(R.id.edtComments)).setText("Price for 100 bags");
        press(page(GuestUserEnquiryFragment.class).findViewById(R.id.button_enquiry_submit));

        JsonObject sent = body(request("POST /contactus/submitFeedback"));
        assertEquals("ENQUIRY", sent.get("requesttype").getAsString());
        assertEquals("999", sent.get("depoId").getAsString());
        assertEquals("PPC", sent.get("product").getAsString());
        assertEquals("Price for 100 bags", sent.get("comments").getAsString());
        waitFor("the request id", () -> screen(GuestUserContactFeedbackFragment.class) != null
                && text(GuestUserContactFeedbackFragment.class, R.id.tvSrId).equals("5501"));
    }

    @Test
    public void g4_guestFeedbackIsSentWithItsCategory() {
        backend.answer("GET /contactus/getProductcategoryList", 200, CATEGORIES);
        backend.answer("POST /contactus/submitFeedback", 200, "{\"responseMessage\":\"Thank you\"}");
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(3).view.performClick();
        settle();
        click(app().getString(R.string.label_feedback_and_compliments));
        waitFor("categories", () -> find(page(GuestUserFeedbackAndComplimentsFragment.class), "Cement") != null);
        press(find(page(GuestUserFeedbackAndComplimentsFragment.class), "Cement"));
        ((TextView) page(GuestUserFeedbackAndComplimentsFragment.class).findViewById(R.id.edtComments))
                .setText("Quick delivery");
        press(page(GuestUserFeedbackAndComplimentsFragment.class).findViewById(R.id.button_enquiry_submit));

        JsonObject sent = body(request("POST /contactus/submitFeedback"));
        assertEquals("FEEDBACK", sent.get("requesttype").getAsString());
        assertEquals("Cement", sent.get("productCategory").getAsString());
        assertEquals("Quick delivery", sent.get("comments").getAsString());
        waitFor("the answer", () -> toasted("Thank you"));
    }

    @Test
    public void g2_guestReadsAnArticleFromTheTips() {
        backend.answer("GET /tipsandtools/getAllArticles", 200, "{\"articlerList\":[{\"category\":\"Curing\","
                + "\"articles\":[{\"tittle\":\"Water your slab\",\"description\":\"Seven days of curing\"}]}]}");
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(0).view.performClick();
        settle();
        click(app().getString(R.string.label_articles));
        waitFor("the article", () -> texts().contains("Water your slab") && texts().contains("Curing"));
        assertEquals("ROLE_GUEST", request("GET /tipsandtools/getAllArticles").header("userType"));
        click("Water your slab");
        waitFor("the article page", () -> screen(GuestUserTipsArticleDetailFragment.class) != null
                && texts().contains("Seven days of curing"));
    }

    @Test
    public void g2_guestSeesTheVideosOfTheTips() {
        backend.answer("GET /tipsandtools/getAllVideos", 200, "{\"videoList\":[{\"category\":\"Plastering\","
                + "\"videos\":[{\"title\":\"How to plaster\",\"videoUrl\":\"https://www.youtube.com/watch?v=abc123\"}]}]}");
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(0).view.performClick();
        settle();
        click(app().getString(R.string.label_videos));
        waitFor("the video", () -> texts().contains("Plastering") && texts().contains("How to plaster"));
        assertEquals("ROLE_GUEST", request("GET /tipsandtools/getAllVideos").header("userType"));
    }

    private static JsonObject body(StandInBackend.Request request) {
        return JsonParser.parseString(request.body).getAsJsonObject();
    }

    private static View page(Class<? extends Fragment> type) {
        waitFor(type.getSimpleName(), () -> screen(type) != null);
        return screen(type).getView();
    }

    private static void press(View view) {
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
