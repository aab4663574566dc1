package com.ralsazo.oua.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.views.AddNewInfluencerFragment;
import com.ralsazo.oua.views.GalleryFragment;
import com.ralsazo.oua.views.ViewNewInfluncerFragment;
import com.ralsazo.oua.views.InfluencerProfileFragment;
import com.ralsazo.oua.views.RetailerProfileFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** L4: More -> My Network with a saved Trade dealer login: retailer and influencer profiles, adding an influencer. */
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
    public void retailerFoundBySearchOpensItsOwnProfile() {
        backend.answer("GET /network", 200, "{\"list\":[{\"sapCode\":\"2000456\",\"companyName\":\"Anand Traders\","
                + "\"city\":\"Pune\"},{\"sapCode\":\"2000789\",\"companyName\":\"Shree Traders\",\"city\":\"Nashik\"}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relMyNetwork);
        waitFor("the retailers", () -> texts().stream().anyMatch(t -> t.contains("Shree Traders")));
        type(R.id.edtSearchRetailer, "nashik");
        waitFor("the search", () -> texts().stream().noneMatch(t -> t.contains("Anand Traders")));
        click("Shree Traders");
        assertEquals("2000789", request("GET /sales/salestrendsdetails/").header("retailerCode"));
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

    @Test
    public void influencerFoundBySearchOpensItsOwnProfile() {
        backend.answer("GET /network", 200, "{\"list\":[{\"clpId\":\"CLP88\",\"name\":\"Anil Mason\",\"city\":\"Pune\"},"
                + "{\"clpId\":\"CLP99\",\"name\":\"Sunil Rao\",\"city\":\"Nashik\"}]}");
        backend.answer("POST /network/profile", 200, "{\"clpId\":\"CLP99\",\"name\":\"Sunil Rao\"}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relMyNetwork);
        click(app().getString(R.string.label_tabs_my_network_influences));
        waitFor("the influencers", () -> texts().stream().anyMatch(t -> t.startsWith("Sunil Rao")));
        type(R.id.edtSearchMyInfluencer, "nashik");
        waitFor("the search", () -> texts().stream().noneMatch(t -> t.startsWith("Anil Mason")));
        click("Sunil Rao");
        assertEquals("CLP99", request("POST /users/getUserGallery").header("sapCode"));
    }

    @Test
    public void influencerAddedWithThreePhotos() {
        openAddInfluencer("role_del");
        backend.answer("POST /network", 201, "{\"responseMessage\":\"Influencer added\"}");
        fillForm();
        photo(R.id.imageView_IdProof);
        photo(R.id.imageView_disclaimer);
        click(R.id.button_proceed);
        String body = request("POST /network").body;
        assertTrue(body.contains("name=\"photo\"") && body.contains("name=\"id\"") && body.contains("name=\"disclaimer\""));
        int start = body.indexOf("{\"category\"");
        JsonObject influencer = JsonParser.parseString(body.substring(start, body.indexOf('}', start) + 1)).getAsJsonObject();
        assertEquals("Mason", influencer.get("category").getAsString());
        assertEquals("MS1", influencer.get("subInfType").getAsString());
        assertEquals("Ravi", influencer.get("firstName").getAsString());
        assertEquals("9000033333", influencer.get("mobileNo").getAsString());
        assertEquals("AC", influencer.get("idProofType").getAsString());
        assertEquals("123412341234", influencer.get("idNumber").getAsString());
        assertEquals("Male", influencer.get("gender").getAsString());
        assertEquals("PNQ", influencer.get("cityCode").getAsString());
        assertEquals("411001", influencer.get("pincode").getAsString());
        assertEquals("1000123", influencer.get("sapcode").getAsString());
        assertEquals("MS", request("GET /master/network/influencers/subtypes").header("infTypeId"));
        waitFor("the thanks", () -> texts().contains("Ravi " + app().getString(R.string.thank_you_message)));
    }

    @Test
    public void influencerFormRejectsMissingPhotoBadPhoneAndShortAadhaar() {
        openAddInfluencer("role_del");
        click(R.id.button_proceed);
        assertEquals(app().getString(R.string.add_profile_photo), toast());
        fillForm();
        type(R.id.editText_Phone, "5000033333");
        click(R.id.button_proceed);
        assertEquals(app().getString(R.string.correct_phone_number), toast());
        type(R.id.editText_Phone, "9000033333");
        type(R.id.editText_IdProofNumber, "12341234");
        click(R.id.button_proceed);
        assertEquals(app().getString(R.string.valid_aadhar), toast());
        type(R.id.editText_IdProofNumber, "123412341234");
        click(R.id.button_proceed);
        assertEquals(app().getString(R.string.add_id_proof), toast());
        assertNull(backend.last("POST /network"));
    }

    @Test
    public void newInfluencersFromHome() {
        backend.answer("GET /network/influencer/count", 200, "{\"newUsersCount\":1}");
        backend.answer("GET /network/influencer/new", 200, "{\"list\":[{\"firstName\":\"Ravi\",\"lastName\":\"Kumar\","
                + "\"mobileNo\":\"9000033333\",\"category\":\"Mason\",\"infCardNo\":\"INF501\","
                + "\"submittedDate\":\"2026-12-10T10:30:00.000\",\"enrollStatus\":\"P\"}]}");
        new Login("role_del", "ZGTR").save();
        start();
        waitFor("the count", () -> "1".equals(((TextView) view(R.id.textView_home_influencer_value)).getText().toString()));
        click(app().getString(R.string.label_tabs_mynetwork_viewnew_influncer));
        StandInBackend.Request request = request("GET /network/influencer/new");
        assertEquals("1000123", request.header("sapCode"));
        assertEquals("9876543210", request.header("mobileNo"));
        assertEquals("role_del", request.header("role"));
        waitFor("the new influencer", () -> screen(ViewNewInfluncerFragment.class) != null && texts().contains("Ravi   Kumar"));
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.endsWith("INF501")));
    }

    /** More -> My Network -> Influencers -> "+" for a Trade user of this role, with the form's lookups answered. */
    private void openAddInfluencer(String role) {
        backend.answer("GET /network", 200, "{\"list\":[]}");
        backend.answer("GET /master/network/influencers/types", 200, "{\"list\":[{\"infTypeId\":\"MS\",\"infTypeDesc\":\"Mason\"}]}");
        backend.answer("GET /master/network/influencers/subtypes", 200, "{\"list\":[{\"subInfTypeId\":\"MS1\",\"subInfType\":\"Head mason\"}]}");
        backend.answer("GET /master/network/id/types", 200, "{\"list\":[{\"typeId\":\"AC\",\"typeDesc\":\"Aadhaar\"}]}");
        backend.answer("GET /master/network/depos/L001/cities", 200, "{\"cityList\":[{\"cityCode\":\"PNQ\",\"cityName\":\"Pune\"}]}");
        new Login(role, "ZGTR").save();
        start();
        click("More");
        click(R.id.relMyNetwork);
        click(app().getString(R.string.label_tabs_my_network_influences));
        click(R.id.fab);
        waitFor("the form", () -> screen(AddNewInfluencerFragment.class) != null);
        waitFor("the lookups", () -> spinner(R.id.spinner_influencer_category).getCount() == 2
                && spinner(R.id.spinner_IdProof).getCount() == 2 && spinner(R.id.spinner_city).getCount() == 2);
    }

    /** Everything but the ID proof and disclaimer photos. */
    private void fillForm() {
        photo(R.id.imageView_profile);
        spinner(R.id.spinner_influencer_category).setSelection(1);
        waitFor("the sub-types", () -> spinner(R.id.spinner_influencer_subTypes).getCount() == 2);
        spinner(R.id.spinner_influencer_subTypes).setSelection(1);
        click(R.id.radGenderMale);
        type(R.id.editText_FirstName, "Ravi");
        type(R.id.editText_LastName, "Kumar");
        type(R.id.editText_Influencer_Address, "Baner Road, Pune");
        type(R.id.editText_Phone, "9000033333");
        spinner(R.id.spinner_IdProof).setSelection(1);
        settle();
        type(R.id.editText_IdProofNumber, "123412341234");
        spinner(R.id.spinner_city).setSelection(1);
        type(R.id.editText_Pincode, "411001");
        settle();
    }

    /** Taps the photo and answers the camera with a small picture. */
    private static void photo(int image) {
        click(image);
        View row = view(app().getString(R.string.label_camera));
        AbsListView items = (AbsListView) row.getParent();
        items.performItemClick(row, items.getPositionForView(row), 0);
        settle();
        Intent capture = outsideIntents().get(outsideIntents().size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(current()).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)));
        settle();
    }

    private static Spinner spinner(int id) {
        return screen(AddNewInfluencerFragment.class).getView().findViewById(id);
    }

    /** A retailer who adds an influencer gets the thanks and its home's count of new influencers asked again. */
    @Test
    public void retailerAddsAnInfluencerAndItsHomeCountIsAskedAgain() {
        openAddInfluencer("role_ret");
        backend.answer("POST /network", 201, "{\"responseMessage\":\"Influencer added\"}");
        long counts = backend.requests().stream().filter(r -> r.route.equals("GET /network/influencer/count")).count();
        fillForm();
        photo(R.id.imageView_IdProof);
        photo(R.id.imageView_disclaimer);
        click(R.id.button_proceed);
        waitFor("the thanks and the count asked again", () -> texts().contains("Ravi " + app().getString(R.string.thank_you_message))
                && backend.requests().stream().filter(r -> r.route.equals("GET /network/influencer/count")).count() > counts);
    }
}
