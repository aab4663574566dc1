package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.DeepLinkingActivity;
import com.ralsazo.oua.services.FirebaseMessageService;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.OrderListFragment;
import com.ralsazo.oua.views.bpddevelopments.OrderListTabsBPDFragmentV2New;

import org.junit.Test;
import org.robolectric.Robolectric;

/** S7: a push with a page code lands, through the tray, on its screen; the dispatched-orders link opens the order tabs. */
public class PushAndDeepLinkTest extends ContainerRun {

    @Test
    public void pushWithDispatchedPageCodeOpensDispatchedOrders() {
        new Login("role_del", "ZGTR").save();
        start();
        Notification shown = dispatchedPush();
        assertEquals("Truck dispatched", shadowOf(shown).getContentTitle().toString());
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        open(tapped);
        assertTrue(current() instanceof ContainerActivity);
        advance(1_000);
        waitFor("the dispatched list", () -> screen(OrderListFragment.class) != null);
        assertEquals(2, ((ContainerActivity) current()).tabLayout.getSelectedTabPosition());
        assertEquals("dispatchedTab", screen(OrderListFragment.class).getArguments().getString("availableData"));
    }

    @Test
    public void bpdRolePushWithDispatchedPageCodeOpensTheBpdDispatchedList() {
        new Login("role_bpd", "ZBPD").save();
        start();
        open(shadowOf(dispatchedPush().contentIntent).getSavedIntent());
        advance(1_000);
        // Each tab of the list is the BPD dealer's list, the second one open.
        waitFor("the dispatched list", () -> screen(OrderListTabsBPDFragmentV2New.class) != null);
        assertEquals(1, ((TabLayout) screen(OrderListFragment.class).getView().findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    /** A "dispatched" push (page code HF64G11SK2) comes in; returns the notification it shows. */
    private static Notification dispatchedPush() {
        Bundle data = new Bundle();
        data.putString("title", "Truck dispatched");
        data.putString("message", "Order 4711 left the plant");
        data.putString("urlType", "page");
        data.putString("pageUrl", "https://portal.example/#/login?dl=HF64G11SK2");
        Robolectric.setupService(FirebaseMessageService.class).onMessageReceived(new RemoteMessage(data));
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }

    @Test
    public void dispatchedDeepLinkOpensOrderTabsOnDispatched() {
        new Login("role_del", "ZGTR").save();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/#/login?dl=HF64G11SK2"))
                .setClass(app(), DeepLinkingActivity.class);
        open(link);
        advance(800);
        advance(1_000);
        waitFor("the container", () -> current() instanceof ContainerActivity);
        assertEquals(2, ((ContainerActivity) current()).tabLayout.getSelectedTabPosition());
        assertEquals("1.1", screen(OrderFragmentTab.class).getArguments().getString("availableData"));
    }
}
