package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.views.PolicyDetailFragment;
import com.ralsazo.oua.views.ProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * C9 profile: More → the profile picture opens the dealer's profile (network/profile, fields AES-encrypted), favourite
 * trucks (one deleted) and policies; the policy link opens the policy cards; a photo from the gallery is uploaded.
 */
public class ProfileTest extends ContainerRun {

    private static final String KEY = "<AES_KEY_PLACEHOLDER>";

    @Test
    public void profileShowsDataPoliciesAndUploadsPhoto() throws Exception {
        backend.answer("POST /network/profile", "{\"companyName\":\"" + AESEncryption.encryptData("Shree Traders", KEY)
                + "\",\"contactNo\":\"" + AESEncryption.encryptData("9876500000", KEY) + "\",\"sapCode\":\"1000123\",\"name\":\"Asha\"}");
        backend.answer("POST /orders/favouriteTruckNumber", "{\"list\":[{\"id\":4,\"sapCode\":\"1000123\",\"truckNumber\":\"MH12AB1234\"}]}");
        backend.answer("DELETE /orders/deleteTruckNumber", "{\"responseMessage\":\"ok\"}");
        backend.answer("GET /cms/showAllPolicyWithSapCode", "{\"newPolicyDetails\":[{\"policyNumber\":\"POL-77\",\"vendorPolicyName\":\"Safe Cover\","
                + "\"newMemberDetails\":[{\"memberName\":\"Asha Rao\",\"relation\":\"Self\"}]}]}");
        backend.answer("POST /cms/uploadUserProfileImage", "{\"responseMessage\":\"Profile image updated\"}");
        backend.answer("GET /users/getOnBoardUserDetials", "{\"profileImageUrl\":\"https://portal.example/me.jpg\"}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.imageView_profile_image);
        waitFor("the profile", () -> screen(ProfileFragment.class) != null
                && text(ProfileFragment.class, R.id.textView_company_name_value).equals("Shree Traders"));
        assertEquals("9876500000", text(ProfileFragment.class, R.id.textView_primary_contact_value));
        JsonObject asked = JsonParser.parseString(request("POST /network/profile").body).getAsJsonObject();
        assertEquals("1000123", AESEncryption.decryptData(asked.get("userId").getAsString(), KEY));
        assertEquals("1000123", JsonParser.parseString(request("POST /orders/favouriteTruckNumber").body).getAsJsonObject()
                .get("sapCode").getAsString());
        waitFor("the truck and the policy", () -> texts().contains("MH12AB1234")
                && text(ProfileFragment.class, R.id.textView_policy_value).equals("POL-77"));
        assertTrue(texts().contains("Asha Rao"));

        click(R.id.imageView_delete);
        click(app().getString(R.string.label_yes));
        JsonObject deleted = JsonParser.parseString(request("DELETE /orders/deleteTruckNumber").body).getAsJsonObject();
        assertEquals("MH12AB1234", deleted.get("truckNumber").getAsString());
        waitFor("the delete message", () -> toasted("Truck Number deleted successfully"));

        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        click(R.id.floatingActionButton);
        assertTrue(texts().contains("Gallery"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        Intent pick = outsideIntents().get(outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/5");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        settle();
        StandInBackend.Request upload = request("POST /cms/uploadUserProfileImage");
        assertEquals("PROFILEIMAGE", upload.header("type"));
        assertTrue(upload.body.contains("name=\"file\""));
        waitFor("the upload message", () -> toasted("Profile image updated"));
        assertEquals("1000123", request("GET /users/getOnBoardUserDetials").header("sapCode"));

        click(R.id.textView_view_policy_details);
        waitFor("the policy cards", () -> screen(PolicyDetailFragment.class) != null && texts().contains("Safe Cover"));
    }

    @Test
    public void deletingTheLastTruckKeepsTheProfileAndOnePolicyCard() {
        backend.answer("POST /network/profile", "{\"companyName\":\"" + AESEncryption.encryptData("Shree Traders", KEY) + "\",\"sapCode\":\"1000123\"}");
        backend.answer("POST /orders/favouriteTruckNumber", "{\"list\":[{\"id\":4,\"sapCode\":\"1000123\",\"truckNumber\":\"MH12AB1234\"}]}");
        backend.answer("DELETE /orders/deleteTruckNumber", "{\"responseMessage\":\"ok\"}");
        backend.answer("GET /cms/showAllPolicyWithSapCode", "{\"newPolicyDetails\":[{\"policyNumber\":\"POL-77\","
                + "\"newMemberDetails\":[{\"memberName\":\"Asha Rao\",\"relation\":\"Self\"}]}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.imageView_profile_image);
        waitFor("the profile and the truck", () -> screen(ProfileFragment.class) != null && texts().contains("MH12AB1234")
                && text(ProfileFragment.class, R.id.textView_company_name_value).equals("Shree Traders"));
        waitFor("all answers", () -> backend.quiet(500));
        assertEquals(1, texts().stream().filter("Asha Rao"::equals).count());

        backend.answer("POST /orders/favouriteTruckNumber", "{\"list\":[]}");
        click(R.id.imageView_delete);
        click(app().getString(R.string.label_yes));
        waitFor("the empty truck list", () -> !texts().contains("MH12AB1234"));
        assertEquals("Shree Traders", text(ProfileFragment.class, R.id.textView_company_name_value));
    }

    /** A policy the server gives without members adds no card: the profile and the policy cards show the next one's member. */
    @Test
    public void policyWithoutMembersIsPassedOver() {
        backend.answer("POST /network/profile", "{\"companyName\":\"" + AESEncryption.encryptData("Shree Traders", KEY) + "\",\"sapCode\":\"1000123\"}");
        backend.answer("GET /cms/showAllPolicyWithSapCode", "{\"newPolicyDetails\":[{\"policyNumber\":\"POL-76\"},{\"policyNumber\":\"POL-77\","
                + "\"vendorPolicyName\":\"Safe Cover\",\"newMemberDetails\":[{\"memberName\":\"Asha Rao\",\"relation\":\"Self\"}]}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.imageView_profile_image);
        waitFor("the member of the second policy", () -> screen(ProfileFragment.class) != null && texts().contains("Asha Rao"));
        click(R.id.textView_view_policy_details);
        waitFor("its policy card", () -> screen(PolicyDetailFragment.class) != null && texts().contains("Safe Cover"));
    }

    /** The policy cards left at once, before their answer comes: the late answer leaves the profile as it is. */
    @Test
    public void policyCardsLeftBeforeTheirAnswer() {
        backend.answer("POST /network/profile", "{\"companyName\":\"" + AESEncryption.encryptData("Shree Traders", KEY) + "\",\"sapCode\":\"1000123\"}");
        backend.answer("GET /cms/showAllPolicyWithSapCode", "{\"newPolicyDetails\":[{\"policyNumber\":\"POL-77\","
                + "\"newMemberDetails\":[{\"memberName\":\"Asha Rao\",\"relation\":\"Self\"}]}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.imageView_profile_image);
        waitFor("the policy", () -> screen(ProfileFragment.class) != null
                && text(ProfileFragment.class, R.id.textView_policy_value).equals("POL-77"));
        view(R.id.textView_view_policy_details).performClick();
        new Handler(Looper.getMainLooper()).post(() -> current().onBackPressed()); // back right after the cards open
        waitFor("the policies answered", () -> callsDone());
        settle();
        assertEquals("POL-77", text(ProfileFragment.class, R.id.textView_policy_value));
    }

    /** The profile left at once, before its policies come: the late answer leaves the More screen as it is. */
    @Test
    public void profileLeftBeforeItsPolicies() {
        backend.answer("GET /cms/showAllPolicyWithSapCode", "{\"newPolicyDetails\":[{\"policyNumber\":\"POL-77\","
                + "\"newMemberDetails\":[{\"memberName\":\"Asha Rao\",\"relation\":\"Self\"}]}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        view(R.id.imageView_profile_image).performClick();
        new Handler(Looper.getMainLooper()).post(() -> current().onBackPressed()); // back right after the profile opens
        waitFor("the policies answered", () -> backend.last("GET /cms/showAllPolicyWithSapCode") != null
                && callsDone());
        settle();
        assertTrue(screen(), view(R.id.imageView_profile_image).isShown());
    }
}
