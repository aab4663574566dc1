package com.ralsazo.oua.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;

import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.influencerviews.InfluencerAppTipsArticleDetailFragment;
import com.ralsazo.oua.influencerviews.InfluencerAppToolTipCostCalculatorFragment;
import com.ralsazo.oua.influencerviews.InfluencerHomeFragment;
import com.ralsazo.oua.influencerviews.InfluencerLeadsFragment;
import com.ralsazo.oua.influencerviews.LocateStoreActivity;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Influencer app from the start with a saved role_inf login. */
public class InfluencerTest extends ContainerRun {

    @Test
    public void i1_influencerHomeShowsLeadCount() {
        backend.answer("getLeadCount", data("getLeadCount", "{\"__typename\":\"LeadCount\",\"responseMessage\":\"ok\","
                + "\"leadCount\":9,\"ultratechleadCount\":0,\"leadPotential\":0,\"ultratechleadPotential\":120.0}"));
        new Login("role_inf", "ZGTR").save();
        start();
        assertTrue(screen(), current() instanceof ContainerActivity);
        waitFor("the lead count", () -> screen(InfluencerHomeFragment.class) != null
                && text(InfluencerHomeFragment.class, R.id.textView_label_ihb_value_plus_value).equals("9"));
        assertEquals("120", text(InfluencerHomeFragment.class, R.id.textView_label_lead_potential_value));
        assertEquals("1000123", backend.last("getLeadCount").variables.get("sapCode").getAsString());
    }

    @Test
    public void i6_influencerMoreLogsOut() {
        backend.answer("POST /users/mobileLogout", 200, "{\"responseMessage\":\"ok\"}");
        new Login("role_inf", "ZGTR").save();
        start();
        ContainerActivity container = (ContainerActivity) current();
        container.tabLayout.getTabAt(container.tabLayout.getTabCount() - 1).view.performClick();
        settle();
        assertTrue(screen(), fragments().contains("InfluencerMoreDashboardFragment"));
        click(R.id.textView_logout);
        // The influencer's logout opens Login and ends the process (System.exit(0)): the exit is caught here.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(R.id.btnDoLogout);
            waitFor("the process exit", () -> false);
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("9876543210", new com.google.gson.JsonParser().parse(
                request("POST /users/mobileLogout").body).getAsJsonObject().get("userName").getAsString());
    }

    private static final String LEAD = "{\"leadId\":\"55\",\"leadname\":\"Ravi Kumar\",\"contactNo\":\"9123456780\","
            + "\"area\":\"1200\",\"status\":\"Open\",\"stage\":\"Plinth\"}";

    private static void openLeads() {
        new Login("role_inf", "ZGTR").save();
        start();
        ContainerActivity container = (ContainerActivity) current();
        container.tabLayout.getTabAt(container.tabLayout.getTabCount() - 1).view.performClick();
        settle();
        click(R.id.relativeLayout_leads);
    }

    @Test
    public void i3_influencerLeadsListedWithTheMonthsCountAndClosed() {
        backend.answer("GET /leads/IHBLeadCountForMonth", 200, "{\"leadCount\":\"4\",\"ultratechleadPotential\":\"60\"}");
        backend.answer("GET /leads/allIHBLeads", 200, "{\"ihbList\":[" + LEAD + "]}");
        backend.answer("PUT /leads/statusClose", 200, "{\"responseMessage\":\"Lead closed\"}");
        openLeads();
        waitFor("the lead count and the lead", () -> screen(InfluencerLeadsFragment.class) != null
                && text(InfluencerLeadsFragment.class, R.id.textView_lead_count_value).equals("4")
                && texts().contains("Ravi Kumar"));
        assertEquals("1000123", request("GET /leads/IHBLeadCountForMonth").header("dealerId"));
        assertEquals("1000123", request("GET /leads/allIHBLeads").header("dealerId"));

        click(R.id.tvMarkReject);
        click(R.id.button_cement_quantity);
        assertEquals(app().getString(R.string.message_enter_qty), toast());
        assertEquals(null, backend.last("PUT /leads/statusClose"));
        click(R.id.tvMarkReject);
        type(R.id.editText_cement_quantity, "20");
        click(R.id.button_cement_quantity);
        StandInBackend.Request close = request("PUT /leads/statusClose");
        assertEquals("55", close.header("leadId"));
        assertEquals("20", close.header("cementQuantity"));
        waitFor("the answer", () -> toasted("Lead closed"));
    }

