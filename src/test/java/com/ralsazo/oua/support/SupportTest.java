package com.ralsazo.oua.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.guestuser.GuestUserContainerActivity;
import com.ralsazo.oua.main.ExternalNotificationWebActivity;
import com.ralsazo.oua.main.VideoPlayerActivity;
import com.ralsazo.oua.main.WebViewActivity;
import com.ralsazo.oua.views.NotificationPromotionalFragment;
import com.ralsazo.oua.views.ServicesFragment;
import com.ralsazo.oua.views.AnnouncementFragment;
import com.ralsazo.oua.views.ContactDetailsFragment;
import com.ralsazo.oua.views.TakeContestFragment;
import com.ralsazo.oua.views.TipsArticleDetailFragment;
import com.ralsazo.oua.views.TipsArticlesFragment;
import com.ralsazo.oua.views.TipsArticlesViewAllFragment;
import com.ralsazo.oua.views.ToolTipsVideosViewAllFragment;
import com.ralsazo.oua.views.TipsFragment;
import com.ralsazo.oua.views.ToolTipCostCalculatorFragment;
import com.ralsazo.oua.views.ToolTipsVideosFragment;
import com.ralsazo.oua.views.ContactFeedbackFragment;
import com.ralsazo.oua.views.EnquiryFragment;
import com.ralsazo.oua.views.FeedbackAndComplimentsFragment;
import com.ralsazo.oua.views.MCLFragment;
import com.ralsazo.oua.views.PrivacyPolicyFragment;
import com.ralsazo.oua.views.TermsAndConditionFragment;
import com.ralsazo.oua.views.RequestStatusFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Support and content from the start with a saved dealer login, through More. */
public class SupportTest extends ContainerRun {

    private static final String VIDEOS = "{\"videoList\":[{\"category\":\"Plastering\",\"videos\":[{\"title\":\"How to plaster\","
            + "\"videoUrl\":\"https://www.youtube.com/watch?v=abc123\",\"videoDuration\":\"5\",\"creationDate\":\"2026-12-01T10:00:00\"},{\"title\":\"Curing walls\","
            + "\"videoUrl\":\"https://www.youtube.com/watch?v=def456\",\"videoDuration\":\"4\",\"creationDate\":\"2026-12-02T10:00:00\"}]}]}";
    private static final String ARTICLES = "{\"articlerList\":[{\"category\":\"Home\",\"articles\":[{\"tittle\":\"Choosing cement\","
            + "\"description\":\"Pick the grade for the job\",\"userName\":\"Expert\",\"creationDate\":\"2026-12-01T10:00:00\"}]}]}";
    /** A 2 x 2 grey BMP image (all its bytes are under 0x80, so the stand-in's text answer carries it unchanged). */
    private static final String BMP = "BMF\0\0\0\0\0\0\0006\0\0\0(\0\0\0\2\0\0\0\2\0\0\0\1\0\30\0\0\0\0\0\20\0\0\0"
            + "\0".repeat(16) + "@@@@@@\0\0@@@@@@\0\0";
    private static final String CATEGORIES = "{\"categoryList\":[{\"categoryId\":\"7\",\"category\":\"Cement\"}]}";

    private static void openMore() {
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
    }

    /** The view of this id on the screen of this class (pages of one pager share ids). */
    private static <T extends View> T on(Class<? extends Fragment> type, int id) {
        waitFor(type.getSimpleName(), () -> screen(type) != null);
        return screen(type).getView().findViewById(id);
    }

    private static View shown(Class<? extends Fragment> type) {
        waitFor(type.getSimpleName(), () -> screen(type) != null);
        return screen(type).getView();
    }

    private static void fill(Class<? extends Fragment> type, int id, String text) {
        ((TextView) on(type, id)).setText(text);
        settle();
    }

    private static void press(Class<? extends Fragment> type, int id) {
        View view = on(type, id);
        view.performClick();
        settle();
    }

    /** Clicks the view showing this text on the screen of this class. */
    private static void press(Class<? extends Fragment> type, String text) {
        View view = find(shown(type), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + type.getSimpleName() + "\n" + screen());
        }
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

    /** Whether both texts show at once on this page, once its lists have laid out their next frames. */
    private static boolean bothShown(View page, String one, String two) {
        advance(20);
        View first = find(page, one);
        View second = find(page, two);
        return first != null && first.isShown() && second != null && second.isShown();
    }

