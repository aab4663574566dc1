/*
 * Runs a screen for finding a lifter and returning it to the caller. Text typed in the search box
 * is filtered through the list adapter on each change and also kept in mobileCardNumber, which the
 * search button sends to a lookup endpoint whose results then replace the adapter. A phone-book
 * pick fills the search box with one of the contact's numbers, preferring one that equals the
 * contact number of a lifter in clpLifterFindList. Tapping a lifter ends the screen with RESULT_OK
 * and the lifter as JSON under "lifterContact", after clearing the static AppConstants.CALLBACK
 * that the contact-picker paths set to "C".
 */
package com.ralsazo.oua.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ClpFindLifterAdapter;
import com.ralsazo.oua.models.ClpFindLiftersResponse;
import com.ralsazo.oua.models.ClpLifterFind;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives onLifterSelect from ClpFindLifterAdapter, and owns the views, the current adapter and
 * the lists it shows.
 */
public class FindLifterActivity extends AppCompatActivity implements ClpFindLifterAdapter.ClpFindLifterAdapterCallback {

    private RecyclerView recLiftersList;
    private LinearLayoutManager recyclerLayoutManager;
    private ClpFindLifterAdapter clpFindLifterAdapter;
    private ImageView imgClose;
    private ImageView ivProgress;
    private EditText edtSearchLifter;
    private TextView txtContact;
    /**
     * Lifters from clpFindById; the phone-book result is matched against this list even after a
     * search has replaced the adapter.
     */
    private ArrayList<ClpLifterFind> clpLifterFindList;
    private TextView textView_no_data;
    /**
     * A new list is built for each successful search by number, so earlier search results are not
     * merged in.
     */
    private ArrayList<ClpLifterFind> searchFindList;
    private ImageView imageView_contact_directory;
    private ImageView imageView_contact_card_search;
    /**
     * Left true by the match loop only when a lifter's contact number was among the picked
     * contact's numbers.
     */
    private boolean isContactFound;


    private RelativeLayout layout_progress;

    private AppSharedPreferences preferences;

    /**
     * Numbers of the last picked contact with dashes, parentheses and spaces removed; a set, so
     * repeated numbers collapse to one.
     */
    private HashSet<String> contactsBuffer = new HashSet<>();

