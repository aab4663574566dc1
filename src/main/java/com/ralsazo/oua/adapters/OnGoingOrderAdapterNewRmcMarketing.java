/*
 * Shows a user's ongoing orders in a RecyclerView, with a spinner row for paging and a text
 * filter. Each order row shows the order number, the placed time and date, the shipping location,
 * the third delivery-address line, the product, and the ordered, dispatched and pending
 * quantities. Two list fields hold the data: one is what the rows show, and the other is the full
 * source that the filter searches. After setDataSets they are the same list object; a non-empty
 * filter makes them separate lists, and an empty filter makes them the same again. Tapping an
 * order opens SelectedOrderDetailRmcFragment, nested under the fragment tagged
 * FRAGMENT_ORDER_TABS, with the order passed as Gson JSON. Share taps, favourite changes and
 * filter result counts go to ClickListener.
 */
package com.ralsazo.oua.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery.OrderDetail;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery.OrderVoList;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.SelectedOrderDetailRmcFragment;

import java.util.ArrayList;
import java.util.List;

public class OnGoingOrderAdapterNewRmcMarketing extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements Filterable {
  /**
   * Tag used for MyLog output from the filter and from updateOriginalList.
   */
  private static final String TAGG = OnGoingOrderAdapterNewRmcMarketing.class.getName();
  /**
   * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
   * onBindViewHolder.
   */
  private static final int ITEM = 0;
  private static final int LOADING = 1;
  /**
   * Row clicks cast this to MarketingUserContainerActivity, so the adapter must be built with that
   * activity when rows can be tapped.
   */
  private Activity context;
  public ClickListener clickListener;
  /**
   * Full source list that performFiltering searches; updateOriginalList patches entries here, and
   * add and removeLoadingFooter keep it in step when it is a separate list.
   */
  private List<OrderVoList> retailerListFiletered;
  /**
   * List the rows show; getItemCount, getItem, getItemViewType and the bind code all index into
   * it, and a filter result replaces it.
   */
  private List<OrderVoList> retailerLists;
  /**
   * True while the last entry of the shown list is the placeholder added by addLoadingFooter.
   */
  private boolean isLoadingAdded = false;
  /**
   * Read in fillRetailersList through getisADDealer to choose the heading for self orders.
   */
  private AppSharedPreferences preferences;
  private String role_type;

  public OnGoingOrderAdapterNewRmcMarketing(
      Activity context, ClickListener clickListener, String mRole_type) {
    this.context = context;
    preferences = new AppSharedPreferences(context);
    this.role_type = mRole_type;
    this.clickListener = clickListener;
  }

  /**
   * Returns the list currently shown by the adapter.
   */
  public List<OrderVoList> getDataSet() {
    return retailerLists;
  }

  /**
   * Both fields now point to one list object, which is why add and removeLoadingFooter compare
   * references before touching the source a second time.
   */
  public void setDataSets(List<OrderVoList> result) {
    retailerLists = result;
    retailerListFiletered = result;
    notifyDataSetChanged();
  }

