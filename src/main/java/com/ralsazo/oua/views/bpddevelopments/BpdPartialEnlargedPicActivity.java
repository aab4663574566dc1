/*
 * Shows one picture full screen and, unless the caller turns it off, lets the user delete it on
 * the server. The picture shown comes from the "image" extra, while the server file name is taken
 * from the "imageUrl" extra. A successful delete also removes the picture from the shared
 * ProductListSingelton, at the product row given by "position" and the slot given by
 * "imageClicked", and then closes the screen. The back arrow only closes the screen and leaves the
 * shared state unchanged.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.BaseActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.DeleteOrderBpd;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.ProductListSingelton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BpdPartialEnlargedPicActivity extends BaseActivity {

    private ImageView imgMoveBack;
    RelativeLayout relDelete;
    AppSharedPreferences preferences;
    /**
     * Together these two values pick the picture in the singleton: position is the product row and
     * imageClickedNo is the picture slot in that row. Each is 0 when its extra is missing.
     */
    private int position,imageClickedNo;
    String uri,url;
    boolean disableDelete=false;
    Bitmap image;
    /**
     * This holds state shared with other screens, so a picture cleared here stays cleared for the
     * screen that opened this one.
     */
    ProductListSingelton singleton = ProductListSingelton.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpd_enlarged_pic);
        preferences=new AppSharedPreferences(BpdPartialEnlargedPicActivity.this);
        ImageView imageView=(ImageView) findViewById(R.id.enlargedPic);
        uri = getIntent().getStringExtra("image");
        url = getIntent().getStringExtra("imageUrl");
        // This defaults to false, so the delete control is shown unless the caller passes true.
        disableDelete = getIntent().getBooleanExtra("disableDelete",false);

        position = getIntent().getIntExtra("position",0);
        imageClickedNo = getIntent().getIntExtra("imageClicked",0);
        // The "image" extra is used only for display; the delete request uses "imageUrl", so the
        // caller must pass both for the same picture.
        imageView.setImageURI(Uri.parse(uri));

        relDelete=(RelativeLayout)findViewById(R.id.relDelete);
        if(disableDelete)
        {
            relDelete.setVisibility(View.GONE);
        }
        else
        {
            relDelete.setVisibility(View.VISIBLE);
        }
        imgMoveBack = (ImageView) findViewById(R.id.imgMoveBack);

        imgMoveBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        relDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDeletePic();
            }
        });

    }
    /**
     * Keeps only the text after the first comma, so "data:image/png;base64,<payload>" becomes
     * "<payload>". With no comma, indexOf gives -1 and the +1 makes it 0, so the whole string is
     * decoded. Bad Base64 throws IllegalArgumentException, and decodeByteArray returns null if the
     * bytes are not an image.
     */
    public static Bitmap convert(String value) throws IllegalArgumentException {
        String base64 = value.substring(value.indexOf(",") + 1);
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }
    private void callDeletePic()
    {
        try {
            if (AppConstants.isConnectionAlive(BpdPartialEnlargedPicActivity.this)) {
                AppConstants.showLoader(BpdPartialEnlargedPicActivity.this);
                RetrofitInterface apiInterface= RetrofitClient.getClient().create(RetrofitInterface.class);
                // The file name is the text after the last '/', so ".../uploads/pic_12.jpg" gives
                // "pic_12.jpg". With no slash, -1 + 1 = 0 keeps the whole URL. A null url throws
                // here and is caught below.
                int index = url.lastIndexOf('/');
                String fname = url.substring(index + 1).trim();

                Call<DeleteOrderBpd> deleteOrderBpdCall = apiInterface.deletePic("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""),fname);
                deleteOrderBpdCall.enqueue(new Callback<DeleteOrderBpd>() {
                    @Override
                    public void onResponse(Call<DeleteOrderBpd> call, Response<DeleteOrderBpd> response) {
                        AppConstants.dismissLoader(BpdPartialEnlargedPicActivity.this);
                        // Local state changes only on HTTP 200 with a non-null body and a non-null
                        // message. A 200 response whose message is null shows nothing and keeps
                        // the screen open.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String message=response.body().getResponseMessage();
                                if (message!=null)
                                {
                                    AppConstants.showToast(BpdPartialEnlargedPicActivity.this, message);
                                    // The slot is cleared before the row's count is lowered, and
                                    // both happen before finish(), so the calling screen sees the
                                    // updated singleton when it resumes.
                                    singleton.clearImage(position,imageClickedNo);
                                    singleton.decreaseImageCount(position);
                                    finish();
                                }
                            }
                            else {
                                AppConstants.showToast(BpdPartialEnlargedPicActivity.this, getResources().getString(R.string.failed_to_delete));
                            }
                        } else {
                            AppConstants.showToast(BpdPartialEnlargedPicActivity.this, getResources().getString(R.string.failed_to_delete));
                        }
                    }
                    @Override
                    public void onFailure(Call<DeleteOrderBpd> call, Throwable t) {
                        AppConstants.dismissLoader(BpdPartialEnlargedPicActivity.this);
                        t.printStackTrace();
                        AppConstants.showToast(BpdPartialEnlargedPicActivity.this, getResources().getString(R.string.failed_to_delete));
                    }
                });
            } else {
                AppConstants.showToast(BpdPartialEnlargedPicActivity.this, getResources().getString(R.string.no_internet));
            }
        }
        catch (Exception e)
        {
            // Any exception thrown while building or queuing the request is logged here, and the
            // screen stays open.
            MyLog.showLogE("error", e.getMessage());
        }
        finally
        {
            AppConstants.dismissLoader(BpdPartialEnlargedPicActivity.this);
        }
    }
}
