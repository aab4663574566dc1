package com.ralsazo.oua.bpd;

import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;
import org.junit.Test;

public class BpdScratchTest extends AppRun {
    static java.util.List<androidx.fragment.app.Fragment> all(java.util.List<androidx.fragment.app.Fragment> l) {
        java.util.List<androidx.fragment.app.Fragment> out = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : l) { out.add(f); out.addAll(all(f.getChildFragmentManager().getFragments())); }
        return out;
    }
    @Test
    public void look() {
        if (com.google.firebase.FirebaseApp.getApps(app()).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(app());
        new Login("role_del", "ZBPD").save();
        backend.answer("getBpdOngoingOrdersByBpdCode", "{\"data\":{\"getBpdOngoingOrdersByBpdCode\":{\"__typename\":\"BpdOrderList\",\"totalCount\":1,\"bpdOrderVoList\":[{\"__typename\":\"BpdOrderVo\",\"bpdCode\":\"1000123\",\"productName\":\"Tile Fix\",\"productSku\":\"TF20\",\"materialCode\":\"M1\",\"quantity\":5,\"weight\":100,\"orderId\":\"77\",\"orderRefNo\":\"REF77\",\"retailerCode\":\"R9\",\"plant\":\"P1\",\"retailerName\":\"Shree Traders\",\"orderPlacedDate\":\"2026-12-10T10:15:00.000\",\"status\":\"pending\",\"addressLine1\":\"MG Road\",\"addressLine3\":\"\",\"smallImage\":null,\"mediumImage\":null,\"largeImage\":null,\"city\":\"Pune\",\"mode\":\"retailer\"}]}}}");
        start();
        click("Orders");
        click("Ongoing");
        pause(1500);
        System.out.println("SCREEN1 " + screen());
        for (androidx.fragment.app.Fragment f : all(((androidx.fragment.app.FragmentActivity) current()).getSupportFragmentManager().getFragments())) {
            if (f instanceof com.ralsazo.oua.views.BPDOngoingListFragment) {
                try {
                    java.lang.reflect.Field fl = f.getClass().getDeclaredField("recOrderList"); fl.setAccessible(true);
                    androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) fl.get(f);
                    for (android.view.View v = rv; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) System.out.println("DBGP " + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? app().getResources().getResourceEntryName(v.getId()) : "-") + " h=" + v.getHeight() + " lp=" + (v.getLayoutParams()==null?"":v.getLayoutParams().height));
                    android.view.ViewGroup root = (android.view.ViewGroup) rv.getParent();
                    for (int i = 0; i < root.getChildCount(); i++) { android.view.View c = root.getChildAt(i); System.out.println("DBGC " + c.getClass().getSimpleName() + " " + (c.getId() > 0 ? app().getResources().getResourceEntryName(c.getId()) : "-") + " h=" + c.getHeight() + " vis=" + c.getVisibility()); }
                    System.out.println("DBG rv vis=" + rv.getVisibility() + " shown=" + rv.isShown() + " adapter=" + rv.getAdapter() + " count=" + (rv.getAdapter()==null?-1:rv.getAdapter().getItemCount()) + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " lm=" + rv.getLayoutManager());
                } catch (Exception e) { e.printStackTrace(); }
            }
        }
        try { click(R.id.imgForward); } catch (Throwable t) { t.printStackTrace(); }
        pause(1500);
        System.out.println("SCREEN2 " + screen());
        System.out.println("REQS " + backend.requests().stream().map(r -> r.route).collect(java.util.stream.Collectors.toList()));
    }
}