  /**
   * Sets the shown list to result, then in the source list replaces the first order whose
   * orderIdSAP matches orderVoList's, ignoring case. For example, a source holding "A12" and "b7"
   * with a passed order "B7" has index 1 replaced. Empty or null IDs never match, and only the
   * first match is replaced. The whole list is redrawn even when nothing matched.
   */
  public void updateOriginalList(List<OrderVoList> result, OrderVoList orderVoList) {
    retailerLists = result;
    if (retailerListFiletered != null
        && retailerListFiletered.size() > 0
        && orderVoList != null) {
      for (int inc = 0; inc < retailerListFiletered.size(); inc++) {
        OrderVoList orderVoListTemp = retailerListFiletered.get(inc);
        if (orderVoListTemp != null
            && !TextUtils.isEmpty(orderVoListTemp.orderIdSAP())
            && !TextUtils.isEmpty(orderVoList.orderIdSAP())
            && orderVoListTemp.orderIdSAP().equalsIgnoreCase(orderVoList.orderIdSAP())) {
          retailerListFiletered.set(inc, orderVoList);
          MyLog.showLogE(TAGG, "Match found");
          break;
        }
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // The loading row is only ever the last position, and only while addLoadingFooter is in
    // effect. A list holding just the placeholder shows the spinner alone.
    if (position == retailerLists.size() - 1 && isLoadingAdded) {
      return LOADING;
    } else {
      return ITEM;
    }
  }

  /**
   * A view type other than ITEM or LOADING leaves the holder null.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    View view;
    switch (viewType) {
      case ITEM:
        view =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_order_list_ongoing_new_rmc, parent, false);
        viewHolder = new ItemViewHolder(view);
        break;
      case LOADING:
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
        viewHolder = new LoadingVH(view);
        break;
    }
    return viewHolder;
  }

  /**
   * Binds only ITEM rows from the shown list, so a filtered list binds only its matches. Every
   * visibility is set on each bind because holders are recycled and may still carry state from
   * another order.
   */
  @SuppressLint({"SetTextI18n", "ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // common text
    int viewType = getItemViewType(position);
    switch (viewType) {
      case ITEM:
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The favourite toggle is always hidden here, which also keeps onCheckedChanged from
        // forwarding, since it checks isShown.
        itemViewHolder.toggle_ongoing_favourite_check.setVisibility(View.GONE);
        if (retailerLists.get(position).orderId() != null) {
          itemViewHolder.textView_order_number.setText("#" + retailerLists.get(position).orderId());
        }

        // set date
        if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {

          // Expects the placed date to have a date and a time separated by "T". A value without
          // "T" leaves only one element, and datetimeStrArr[1] below would then fail.
          String[] datetimeStrArr =
              retailerLists.get(position).orderStatusDetails().orderPlacedDate().split("T");
          String date =
              datetimeStrArr[0]; // date part of the ISO timestamp
          String dateRequired =
              AppConstants.getCurrentMonthWithYear(
                  "dd MMM yy", date);

          // Drops the fractional seconds before conversion, so a time part of 09:05:30.123 reaches
          // convertTime as 09:05:30.
          String time =
              datetimeStrArr[1]
                  .split("\\.")[0]; // time part without fractional seconds

          String timeRequired = AppConstants.convertTime(time);
          // Result reads as the converted time in upper case, then " | ", then the date formatted
          // with the pattern "dd MMM yy".
          itemViewHolder.textView_order_date_time.setText(
              (timeRequired.toUpperCase()) + " | " + dateRequired);
        }

        // Of the retailer slots in the row layout, only the first layer and slot one are used for
        // these orders. The other slots stay hidden.
        itemViewHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
        itemViewHolder.layout_retailers_second_layer.setVisibility(View.GONE);
        itemViewHolder.layout_retailer_one.setVisibility(View.VISIBLE);
        itemViewHolder.layout_retailer_two.setVisibility(View.GONE);
        itemViewHolder.layout_retailer_three.setVisibility(View.GONE);
        itemViewHolder.layout_retailer_four.setVisibility(View.GONE);
        // The lambda captures the position at bind time. Each tap looks up FRAGMENT_ORDER_TABS
        // again, and if that fragment is not found the tap does nothing. Otherwise the order is
        // serialised with Gson and the detail fragment is added to frameOrderContainer through
        // that fragment's parent manager.
        itemViewHolder.layout_retailer_one.setOnClickListener(
            view -> {
              Fragment parentFragment =
                  ((MarketingUserContainerActivity) context)
                      .getSupportFragmentManager()
                      .findFragmentByTag("FRAGMENT_ORDER_TABS");

              if (parentFragment != null) {
                Gson gson = new Gson();
                String jsonOrder = gson.toJson(retailerLists.get(position));
                AppConstants.addNestedChildFragment(
                    parentFragment.getParentFragmentManager(),
                    R.id.frameOrderContainer,
                    SelectedOrderDetailRmcFragment.getInstance("ongoing", jsonOrder),
                    "FRAGMENT_SELECTED_ORDER_DETAIL",
                    "FRAGMENT_SELECTED_ORDER_DETAIL");
              }
            });

        OrderVoList orderDetail = retailerLists.get(position);

        // Slot one's ID and name views show shippingLocation and shippingLocationValue, and each
        // view is hidden when its value is empty.
        if (!TextUtils.isEmpty(orderDetail.shippingLocation())) {
          itemViewHolder.textView_retailer_one_id.setVisibility(View.VISIBLE);
          itemViewHolder.textView_retailer_one_id.setText(orderDetail.shippingLocation());
        } else {
          itemViewHolder.textView_retailer_one_id.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderDetail.shippingLocationValue())) {
          itemViewHolder.textView_retailer_one_name.setVisibility(View.VISIBLE);
          itemViewHolder.textView_retailer_one_name.setText(orderDetail.shippingLocationValue());
        } else {
          itemViewHolder.textView_retailer_one_name.setVisibility(View.GONE);
        }
        //shipping address

        if (orderDetail.deliveryDetails() != null && orderDetail.deliveryDetails().deliveryAddress() != null
                && !TextUtils.isEmpty(orderDetail.deliveryDetails().deliveryAddress().deliveryAddressLine3())) {
          itemViewHolder.tvOrderLocation_one.setText(orderDetail.deliveryDetails().deliveryAddress().deliveryAddressLine3() );
        } else {
          itemViewHolder.tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
        }

        // Null values show not_available. Quantities that are present get the cum_unit string
        // appended after a space.
        if (retailerLists.get(position).productAlias() != null) {
          itemViewHolder.textView_product_name.setText(retailerLists.get(position).productAlias());
        } else {
          itemViewHolder.textView_product_name.setText(context.getResources().getString(R.string.not_available));
        }
        if (retailerLists.get(position).totalOrderQuantity() != null) {
          itemViewHolder.textView_order_quantity.setText(retailerLists.get(position).totalOrderQuantity() + " " + context.getResources().getString(R.string.cum_unit));
        } else {
          itemViewHolder.textView_order_quantity.setText(context.getResources().getString(R.string.not_available));
        }

        if (retailerLists.get(position).dispatcheQTY() != null) {
          itemViewHolder.textView_dispatched.setText(retailerLists.get(position).dispatcheQTY() + " " + context.getResources().getString(R.string.cum_unit));
        } else {
          itemViewHolder.textView_dispatched.setText(context.getResources().getString(R.string.not_available));
        }
        if (retailerLists.get(position).pendingQuantity() != null) {
          itemViewHolder.textView_pending.setText(retailerLists.get(position).pendingQuantity() + " " + context.getResources().getString(R.string.cum_unit));
        } else {
          itemViewHolder.textView_pending.setText(context.getResources().getString(R.string.not_available));
        }


        break;

      // The placeholder row has no data to bind; its layout already shows the progress view.
      case LOADING:
        break;
    }
  }

  /**
   * Fills one retailer slot from an OrderDetail and makes the slot visible. For self orders, the
   * ID and name go INVISIBLE, which keeps their space, and the location goes GONE. The slot then
   * shows either the delivery customer code and company name or the label_self text. For other
   * orders it shows the retailer's ID and name and the location.
   */
  private void fillRetailersList(
      int position,
      OrderDetail retailer,
      ConstraintLayout layoutOrderPlace,
      TextView textView_retailer_id,
      TextView textView_retailer_name,
      TextView tvOrderLocation,
      TextView textView_retailer_quantity) {
    layoutOrderPlace.setVisibility(View.VISIBLE);
    boolean isSelfOrder = retailer.selfOrder();
    if (retailerLists.get(position).shippingLocationValue() != null) {
      tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
    } else {
      tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
    }
    // Order of steps matters here: visibility is reset first, so the "AD" branch and the
    // label_self fallback can each make the ID view visible again.
    if (isSelfOrder) {
      textView_retailer_id.setVisibility(View.INVISIBLE);
      textView_retailer_name.setVisibility(View.INVISIBLE);
      tvOrderLocation.setVisibility(View.GONE);

      boolean heading = false;
      OrderVoList orderVoList = ( retailerLists.get(position) );
      // The delivery customer is used as the heading only when the order's role is "AD" (case
      // ignored), the stored preference says the user is not an AD dealer, and a delivery address
      // exists. Even when both address fields are empty, heading becomes true, so label_self is
      // not shown.
      if ( orderVoList != null && !TextUtils.isEmpty(orderVoList.role()) && orderVoList.role().equalsIgnoreCase("AD") && !(preferences.getisADDealer())) {
        if (orderVoList.deliveryDetails()!=null &&  orderVoList.deliveryDetails().deliveryAddress()!=null) {
          heading = true;
          if (!TextUtils.isEmpty(orderVoList.deliveryDetails().deliveryAddress().customerCode())) {
            textView_retailer_id.setVisibility(View.VISIBLE);
            textView_retailer_id.setText(orderVoList.deliveryDetails().deliveryAddress().customerCode());
          } if (!TextUtils.isEmpty(orderVoList.deliveryDetails().deliveryAddress().companyName())) {
            textView_retailer_name.setVisibility(View.VISIBLE);
            textView_retailer_name.setText(orderVoList.deliveryDetails().deliveryAddress().companyName());
          }
        }

      }
      if (!heading) {
        textView_retailer_id.setVisibility(View.VISIBLE);
        textView_retailer_id.setText(context.getResources().getString(R.string.label_self));
      }


    } else {

      // The ID and name are set only when present; otherwise the views keep whatever visibility
      // and text they already had.
      if (retailer.retailerId() != null) {
        textView_retailer_id.setVisibility(View.VISIBLE);
        textView_retailer_id.setText(
                retailer.retailerId() != null
                        ? retailer.retailerId()
                        : context.getResources().getString(R.string.not_available));
      }
      if (retailer.retailerName() != null) {
        textView_retailer_name.setVisibility(View.VISIBLE);
        textView_retailer_name.setText(
                retailer.retailerName() != null
                        ? retailer.retailerName()
                        : context.getResources().getString(R.string.not_available));
      }
      tvOrderLocation.setVisibility(View.VISIBLE);
    }

    // Quantity goes through getFormattedQty with the label_mt_value string appended. A null
    // quantity leaves the previous text in place.
    if (retailer.quantity() != null) {
      Double quantity = retailer.quantity().doubleValue();
      String quantityStr =
              AppConstants.getFormattedQty(quantity)
                      + " "
                      + context.getResources().getString(R.string.label_mt_value);
      textView_retailer_quantity.setText(quantityStr);
    }

    // Same navigation as the row click in onBindViewHolder, except that replaceNestedChildFragment
    // is used instead of addNestedChildFragment.
    layoutOrderPlace.setOnClickListener(
        view -> {
          Fragment parentFragment =
              ((MarketingUserContainerActivity) context)
                  .getSupportFragmentManager()
                  .findFragmentByTag("FRAGMENT_ORDER_TABS");

          if (parentFragment != null) {
            Gson gson = new Gson();
            String jsonOrder = gson.toJson(retailerLists.get(position));
            AppConstants.replaceNestedChildFragment(
                parentFragment.getParentFragmentManager(),
                R.id.frameOrderContainer,
                SelectedOrderDetailRmcFragment.getInstance("ongoing", jsonOrder),
                "FRAGMENT_SELECTED_ORDER_DETAIL",
                "FRAGMENT_SELECTED_ORDER_DETAIL");
          }
        });
  }

  @Override
  public int getItemCount() {
    // Reports zero before setDataSets is first called, while the shown list is still null.
    return retailerLists != null ? retailerLists.size() : 0;
  }

  @Override
  public Filter getFilter() {
    // Filter runs performFiltering on a worker thread and publishResults on the main thread. The
    // source list is read in the first and the shown list is swapped in the second.
    return new Filter() {
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // The cast requires results.values to be an ArrayList. For an empty constraint it is the
        // source list itself, so the two fields point to the same object again.
        retailerLists = (ArrayList<OrderVoList>) results.values;
        notifyDataSetChanged();

        if (clickListener != null && results != null) {
          // Passes the number of matches to the listener, together with the constant 10.
          clickListener.dataPass(results.count, 10);
        }
      }

      @Override
      protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();

        java.util.ArrayList<OrderVoList> filteredArrList = new java.util.ArrayList<>();

        // Copies the shown list when the source was never set, so later appends through add reach
        // both lists.
        if (retailerListFiletered == null && retailerLists != null) {
          retailerListFiletered = new ArrayList<>(retailerLists);
        }

        if (constraint == null || constraint.length() == 0) {

          // set the Original result to return
          results.count = retailerListFiletered == null ? 0 : retailerListFiletered.size();
          results.values = retailerListFiletered;
        } else {

          constraint = constraint.toString();
          for (int i = 0; i < retailerListFiletered.size(); i++) {
            boolean isTrue = false;

            OrderVoList data = retailerListFiletered.get(i);

            if (data != null) {

              // An exception stops the checks for that order only. Any match found before it still
              // counts, and filtering goes on with the next order.
              try {

                if (data.orderIdSAP() != null
                    && String.valueOf(data.orderIdSAP()).contains(constraint.toString())) {
                  isTrue = true;
                }
                if (data.productAlias() != null
                    && data.productAlias().toLowerCase().contains(constraint.toString().toLowerCase())) {
                  isTrue = true;
                }
                if (!TextUtils.isEmpty(data.shippingLocation())
                    && data.shippingLocation()
                        .toLowerCase()
                        .contains(constraint.toString().toLowerCase())) {
                  isTrue = true;
                }

                if (!TextUtils.isEmpty(data.shippingLocationValue())
                    && data.shippingLocationValue()
                        .toLowerCase()
                        .contains(constraint.toString().toLowerCase())) {
                  isTrue = true;
                }

                if (data.deliveryDetails() != null && data.deliveryDetails().deliveryAddress() != null &&
                        !TextUtils.isEmpty(data.deliveryDetails().deliveryAddress().deliveryAddressLine3())
                        && data.deliveryDetails().deliveryAddress().deliveryAddressLine3().toLowerCase()
                        .contains(constraint.toString().toLowerCase())) {
                  isTrue = true;
                }



                // Quantities are compared only when the constraint is all digits, as judged by
                // Utility.isDigitsOnly. The constraint is parsed with Double.valueOf, and the
                // order matches when Utility.compareFloatNum returns true for the stored value and
                // the parsed number.
                if (data.totalOrderQuantity() != null) {
                  if (Utility.isDigitsOnly(constraint.toString())) {
                    MyLog.showLogE(TAGG, "totalOrderQuantity isDigitsOnly found=");

                    if (Utility.compareFloatNum(
                        data.totalOrderQuantity(), Double.valueOf(constraint.toString()))) {
                      isTrue = true;
                    }
                  } else {
                    MyLog.showLogE(TAGG, "totalOrderQuantity isDigitsOnly Not found=");
                  }
                }
                if (data.dispatcheQTY() != null) {
                  if (Utility.isDigitsOnly(constraint.toString())) {
                    MyLog.showLogE(TAGG, "dispatcheQTY isDigitsOnly found=");
                    if (Utility.compareFloatNum(
                        data.dispatcheQTY(), Double.valueOf(constraint.toString()))) {
                      isTrue = true;
                    }
                  } else {
                    MyLog.showLogE(TAGG, "dispatcheQTY isDigitsOnly Not found=");
                  }
                }

              } catch (Exception ex) {
                ex.printStackTrace();
              }
            }

            // Matches keep the source order and are the same objects, not copies.
            if (isTrue) {
              filteredArrList.add(retailerListFiletered.get(i));
            }
          }

          // set the Filtered result to return
          results.count = filteredArrList.size();
          results.values = filteredArrList;
        }

        return results;
      }
    };
  }

