package com.ralsazo.oua.sales;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.views.GalleryFragment;
import com.ralsazo.oua.views.InfluencerProfileFragment;
import com.ralsazo.oua.views.RetailerProfileFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** L4: More -> My Network with a saved Trade dealer login: the retailers and a retailer's profile. */
@Config(qualifiers = "w360dp-h1600dp")
public class NetworkTest extends ContainerRun {

    @Test
    public void retailerOpensItsProfile() {
        backend.answer("GET /network", 200, "{\"list\":[{\"sapCode\":\"2000456\",\"companyName\":\"Shree Traders\","
                + "\"city\":\"Pune\",\"totalQuantityMTD\":\"12\",\"totalQuantityYTD\":\"140\"}]}");
        backend.answer("POST /network/profile", 200, "{\"sapCode\":\"2000456\",\"name\":\"Mahesh Patil\","
                + "\"address\":\"MG Road, Pune\"}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relMyNetwork);
        assertEquals("RETAILER", request("GET /network").header("userType"));
        waitFor("the retailer", () -> texts().stream().anyMatch(t -> t.contains("Shree Traders")));
        click("Shree Traders");
        JsonObject body = JsonParser.parseString(request("POST /network/profile").body).getAsJsonObject();
        assertEquals("RETAILER", body.get("userType").getAsString());
        waitFor("the profile", () -> screen(RetailerProfileFragment.class) != null
                && text(RetailerProfileFragment.class, R.id.textView_retailer_name_value).equals("Mahesh Patil"));
        assertEquals("2000456", text(RetailerProfileFragment.class, R.id.textView_retailer_code_value));
        assertEquals("MG Road, Pune", text(RetailerProfileFragment.class, R.id.textView_retailer_address_value));
    }

    @Test
    public void influencerProfileWithItsGallery() {
        backend.answer("GET /network", 200, "{\"list\":[{\"clpId\":\"CLP88\",\"name\":\"Anil Mason\",\"city\":\"Pune\","
                + "\"totalQuantityYTD\":\"30\"}]}");
        backend.answer("POST /network/profile", 200, "{\"clpId\":\"CLP88\",\"name\":\"anil Mason\",\"address\":\"Kothrud, Pune\"}");
        backend.answer("POST /users/getUserGallery", 200, "{\"list\":[{\"title\":\"Site visit\",\"location\":\"Baner\"}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relMyNetwork);
        click(app().getString(R.string.label_tabs_my_network_influences));
        waitFor("the influencer", () -> texts().stream().anyMatch(t -> t.startsWith("Anil Mason")));
        click("Anil Mason");
        JsonObject body = JsonParser.parseString(request("POST /network/profile").body).getAsJsonObject();
        assertEquals("INFLUENCER", body.get("userType").getAsString());
        assertEquals("CLP88", request("POST /users/getUserGallery").header("sapCode"));
        waitFor("the profile", () -> screen(InfluencerProfileFragment.class) != null
                && text(InfluencerProfileFragment.class, R.id.textView_influencer_name_value).equals("Anil Mason"));
        assertEquals("CLP88", text(InfluencerProfileFragment.class, R.id.textView_influencer_clp_value));
        waitFor("the gallery", () -> texts().contains("Site visit"));
        click(R.id.textView_gallery);
        waitFor("the gallery screen", () -> screen(GalleryFragment.class) != null);
        assertEquals(1, ((RecyclerView) view(R.id.recyclerView_gallery)).getAdapter().getItemCount());
    }
}