    @Test
    public void i3_influencerAddsALeadAfterTheFormsChecks() {
        backend.answer("GET /leads/allIHBLeads", 200, "{\"ihbList\":[]}");
        backend.answer("GET /leads/ConstructionStages", 200, "{\"stageList\":[{\"srno\":\"1\",\"stage\":\"Plinth\"}]}");
        backend.answer("GET /leads/IHB/searchLeadByPhone", 200, "{\"leadId\":\"9\",\"status\":\"closed\"}");
        backend.answer("addnewIHBLeads", data("addnewIHBLeads", "{\"__typename\":\"IhbleadVO\",\"responseMessage\":\"ok\",\"leadId\":56}"));
        openLeads();
        request("GET /leads/allIHBLeads");
        click(R.id.fabAddNewIhbEntry);
        waitFor("the stages", () -> texts().contains("Plinth"));

        click(R.id.button_ihb_submit);
        assertEquals(app().getString(R.string.enter_ihb_name), toast());
        type(R.id.editText_ihb_name, "Sunil Rao");
        type(R.id.editText_ihb_contact, "12345");
        click(R.id.button_ihb_submit);
        assertEquals(app().getString(R.string.invalid_mobile), toast());
        type(R.id.editText_ihb_contact, "9123456780");
        assertEquals("9123456780", request("GET /leads/IHB/searchLeadByPhone").header("contactNo"));
        waitFor("the closed-lead alert", () -> texts().contains(app().getString(R.string.lead_already_added)));
        click(app().getString(R.string.label_okay));
        assertEquals("", ((TextView) view(R.id.editText_ihb_contact)).getText().toString());
        backend.answer("GET /leads/IHB/searchLeadByPhone", 200, "{}");
        type(R.id.editText_ihb_contact, "9123456781");
        waitFor("the second search", () -> "9123456781".equals(backend.last("GET /leads/IHB/searchLeadByPhone").header("contactNo")));
        type(R.id.editText_ihb_area, "900");
        click(R.id.button_ihb_submit);
        assertEquals(app().getString(R.string.select_construction_stage), toast());
        assertEquals(null, backend.last("addnewIHBLeads"));

        click("Plinth");
        click(R.id.radioButton_enquiry);
        click(R.id.button_ihb_submit);
        waitFor("the added lead", () -> app().getString(R.string.ihb_entry_added).equals(toast()));
        JsonObject lead = request("addnewIHBLeads").variables.getAsJsonObject("ihbleads");
        assertEquals("Sunil Rao", lead.get("leadname").getAsString());
        assertEquals("9123456781", lead.get("contactNo").getAsString());
        assertEquals(900, lead.get("area").getAsInt());
        assertEquals("Plinth", lead.get("stage").getAsString());
        assertEquals("INFLUENCER", lead.get("userType").getAsString());
    }

