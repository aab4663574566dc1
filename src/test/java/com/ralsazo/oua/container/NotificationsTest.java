package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.NotificationListActivity;
import com.ralsazo.oua.main.VideoPlayerActivity;
import com.ralsazo.oua.views.NotificationPromotionalFragment;
import com.ralsazo.oua.views.OrderListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** C4: the notification list from the toolbar bell; opening an unread one marks it read and follows its link. */
public class NotificationsTest extends ContainerRun {

    @Test
    public void unreadDispatchNotificationIsMarkedReadAndOpensDispatchedOrders() {
        backend.answer("getAllNotificationsByUserNew", data("getAllNotificationsByUserNew",
                "{\"__typename\":\"NotificationsByUser\",\"notificationVOList\":[{\"__typename\":\"NotificationVO\","
                        + "\"notificationMessageHeader\":\"Truck dispatched\",\"notificationMessage\":\"Order 4711 left the plant\","
                        + "\"notificationType\":\"COMMERCIAL\",\"targetUrl\":\"https://portal.example/#/login?dl=HF64G11SK2\","
                        + "\"createdDate\":\"2026-12-13T10:00:00.000\",\"notificationId\":55,\"readStatus\":false,\"eventData\":null,"
                        + "\"event\":null,\"orderIdSap\":null,\"diNo\":null,\"eventType\":null,\"urlType\":null,\"type\":\"ORDER\","
                        + "\"title\":null,\"msgDesc\":null,\"pageUrl\":null},{\"__typename\":\"NotificationVO\","
                        + "\"notificationMessageHeader\":\"Invoice raised\",\"notificationMessage\":\"Invoice 9088 is ready\","
                        + "\"notificationType\":\"COMMERCIAL\",\"targetUrl\":null,\"createdDate\":\"2026-12-12T09:00:00.000\","
                        + "\"notificationId\":54,\"readStatus\":true,\"eventData\":null,\"event\":null,\"orderIdSap\":null,"
                        + "\"diNo\":null,\"eventType\":null,\"urlType\":null,\"type\":\"INVOICE\",\"title\":null,\"msgDesc\":null,"
                        + "\"pageUrl\":null}]}"));
        backend.answer("PUT /notification/markAsRead/55", "{\"responseMessage\":\"ok\"}");
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.relBadgeAlert);
        assertTrue(current() instanceof NotificationListActivity);
        // Both rows are laid out at once (the list lays out on the next frames), each with its own header and message.
        waitFor("the notifications", () -> {
            advance(20);
            return texts().containsAll(List.of("Truck dispatched", "Order 4711 left the plant", "Invoice raised", "Invoice 9088 is ready"));
        });

        click("Truck dispatched");
        StandInBackend.Request read = request("PUT /notification/markAsRead/55");
        assertEquals("ORDER", read.header("Type"));
        waitFor("back in the container", () -> current() instanceof ContainerActivity);
        assertEquals(2, ((ContainerActivity) current()).tabLayout.getSelectedTabPosition());
        advance(600);
        assertTrue(screen().contains("OrderListFragment"));
        assertEquals("dispatchedTab", screen(OrderListFragment.class).getArguments().getString("availableData"));
    }

    @Test
    public void promotionalYoutubeNotificationOpensTheVideoPlayer() {
        backend.answer("getAllNotificationsByUserNew", data("getAllNotificationsByUserNew",
                "{\"__typename\":\"NotificationsByUser\",\"notificationVOList\":[{\"__typename\":\"NotificationVO\","
                        + "\"notificationMessageHeader\":\"Plastering done right\",\"notificationMessage\":\"Watch the new video\","
                        + "\"notificationType\":\"PROMOTIONAL\",\"targetUrl\":\"https://www.youtube.com/watch?v=Ab3dE5gH7jK\","
                        + "\"createdDate\":\"2026-12-13 10:00:00\",\"notificationId\":56,\"readStatus\":false,\"eventData\":null,"
                        + "\"event\":null,\"orderIdSap\":null,\"diNo\":null,\"eventType\":null,\"urlType\":null,\"type\":\"PROMO\","
                        + "\"title\":null,\"msgDesc\":null,\"pageUrl\":null}]}"));
        backend.answer("PUT /notification/markAsRead/56", "{\"responseMessage\":\"ok\"}");
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.relBadgeAlert);
        click(app().getString(R.string.label_notification_promotional));
        advance(400); // the tab fetches its list 300 ms after it shows
        waitFor("the promotional query", () -> backend.requests().stream().anyMatch(r -> "getAllNotificationsByUserNew".equals(r.route)
                && "PROMOTIONAL".equals(r.variables.get("notificationType").getAsString())));
        View page = screen(NotificationPromotionalFragment.class).getView();
        ArrayList<View> rows = new ArrayList<>();
        waitFor("the video notification", () -> {
            page.findViewsWithText(rows, "Plastering done right", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty() && rows.get(0).isShown();
        });

        ((View) rows.get(0).getParent()).performClick();
        settle();
        assertEquals("PROMO", request("PUT /notification/markAsRead/56").header("Type"));
        waitFor("the player", () -> current() instanceof VideoPlayerActivity);
        assertEquals("Plastering done right", ((TextView) view(R.id.tvVideoTitle)).getText().toString());
        assertEquals("PROMOTIONAL", ((TextView) view(R.id.tvVideoDetailDescription)).getText().toString());
        // The player gets the notification's link (its key stays encrypted, so no player starts under test).
        assertEquals("https://www.youtube.com/watch?v=Ab3dE5gH7jK", JsonParser.parseString(
                current().getIntent().getStringExtra("availableData")).getAsJsonObject().get("videoUrl").getAsString());
    }

    @Test
    public void influencersContactNotificationOpensTheMoreTab() {
        backend.answer("getAllNotificationsByUserNew", data("getAllNotificationsByUserNew",
                "{\"__typename\":\"NotificationsByUser\",\"notificationVOList\":[{\"__typename\":\"NotificationVO\","
                        + "\"notificationMessageHeader\":\"We have a new helpline\",\"notificationMessage\":\"Call us any time\","
                        + "\"notificationType\":\"COMMERCIAL\",\"targetUrl\":\"https://portal.example/#/login?dl=X8DL56M603\","
                        + "\"createdDate\":\"2026-12-13T10:00:00.000\",\"notificationId\":57,\"readStatus\":true,\"eventData\":null,"
                        + "\"event\":null,\"orderIdSap\":null,\"diNo\":null,\"eventType\":null,\"urlType\":null,\"type\":\"INFO\","
                        + "\"title\":null,\"msgDesc\":null,\"pageUrl\":null}]}"));
        new Login("role_inf", "ZGTR").save();
        start();
        click(R.id.relBadgeAlert);
        waitFor("the notification", () -> {
            advance(20);
            return texts().contains("We have a new helpline");
        });
        click("We have a new helpline");
        waitFor("back in the container", () -> current() instanceof ContainerActivity);
        advance(600);
        ContainerActivity container = (ContainerActivity) current();
        assertEquals(container.tabLayout.getTabCount() - 1, container.tabLayout.getSelectedTabPosition());
        assertTrue(screen(), fragments().contains("InfluencerMoreDashboardFragment"));
    }
}