    /**
     * Mirrors the search box text, written in afterTextChanged and read when the search button is
     * tapped.
     */
    private String mobileCardNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_lifter);

        prepareControls();
    }

    private void prepareControls() {
        preferences = new AppSharedPreferences(this);

        ivProgress = findViewById(R.id.ivProgress);
        // The loader image is loaded once here and kept hidden until showLoader makes it visible.
        Glide.with(this)
                .load(R.drawable.utcl_loader)
                .into(ivProgress);
        ivProgress.setVisibility(View.GONE);

        imgClose = findViewById(R.id.imgClose);
        edtSearchLifter = findViewById(R.id.edtSearchLifter);
        txtContact = findViewById(R.id.txtContact);
        txtContact.setVisibility(View.GONE);

        imageView_contact_directory = findViewById(R.id.imageView_contact_directory);

        imageView_contact_card_search = findViewById(R.id.imageView_contact_card_search);

        clpLifterFindList = new ArrayList<>();
        recLiftersList = findViewById(R.id.recLiftersList);
        recyclerLayoutManager = new LinearLayoutManager(FindLifterActivity.this);
        textView_no_data = findViewById(R.id.textView_no_data);
        textView_no_data.setVisibility(View.GONE);
        recLiftersList.setLayoutManager(recyclerLayoutManager);
        // The adapter is given clpLifterFindList, the same list clpFindById appends to before
        // notifying the adapter.
        clpFindLifterAdapter = new ClpFindLifterAdapter(FindLifterActivity.this, clpLifterFindList);
        recLiftersList.setAdapter(clpFindLifterAdapter);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.hideKeyboard(FindLifterActivity.this);
                FindLifterActivity.this.finish();
            }
        });

        imageView_contact_card_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only lengths 4 to 16 go to the server; for example "1234" is sent while "123" or
                // a 17-character value shows the validation toast.
                if(mobileCardNumber.length() >= 4 && mobileCardNumber.length() <= 16) {
                    clpFindByMobileNo(mobileCardNumber);
                }
                else{
                    Toast.makeText(FindLifterActivity.this,
                            getResources().getString(R.string.validcardmobile_message),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        imageView_contact_directory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = {
                        Manifest.permission.READ_CONTACTS,
                };

                Permissions.Options options = new Permissions.Options()
                        .setRationaleDialogTitle("Info")
                        .setSettingsDialogTitle("Warning");

                Permissions.check(FindLifterActivity.this, permissions, "Please provide access to device contacts", options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // The shared static flag is set to "C" before the picker opens;
                        // onBackPressed and onLifterSelect reset it to an empty string.
                        AppConstants.CALLBACK = "C";

                        AppConstants.hideKeyboard(FindLifterActivity.this);
                        Intent contactPickerIntent =
                                new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

                        // The chosen contact comes back in onActivityResult under
                        // REQ_CODE_FIND_LIFTER_FROM_PHONEBOOK.
                        FindLifterActivity.this.startActivityForResult(contactPickerIntent, AppConstants.REQ_CODE_FIND_LIFTER_FROM_PHONEBOOK);

                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // When the launching intent carries "findLifter" equal, ignoring case, to
        // "lifterByPhoneBook", the contact picker opens as soon as permission is granted, without
        // a tap on the directory icon.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("findLifter") &&
                !getIntent().getExtras().getString("findLifter").equalsIgnoreCase("lifterByClp") &&
                getIntent().getExtras().getString("findLifter").equalsIgnoreCase("lifterByPhoneBook")) {
            Permissions.check(FindLifterActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, "Please provide access to device contacts",
                    new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"),
                    new PermissionHandler() {
                        @Override
                        public void onGranted() {

                            AppConstants.CALLBACK = "C";

                            Intent contactPickerIntent =
                                    new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

                            FindLifterActivity.this.startActivityForResult(contactPickerIntent, AppConstants.REQ_CODE_FIND_LIFTER_FROM_PHONEBOOK);
                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                            Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        edtSearchLifter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Goes through whatever adapter the field holds now, so after a successful search
                // the typing filters the search results, not the original list.
                clpFindLifterAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

                // setText from onActivityResult also passes through here, so a picked number
                // becomes the value the search button sends.
                mobileCardNumber = s.toString();
            }
        });

        AppConstants.hideKeyboard(FindLifterActivity.this);
    }

    public void hideLoader() {
        try {
            // Posted to the UI thread so the network callbacks and the no-connection branches can
            // call it; an exception is logged, not thrown.
            runOnUiThread(() -> ivProgress.setVisibility(View.GONE));
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    private void showLoader() {
        runOnUiThread(() -> ivProgress.setVisibility(View.VISIBLE));
    }

    private void clpFindById() {
        if (AppConstants.isConnectionAlive(FindLifterActivity.this)) {
            // The request carries the stored access token as a Bearer header, the logged-in user's
            // role and the stored SAP code.
            Call<ClpFindLiftersResponse> lifterCall = RetrofitClient.getClient().create(RetrofitInterface.class).clpFindLifters(
                    "Bearer " + preferences.getAccessToken(),
                    AppConstants.getLoggedInUserRole(preferences),
                    preferences.getSapCode());

            lifterCall.enqueue(new Callback<ClpFindLiftersResponse>() {
                @Override
                public void onResponse(Call<ClpFindLiftersResponse> call, Response<ClpFindLiftersResponse> response) {
                    // Non-200 responses show an error only when the body, or for an error status
                    // the error body, carries a message; otherwise they are silent.
                    if (response.code() != 200) {
                        ClpFindLiftersResponse error = bodyOrErrorBody(response);
                        if (error != null && error.getResponseMessage() != null) {
                            AppConstants.showError(FindLifterActivity.this, response.code(), error.getResponseMessage());
                        }
                    } else if (response.code() == 200) {
                        ClpFindLiftersResponse findLiftersResponse = response.body();

                        // A null list and an empty list both end with the list hidden and the
                        // no-data text shown.
                        if (findLiftersResponse.getList() != null) {

                            if (!findLiftersResponse.getList().isEmpty()) {
                                // Results are appended, so each successful call adds to what the
                                // list already holds.
                                clpLifterFindList.addAll(findLiftersResponse.getList());
                                clpFindLifterAdapter.notifyDataSetChanged();
                            } else {
                                recLiftersList.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recLiftersList.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                        }

                    }


                    // Runs after every branch, including the silent non-200 case.
                    hideLoader();
                }

                @Override
                public void onFailure(Call<ClpFindLiftersResponse> call, Throwable t) {
                    // On a transport failure the list is swapped for the no-data text.
                    t.printStackTrace();

                    hideLoader();
                    recLiftersList.setVisibility(View.GONE);
                    textView_no_data.setVisibility(View.VISIBLE);
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(FindLifterActivity.this, getResources().getString(R.string.no_internet));
        }
    }

    private void clpFindByMobileNo(String mobileNo) {
        if (AppConstants.isConnectionAlive(FindLifterActivity.this)) {
            showLoader();
            // Same headers as clpFindById, plus the typed value sent as the number to look up.
            Call<ClpFindLiftersResponse> lifterCall = RetrofitClient.getClient().create(RetrofitInterface.class).liftingByIdOrNo(
                    "Bearer " + preferences.getAccessToken(),
                    AppConstants.getLoggedInUserRole(preferences),
                    preferences.getSapCode(),
                    mobileNo);

            lifterCall.enqueue(new Callback<ClpFindLiftersResponse>() {
                @Override
                public void onResponse(Call<ClpFindLiftersResponse> call, Response<ClpFindLiftersResponse> response) {
                    if (response.code() != 200) {
                        // An error status has no body; its message comes in the error body.
                        ClpFindLiftersResponse error = bodyOrErrorBody(response);
                        if (error != null && error.getResponseMessage() != null) {
                            AppConstants.showError(FindLifterActivity.this, response.code(), error.getResponseMessage());
                        }
                    } else if (response.code() == 200) {
                        ClpFindLiftersResponse findLiftersResponse = response.body();

                        if (findLiftersResponse.getList() != null) {

                            if (!findLiftersResponse.getList().isEmpty()) {
                                searchFindList = new ArrayList<>();
                                searchFindList.addAll(findLiftersResponse.getList());

                                // A new adapter replaces the old one, and the field now points at
                                // it, which redirects the text watcher's filtering to these
                                // results.
                                clpFindLifterAdapter = new ClpFindLifterAdapter(FindLifterActivity.this, searchFindList);
                                recLiftersList.setAdapter(clpFindLifterAdapter);
                                recLiftersList.setVisibility(View.VISIBLE);
                                textView_no_data.setVisibility(View.GONE);

                                clpFindLifterAdapter.notifyDataSetChanged();

                                // The contact label is shown only while search results are on
                                // screen.
                                txtContact.setVisibility(View.VISIBLE);
                            } else {
                                recLiftersList.setVisibility(View.GONE);
                                txtContact.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                                // An empty or null result hides the list and label, shows no-data
                                // text and also toasts lifted_message.
                                Toast.makeText(FindLifterActivity.this,
                                        getResources().getString(R.string.lifted_message), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            recLiftersList.setVisibility(View.GONE);
                            txtContact.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                            Toast.makeText(FindLifterActivity.this,
                                    getResources().getString(R.string.lifted_message), Toast.LENGTH_LONG).show();
                        }

                    }

                    hideLoader();
                }

                @Override
                public void onFailure(Call<ClpFindLiftersResponse> call, Throwable t) {
                    t.printStackTrace();

                    hideLoader();
                    recLiftersList.setVisibility(View.GONE);
                    // Only the list and label are hidden here; the no-data text keeps its current
                    // visibility.
                    txtContact.setVisibility(View.GONE);
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(FindLifterActivity.this, getResources().getString(R.string.no_internet));
        }
    }

    /** The answer's body or, for an error status, which has none, its error body; null when neither reads. */
    private ClpFindLiftersResponse bodyOrErrorBody(Response<ClpFindLiftersResponse> response) {
        // A successful response's body is returned as is; Gson reads the error stream only when
        // the body is null.
        ClpFindLiftersResponse error = response.body();
        try {
            if (error == null)
                error = new Gson().fromJson(response.errorBody().charStream(), ClpFindLiftersResponse.class);
        } catch (Exception e) {
            // Any failure reading or parsing the error body is printed, and null is returned.
            e.printStackTrace();
        }
        return error;
    }

    @Override
    public void onBackPressed() {
        // Clears the flag set before the contact picker, so it does not stay "C" after this screen
        // closes.
        AppConstants.CALLBACK = "";

        AppConstants.hideKeyboard(FindLifterActivity.this);
        FindLifterActivity.this.finish();
        // finish runs first, so the result set by onLifterSelect is already in place when the
        // screen closes.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // check whether the result is ok
        if (requestCode == AppConstants.REQ_CODE_FIND_LIFTER_FROM_PHONEBOOK && resultCode == RESULT_OK) {

            // Get Contact URI
            Uri contactUri = data.getData();
            if(getContentResolver() != null) {
                // Query the content uri
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                if (cursor != null) {
                    // A picked contact URI points at a single contact, so only the first row is
                    // read.
                    cursor.moveToFirst();

                    // Phone._ID is the shared _ID column, so on this contact row it holds the
                    // contact's id, which is then used to find its phone rows.
                    int phoneNumberIndex = cursor.getColumnIndexOrThrow(Phone.HAS_PHONE_NUMBER);
                    int contactIdIndex = cursor.getColumnIndexOrThrow(Phone._ID);

                    String hasPhoneNumber = cursor.getString(phoneNumberIndex);
                    String contactId = cursor.getString(contactIdIndex);

                    // HAS_PHONE_NUMBER comes back as the string "1" when the contact has at least
                    // one number.
                    if (hasPhoneNumber.equals("1")) {
                        // Query all phone numbers of the picked contact
                        Cursor phones = getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                null,
                                null);
                        // Cleared only in this branch, just before the new numbers are collected.
                        contactsBuffer.clear();

                        while (phones.moveToNext()) {
                            // Formatting is stripped so the values can equal stored contact
                            // numbers exactly; for example "+91 (123) 456-7890" becomes
                            // "+911234567890", with the plus sign kept.
                            String number = phones.getString(phones.getColumnIndex(Phone.NUMBER)).replaceAll("[-() ]", "");
                            contactsBuffer.add(number);
                        }
                        // The phone cursor is closed once all numbers are read; the contact cursor
                        // is closed below.
                        phones.close();
                    }
                    else {
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.label_contact_has_no_number),
                                Toast.LENGTH_SHORT).show();
                    }

                    cursor.close();

                    // Three cases: with numbers and a loaded lifter list a matching lifter's
                    // number wins; with numbers but no lifters any number is used; with no numbers
                    // the box is left alone.
                    if (contactsBuffer.size() > 0 && clpLifterFindList.size() > 0) {
                        for (ClpLifterFind lifter : clpLifterFindList) {
                            // The match is exact string equality, so a stored number without the
                            // country code does not match one that has it.
                            if (contactsBuffer.contains(lifter.getContactNo())) {
                                String contactNumber = lifter.getContactNo();
                                // Keeps only the last 10 characters; "+911234567890" (13
                                // characters) becomes "1234567890" through substring(3).
                                if (contactNumber.length() > 10) {
                                    contactNumber = contactNumber.substring(contactNumber.length() - 10);
                                }

                                edtSearchLifter.setText(contactNumber);
                                // Moves the cursor to the end of the inserted text.
                                edtSearchLifter.setSelection(edtSearchLifter.getText().length());

                                isContactFound = true;
                                break;
                            } else {
                                // Reset on each miss, so after the loop the flag is true only when
                                // the loop ended through the break.
                                isContactFound = false;
                            }
                        }
                        if (!isContactFound) {
                            // With no matching lifter, one number is taken from the set; a HashSet
                            // defines no order, so which number is taken for a contact with
                            // several is not fixed.
                            String contactNumber = contactsBuffer.iterator().next();
                            if (contactNumber.length() > 10) {
                                contactNumber = contactNumber.substring(contactNumber.length() - 10);
                            }

                            edtSearchLifter.setText(contactNumber);
                            edtSearchLifter.setSelection(edtSearchLifter.getText().length());
                        }
                    } else if(contactsBuffer.size() > 0){
                        // The same first-number choice and 10-character trim, used when no lifters
                        // have been loaded.
                        String contactNumber = contactsBuffer.iterator().next();
                        if (contactNumber.length() > 10) {
                            contactNumber = contactNumber.substring(contactNumber.length() - 10);
                        }

                        edtSearchLifter.setText(contactNumber);
                        edtSearchLifter.setSelection(edtSearchLifter.getText().length());
                    }
                }
            }
            else{
                // This toast appears only when no content resolver is available.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_failed_to_get_contact),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLifterSelect(ClpLifterFind lifter) {
        AppConstants.CALLBACK = "";
        Intent resultIntent = new Intent();
        // The caller receives the whole lifter serialized by Gson under "lifterContact".
        resultIntent.putExtra("lifterContact", new Gson().toJson(lifter));
        setResult(RESULT_OK, resultIntent);
        // Goes through onBackPressed so the flag is cleared, the keyboard hidden and the screen
        // finished with the result just set.
        this.onBackPressed();
    }
}