    @Test
    public void i1_influencerRepliesToAnEventAndSeesWinnersAndContests() {
        backend.answer("getEventDetailsofMonths", data("getEventDetailsofMonths", "{\"__typename\":\"EventDetails\","
                + "\"eventDetailsVOList\":[{\"__typename\":\"EventDetailsVO\",\"utContentDetailsId\":41,"
                + "\"eventDesc\":\"Mason meet\",\"zoneId\":\"Z1\",\"regionId\":\"R1\",\"depoId\":\"D9\","
                + "\"venue\":\"Town hall\",\"eventDateAndTime\":\"2026-12-20T10:00\",\"eventRespondedOrNot\":null}]}"));
        backend.answer("getWinners", data("getWinners", "{\"__typename\":\"Winners\",\"winnerDesc\":\"Masons of the month\","
                + "\"winner\":[{\"__typename\":\"Winner\",\"winnerName\":\"Ravi K\",\"winnerId\":\"3\",\"winnerImage\":null}]}"));
        backend.answer("POST /tipsandtools/announcements/showContestAndSurvey", 200,
                "{\"detailsTypes\":[{\"contestSurveyTitle\":\"Plaster quiz\"}]}");
        backend.answer("addEventResponse", data("addEventResponse",
                "{\"__typename\":\"EventResponse\",\"message\":\"See you there\"}"));
        new Login("role_inf", "ZGTR").save();
        start();
        waitFor("the event, winner and contest", () -> texts().contains("Mason meet") && texts().contains("Ravi K")
                && texts().contains("Masons of the month") && texts().contains("Plaster quiz"));
        assertEquals("INFLUENCER", backend.last("getWinners").variables.get("userType").getAsString());

        click(app().getString(R.string.label_going));
        waitFor("the answer", () -> toasted("See you there"));
        JsonObject reply = request("addEventResponse").variables.getAsJsonObject("eventResponse");
        assertEquals("Going", reply.get("responseType").getAsString());
        assertEquals("41", reply.get("utcontentDetaisId").getAsString());
        assertEquals("1000123", reply.get("sapCode").getAsString());
        assertEquals("D9", reply.get("depoId").getAsString());
    }

    @Test
    public void i2_influencerToolsCostCalculatorAndAnArticle() {
        backend.answer("GET /tipsandtools/costCalculator", 200, "{\"totalAmount\":\"250000\",\"costCalCList\":[]}");
        backend.answer("GET /tipsandtools/getAllArticles", 200, "{\"articlerList\":[{\"category\":\"Curing\","
                + "\"articles\":[{\"tittle\":\"Water your slab\",\"description\":\"Seven days of curing\"}]}]}");
        new Login("role_inf", "ZGTR").save();
        start();
        ((ContainerActivity) current()).tabLayout.getTabAt(1).view.performClick();
        settle();
        click(R.id.button_go);
        assertEquals(app().getString(R.string.enter_area), toast());
        type(R.id.editText_qty, "1500");
        click(R.id.button_go);
        waitFor("the total", () -> text(InfluencerAppToolTipCostCalculatorFragment.class, R.id.textView_totalAmountNew)
                .equals("250,000"));
        assertEquals("1500", request("GET /tipsandtools/costCalculator").header("area"));

        click(app().getString(R.string.label_articles));
        waitFor("the article", () -> texts().contains("Water your slab") && texts().contains("Curing"));
        assertEquals("INFLUENCER", request("GET /tipsandtools/getAllArticles").header("userType"));
        click("Water your slab");
        waitFor("the article page", () -> screen(InfluencerAppTipsArticleDetailFragment.class) != null
                && texts().contains("Seven days of curing"));
    }