  // --------------------------------------------------------------------
  // custom functions for progressbar
  // --------------------------------------------------------------------
  public void add(OrderVoList r) {
    // Appends to the shown list, and to the filter source when that is a separate list.
    retailerLists.add(r);
    // Without the reference check, an order would be appended twice to a shared list and shown
    // twice.
    if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
      retailerListFiletered.add(r);
    }
    // Each append is announced separately, so addAll triggers one insert notification per item.
    notifyItemInserted(retailerLists.size() - 1);
  }

  /**
   * Goes through add one item at a time, so the source list and the notifications stay in step.
   */
  public void addAll(List<OrderVoList> moveResults) {
    for (OrderVoList result : moveResults) {
      add(result);
    }
  }

  /**
   * Removes the first entry equal to r from the shown list only; the source list shrinks too only
   * when both fields are the same list. If r is not found, nothing happens.
   */
  public void remove(OrderVoList r) {
    int position = retailerLists.indexOf(r);
    if (position > -1) {
      retailerLists.remove(position);
      notifyItemRemoved(position);
    }
  }

  /**
   * Clears the flag first, so getItemViewType stops treating the last row as the spinner while the
   * rows are removed one at a time from the front.
   */
  public void clear() {
    isLoadingAdded = false;
    while (getItemCount() > 0) {
      remove(getItem(0));
    }
  }

  public boolean isEmpty() {
    return getItemCount() == 0;
  }

  /**
   * The flag is set before the add, so when the insert is announced the new last position already
   * reports the LOADING type. The placeholder is an OrderVoList built from empty strings, false,
   * zeros and nulls. It is appended like any order, so it also goes into a separate source list.
   */
  public void addLoadingFooter() {
    isLoadingAdded = true;
    add(
        new OrderVoList(
            "",
                "", "", "",  "", "",
                "",  "",  "",  false, false, "",
                "",  "",  null,  null, null, null,  null,  null,
                "",  "",  "",  0.0,  "",  0.00,  false,  false,  "",  0.0,   0.0,
                "",  "",  "",  "",  ""));
  }

  /**
   * Assumes the last entry is the placeholder and that the shown list is not empty, since an empty
   * list would make getItem(-1) fail. The last entry of a separate source list is dropped as well,
   * mirroring addLoadingFooter.
   */
  public void removeLoadingFooter() {
    isLoadingAdded = false;
    int position = retailerLists.size() - 1;
    OrderVoList result = getItem(position);
    if (result != null) {
      retailerLists.remove(position);
      if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
        retailerListFiletered.remove(retailerListFiletered.size() - 1);
      }
      notifyItemRemoved(position);
    }
  }

  /**
   * Indexes the shown list, so positions refer to the filtered rows when a filter is active.
   */
  public OrderVoList getItem(int position) {
    return retailerLists.get(position);
  }

  @Override
  public long getItemId(int index) {
    return index;
  }

  // --------------------------------------------------------------------
  // ViewHolders
  // --------------------------------------------------------------------

  public class ItemViewHolder extends RecyclerView.ViewHolder
      implements ToggleButton.OnCheckedChangeListener, View.OnClickListener {

    private CardView cardView_retailer;
    private LinearLayout lnrOrderHolder;

    private TextView textView_label_order;
    /**
     * Shows the order ID with a "#" prefix, and only when the ID is non-null.
     */
    private TextView textView_order_number;
    private TextView textView_order_date_time;
    private TextView textView_status_assigned;


      ConstraintLayout lnrTrackVehicle, layout_itrack, relRateService, layout_epod;
    /**
     * Always hidden by onBindViewHolder.
     */
    private ToggleButton toggle_ongoing_favourite_check;
    TextView textView_label_product_name;
    // Retailer one
    TextView textView_retailer_one_id;
    TextView textView_retailer_one_name;
    TextView tvOrderLocation_one;
    TextView textView_retailer_one_quantity;
    ConstraintLayout layout_retailer_one;
    // Retailer two
    TextView textView_retailer_two_id;
    TextView  textView_retailer_two_name;
    TextView tvOrderLocation_two;
    TextView textView_retailer_two_quantity;
    ConstraintLayout layout_retailer_two;
    // Retailer three
    TextView textView_retailer_three_id;
    TextView textView_retailer_three_name;
    TextView tvOrderLocation_three;
    TextView textView_retailer_three_quantity;
    ConstraintLayout layout_retailer_three;
    // Retailer four
    TextView textView_retailer_four_id;
    TextView textView_retailer_four_name;
    TextView tvOrderLocation_four;
    TextView textView_retailer_four_quantity;
    ConstraintLayout layout_retailer_four;
    public TextView textView_product_name;
    public TextView textView_order_quantity;
    //holds dispatched value
    public TextView textView_dispatched;
    //holds Pending value of order
    public TextView textView_pending;
    //Layouts in which list of retailers are placed
    ConstraintLayout layout_retailers_first_layer;
    /**
     * Always hidden by onBindViewHolder; all rows use the first layer.
     */
    ConstraintLayout layout_retailers_second_layer;
    /**
     * The only view wired to this holder's onClick, for sharing the order.
     */
    ConstraintLayout layout_share;

    View view_retailer_one;
    View view_retailer_three;

    /**
     * Looks up every view once per holder so binds reuse the references. Only layout_share gets a
     * listener here; the row-one click listener is set again on each bind.
     */
    public ItemViewHolder(View view) {
      super(view);


      // common
      textView_label_order = view.findViewById(R.id.textView_label_order);
      textView_order_number = view.findViewById(R.id.textView_order_number);
      textView_order_date_time = view.findViewById(R.id.textView_order_date_time);
      textView_status_assigned = view.findViewById(R.id.textView_status_assigned);

      // top part favorite toggle
      toggle_ongoing_favourite_check =
          (ToggleButton) view.findViewById(R.id.toggle_ongoing_favourite_check);

      // Retailer One
      textView_retailer_one_id = view.findViewById(R.id.textView_retailer_one_id);
      textView_retailer_one_name = view.findViewById(R.id.textView_retailer_one_name);
      tvOrderLocation_one = view.findViewById(R.id.tvOrderLocation_one);
      textView_retailer_one_quantity = view.findViewById(R.id.textView_retailer_one_quantity);
      layout_retailer_one = view.findViewById(R.id.layout_retailer_one);
      // Retailer Two
      textView_retailer_two_id = view.findViewById(R.id.textView_retailer_two_id);
      textView_retailer_two_name = view.findViewById(R.id.textView_retailer_two_name);
      tvOrderLocation_two = view.findViewById(R.id.tvOrderLocation_two);
      textView_retailer_two_quantity = view.findViewById(R.id.textView_retailer_two_quantity);
      layout_retailer_two = view.findViewById(R.id.layout_retailer_two);
      // Retailer Three
      textView_retailer_three_id = view.findViewById(R.id.textView_retailer_three_id);
      textView_retailer_three_name = view.findViewById(R.id.textView_retailer_three_name);
      tvOrderLocation_three = view.findViewById(R.id.tvOrderLocation_three);
      textView_retailer_three_quantity = view.findViewById(R.id.textView_retailer_three_quantity);
      layout_retailer_three = view.findViewById(R.id.layout_retailer_three);
      // Retailer Four
      textView_retailer_four_id = view.findViewById(R.id.textView_retailer_four_id);
      textView_retailer_four_name = view.findViewById(R.id.textView_retailer_four_name);
      tvOrderLocation_four = view.findViewById(R.id.tvOrderLocation_four);
      textView_retailer_four_quantity = view.findViewById(R.id.textView_retailer_four_quantity);
      layout_retailer_four = view.findViewById(R.id.layout_retailer_four);
      // Common
      textView_product_name = view.findViewById(R.id.textView_product_name);
      textView_order_quantity = view.findViewById(R.id.textView_order_quantity);
      textView_dispatched = view.findViewById(R.id.textView_dispatched);
      textView_pending = view.findViewById(R.id.textView_pending);


      // Layouts in which list of retailers are placed
      layout_retailers_first_layer = view.findViewById(R.id.layout_retailers_first_layer);
      layout_retailers_second_layer = view.findViewById(R.id.layout_retailers_second_layer);

      view_retailer_one = view.findViewById(R.id.view_retailer_one);
      view_retailer_three = view.findViewById(R.id.view_retailer_three);

      layout_share = view.findViewById(R.id.layout_share);

      layout_share.setOnClickListener(this);

    }

    /**
     * Forwards only while the toggle is actually on screen, so changes to the hidden toggle are
     * ignored. getAdapterPosition can be NO_POSITION while the list is being laid out.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      if (compoundButton.isShown()) {
        clickListener.onFavouriteOngoing(getAdapterPosition(), b);
      }
    }

    /**
     * Share taps always report true as the second argument, with the holder's current adapter
     * position.
     */
    @Override
    public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.layout_share) {
        if (clickListener != null) {
          clickListener.onShareClick(getAdapterPosition(), true);
        }
      }
    }
  }

  /**
   * Holder for the item_progress layout used by the placeholder row; it has no fields to bind.
   */
  protected class LoadingVH extends RecyclerView.ViewHolder {

    public LoadingVH(View itemView) {
      super(itemView);
    }
  }

  /**
   * Callbacks to the screen. dataPass is called after each filter with the match count,
   * onShareClick on share taps, and onFavouriteOngoing on visible toggle changes.
   */
  public interface ClickListener {
    void onFavouriteOngoing(int position, boolean favourite);

    void dataPass(int size, int isAvailable);

    void onShareClick(int pos, boolean isShared);
  }
}