    /** Lays the list out on a screen tall enough for its rows (the container's pager leaves pages no height). */
    private static View row(Class<? extends Fragment> type, int listId, int position) {
        RecyclerView list = on(type, listId);
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The PDF viewer the app opened last. */
    private static Intent pdfViewer() {
        waitFor("the PDF viewer", () -> !outsideIntents().isEmpty());
        Intent view = outsideIntents().get(outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.ralsazo.oua.fileprovider", view.getData().getAuthority());
        return view;
    }

    private static JsonObject body(StandInBackend.Request request) {
        return JsonParser.parseString(request.body).getAsJsonObject();
    }

    private static String string(int id) {
        return app().getString(id);
    }

    @Test
    public void contactDetails() {
        backend.answer("GET /contactus/getContactDetails/", 200,
                "{\"contactEmail\":\" care@example.com \",\"fax\":null,\"tollFreeNumber\":\"1800-210-3311\"}");
        openMore();
        click(R.id.relativeLayout_contact_us);
        waitFor("contact details", () -> text(ContactDetailsFragment.class, R.id.txtEmailid).equals("care@example.com"));
        assertEquals("1800-210-3311", text(ContactDetailsFragment.class, R.id.txtContactNo));
        assertEquals(string(R.string.not_available), text(ContactDetailsFragment.class, R.id.txtFaxNo));
        assertEquals("L001", backend.last("GET /contactus/getContactDetails/").header("depoId"));
    }

    @Test
    public void enquirySubmittedShowsItsRequestId() {
        backend.answer("GET /contactus/getProductcategoryList", 200, CATEGORIES);
        backend.answer("GET /contactus/getcategorisedProductList", 200, "{\"productList\":[{\"productName\":\"OPC 53\"},{\"productName\":\"PPC\"}]}");
        backend.answer("POST /contactus/submitFeedback", 200, "{\"ticketId\":\"8801\"}");
        openMore();
        click(R.id.relativeLayout_contact_us);
        click("Enquiry");
        waitFor("categories", () -> find(shown(EnquiryFragment.class), "Cement") != null);

        // The form's checks: nothing chosen, then a short pincode.
        press(EnquiryFragment.class, R.id.button_enquiry_submit);
        assertEquals(string(R.string.message_select_type), toast());
        press(EnquiryFragment.class, "Cement");
        assertEquals("Cement", request("GET /contactus/getcategorisedProductList").header("categoryName"));
        Spinner products = on(EnquiryFragment.class, R.id.spinner_product);
        waitFor("products", () -> products.getAdapter() != null);
        products.setSelection(2);
        settle();
        fill(EnquiryFragment.class, R.id.edt_pincode, "40001");
        fill(EnquiryFragment.class, R.id.edtComments, "Need a price for 100 bags");
        press(EnquiryFragment.class, R.id.button_enquiry_submit);
        assertEquals(string(R.string.valid_pincode), toast());
        assertNull(backend.last("POST /contactus/submitFeedback"));

        fill(EnquiryFragment.class, R.id.edt_pincode, "400001");
        press(EnquiryFragment.class, R.id.button_enquiry_submit);
        JsonObject sent = body(request("POST /contactus/submitFeedback"));
        assertEquals("Enquiry", sent.get("requesttype").getAsString());
        assertEquals("Cement", sent.get("productCategory").getAsString());
        assertEquals("PPC", sent.get("product").getAsString());
        assertEquals("400001", sent.get("pinCode").getAsString());
        waitFor("the request id", () -> screen(ContactFeedbackFragment.class) != null
                && text(ContactFeedbackFragment.class, R.id.tvSrId).equals("8801"));
        assertTrue(texts().contains(string(R.string.lable_enquery_success)));
    }

    @Test
    public void feedbackSubmittedShowsItsRequestId() {
        backend.answer("GET /contactus/getProductcategoryList", 200, CATEGORIES);
        backend.answer("POST /contactus/submitFeedback", 200, "{\"ticketId\":\"8802\"}");
        openMore();
        click(R.id.relativeLayout_contact_us);
        click("Feedback and Compliments");
        waitFor("categories", () -> find(shown(FeedbackAndComplimentsFragment.class), "Cement") != null);
        press(FeedbackAndComplimentsFragment.class, "Cement");
        fill(FeedbackAndComplimentsFragment.class, R.id.edt_pincode, "400001");
        press(FeedbackAndComplimentsFragment.class, R.id.button_enquiry_submit);
        assertEquals(string(R.string.enter_comment), toast());
        fill(FeedbackAndComplimentsFragment.class, R.id.edtComments, "Quick delivery, thanks");
        press(FeedbackAndComplimentsFragment.class, R.id.button_enquiry_submit);

        JsonObject sent = body(request("POST /contactus/submitFeedback"));
        assertEquals("Feedback", sent.get("requesttype").getAsString());
        assertEquals("Cement", sent.get("productCategory").getAsString());
        assertEquals("Quick delivery, thanks", sent.get("comments").getAsString());
        waitFor("the request id", () -> screen(ContactFeedbackFragment.class) != null
                && text(ContactFeedbackFragment.class, R.id.tvSrId).equals("8802"));
        assertTrue(texts().contains(string(R.string.lable_feedback_success)));
    }

    @Test
    public void bpdDealerFeedbackShowsItsRequestId() {
        // A BPD dealer's More is the dealer's one: the ticket screen opens there too.
        backend.answer("GET /contactus/getProductcategoryList", 200, CATEGORIES);
        backend.answer("POST /contactus/submitFeedback", 200, "{\"ticketId\":\"8803\"}");
        new Login("role_bpd", "ZBPD").save();
        start();
        click("More");
        click(R.id.relativeLayout_contact_us);
        click("Feedback and Compliments");
        waitFor("categories", () -> find(shown(FeedbackAndComplimentsFragment.class), "Cement") != null);
        press(FeedbackAndComplimentsFragment.class, "Cement");
        fill(FeedbackAndComplimentsFragment.class, R.id.edt_pincode, "400001");
        fill(FeedbackAndComplimentsFragment.class, R.id.edtComments, "Good service overall");
        press(FeedbackAndComplimentsFragment.class, R.id.button_enquiry_submit);
        assertEquals("Feedback", body(request("POST /contactus/submitFeedback")).get("requesttype").getAsString());
        waitFor("the request id", () -> screen(ContactFeedbackFragment.class) != null
                && text(ContactFeedbackFragment.class, R.id.tvSrId).equals("8803"));
    }

    @Test
    public void requestStatusShowsTheNewestRequest() {
        backend.answer("POST /contactus/checkRequestStatus", 200, "{\"list\":["
                + "{\"srId\":\"8801\",\"category\":\"Enquiry\",\"creationDate\":\"2026-12-01 10:00:00.0\"},"
                + "{\"srId\":\"8802\",\"category\":\"Feedback\",\"creationDate\":\"2026-12-02 11:30:00.0\"}]}");
        backend.answer("POST /contactus/requestStatus", 200, "{\"list\":["
                + "{\"seqNo\":2,\"newValue\":\"In progress\",\"changeDate\":\"2026-12-03 09:15:00.0\"},"
                + "{\"seqNo\":1,\"newValue\":\"Open\",\"changeDate\":\"2026-12-02 11:30:00.0\"}]}");
        openMore();
        click(R.id.relativeLayout_contact_us);
        click("Request Status");
        waitFor("the status", () -> screen(RequestStatusFragment.class) != null
                && text(RequestStatusFragment.class, R.id.txtStatus).equals(string(R.string.label_status) + " : 8802"));
        assertEquals("1000123", body(request("POST /contactus/checkRequestStatus")).get("sapCode").getAsString());
        assertEquals("8802", request("POST /contactus/requestStatus").header("srNo"));
        // Both request cards show side by side, each with its own number.
        View page = shown(RequestStatusFragment.class);
        waitFor("both requests", () -> bothShown(page, "8801", "8802"));
    }

    @Test
    public void serviceBookedShowsItsRequestId() {
        backend.answer("POST /contactus/bookService", 200, "{\"srId\":\"9901\"}");
        openMore();
        click(R.id.relativeLayout_services);

        // The form's checks: an empty name, then a short contact number.
        press(MCLFragment.class, R.id.btnsubmit);
        assertEquals(string(R.string.enter_ihb_name), toast());
        fill(MCLFragment.class, R.id.edt_name, "Ravi Kumar");
        fill(MCLFragment.class, R.id.edt_contact, "987654321");
        press(MCLFragment.class, R.id.btnsubmit);
        assertEquals(string(R.string.wrong_ihb_contact), toast());

        fill(MCLFragment.class, R.id.edt_contact, "9876543211");
        fill(MCLFragment.class, R.id.edt_address, "12 MG Road");
        fill(MCLFragment.class, R.id.edt_pincode, "400001");
        press(MCLFragment.class, R.id.toggleButton_date_one);
        press(MCLFragment.class, "9am to 12pm");
        press(MCLFragment.class, R.id.btnsubmit);

        JsonObject sent = body(request("POST /contactus/bookService"));
        assertEquals("MCL", sent.get("servicetype").getAsString());
        assertEquals("Ravi Kumar", sent.get("name").getAsString());
        assertEquals("9876543211", sent.get("contactNo").getAsString());
        assertEquals("9am to 12pm", sent.get("timeSlot").getAsString());
        assertEquals("Dealer App", sent.get("subSource").getAsString());
        waitFor("the request id", () -> ShadowToast.showedToast(string(R.string.message_book_service_1) + "9901 "
                + string(R.string.message_book_service_end)));
        assertEquals("", text(MCLFragment.class, R.id.edt_name));
    }

    @Test
    public void eachOtherServiceKindIsBookedFromItsTab() {
        backend.answer("POST /contactus/bookService", 200, "{\"srId\":\"9902\"}");
        openMore();
        click(R.id.relativeLayout_services);
        String[][] kinds = {{string(R.string.label_water_testing), "Water Testing"}, {string(R.string.label_site_demo), "Site Demo"},
                {string(R.string.label_ask_expert), "Ask the Expert"}, {string(R.string.label_vaastu), "Vastu Tips"}};
        for (String[] kind : kinds) {
            click(kind[0]);
            View page = null;
            for (Fragment fragment : screen(ServicesFragment.class).getChildFragmentManager().getFragments()) {
                if (kind[0].equals(fragment.getArguments().getString("type"))) page = fragment.getView();
            }
            ((TextView) page.findViewById(R.id.edt_name)).setText("Ravi Kumar");
            ((TextView) page.findViewById(R.id.edt_contact)).setText("9876543211");
            ((TextView) page.findViewById(R.id.edt_address)).setText("12 MG Road");
            ((TextView) page.findViewById(R.id.edt_pincode)).setText("400001");
            page.findViewById(R.id.toggleButton_date_two).performClick();
            find(page, "9am to 12pm").performClick();
            page.findViewById(R.id.btnsubmit).performClick();
            waitFor(kind[1] + " booked", () -> backend.last("POST /contactus/bookService") != null
                    && kind[1].equals(body(backend.last("POST /contactus/bookService")).get("servicetype").getAsString()));
        }
        assertEquals(4, backend.requests().stream().filter(r -> r.route.equals("POST /contactus/bookService")).count());
    }

    @Test
    public void announcementsWinnersEventReplyAndContest() {
        backend.answer("getEventDetailsofMonths", data("getEventDetailsofMonths", "{\"__typename\":\"EventDetailsofMonths\","
                + "\"eventDetailsVOList\":[{\"__typename\":\"EventDetailsVO\",\"utContentDetailsId\":55,\"eventDesc\":\"Dealer meet\","
                + "\"zoneId\":\"Z1\",\"regionId\":\"R1\",\"depoId\":\"L001\",\"venue\":\"Pune\","
                + "\"eventDateAndTime\":\"2026-12-20T10:00:00\",\"eventRespondedOrNot\":null}]}"));
        backend.answer("addEventResponse", data("addEventResponse", "{\"__typename\":\"EventResponse\",\"message\":\"See you there\"}"));
        backend.answer("POST /tipsandtools/announcements/showContestAndSurvey", 200, "{\"detailsTypes\":[{\"contestSurveyTitle\":\"Best shop\","
                + "\"contestSurveyDescription\":\"Show your shop front\",\"type\":\"Contest\",\"contestSurveyUrl\":\"https://example.com/contest\"}]}");
        backend.answer("POST /tipsandtools/announcements/getActivityData", 200, "{}");
        backend.answer("getWinners", data("getWinners", "{\"__typename\":\"Winners\",\"winnerDesc\":\"Winners of November\","
                + "\"winner\":[{\"__typename\":\"Winner\",\"winnerName\":\"Asha Traders\",\"winnerId\":\"w1\",\"winnerImage\":null}]}"));
        openMore();
        click(R.id.relativeLayout_announcement);

        View winner = row(AnnouncementFragment.class, R.id.recyHomeBookservice, 0);
        assertEquals("Asha Traders", ((TextView) winner.findViewById(R.id.txtName)).getText().toString());
        winner.performClick();
        settle();
        assertEquals("Asha Traders", text(AnnouncementFragment.class, R.id.txtName));
        assertEquals("Winners of November", text(AnnouncementFragment.class, R.id.textView_message));
        assertEquals("L001", request("getWinners").variables.get("location").getAsString());

        View event = row(AnnouncementFragment.class, R.id.recylerViewEvents, 0);
        assertEquals("Dealer meet", ((TextView) event.findViewById(R.id.tvEventName)).getText().toString());
        event.findViewById(R.id.layoutGoing).performClick();
        JsonObject reply = request("addEventResponse").variables.getAsJsonObject("eventResponse");
        assertEquals(string(R.string.label_going), reply.get("responseType").getAsString());
        assertEquals(55, reply.get("utcontentDetaisId").getAsInt());
        assertEquals("1000123", reply.get("sapCode").getAsString());
        waitFor("the answer", () -> ShadowToast.showedToast("See you there"));

        row(AnnouncementFragment.class, R.id.recycler_viewContest, 0).findViewById(R.id.img_profile).performClick();
        settle();
        assertEquals("Best shop", text(AnnouncementFragment.class, R.id.textView_contestName));
        press(AnnouncementFragment.class, R.id.textView_ClickHere);
        WebView page = on(TakeContestFragment.class, R.id.Webview);
        assertEquals("https://example.com/contest", shadowOf(page).getLastLoadedUrl());
        JsonObject activity = body(request("POST /tipsandtools/announcements/getActivityData"));
        assertEquals("Contest", activity.get("type").getAsString());
        assertEquals("Show your shop front", activity.get("typeDescription").getAsString());

        // A survey opens the same page with its own type.
        current().onBackPressed();
        settle();
        row(AnnouncementFragment.class, R.id.recycler_viewSurvey, 0).findViewById(R.id.cardview_contest).performClick();
        waitFor("the survey's activity", () -> "Survey".equals(body(backend.last("POST /tipsandtools/announcements/getActivityData")).get("type").getAsString()));
        assertEquals("https://example.com/contest", shadowOf((WebView) on(TakeContestFragment.class, R.id.Webview)).getLastLoadedUrl());
    }

    @Test
    public void announcementsShowTheNudgeOfTheCmsContent() {
        backend.answer("GET /cms/showCmsDetailsByDepo", "{\"contentDetailsVO\":[{\"depoId\":\"L001\"}]}");
        backend.answer("POST /cms/showCmsContent", "{\"contentDetailsVO\":[{\"cmsDetailsVO\":[{\"pageSectionVO\":"
                + "{\"pageName\":\"Announcements\",\"sectionName\":\"nudge\"},\"cmsDetailsDescription\":\""
                + backend.baseUrl() + "cms/nudge.bmp\"}]}]}");
        backend.answer("GET /cms/nudge.bmp", 200, BMP);
        openMore();
        click(R.id.relativeLayout_announcement);
        request("POST /cms/showCmsContent");
        waitFor("the nudge", () -> on(AnnouncementFragment.class, R.id.imageView_nudge).getVisibility() == View.VISIBLE);
    }

    @Test
    public void costCalculatorWithItsPdf() throws Exception {
        backend.answer("GET /tipsandtools/costCalculator", 200, "{\"totalAmount\":\"1500000\",\"costCalCList\":[]}");
        backend.answer("POST /tipsandtools/downloadCostCalculator", 200, "%PDF-1.4 cost");
        openMore();
        click(R.id.relToolsTips);

        press(ToolTipCostCalculatorFragment.class, R.id.button_go);
        assertEquals(string(R.string.enter_area), toast());
        assertNull(backend.last("GET /tipsandtools/costCalculator"));
        fill(ToolTipCostCalculatorFragment.class, R.id.editText_qty, "1000");
        press(ToolTipCostCalculatorFragment.class, R.id.button_go);
        assertEquals("1000", request("GET /tipsandtools/costCalculator").header("area"));
        waitFor("the total", () -> text(ToolTipCostCalculatorFragment.class, R.id.textView_totalAmountNew).equals("1,500,000"));

        press(ToolTipCostCalculatorFragment.class, R.id.textView_download);
        assertEquals("1500000", body(request("POST /tipsandtools/downloadCostCalculator")).get("totalAmount").getAsString());
        pdfViewer();
    }

    /** An element the server gives without a rate shows its rate as not available, and the priced one after it is listed. */
    @Test
    public void costCalculatorListsAnElementWithoutARate() {
        backend.answer("GET /tipsandtools/costCalculator", 200, "{\"totalAmount\":\"40000\",\"costCalCList\":["
                + "{\"elementName\":\"Sand\",\"unit\":\"CFT\",\"quantity\":\"10\",\"rate\":null},"
                + "{\"elementName\":\"Cement\",\"unit\":\"Bags\",\"quantity\":\"100\",\"rate\":\"400\"}]}");
        openMore();
        click(R.id.relToolsTips);
        fill(ToolTipCostCalculatorFragment.class, R.id.editText_qty, "1000");
        press(ToolTipCostCalculatorFragment.class, R.id.button_go);
        View sand = row(ToolTipCostCalculatorFragment.class, R.id.recyclerView_cost, 0);
        assertEquals(string(R.string.not_available), ((TextView) sand.findViewById(R.id.tvRate)).getText().toString());
        View cement = row(ToolTipCostCalculatorFragment.class, R.id.recyclerView_cost, 1);
        assertEquals("400", ((TextView) cement.findViewById(R.id.tvRate)).getText().toString());
    }

    @Test
    public void tipsVideoAndArticle() {
        backend.answer("GET /tipsandtools/getAllTips", 200, "{\"tipsList\":[{\"title\":\"Cure for seven days\",\"description\":\"Keep the slab wet\"}]}");
        backend.answer("GET /tipsandtools/getAllVideos", 200, VIDEOS);
        backend.answer("GET /tipsandtools/getAllArticles", 200, ARTICLES);
        openMore();
        click(R.id.relToolsTips);

        click(string(R.string.label_tips));
        View tip = row(TipsFragment.class, R.id.recTipsList, 0);
        assertEquals("Cure for seven days", ((TextView) tip.findViewById(R.id.tvTips)).getText().toString());
        assertEquals("L001", request("GET /tipsandtools/getAllTips").header("location"));

        click(string(R.string.label_articles));
        waitFor("the articles", () -> find(shown(TipsArticlesFragment.class), "Home") != null);
        RecyclerView articles = find(shown(TipsArticlesFragment.class), RecyclerView.class);
        articles.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        articles.layout(0, 0, 320, 600);
        articles.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvArticleTitle).performClick();
        settle();
        assertEquals("Pick the grade for the job", text(TipsArticleDetailFragment.class, R.id.tvArticleDescription));

        current().onBackPressed();
        settle();
        click(string(R.string.label_videos));
        waitFor("the videos", () -> find(shown(ToolTipsVideosFragment.class), "Plastering") != null);
        RecyclerView videos = find(shown(ToolTipsVideosFragment.class), RecyclerView.class);
        videos.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 320, 600);
        waitFor("two videos side by side", () -> bothShown(videos, "How to plaster", "Curing walls"));
        videos.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvVideoTitle).performClick();
        settle();
        assertTrue(screen(), current() instanceof VideoPlayerActivity);
        waitFor("the similar video", () -> texts().contains("Curing walls"));
    }

    /** Videos that come on a later visit show, after a visit that found none. */
    @Test
    public void videosShowOnALaterVisitAfterNone() {
        backend.answer("GET /tipsandtools/getAllVideos", 200, "{\"videoList\":[]}");
        openMore();
        click(R.id.relToolsTips);
        click(string(R.string.label_videos));
        waitFor("no videos", () -> on(ToolTipsVideosFragment.class, R.id.linearLayout_video_content).getVisibility() == View.GONE);

        backend.answer("GET /tipsandtools/getAllVideos", 200, VIDEOS);
        click(string(R.string.label_tips));
        click(string(R.string.label_videos));
        waitFor("the videos", () -> find(shown(ToolTipsVideosFragment.class), "Plastering") != null);
        assertEquals(View.VISIBLE, on(ToolTipsVideosFragment.class, R.id.linearLayout_video_content).getVisibility());
        assertEquals(View.GONE, on(ToolTipsVideosFragment.class, R.id.textView_no_data).getVisibility());
    }

    @Test
    public void viewAllOfACategoryListsItsArticlesAndVideos() {
        backend.answer("GET /tipsandtools/getAllVideos", 200, VIDEOS);
        backend.answer("GET /tipsandtools/getAllArticles", 200, ("{\"articlerList\":[{\"category\":\"Home\",\"articles\":["
                + "{\"tittle\":\"Choosing cement\",\"description\":\"Pick the grade for the job\",\"cmsS3File\":\"IMAGE\"},"
                + "{\"tittle\":\"Mixing mortar\",\"cmsS3File\":\"IMAGE\"}]}]}").replace("IMAGE", backend.baseUrl() + "cms/cement.bmp"));
        backend.answer("GET /cms/cement.bmp", 200, BMP);
        openMore();
        click(R.id.relToolsTips);

        click(string(R.string.label_articles));
        waitFor("the articles", () -> find(shown(TipsArticlesFragment.class), "Home") != null);
        press(TipsArticlesFragment.class, R.id.textView_viewAll);
        // Once the first thumbnail (the article's file) has come, both articles still show at once.
        View all = shown(TipsArticlesViewAllFragment.class);
        waitFor("the thumbnail", () -> {
            advance(20);
            ImageView thumbnail = all.findViewById(R.id.imgArticleThumbnail);
            return thumbnail != null && thumbnail.getDrawable() != null;
        });
        waitFor("two articles at once", () -> bothShown(all, "Choosing cement", "Mixing mortar"));
        View article = row(TipsArticlesViewAllFragment.class, R.id.recArticlesViewAll, 0);
        assertEquals("Choosing cement", ((TextView) article.findViewById(R.id.tvArticleTitle)).getText().toString());
        article.findViewById(R.id.tvArticleTitle).performClick();
        settle();
        assertEquals("Pick the grade for the job", text(TipsArticleDetailFragment.class, R.id.tvArticleDescription));

        current().onBackPressed();
        current().onBackPressed();
        settle();
        click(string(R.string.label_videos));
        waitFor("the videos", () -> find(shown(ToolTipsVideosFragment.class), "Plastering") != null);
        press(ToolTipsVideosFragment.class, R.id.textView_viewAll);
        View video = row(ToolTipsVideosViewAllFragment.class, R.id.recyclerView_grid, 0);
        assertEquals("How to plaster", ((TextView) video.findViewById(R.id.tvVideoTitle)).getText().toString());
        video.findViewById(R.id.tvVideoTitle).performClick();
        settle();
        assertTrue(screen(), current() instanceof VideoPlayerActivity);
    }

    @Test
    public void moreLoadsThePrivacyPolicyAndTheTerms() {
        backend.answer("GET /users/tnc", "{\"tnc\":\"https://docs.example/tnc.html\",\"privacyPolicy\":\"https://docs.example/privacy.html\"}");
        openMore();
        assertEquals(View.GONE, view(R.id.textView_disclaimer).getVisibility());
        click(R.id.textView_privacy_policy);
        assertEquals(AppConstants.POLICY_PUBLIC_URL, shadowOf((WebView) on(PrivacyPolicyFragment.class, R.id.webView)).getLastLoadedUrl());
        current().onBackPressed();
        settle();
        click(R.id.textView_terms_and_conditions);
        request("GET /users/tnc");
        waitFor("the terms page", () -> "https://docs.example/tnc.html".equals(
                shadowOf((WebView) on(TermsAndConditionFragment.class, R.id.webView)).getLastLoadedUrl()));
    }

    /** The terms left at once, before their page index is answered: the late answer leaves the More screen as it is. */
    @Test
    public void termsLeftBeforeTheirIndexIsAnswered() {
        openMore();
        view(R.id.textView_terms_and_conditions).performClick();
        new Handler(Looper.getMainLooper()).post(() -> current().onBackPressed()); // back right after the terms open
        waitFor("the index answered", () -> backend.last("GET /users/tnc") != null
                && callsDone());
        settle();
        assertTrue(screen(), view(R.id.textView_terms_and_conditions).isShown());
    }

    @Test
    public void guestMoreShowsTheDisclaimer() {
        start();
        click(R.id.textView_skip);
        ((GuestUserContainerActivity) current()).tabLayout.getTabAt(4).view.performClick();
        settle();
        click(R.id.textView_disclaimer);
        assertTrue(screen(), current() instanceof WebViewActivity);
        assertEquals("https://www.app-portal.example/disclaimer.html", shadowOf((WebView) view(R.id.webView)).getLastLoadedUrl());
        click(R.id.imageView_back);
        assertTrue(screen(), current() instanceof GuestUserContainerActivity);
    }

    @Test
    public void promotionalNotificationOpensItsPageAndItsPdf() throws Exception {
        String pdf = backend.baseUrl() + "files/offer.pdf";
        backend.answer("getAllNotificationsByUserNew", data("getAllNotificationsByUserNew", "{\"__typename\":\"NotificationsByUser\","
                + "\"notificationVOList\":[" + notification(1, "Winter offer", "https://offers.example/winter") + ","
                + notification(2, "Offer leaflet", pdf) + "]}"));
        backend.answer("GET /files/offer.pdf", 200, "%PDF-1.4 offer leaflet");
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.relBadgeAlert);
        click(string(R.string.label_notification_promotional));
        advance(400); // the tab fetches its list 300 ms after it opens
        row(NotificationPromotionalFragment.class, R.id.recNotificationPromotional, 0).performClick();
        settle();
        assertTrue(screen(), current() instanceof ExternalNotificationWebActivity);
        assertEquals("https://offers.example/winter", shadowOf((WebView) view(R.id.webView)).getLastLoadedUrl());
        click(R.id.imageView_back);

        row(NotificationPromotionalFragment.class, R.id.recNotificationPromotional, 1).performClick();
        settle();
        assertTrue(screen(), current() instanceof ExternalNotificationWebActivity);
        request("GET /files/offer.pdf");
        assertTrue(pdfViewer().getData().getPath().endsWith(".pdf"));
        assertTrue(toasted(string(R.string.success_file_dowloadedd)));
    }

    private static String notification(int id, String header, String url) {
        return "{\"__typename\":\"NotificationVO\",\"notificationMessageHeader\":\"" + header + "\",\"notificationMessage\":\"\","
                + "\"notificationType\":\"PROMOTIONAL\",\"targetUrl\":\"" + url + "\",\"createdDate\":\"2026-12-13 10:00:00\","
                + "\"notificationId\":" + id + ",\"readStatus\":true,\"eventData\":null,\"event\":null,\"orderIdSap\":null,"
                + "\"diNo\":null,\"eventType\":null,\"urlType\":null,\"type\":\"OFFER\",\"title\":null,\"msgDesc\":null,\"pageUrl\":null}";
    }

    /** A video that came without a title plays, with the category's other videos beside it. */
    @Test
    public void videoWithoutATitlePlays() {
        backend.answer("GET /tipsandtools/getAllVideos", 200, VIDEOS.replace("\"title\":\"How to plaster\",", ""));
        openMore();
        click(R.id.relToolsTips);
        click(string(R.string.label_videos));
        waitFor("the videos", () -> find(shown(ToolTipsVideosFragment.class), "Plastering") != null);
        press(ToolTipsVideosFragment.class, R.id.textView_viewAll);
        row(ToolTipsVideosViewAllFragment.class, R.id.recyclerView_grid, 0).findViewById(R.id.tvVideoTitle).performClick();
        settle();
        assertTrue(screen(), current() instanceof VideoPlayerActivity);
        waitFor("the other video", () -> texts().contains("Curing walls"));
    }

    @Test
    public void announcementCardOfAnEarlierSectionShowsItselfWithNoAboutUs() {
        backend.answer("GET /tipsandtools/announcements/getAllAnnouncements", 200, "{\"announcementsList\":["
                + "{\"category\":\"Offers\",\"announcements\":[{\"tittle\":\"Diwali offer\"},{\"tittle\":\"Winter offer\"}]},"
                + "{\"category\":\"News\",\"announcements\":[{\"tittle\":\"New depot\"}]}]}");
        backend.answer("GET /tipsandtools/announcements/getAboutUs", 200, "{\"aboutus\":[]}");
        openMore();
        click(R.id.relativeLayout_announcement);
        row(AnnouncementFragment.class, R.id.recyclerView_portland, 1).findViewById(R.id.imageView_banner).performClick();
        settle();
        assertEquals("Winter offer", text(AnnouncementFragment.class, R.id.textView_productName));
    }
}