    @Test
    public void i4_influencerProfileShowsItsLiftingChartAndGallery() {
        backend.answer("POST /network/profile", 200, "{\"name\":\"Test Mason\",\"clpId\":\"CLP-9\"}");
        backend.answer("GET /sales/influencerSalesTrendsDetails", 200, "{\"list\":[{\"x\":\"Nov\",\"y\":[{\"grade\":\"OPC\","
                + "\"qty\":40}]},{\"x\":\"Dec\",\"y\":[{\"grade\":\"OPC\",\"qty\":25}]}]}");
        backend.answer("POST /users/getUserGallery", 200, "{\"list\":[{\"title\":\"New house\",\"location\":\"Pune\"}]}");
        new Login("role_inf", "ZGTR").save();
        start();
        ContainerActivity container = (ContainerActivity) current();
        container.tabLayout.getTabAt(container.tabLayout.getTabCount() - 1).view.performClick();
        settle();
        click(R.id.textView_dashboard_company);
        waitFor("the profile and gallery", () -> texts().contains("CLP-9") && texts().contains("New house")
                && texts().contains("Pune"));
        assertEquals("Test Mason", ((TextView) view(R.id.toolbarTitle)).getText().toString());
        assertEquals("INFLUENCER", JsonParser.parseString(request("POST /network/profile").body)
                .getAsJsonObject().get("userType").getAsString());
        assertEquals("1000123", request("POST /users/getUserGallery").header("sapCode"));

        BarChart chart = view(R.id.chart_influencer_lifting_record);
        waitFor("the chart", () -> chart.getData() != null && chart.isShown());
        assertEquals(2f, chart.getXAxis().mAxisMaximum, 0f); // one group a month: Nov, Dec
        assertEquals("12", request("GET /sales/influencerSalesTrendsDetails").header("noOfMonth"));
        click(R.id.radOneMonthInfluencer);
        waitFor("the month's chart", () -> "1".equals(backend.last("GET /sales/influencerSalesTrendsDetails").header("noOfMonth")));

        click(R.id.textView_gallery);
        waitFor("the gallery", () -> fragments().contains("GalleryFragment"));
    }

    /**
     * The device's fused location as play-services answers it where Google Play services run: the platform's last
     * known fix (Robolectric has no Play services app to bind to).
     */
    @Implements(FusedLocationProviderClient.class)
    public static class FusedLocation {
        @Implementation
        protected Task<Location> getLastLocation() {
            LocationManager locations = app().getSystemService(LocationManager.class);
            return Tasks.forResult(locations.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
    }

    @Test
    @Config(shadows = FusedLocation.class)
    public void i5_influencerLocatesStoresNearTheDevice() {
        backend.answer("GET /sales/getStores", 200, "{\"list\":[{\"counterName\":\"Shree Traders\","
                + "\"addressLine1\":\"MG Road\",\"mobileNo\":\"9000000001\",\"distance\":\"1.5\"}]}");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.076);
        here.setLongitude(72.877);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = app().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        new Login("role_inf", "ZGTR").save();
        start();
        click(R.id.relBadgeTrack);
        assertTrue(screen(), current() instanceof LocateStoreActivity);
        waitFor("the store", () -> texts().contains("Shree Traders"));
        StandInBackend.Request stores = request("GET /sales/getStores");
        assertEquals("19.076", stores.header("latitude"));
        assertEquals("72.877", stores.header("longitude"));
    }

    @Test
    public void i3_influencerClosesTheLeadItSearchedFor() {
        backend.answer("GET /leads/allIHBLeads", 200, "{\"ihbList\":[" + LEAD + ",{\"leadId\":\"56\",\"leadname\":\"Sunil Rao\","
                + "\"contactNo\":\"9123456781\",\"area\":\"900\",\"status\":\"Open\",\"stage\":\"Plinth\"}]}");
        backend.answer("PUT /leads/statusClose", 200, "{}");
        openLeads();
        waitFor("the leads", () -> texts().contains("Ravi Kumar"));
        type(R.id.edtSearchRetailer, "Sunil");
        waitFor("the lead searched for", () -> texts().contains("Sunil Rao") && !texts().contains("Ravi Kumar"));
        click(R.id.tvMarkReject);
        type(R.id.editText_cement_quantity, "20");
        click(R.id.button_cement_quantity);
        assertEquals("56", request("PUT /leads/statusClose").header("leadId"));
        // An answer without a message still fetches the list again.
        waitFor("the list again", () -> backend.requests().stream().filter(r -> "GET /leads/allIHBLeads".equals(r.route)).count() == 2);
    }
}
