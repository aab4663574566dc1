package com.ralsazo.oua.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.views.LeadsIhbValueFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h1600dp")
/** L2: IHB leads from More -> Leads with a saved Trade dealer login: add a lead, close it, and the checks on the way. */
public class LeadsTest extends ContainerRun {

    private static final String LEAD = "{\"leadId\":\"55\",\"leadname\":\"Ravi Kumar\",\"contactNo\":\"9123456780\","
            + "\"area\":\"1200\",\"status\":\"Open\",\"stage\":\"Plinth\"}";

    private static void openAddLead() {
        backend.answer("GET /leads/allIHBLeads", 200, "{\"ihbList\":[]}");
        backend.answer("GET /leads/ConstructionStages", 200, "{\"stageList\":[{\"srno\":\"1\",\"stage\":\"Plinth\"}]}");
        backend.answer("GET /leads/pincode", 200, "{\"pincode\":411001,\"existsFlag\":false}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relativeLayout_leads);
        click("IHB Leads");
        request("GET /leads/allIHBLeads");
        click(R.id.fabAddNewIhbEntry);
        waitFor("the stages", () -> texts().contains("Plinth"));
    }

    @Test
    public void leadAddedAndClosedWithItsQuantity() {
        backend.answer("GET /leads/IHB/searchLeadByPhone", 200, "{}");
        openAddLead();
        type(R.id.editText_ihb_name, "Ravi Kumar");
        type(R.id.editText_ihb_contact, "9123456780");
        request("GET /leads/IHB/searchLeadByPhone");
        type(R.id.editText_ihb_area, "1200");
        type(R.id.editText_pincode, "411001");
        request("GET /leads/pincode");
        click("Plinth");
        click(R.id.radioButton_enquiry);
        backend.answer("addnewIHBLeads", data("addnewIHBLeads", "{\"__typename\":\"IhbleadVO\",\"responseMessage\":\"ok\",\"leadId\":55}"));
        backend.answer("GET /leads/allIHBLeads", 200, "{\"ihbList\":[" + LEAD + "]}");
        click(R.id.button_ihb_submit);
        waitFor("the added lead", () -> app().getString(R.string.ihb_entry_added).equals(toast()));
        JsonObject lead = request("addnewIHBLeads").variables.getAsJsonObject("ihbleads");
        assertEquals("Ravi Kumar", lead.get("leadname").getAsString());
        assertEquals("9123456780", lead.get("contactNo").getAsString());
        assertEquals("Plinth", lead.get("stage").getAsString());
        assertEquals("1000123", lead.get("dealerId").getAsString());

        waitFor("the list again", () -> backend.requests().stream().filter(r -> r.route.equals("GET /leads/allIHBLeads")).count() == 2);
        waitFor("the lead in the list", () -> texts().contains("Ravi Kumar"));
        backend.answer("PUT /leads/statusClose", 200, "{\"responseMessage\":\"closed\"}");
        click(R.id.tvMarkReject);
        click(R.id.button_cement_quantity);
        assertEquals(app().getString(R.string.message_enter_qty), toast());
        assertEquals(null, backend.last("PUT /leads/statusClose"));
        type(R.id.editText_cement_quantity, "20");
        click(R.id.button_cement_quantity);
        StandInBackend.Request close = request("PUT /leads/statusClose");
        assertEquals("55", close.header("leadId"));
        assertEquals("20", close.header("cementQuantity"));
    }

    @Test
    public void phoneWithAClosedLeadIsRefused() {
        backend.answer("GET /leads/IHB/searchLeadByPhone", 200, "{\"leadId\":\"9\",\"status\":\"closed\"}");
        openAddLead();
        type(R.id.editText_ihb_contact, "9123456780");
        assertEquals("9123456780", request("GET /leads/IHB/searchLeadByPhone").header("contactNo"));
        waitFor("the alert", () -> texts().contains(app().getString(R.string.lead_already_added)));
        click(app().getString(R.string.label_okay));
        assertTrue(((android.widget.TextView) view(R.id.editText_ihb_contact)).getText().toString().isEmpty());
    }

    @Test
    public void leadWorkedToTheNextStage() {
        backend.answer("GET /leads/allIHBLeads", 200, "{\"ihbList\":[" + LEAD + "]}");
        backend.answer("GET /leads/IHB/siteDetail", 200, "{\"leadId\":\"55\",\"leadname\":\"Ravi Kumar\",\"contactNo\":\"9123456780\","
                + "\"address\":\"Baner, Pune\",\"stage\":\"Plinth\",\"status\":\"Open\",\"financialIndProp\":\"No\"}");
        backend.answer("GET /leads/ConstructionStages", 200, "{\"stageList\":[{\"stage\":\"Plinth\"},{\"stage\":\"Roof\"}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relativeLayout_leads);
        click("IHB Leads");
        waitFor("the lead", () -> texts().contains("Ravi Kumar"));
        click("Ravi Kumar");
        assertEquals("55", request("GET /leads/IHB/siteDetail").header("leadId"));
        waitFor("the details", () -> texts().contains("Baner, Pune"));
        waitFor("the stage strip", () -> ((android.view.ViewGroup) view(R.id.linearLayout_stage)).getChildCount() == 2);
        click(R.id.button_edit_siteDetails);
        click("Roof");
        click(R.id.radioButton_purchase);
        backend.answer("POST /leads/bookingservice/ihblead", 200, "{\"responseMessage\":\"updated\"}");
        click(R.id.button_submit);
        JsonObject body = JsonParser.parseString(request("POST /leads/bookingservice/ihblead").body).getAsJsonObject();
        assertEquals("55", body.get("leadId").getAsString());
        assertEquals("1000123", body.get("dealerId").getAsString());
        assertEquals("Roof", body.get("stage").getAsString());
        assertEquals("Roof", body.getAsJsonArray("bookingList").get(0).getAsJsonObject().get("serviceDesc").getAsString());
        assertEquals("Purchase", body.getAsJsonArray("bookingList").get(1).getAsJsonObject().get("serviceDesc").getAsString());
        waitFor("the toast", () -> toasted(app().getString(R.string.ihb_entry_added)));
    }

    @Test
    public void companyLeadAcceptedThenCompletedWithItsQuantity() {
        String lead = "{\"leadId\":\"77\",\"dealerId\":\"1000123\",\"leadName\":\"Sunil Patil\",\"area\":\"900\","
                + "\"prod_type\":\"OPC\",\"quantity\":\"40\",\"createdDate\":\"2024-03-05T10:00:00\",\"status\":\"%s\"}";
        backend.answer("GET /leads/IHBLeadCountForMonth", 200, "{\"ultratechleadCount\":\"1\",\"ultratechleadPotential\":\"40.0\"}");
        backend.answer("GET /leads/allUltratechLeads", 200, "{\"ultratechList\":[" + String.format(lead, "Open") + "]}");
        backend.answer("POST /leads/statusChange", 200, "{\"responseMessage\":\"ok\"}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relativeLayout_leads);
        assertEquals(today(), request("GET /leads/allUltratechLeads").header("dateValue"));
        waitFor("the company lead", () -> texts().contains("Sunil Patil") && texts().contains("Open"));
        assertEquals("40", ((android.widget.TextView) view(R.id.textView_lead_potential_value)).getText().toString());

        backend.answer("GET /leads/allUltratechLeads", 200, "{\"ultratechList\":[" + String.format(lead, "On-Going") + "]}");
        click(app().getString(R.string.label_accept));
        JsonObject accept = JsonParser.parseString(request("POST /leads/statusChange").body).getAsJsonObject();
        assertEquals("77", accept.get("leadId").getAsString());
        assertEquals("On-Going", accept.get("status").getAsString());
        assertEquals(0, accept.getAsJsonArray("reasons").size());
        waitFor("the lead on-going", () -> texts().contains("On-Going"));

        click(R.id.tvMarkCompleted);
        type(R.id.editText_cement_quantity, "0");
        click(R.id.btnOrderStatus);
        assertEquals(app().getString(R.string.message_enter_correct_quantity), toast());
        type(R.id.editText_cement_quantity, "25");
        click(R.id.btnOrderStatus);
        waitFor("the completion", () -> backend.requests().stream().filter(r -> r.route.equals("POST /leads/statusChange")).count() == 2);
        JsonObject complete = JsonParser.parseString(backend.last("POST /leads/statusChange").body).getAsJsonObject();
        assertEquals("Completed", complete.get("status").getAsString());
        assertEquals("25", complete.get("quantity").getAsString());
    }

    @Test
    public void leadsWithAnAreaInWordsAreListed() {
        backend.answer("GET /leads/allUltratechLeads", 200, "{\"ultratechList\":[{\"leadId\":\"77\",\"leadName\":\"Sunil Patil\","
                + "\"area\":\"900 sq ft\",\"quantity\":\"40\",\"status\":\"Open\"}]}");
        backend.answer("GET /leads/allIHBLeads", 200, "{\"ihbList\":[" + LEAD.replace("\"1200\"", "\"1200 sq ft\"") + "]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relativeLayout_leads);
        waitFor("the company lead", () -> texts().contains("Sunil Patil"));
        click("IHB Leads");
        waitFor("the IHB lead", () -> texts().contains("Ravi Kumar"));
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
    }

    @Test
    public void leadClosedFromASearch() {
        backend.answer("GET /leads/allIHBLeads", 200, "{\"ihbList\":[" + LEAD + "," + LEAD.replace("55", "56").replace("Ravi Kumar", "Sita Rao") + "]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relativeLayout_leads);
        click("IHB Leads");
        waitFor("the leads", () -> texts().contains("Sita Rao"));
        ((android.widget.TextView) screen(LeadsIhbValueFragment.class).getView().findViewById(R.id.edtSearchRetailer)).setText("Sita");
        settle();
        backend.answer("PUT /leads/statusClose", 200, "{\"responseMessage\":\"closed\"}");
        click(R.id.tvMarkReject);
        type(R.id.editText_cement_quantity, "20");
        click(R.id.button_cement_quantity);
        assertEquals("56", request("PUT /leads/statusClose").header("leadId"));
    }
}
