package com.ralsazo.oua.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.views.ContactDetailsFragment;
import com.ralsazo.oua.views.ContactFeedbackFragment;
import com.ralsazo.oua.views.EnquiryFragment;
import com.ralsazo.oua.views.FeedbackAndComplimentsFragment;
import com.ralsazo.oua.views.MCLFragment;
import com.ralsazo.oua.views.RequestStatusFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Support and content (jobs U1-U5) from the start with a saved dealer login, through More. */
public class SupportTest extends ContainerRun {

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
        androidx.recyclerview.widget.RecyclerView list = on(RequestStatusFragment.class, R.id.recyclerView_request_status);
        assertEquals(2, list.getAdapter().getItemCount());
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
        press(MCLFragment.class, R.id.toggleButton_time_one);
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
}
