package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.NotificationListActivity;
import com.ralsazo.oua.views.OrderListFragment;

import org.junit.Test;

/** C4: the notification list from the toolbar bell; opening an unread one marks it read and follows its link. */
public class NotificationsTest extends ContainerRun {

    @Test
    public void unreadDispatchNotificationIsMarkedReadAndOpensDispatchedOrders() {
        backend.answer("getAllNotificationsByUserNew", data("getAllNotificationsByUserNew",
                "{\"__typename\":\"NotificationsByUser\",\"notificationVOList\":[{\"__typename\":\"NotificationVO\","
                        + "\"notificationMessageHeader\":\"Truck dispatched\",\"notificationMessage\":\"Order 4711 left the plant\","
                        + "\"notificationType\":\"COMMERCIAL\",\"targetUrl\":\"https://portal.example/#/login?dl=HF64G11SK2\","
                        + "\"createdDate\":\"2026-12-13 10:00:00\",\"notificationId\":55,\"readStatus\":false,\"eventData\":null,"
                        + "\"event\":null,\"orderIdSap\":null,\"diNo\":null,\"eventType\":null,\"urlType\":null,\"type\":\"ORDER\","
                        + "\"title\":null,\"msgDesc\":null,\"pageUrl\":null}]}"));
        backend.answer("PUT /notification/markAsRead/55", "{\"responseMessage\":\"ok\"}");
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.relBadgeAlert);
        assertTrue(current() instanceof NotificationListActivity);
        waitFor("the notification", () -> texts().contains("Truck dispatched"));

        click("Truck dispatched");
        StandInBackend.Request read = request("PUT /notification/markAsRead/55");
        assertEquals("ORDER", read.header("Type"));
        waitFor("back in the container", () -> current() instanceof ContainerActivity);
        assertEquals(2, ((ContainerActivity) current()).tabLayout.getSelectedTabPosition());
        advance(600);
        assertTrue(screen().contains("OrderListFragment"));
        assertEquals("dispatchedTab", screen(OrderListFragment.class).getArguments().getString("availableData"));
    }
}
