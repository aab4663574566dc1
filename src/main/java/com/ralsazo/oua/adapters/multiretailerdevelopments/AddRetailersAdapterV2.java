/*
 * Binds each retailer or self-order row to an expandable card where the user enters a quantity, a
 * delivery address (picked from a dialog or typed with a pincode chosen from a popup), a contact
 * number and, for self orders, an end user. onBindViewHolder first detaches the previous text
 * watchers and fills the views from the V2AddRetailerModel. It then attaches listeners that write
 * edits back into that same model and report quantity changes through PassQuantityChange. The Done
 * button marks a card validated and collapses it only when its quantity, address and contacts pass
 * in a fixed order. The chosen end user's id, description and contact live in static fields, so
 * all cards and adapter instances share one value, and contact picking is handed to the
 * PickAndUpdateContact callback.
 */
package com.ralsazo.oua.adapters.multiretailerdevelopments;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetPinCodesForShipToCodeQuery;
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.PincodeAutoCompleteAdapter;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.models.multiretailerdev.V2EndUserResponseModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import com.ralsazo.oua.util.v2utils.CommonAlertDialogForAddress;
import com.ralsazo.oua.util.v2utils.QuantityFilter;

import java.util.ArrayList;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class AddRetailersAdapterV2 extends RecyclerView.Adapter<AddRetailersAdapterV2.ItemViewHolder> {

    /**
     * Backing rows, held by reference to the caller's list, so removing a card edits that list in
     * place.
     */
    ArrayList<V2AddRetailerModel> arrayList = new ArrayList<>();
    /**
     * Cast to Activity for hiding the keyboard and running UI work, so it must be an Activity or
     * those casts throw ClassCastException.
     */
    Context context;
    PassQuantityChange passQuantityChange;
    LayoutInflater layoutInflater;
    /**
     * Radio button last picked in the end-user group, set from the group's checked-change
     * listener.
     */
    RadioButton selectedProduct;
    /**
     * End-user options; when this list is empty, self-order cards hide the end-user section.
     */
    ArrayList<V2EndUserResponseModel.EndUsersList> v2EndUserResponseModelArrayList = new ArrayList<V2EndUserResponseModel.EndUsersList>();
    /**
     * Static, so the selected end user is shared by every card and every instance of this adapter,
     * and stays set until a card's clear action resets it.
     */
    public static String endUserId = "";
    public static String endUserDesc = "";
    public static String endUserContactDetail = "";
    /**
     * Pincode records; the positions stored in the CommonSearchModel entries built in
     * setAutoCompleteAdapter index into this list, so its order must not change between building
     * the popup and a selection.
     */
    List<GetPinCodesForShipToCodeQuery.PincodeVOList> pincodeVOLists = new ArrayList<>();
    FragmentManager parentFragmentManager;
    PickAndUpdateContact pickAndUpdateContact;
    /**
     * Written into every bound model, and the address dialog reads it back through getShipTo.
     */
    String shipToCode = "";
    /**
     * Compared case-insensitively with "newRequest"; when it matches, the quantity stays editable
     * even on a disabled card, and a null flag keeps it locked.
     */
    String flag;
    /**
     * Fallback code shown on the self-order card when the model has no code of its own.
     */
    String sapCode;

    /**
     * Shared by all cards: setAutoCompleteAdapter clears and refills both lists on each bind, so
     * they always mirror pincodeVOLists rather than any one card.
     */
    private List<String> pincodeAutoList = new ArrayList<>();
    private ArrayList<CommonSearchModel> pincodeAutoListCommonSearch = new ArrayList<>();

    /**
     * Stores the collaborators; the lists are assigned by reference, so later changes the caller
     * makes to them are seen here.
     */
    public AddRetailersAdapterV2(ArrayList<V2AddRetailerModel> arrayList, Context context,
                                 FragmentManager parentFragmentManager,
                                 ArrayList<V2EndUserResponseModel.EndUsersList> v2EndUserResponseModelArrayList,
                                 List<GetPinCodesForShipToCodeQuery.PincodeVOList> pincodeVOLists,
                                 String shipToCode,
                                 AddRetailersAdapterV2.PassQuantityChange passQuantityChange,
                                 PickAndUpdateContact pickAndUpdateContact, String flag, String sapCode) {
        this.arrayList = arrayList;
        this.context = context;
        this.pincodeVOLists = pincodeVOLists;
        this.parentFragmentManager = parentFragmentManager;
        this.shipToCode = shipToCode;
        this.passQuantityChange = passQuantityChange;
        this.layoutInflater = LayoutInflater.from(context);
        this.v2EndUserResponseModelArrayList = v2EndUserResponseModelArrayList;
        this.pickAndUpdateContact = pickAndUpdateContact;
        this.flag = flag;
        this.sapCode = sapCode;
    }

    @Override
    public AddRetailersAdapterV2.ItemViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = layoutInflater.inflate(R.layout.v2_custom_retailer_list_layout, parent, false);
        return new AddRetailersAdapterV2.ItemViewHolder(itemView);
    }

    /**
     * Runs on every bind, including rebinding a recycled holder, so it must reset every view from
     * the model and replace old listeners; click listeners are simply overwritten, while text
     * watchers would pile up and are therefore removed first.
     */
    @Override
    public void onBindViewHolder(AddRetailersAdapterV2.ItemViewHolder holder, int position) {

        V2AddRetailerModel model = arrayList.get(position);
        // Without this, the setText calls below would fire watchers still tied to the holder's
        // previous model and write this row's values, or blanks, into that other model.
        removeCardWatchers(holder);
        model.setShipTo(shipToCode);

        // A disabled card is dimmed to half opacity and its header bar disabled, so the
        // expand/collapse click listener set below does not fire for it.
        if (model.isCardEnabled()) {
            holder.holder_dealer_retailer_bar.setEnabled(true);
            holder.holder_dealer_retailer_bar.setAlpha(1.0f);
            holder.editText_self_quantity.setEnabled(true);
        } else {
            holder.holder_dealer_retailer_bar.setEnabled(false);
            holder.holder_dealer_retailer_bar.setAlpha(0.5f);
            if (flag != null && flag.equalsIgnoreCase("newRequest")) {
                holder.editText_self_quantity.setEnabled(true);
            } else {
                holder.editText_self_quantity.setEnabled(false);
            }
        }

        // Only self-order cards can pick an end user, and only when options exist; other rows
        // instead show the remove icon.
        if (model.isSelfOrder()) {
            holder.clearImage.setVisibility(View.GONE);
            holder.searchTextview.setVisibility(View.GONE);
            if (v2EndUserResponseModelArrayList.size() > 0) {
                holder.endUsersHolder.setVisibility(View.VISIBLE);
                displayEndUsers(holder);
            } else {
                holder.endUsersHolder.setVisibility(View.GONE);
            }
        } else {
            holder.clearImage.setVisibility(View.VISIBLE);
            holder.searchTextview.setVisibility(View.GONE);
            holder.endUsersHolder.setVisibility(View.GONE);
        }

        if (model.isSelfOrder()) {
            holder.textView_name_retailer_dealer.setText("Self");
            // Self-order rows show "Self"; the code comes from the model and falls back to sapCode
            // when the model's code is null or empty.
            if (model.getCode() != null && !model.getCode().equals("")) {
                holder.textView_code.setText(model.getCode());
            } else if (sapCode != null && !sapCode.equals("")) {
                holder.textView_code.setText(sapCode);
            }
        } else {
            holder.textView_name_retailer_dealer.setText(model.getRetailerDealerName());
            holder.textView_code.setText(model.getCode());
        }

        holder.textUom.setText(model.getUom());
        // The watchers were removed above, so these setText calls only update the views and leave
        // the model untouched.
        holder.editText_self_quantity.setText(model.getQuantity());

        holder.editText_contact_no.setText(model.getContact());
        holder.edtAddressLineOne.setText(model.getAddressLine1());
        holder.edtAddressLineTwo.setText(model.getAddressLine2());
        holder.edtAddressLineThree.setText(model.getAddressLine3());
        // The summary line appears only once an address has been confirmed or picked; an empty or
        // null value hides it.
        if (model.getWholeAddress() != null && !model.getWholeAddress().equals("")) {
            holder.textViewWholeAddress.setText(model.getWholeAddress());
            holder.textViewWholeAddress.setVisibility(View.VISIBLE);
        } else {
            holder.textViewWholeAddress.setVisibility(View.GONE);
        }


        // Read from the static field, so every card shows the same end-user contact.
        holder.editText_contact_no_end_users.setText(endUserContactDetail != null && !endUserContactDetail.equals("") ? endUserContactDetail : "");

        // The favourite icon follows the stored flag.
        if (model.isFavoriteAddress()) {
            model.setFavoriteAddress(true);
            holder.favAddressImage.setImageResource(R.drawable.icon_favourite_selected);
        } else {
            model.setFavoriteAddress(false);
            holder.favAddressImage.setImageResource(R.drawable.icon_favourite_unselected);
        }

        // The manual-entry panel and the add-new-address link are mutually exclusive: exactly one
        // of them is visible.
        if (model.getIsAddressCardVisible()) {
            holder.addNewAddressHolder.setVisibility(View.VISIBLE);
            holder.addNewAddress.setVisibility(View.GONE);
        } else {
            holder.addNewAddressHolder.setVisibility(View.GONE);
            holder.addNewAddress.setVisibility(View.VISIBLE);
        }

        // The open state lives in the model, so a recycled holder restores each row's own expanded
        // or collapsed look.
        if (model.isOpen()) {
            holder.add_retailer_place_holder.setVisibility(View.VISIBLE);
            if (model.isSelfOrder()) {
                holder.endUsersHolder.setVisibility(View.VISIBLE);
            } else {
                holder.endUsersHolder.setVisibility(View.GONE);
            }
            holder.imageOrderShowHide.setImageResource(R.drawable.down_arrow_round);
        } else {
            holder.add_retailer_place_holder.setVisibility(View.GONE);
            holder.endUsersHolder.setVisibility(View.GONE);
            holder.imageOrderShowHide.setImageResource(R.drawable.right_arrow_round);
        }

        holder.holder_dealer_retailer_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the card; opening it clears the validated mark, so a card that was
                // already accepted must pass Done again.
                if (model.isOpen()) {
                    holder.add_retailer_place_holder.setVisibility(View.GONE);
                    holder.endUsersHolder.setVisibility(View.GONE);
                    holder.imageOrderShowHide.setImageResource(R.drawable.right_arrow_round);
                    model.setOpen(false);
                } else {
                    model.setAddressCardValidated(false);
                    if (model.isSelfOrder()) {
                        holder.endUsersHolder.setVisibility(View.VISIBLE);
                    } else {
                        holder.endUsersHolder.setVisibility(View.GONE);
                    }
                    holder.add_retailer_place_holder.setVisibility(View.VISIBLE);
                    holder.imageOrderShowHide.setImageResource(R.drawable.down_arrow_round);
                    model.setOpen(true);
                }
            }
        });

        holder.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than taken from the bind position, because earlier
                // removals shift the rows.
                int removedPosition = holder.getAdapterPosition();
                arrayList.remove(removedPosition);
                notifyItemRemoved(removedPosition);
                // After the removal, a disabled first row is replaced by a new model built from
                // its name, code, unit, list, self-order flag and address-card flag plus the
                // adapter's ship-to code, with the other arguments empty strings or fixed
                // booleans.
                if (!arrayList.get(0).isCardEnabled()) {
                    V2AddRetailerModel model1 = new V2AddRetailerModel
                            (arrayList.get(0).getRetailerDealerName(),
                                    arrayList.get(0).getCode(),
                                    arrayList.get(0).getUom(),
                                    "",
                                    "", "", "", "", "", "",
                                    "",
                                    false,
                                    arrayList.get(0).getArrayList(),
                                    shipToCode,
                                    "",
                                    true,
                                    "",
                                    false,
                                    arrayList.get(0).isSelfOrder(),
                                    arrayList.get(0).getIsAddressCardVisible(),
                                    false);

                    arrayList.set(0, model1);

                    notifyItemChanged(0);
                }

                // Reports a zero quantity for the index the removed row had, so the listener can
                // drop its contribution.
                passQuantityChange.checkQuantityChange(removedPosition, 0.0);
            }
        });
        // Limits the value through QuantityFilter with bounds 0.0 and 999.99 and the text to six
        // characters, which is exactly the length of "999.99".
        holder.editText_self_quantity.setFilters(new InputFilter[]{new QuantityFilter(0.0, 999.99), new InputFilter.LengthFilter(6)});
        // Kept in the holder so removeCardWatchers can detach it on the next bind.
        holder.editText_self_quantity.addTextChangedListener(holder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, or text that fails validateQuantity, stores "0" and reports 0.0; for
                // example, clearing "12.5" sends 0.0 for this position.
                if (s == null || s.toString().isEmpty() || (s != null && !AppConstants.validateQuantity(s.toString()))) {
                    MyLog.showLogE("quantityEdit:", "abc: " + s.toString());
                    model.setQuantity("0");
                    passQuantityChange.checkQuantityChange(holder.getAdapterPosition(), 0.0);
                }
                // Valid text is stored as typed and reported as a double, so "12.5" becomes 12.5;
                // a parse error is only printed.
                if (s != null && !s.toString().isEmpty() && AppConstants.validateQuantity(s.toString())) {
                    try {
                        model.setQuantity(s.toString());
                        passQuantityChange.checkQuantityChange(holder.getAdapterPosition(), Double.parseDouble(s.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.editText_contact_no.addTextChangedListener(holder.contactWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A number starting with 0 clears the field, and that setText runs this watcher
                // again with empty text, which stores "".
                if (s != null && s.toString().startsWith("0")) {
                    holder.editText_contact_no.setText("");
                    model.setContact("");
                }
                // Only exactly ten characters count as a contact; nine digits, for example, store
                // "", so the Done check later reports a missing contact.
                if (s != null && !s.toString().isEmpty() && s.toString().length() == 10) {
                    model.setContact(s.toString());
                } else {
                    model.setContact("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.getContactImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEndUser is false, so the picked contact is for the card itself; the holder is
                // passed so the host can fill its views.
                pickAndUpdateContact.pickAndUpdateContactInfo(holder.getAdapterPosition(), model, false, holder);
            }
        });

        // Opens the address picker for this row, keyed by its self-order flag, code and ship-to
        // code; the callback replaces the card's address with the chosen entry.
        holder.selectDeliveryAddress.setOnClickListener((view) -> {
            CommonAlertDialogForAddress commonShortListAddressFragmentAlertDialog =
                    new CommonAlertDialogForAddress(model.isSelfOrder(), model.getCode(), model.getShipTo(), context, new onButtonClick() {
                        @Override
                        public void onButtonClick(int position, Object item, int key) {
                            // Hides the keyboard, then wipes the current address so parts missing
                            // from the chosen entry do not keep old values.
                            AppConstants.hideKeyboard((Activity) context);
                            resetParticularCardAddress(holder, model, holder.getAdapterPosition());
                            // The dialog hands back its selection as Object, and this cast expects
                            // a customer address entry.
                            GetAddressForCustomerOrderNewQuery.CustomerAddressVOList list = (GetAddressForCustomerOrderNewQuery.CustomerAddressVOList) item;

                            String addressText = "";
                            if (list.addressLine1() != null && !list.addressLine1().equalsIgnoreCase("")) {
                                addressText = list.addressLine1();
                                model.setAddressLine1(list.addressLine1());
                            }

                            if (list.addressLine2() != null && !list.addressLine2().equalsIgnoreCase("")) {
                                addressText = addressText + ", " + list.addressLine2();
                                model.setAddressLine2(list.addressLine2());
                            }

                            if (list.addressLine3() != null && !list.addressLine3().equalsIgnoreCase("")) {
                                addressText = addressText + ", " + list.addressLine3();
                                model.setAddressLine3(list.addressLine3());
                            }

                            if (list.addressLine4() != null && !list.addressLine4().equalsIgnoreCase("")) {
                                addressText = addressText + ", " + list.addressLine4();
                                model.setAddressLine4(list.addressLine4());
                            }

                            if (list.cityName() != null && !list.cityName().equalsIgnoreCase("")) {
                                addressText = addressText + ", " + list.cityName();
                                model.setCity(list.cityName());
                            }

                            // The chosen address is only shown when it carries a pincode
                            StringBuilder chosenAddress = new StringBuilder();
                            if (list.pincode() != null && !list.pincode().equalsIgnoreCase("")) {
                                chosenAddress.append(addressText).append(" - ").append(list.pincode());
                                model.setPincode(list.pincode());
                            }


                            // The address lines go only into the model; the manual-entry fields
                            // stay empty after resetParticularCardAddress.
                            holder.chosenAddressText.setText(chosenAddress.toString());
                            // Setting the field text also runs the contact watcher, which keeps
                            // the number only when it has ten characters and no leading zero.
                            if (list.phoneNo() != null && !list.phoneNo().equalsIgnoreCase("")) {
                                model.setContact(list.phoneNo());
                                holder.editText_contact_no.setText(list.phoneNo());
                            }

                            // With no pincode this stores "", which hides the summary on the next
                            // bind and fails the Done address check.
                            model.setWholeAddress(chosenAddress.toString());

                            // A picked address closes the manual-entry panel.
                            holder.addNewAddressHolder.setVisibility(View.GONE);
                            holder.addNewAddress.setVisibility(View.VISIBLE);

                            model.setAddressCardVisible(false);
                        }
                    });
            commonShortListAddressFragmentAlertDialog.onCreateView(view);
        });

        holder.addNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting a manual address drops any picked address but keeps quantity and
                // contact.
                resetParticularCardAddress(holder, model, holder.getAdapterPosition());
                holder.chosenAddressText.setText("");
                model.setAddressCardVisible(true);
                holder.addNewAddressHolder.setVisibility(View.VISIBLE);
                holder.addNewAddress.setVisibility(View.GONE);
            }
        });

        holder.favAddressImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the favourite flag and swaps the icon to match.
                if (model.isFavoriteAddress()) {
                    model.setFavoriteAddress(false);
                    holder.favAddressImage.setImageResource(R.drawable.icon_favourite_unselected);
                } else {
                    model.setFavoriteAddress(true);
                    holder.favAddressImage.setImageResource(R.drawable.icon_favourite_selected);

                }
            }
        });

        // Attaches the address-line watchers and the pincode popup for this row.
        handleAddressListeners(holder, model);

        // Validates the card in a fixed order and shows a toast naming the row, "Self" or the
        // retailer name, for the first failure found.
        holder.doneText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AppConstants.hideKeyboard((Activity) context);

                // The quantity must be non-empty and pass validateQuantity; both failures show the
                // same message.
                if (model.getQuantity() != null && !model.getQuantity().equals("")) {
                    if (AppConstants.validateQuantity(model.getQuantity())) {
                        // An address source must exist: either the manual panel is open or a
                        // picked or confirmed whole address is non-blank.
                        if (model.getIsAddressCardVisible() || (model.getWholeAddress() != null && !model.getWholeAddress().trim().equals(""))) {
                            if (model.getPincode() != null && !model.getPincode().equals("")
                                    && model.getAddressLine1() != null && !model.getAddressLine1().equalsIgnoreCase("")
                                    && model.getAddressLine1().length() >= 5
                                    && model.getAddressLine2() != null
                                    && !model.getAddressLine2().equalsIgnoreCase("")
                                    && model.getAddressLine2().length() >= 5
                                    && (holder.edtAddressLineThree.getText().toString() == null ||
                                    holder.edtAddressLineThree.getText().toString().equals("")
                                    || holder.edtAddressLineThree.getText().toString().length() >= 5)) {
                                // The card's contact must also match MOBILE_NO_REGEX.
                                if (model.getContact() != null && !model.getContact().equals("")
                                        && model.getContact().matches(AppConstants.MOBILE_NO_REGEX)) {
                                    // When an end user has been chosen, its shared contact must
                                    // match the same pattern before the card can close.
                                    if (endUserDesc != null && !endUserDesc.equalsIgnoreCase("")) {
                                        if (endUserContactDetail != null && !endUserContactDetail.matches(AppConstants.MOBILE_NO_REGEX)) {
                                            Toast.makeText(context, context.getResources().getString(R.string.enter_contact_number_end_user), Toast.LENGTH_LONG).show();
                                        } else {
                                            // Success: collapse the card, hide the end-user
                                            // section and mark it validated.
                                            model.setContact(model.getContact());
                                            holder.add_retailer_place_holder.setVisibility(View.GONE);
                                            holder.imageOrderShowHide.setImageResource(R.drawable.right_arrow_round);
                                            model.setOpen(false);
                                            model.setAddressCardValidated(true);
                                            holder.endUsersHolder.setVisibility(View.GONE);
                                        }
                                    } else {
                                        model.setContact(model.getContact());
                                        holder.add_retailer_place_holder.setVisibility(View.GONE);
                                        holder.imageOrderShowHide.setImageResource(R.drawable.right_arrow_round);
                                        model.setOpen(false);
                                        model.setAddressCardValidated(true);
                                        holder.endUsersHolder.setVisibility(View.GONE);
                                    }
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.enter_contact_number) + " for " + (model.isSelfOrder() ? "Self" : model.getRetailerDealerName()), Toast.LENGTH_LONG).show();
                                }
                                // Runs once the address checks pass, whatever the contact outcome,
                                // and rebuilds the summary like the address picker does; lines "12
                                // Main Rd" and "Near Park", city "Pune" and pincode "411001" give
                                // "12 Main Rd, Near Park, Pune - 411001".
                                StringBuilder chosenAddress = new StringBuilder();
                                if (model.getAddressLine1() != null && !model.getAddressLine1().equalsIgnoreCase("")) {
                                    chosenAddress.append(model.getAddressLine1());
                                }

                                if (model.getAddressLine2() != null && !model.getAddressLine2().equalsIgnoreCase("")) {
                                    chosenAddress.append(", ").append(model.getAddressLine2());
                                }

                                if (model.getAddressLine3() != null && !model.getAddressLine3().equalsIgnoreCase("")) {
                                    chosenAddress.append(", ").append(model.getAddressLine3());
                                }

                                if (model.getAddressLine4() != null && !model.getAddressLine4().equalsIgnoreCase("")) {
                                    chosenAddress.append(", ").append(model.getAddressLine4());
                                }

                                if (model.getCity() != null && !model.getCity().equalsIgnoreCase("")) {
                                    chosenAddress.append(", ").append(model.getCity());
                                }

                                if (model.getPincode() != null && !model.getPincode().equalsIgnoreCase("")) {
                                    chosenAddress.append(" - ").append(model.getPincode());
                                }
                                holder.textViewWholeAddress.setText(chosenAddress.toString());
                                holder.textViewWholeAddress.setVisibility(View.VISIBLE);
                                model.setWholeAddress(chosenAddress.toString());

                                model.setAddressLine1(model.getAddressLine1());
                                model.setAddressLine2(model.getAddressLine2());
                                model.setAddressLine3(model.getAddressLine3());
                                model.setAddressLine4(model.getAddressLine4());
                                model.setPincode(model.getPincode());
                                model.setCity(model.getCity());

                            } else if (model.getIsAddressCardVisible()) {
                                if (model.getPincode() != null && !model.getPincode().equals("") && !model.getPincode().trim().equals("")) {
                                    if (model.getAddressLine1() != null && !model.getAddressLine1().equals("") && model.getAddressLine1().length() >= 5) {
                                        if (model.getAddressLine2() != null && !model.getAddressLine2().equals("") && model.getAddressLine2().length() >= 5) {
                                            if (holder.edtAddressLineThree.getText().toString() != null && holder.edtAddressLineThree.getText().toString().length() < 5) {
                                                Toast.makeText(context, context.getResources().getString(R.string.select_address_line_three) + " for " + (model.isSelfOrder() ? "Self" : model.getRetailerDealerName()), Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(context, context.getResources().getString(R.string.select_address_line_two) + " for " + (model.isSelfOrder() ? "Self" : model.getRetailerDealerName()), Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(context, context.getResources().getString(R.string.select_address_line) + " for " + (model.isSelfOrder() ? "Self" : model.getRetailerDealerName()), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.label_select_pincode) + " for " + (model.isSelfOrder() ? "Self" : model.getRetailerDealerName()), Toast.LENGTH_LONG).show();
                                }
                            } else if (model.getPincode() != null && !model.getPincode().equals("")
                                    && model.getAddressLine1() != null && !model.getAddressLine1().equalsIgnoreCase("")
                                    && model.getAddressLine1().length() >= 5 && model.getAddressLine2() != null
                                    && !model.getAddressLine2().equalsIgnoreCase("")
                                    && model.getAddressLine2().length() >= 5
                                    && (model.getAddressLine3() == null || model.getAddressLine3().equals("")
                                    || model.getAddressLine3().length() >= 5)) {
                                Toast.makeText(context, context.getResources().getString(R.string.address_validation_for_multiretailer) + " for " + (model.isSelfOrder() ? "Self" : model.getRetailerDealerName()), Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.insufficient_address_validation_msg) + " for " + (model.isSelfOrder() ? "Self" : model.getRetailerDealerName()), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Neither a manual address nor a picked one exists.
                            Toast.makeText(context, context.getResources().getString(R.string.choose_options_for_address_validation) + " for " + (model.isSelfOrder() ? "Self" : model.getRetailerDealerName()), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.enter_quantity_range_validation) + " for " + (model.isSelfOrder() ? "Self" : model.getRetailerDealerName()), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.enter_quantity_range_validation) + " for " + (model.isSelfOrder() ? "Self" : model.getRetailerDealerName()), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Clears the whole card, including the shared end-user selection, which changes what every
        // card shows.
        holder.clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetParticularCard(holder, model, holder.getAdapterPosition());
                MyLog.showLogE("pincodee", "" + model.getPincode());
            }
        });

        // Writes the end-user contact into the static field on each edit, so the last card edited
        // sets the value for all cards.
        holder.editText_contact_no_end_users.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().isEmpty()) {
                    endUserContactDetail = s.toString();
                } else {
                    endUserContactDetail = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.getContactImageEndUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEndUser is true, so the picked contact is meant for the end-user number.
                pickAndUpdateContact.pickAndUpdateContactInfo(holder.getAdapterPosition(), model, true, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Rebuilds the end-user radio buttons inside the holder's flexbox and puts the flexbox inside
     * the RadioGroupPlus; the work is posted to the UI thread of the Activity context, and any
     * exception is logged instead of thrown.
     */
    public void displayEndUsers(AddRetailersAdapterV2.ItemViewHolder holder) {

        if (context != null) {
            ((Activity) context).runOnUiThread(() -> {

                try {

                    if (v2EndUserResponseModelArrayList != null) {
                        // Both containers are emptied first so repeated binds do not stack
                        // buttons; emptying the group also detaches the flexbox from an earlier
                        // call, so it can be added to the group again at the end.
                        holder.flexBoxLayout.removeAllViews();
                        holder.radGrpEndUsers.removeAllViews();

                        for (int i = 0; i < v2EndUserResponseModelArrayList.size(); i++) {
                            LayoutInflater inflater = LayoutInflater.from(context);

                            // With a root and no attach flag, inflate attaches the row to the
                            // flexbox and returns the flexbox itself, not the new row.
                            View view = inflater.inflate(R.layout.v2_row_custom_radiobutton, holder.flexBoxLayout);

                            // Locate the RadioButton by id
                            RadioButton radioButton = view.findViewById(R.id.radioButton_title);
                            // Assign new ID to RadioButton
                            radioButton.setId(ViewCompat.generateViewId());
                            // The lookup above finds the new button only because every earlier
                            // button already had its id replaced, leaving this one as the only
                            // view with the layout id; the tag carries the end-user id.
                            radioButton.setTag(v2EndUserResponseModelArrayList.get(i).getId());
                            radioButton.setText(v2EndUserResponseModelArrayList.get(i).getDescriptions());
                            // A previously chosen description, compared case-insensitively,
                            // preselects its button.
                            if (endUserDesc != null && !endUserDesc.equals("")) {
                                if (endUserDesc.equalsIgnoreCase(v2EndUserResponseModelArrayList.get(i).getDescriptions())) {
                                    holder.radGrpEndUsers.check(radioButton.getId());
                                }
                            }
                            radioButton.setEnabled(true);
                            radioButton.setClickable(true);
                            radioButton.setFocusable(true);

                            holder.radGrpEndUsers.setEnabled(true);
                            holder.radGrpEndUsers.setClickable(true);
                            holder.radGrpEndUsers.setFocusable(true);

                            // Set again on each pass, with the same body each time; it finds the
                            // checked id in the flexbox and copies the button's tag and text into
                            // the shared static end-user fields.
                            holder.radGrpEndUsers.setOnCheckedChangeListener((radioGroup, checkedId) -> {

                                RadioButton radioButton1 = holder.flexBoxLayout.findViewById(checkedId);
                                selectedProduct = radioButton1;

                                if (selectedProduct != null) {
                                    selectedProduct.setChecked(true);
                                    endUserId = (String) selectedProduct.getTag();
                                    endUserDesc = selectedProduct.getText().toString();
                                }
                            });
                        }
                        holder.radGrpEndUsers.addView(holder.flexBoxLayout);
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            });
        }
    }

    /**
     * Wires one card's three address-line fields and pincode picker to its model; the line
     * watchers are stored in the holder so the next bind can remove them.
     */
    private void handleAddressListeners(ItemViewHolder holder, V2AddRetailerModel model) {
        setAutoCompleteAdapter(holder, model);

        holder.edtAddressLineOne.addTextChangedListener(holder.lineOneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().isEmpty() && s.toString().length() >= 5) {
                    model.setAddressLine1(s.toString());
                    if (holder.edtAddressLineOne.isFocused()) {
                        holder.textInputLayout1.setError(null);
                    }
                } else {
                    model.setAddressLine1("");
                    if (holder.edtAddressLineOne.isFocused()) {
                        holder.textInputLayout1.setError("Minimum 5 characters are required");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.edtAddressLineTwo.addTextChangedListener(holder.lineTwoWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().isEmpty() && s.toString().length() >= 5) {
                    model.setAddressLine2(s.toString());
                    if (holder.edtAddressLineTwo.isFocused()) {
                        holder.textInputLayout2.setError(null);
                    }
                } else {
                    model.setAddressLine2("");
                    if (holder.edtAddressLineTwo.isFocused()) {
                        holder.textInputLayout2.setError("Minimum 5 characters are required");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.edtAddressLineThree.addTextChangedListener(holder.lineThreeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().isEmpty() && s.toString().length() >= 5) {
                    model.setAddressLine3(s.toString());
                    if (holder.edtAddressLineThree.isFocused()) {
                        holder.textInputLayout3.setError(null);
                    }
                } else {
                    model.setAddressLine3("");
                    if (holder.edtAddressLineThree.isFocused()) {
                        holder.textInputLayout3.setError("Minimum 5 characters are required");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.toString().isEmpty() && !s.toString().equals("")) {
                    if (s != null && !s.toString().isEmpty() && s.toString().length() >= 5) {
                        holder.textInputLayout3.setError(null);
                    }
                } else {
                    holder.textInputLayout3.setError(null);
                }
            }
        });

        // Opens a searchable popup over the prebuilt pincode list; the picked entry's position
        // selects the record in pincodeVOLists.
        holder.autoComplete_pincode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonAlertDialog.showPopupSearchWindow(context, pincodeAutoListCommonSearch, view, new onButtonClick() {
                    @Override
                    public void onButtonClick(int position, Object item, int key) {
                        // item.toString() is checked first, then the item is treated as a
                        // CommonSearchModel.
                        if (!item.toString().isEmpty()) {
                            CommonSearchModel model1 = (CommonSearchModel) item;
                            model.setPincode(pincodeVOLists.get(model1.getPosition()).pincode());

                            // Shown as "locationName - pincode", the same format as the popup
                            // entries.
                            holder.autoComplete_pincode.setText(pincodeVOLists.get(model1.getPosition()).locationName() + " - " + model.getPincode());
                            AppConstants.hideKeyboard((Activity) context);
                        }
                    }
                });
            }
        });
    }

    /**
     * Rebuilds both pincode lists from pincodeVOLists, one entry per record, and shows the
     * matching entry in the card's pincode field. Each record's pincode() must be non-null; a null
     * model pincode matches nothing because equalsIgnoreCase returns false for null.
     */
    private void setAutoCompleteAdapter(ItemViewHolder holder, V2AddRetailerModel model) {
        if (pincodeAutoListCommonSearch != null && pincodeVOLists != null) {
            pincodeAutoListCommonSearch.clear();
            for (int x = 0; x < pincodeVOLists.size(); x++) {
                if (pincodeVOLists.get(x).pincode().equalsIgnoreCase(model.getPincode())) {
                    holder.autoComplete_pincode.setText(pincodeVOLists.get(x).locationName() + " - " + model.getPincode());
                }
                // The index x is stored with the label so a popup selection maps back to its
                // record; index 2, for example, selects pincodeVOLists.get(2).
                pincodeAutoListCommonSearch.add(new CommonSearchModel(pincodeVOLists.get(x).locationName() + " - " + pincodeVOLists.get(x).pincode(), x));
            }
        }
        if (pincodeAutoList != null && pincodeVOLists != null) {
            pincodeAutoList.clear();
            for (int x = 0; x < pincodeVOLists.size(); x++) {
                if (pincodeVOLists.get(x).pincode().equalsIgnoreCase(model.getPincode())) {
                    holder.autoComplete_pincode.setText(pincodeVOLists.get(x).locationName() + " - " + model.getPincode());
                }
                pincodeAutoList.add(pincodeVOLists.get(x).locationName() + " - " + pincodeVOLists.get(x).pincode());
            }

            if(pincodeAutoList.size()>0){
                ThreadUtils.runOnUiThread(() -> {
                    PincodeAutoCompleteAdapter adapter =
                            new PincodeAutoCompleteAdapter(
                                    context,
                                    R.layout.layout_autotext_row,
                                    pincodeAutoList);
                });
            }
        }
    }

    /**
     * Detaches the watchers attached on the previous bind, so refilling the views cannot write
     * into another row's model.
     */
    private void removeCardWatchers(ItemViewHolder holder) {
        holder.editText_self_quantity.removeTextChangedListener(holder.quantityWatcher);
        holder.editText_contact_no.removeTextChangedListener(holder.contactWatcher);
        holder.edtAddressLineOne.removeTextChangedListener(holder.lineOneWatcher);
        holder.edtAddressLineTwo.removeTextChangedListener(holder.lineTwoWatcher);
        holder.edtAddressLineThree.removeTextChangedListener(holder.lineThreeWatcher);
    }

    /**
     * Receives a row position and its new quantity: the parsed value, or 0.0 for empty or invalid
     * text or a removed row.
     */
    public interface PassQuantityChange {
        void checkQuantityChange(int position, double quantity);
    }

    /**
     * Asks the host to pick a contact for a row; isEndUser tells whether it is the card's number
     * or the end user's, and the holder is passed so the host can fill the views.
     */
    public interface PickAndUpdateContact {
        void pickAndUpdateContactInfo(int position, V2AddRetailerModel model, boolean isEndUser, AddRetailersAdapterV2.ItemViewHolder holder);
    }

    /**
     * Caches a card's views once per inflated row, so binds only read and write them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_name_retailer_dealer;
        public TextView textView_code;
        ImageView imageOrderShowHide;
        public LinearLayout layoutAmt;
        public EditText editText_self_quantity;
        public TextView textUom;
        public TextView addNewAddress;
        public EditText editText_contact_no;
        ImageView getContactImage;
        public TextView clearText;
        public TextView doneText;
        public LinearLayout selectDeliveryAddress;
        ImageView clearImage;
        public LinearLayout add_retailer_place_holder;
        public LinearLayout holder_dealer_retailer_bar;
        TextView searchTextview;
        TextView chosenAddressText;
        public LinearLayout addNewAddressHolder;
        public TextView textViewWholeAddress;
        ImageView getContactImageEndUsers;
        public EditText editText_contact_no_end_users;
        public LinearLayout endUsersHolder;
        FlexboxLayout flexBoxLayout;
        public RadioGroupPlus radGrpEndUsers;
        ImageView favAddressImage;
        EditText edtAddressLineOne, edtAddressLineTwo,
                edtAddressLineThree;
        TextInputLayout textInputLayout1, textInputLayout2,
                textInputLayout3;
        TextView autoComplete_pincode;
        RelativeLayout tablePinselection;
        /**
         * The watchers currently attached to this holder's fields; null until the first bind sets
         * them.
         */
        TextWatcher quantityWatcher, contactWatcher, lineOneWatcher, lineTwoWatcher, lineThreeWatcher;

        public ItemViewHolder(View view) {
            super(view);
            textView_name_retailer_dealer = view.findViewById(R.id.textView_name_retailer_dealer);
            textView_code = view.findViewById(R.id.textView_code);
            imageOrderShowHide = view.findViewById(R.id.imageOrderShowHide);
            layoutAmt = view.findViewById(R.id.layoutAmt);
            editText_self_quantity = view.findViewById(R.id.editText_self_quantity);
            textUom = view.findViewById(R.id.textUom);
            addNewAddress = view.findViewById(R.id.addNewAddress);
            editText_contact_no = view.findViewById(R.id.editText_contact_no);
            getContactImage = view.findViewById(R.id.getContactImage);
            clearText = view.findViewById(R.id.clearText);
            doneText = view.findViewById(R.id.doneText);
            selectDeliveryAddress = view.findViewById(R.id.selectDeliveryAddress);
            clearImage = view.findViewById(R.id.clearImage);
            add_retailer_place_holder = view.findViewById(R.id.add_retailer_place_holder);
            holder_dealer_retailer_bar = view.findViewById(R.id.holder_dealer_retailer_bar);
            searchTextview = view.findViewById(R.id.searchTextview);
            chosenAddressText = view.findViewById(R.id.chosenAddressText);
            addNewAddressHolder = view.findViewById(R.id.addNewAddressHolder);
            textViewWholeAddress = view.findViewById(R.id.textView_whole_address);
            getContactImageEndUsers = view.findViewById(R.id.getContactImageEndUsers);
            editText_contact_no_end_users = view.findViewById(R.id.editText_contact_no_end_users);
            endUsersHolder = view.findViewById(R.id.endUsersHolder);
            flexBoxLayout = view.findViewById(R.id.flexBoxLayout);
            radGrpEndUsers = view.findViewById(R.id.radGrpEndUsers);
            favAddressImage = view.findViewById(R.id.favAddressImage);
            edtAddressLineOne = view.findViewById(R.id.edtAddressLineOne);
            edtAddressLineTwo = view.findViewById(R.id.edtAddressLineTwo);
            edtAddressLineThree = view.findViewById(R.id.edtAddressLineThree);
            textInputLayout1 = view.findViewById(R.id.textInputLayout1);
            textInputLayout2 = view.findViewById(R.id.textInputLayout2);
            textInputLayout3 = view.findViewById(R.id.textInputLayout3);
            autoComplete_pincode = view.findViewById(R.id.autoComplete_pincode);
            tablePinselection = view.findViewById(R.id.tablePinselection);
        }
    }


    /**
     * Clears the card's quantity, address, contact and favourite plus the static end-user
     * selection shared by all cards, then blanks the views. The setText("") calls run the
     * still-attached watchers, so the quantity watcher stores "0" and reports 0.0 for this row.
     */
    private void resetParticularCard(AddRetailersAdapterV2.ItemViewHolder holder, V2AddRetailerModel model, int position) {
        model.setQuantity("");
        model.setAddressLine1("");
        model.setAddressLine2("");
        model.setAddressLine3("");
        model.setAddressLine4("");
        model.setCity("");
        model.setPincode("");
        model.setContact("");
        model.setWholeAddress("");
        model.setFavoriteAddress(false);
        endUserId = "";
        endUserDesc = "";
        endUserContactDetail = "";


        holder.editText_self_quantity.setText("");
        holder.edtAddressLineOne.setText("");
        holder.edtAddressLineTwo.setText("");
        holder.edtAddressLineThree.setText("");
        holder.autoComplete_pincode.setText("");
        holder.chosenAddressText.setText("");
        holder.editText_contact_no.setText("");
        holder.favAddressImage.setImageResource(R.drawable.icon_favourite_unselected);
        holder.editText_contact_no_end_users.setText("");
        holder.textViewWholeAddress.setText("");


        // Self-order cards redraw the end-user options, now with none preselected.
        if (model.isSelfOrder()) {
            if (v2EndUserResponseModelArrayList.size() > 0) {
                holder.endUsersHolder.setVisibility(View.VISIBLE);
                displayEndUsers(holder);
            } else {
                holder.endUsersHolder.setVisibility(View.GONE);
            }
        } else {
            holder.endUsersHolder.setVisibility(View.GONE);
        }

    }

    /**
     * Clears only the address part of the model and views, keeping quantity and contact; the
     * setText("") calls also run the line watchers, which write "" into the model again.
     */
    private void resetParticularCardAddress(AddRetailersAdapterV2.ItemViewHolder holder, V2AddRetailerModel model, int position) {
        model.setQuantity(model.getQuantity());
        model.setAddressLine1("");
        model.setAddressLine2("");
        model.setAddressLine3("");
        model.setAddressLine4("");
        model.setCity("");
        model.setPincode("");
        model.setContact(model.getContact());
        model.setWholeAddress("");
        model.setFavoriteAddress(false);


        holder.edtAddressLineOne.setText("");
        holder.edtAddressLineTwo.setText("");
        holder.edtAddressLineThree.setText("");
        holder.autoComplete_pincode.setText("");
        holder.chosenAddressText.setText("");
        holder.favAddressImage.setImageResource(R.drawable.icon_favourite_unselected);

        holder.textViewWholeAddress.setText("");


    }
}
