package com.ralsazo.oua.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;

import com.ralsazo.oua.R;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.influencerviews.InfluencerHomeFragment;
import com.ralsazo.oua.influencerviews.InfluencerLeadsFragment;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.LoginActivity;

import org.junit.Test;

/** Influencer app (jobs I1, I6) from the start with a saved role_inf login. */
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

    @Test
    public void i3_influencerLeadsFromMoreShowTheMonthsCount() {
        backend.answer("GET /leads/IHBLeadCountForMonth", 200, "{\"leadCount\":\"4\",\"ultratechleadPotential\":\"60\"}");
        new Login("role_inf", "ZGTR").save();
        start();
        ContainerActivity container = (ContainerActivity) current();
        container.tabLayout.getTabAt(container.tabLayout.getTabCount() - 1).view.performClick();
        settle();
        click(R.id.relativeLayout_leads);
        waitFor("the lead count", () -> screen(InfluencerLeadsFragment.class) != null
                && text(InfluencerLeadsFragment.class, R.id.textView_lead_count_value).equals("4"));
        assertEquals("1000123", request("GET /leads/IHBLeadCountForMonth").header("dealerId"));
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
        com.google.gson.JsonObject reply = request("addEventResponse").variables.getAsJsonObject("eventResponse");
        assertEquals("Going", reply.get("responseType").getAsString());
        assertEquals("41", reply.get("utcontentDetaisId").getAsString());
        assertEquals("1000123", reply.get("sapCode").getAsString());
        assertEquals("D9", reply.get("depoId").getAsString());
    }
}
