/*
 * Shows notification records from a GraphQL query result as RecyclerView rows, each inflated from
 * a layout resource passed in by the caller. onBindViewHolder turns each record into header,
 * description, a relative or absolute timestamp, read/unread text colour and an optional action
 * row. The list is shared by getItemCount, getItem and binding, and setAdapter swaps it out.
 * Clicks on a row or its action row go from ItemViewHolder to the NotificationListener, which gets
 * the adapter position.
 */
package com.ralsazo.oua.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetAllNotificationsByUserNewQuery;
import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.NotificationListActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.Calendar;
import java.util.List;

/**
 * Adapter class for the notification list.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ItemViewHolder> {

    private NotificationListActivity activity;
    private List<GetAllNotificationsByUserNewQuery.NotificationVOList> notificationVOList;
    private AppSharedPreferences preferences;
    public NotificationListener listener;
    private int resource, source;
    Calendar rightNow;


    /**
     * resource is the layout id inflated for every row. The list may be null, in which case the
     * adapter reports zero items.
     */
    public NotificationAdapter(NotificationListActivity activity, List<GetAllNotificationsByUserNewQuery.NotificationVOList> notificationVOList, int resource, int source,NotificationListener listener) {
        this.activity = activity;
        this.notificationVOList = notificationVOList;
        this.resource = resource;
        this.source = source;
        preferences = new AppSharedPreferences(activity);
        this.listener = listener;
        rightNow = Calendar.getInstance();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(resource, parent, false));
    }

    /**
     * Assumes a non-null list and a position within its bounds, otherwise List.get throws.
     */
    public GetAllNotificationsByUserNewQuery.NotificationVOList getItem(int position) {
        return notificationVOList.get(position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        try {
            if (null != notificationVOList) {
                GetAllNotificationsByUserNewQuery.NotificationVOList notification = notificationVOList.get(position);
                // Each bind resets the icon to the placeholder drawable, so a recycled holder
                // never keeps an earlier row's image.
                Glide.with(activity).load(R.drawable.icon_notification_item_placeholder).into(holder.imgNotificationItemIcon);
                // A missing header, timestamp or message falls back to the not_available string
                // resource so recycled views never show stale text.
                if (notification.notificationMessageHeader() != null) {
                    holder.tvNotificationStatus.setText(notification.notificationMessageHeader());
                } else {
                    holder.tvNotificationStatus.setText(activity.getResources().getString(R.string.not_available));
                }
                if (notification.createdDate() != null) {
                    String sDate = notification.createdDate();
                    // createdDate is expected as a date part, a "T", then a time with fractional
                    // seconds, e.g. "<date>T14:30:05.123" gives timeArr[0] = "14:30:05". Without a
                    // "T", dateTimeArr[1] throws and the catch below ends binding for this row.
                    String dateTimeArr[] = sDate.split("T");
                    String timeArr[] = dateTimeArr[1].split("\\.");
                    String notoficationDateFormat = AppConstants.notificationFormattedDate(dateTimeArr[0]);
                    // Only the exact labels "Today" and "Yesterday" (any case) get relative
                    // wording; any other result falls through to the dd/MM/yyyy branch.
                    if (notoficationDateFormat.equalsIgnoreCase("Today")) {
                        AppConstants.convertTime(timeArr[0]);
                        String timeHrsMins[] = timeArr[0].split(":");
                        // Hour and minute are read from the time's first two colon-separated
                        // fields and compared with the device clock.
                        long notificationHour = Long.parseLong(timeHrsMins[0]);
                        Calendar rightNow = Calendar.getInstance();
                        int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);
                        int currentMin = rightNow.get(Calendar.MINUTE);
                        // The elapsed time is taken in whole minutes, so 10:50 to 11:05 gives 15
                        // mins; a future time counts as 0 mins.
                        long elapsedMins = Math.max(0, (currentHour - notificationHour) * 60 + currentMin - Integer.parseInt(timeHrsMins[1]));
                        long mns = elapsedMins;
                        // Integer division floors to whole hours: 10:50 seen at 12:40 gives 110
                        // mins, so hrs = 1 and the text is "1 hrs ago"; under 60 mins shows
                        // minutes instead.
                        long hrs = elapsedMins / 60;
                        if (hrs > 0) {
                            holder.tvNotificationTiming.setText(hrs + " hrs ago");
                        } else {
                            holder.tvNotificationTiming.setText("" + mns + " mins ago");
                        }
                    } else if (notoficationDateFormat.equalsIgnoreCase("Yesterday")) {
                        String timestr = AppConstants.convertTime(timeArr[0]);
                        holder.tvNotificationTiming.setText("Yesterday" + " at " + timestr);
                    } else {
                        // Older notifications show the date formatted with the dd/MM/yyyy pattern
                        // plus the converted time, joined by " at ".
                        String datestr = AppConstants.getCurrentMonthWithYear("dd/MM/yyyy", dateTimeArr[0]);
                        String timestr = AppConstants.convertTime(timeArr[0]);
                        holder.tvNotificationTiming.setText(datestr + " at " + timestr);
                    }
                }
                else{
                    holder.tvNotificationTiming.setText(activity.getResources().getString(R.string.not_available));
                }

                if (notification.notificationMessage() != null) {
                    holder.tvNotificationDescription.setText(notification.notificationMessage());
                } else {
                    holder.tvNotificationDescription.setText(activity.getResources().getString(R.string.not_available));
                }
                // Read notifications get gray header and message text and unread ones black, which
                // is set on both branches so recycled views are always recoloured.
                if(notification.readStatus()==true){
                    //Change the color of message and header
                    holder.tvNotificationStatus.setTextColor(activity.getResources().getColor(R.color.notification_gray));
                    holder.tvNotificationDescription.setTextColor(activity.getResources().getColor(R.color.notification_gray));
                } else {
                    holder.tvNotificationStatus.setTextColor(activity.getResources().getColor(R.color.black));
                    holder.tvNotificationDescription.setTextColor(activity.getResources().getColor(R.color.black));
                }

                //Event Handling
                if (notification.event() != null) {
                    // The action row is visible only when event equals true; when event is null
                    // this call leaves the row's visibility unchanged.
                    if (notification.event().equals(true)) {
                        holder.tableRow_notification_action.setVisibility(View.VISIBLE);
                    } else {
                        holder.tableRow_notification_action.setVisibility(View.GONE);
                    }
                }
                if (notification.notificationType() != null) {
                    // Action text is set only for promotional notifications whose eventType
                    // matches order/orders, ANNOUNCMENT or TIPSANDTOOLS (case-insensitive); any
                    // other type leaves the text as it was.
                    if (notification.notificationType().equalsIgnoreCase(activity.getResources().getString(R.string.label_notification_type_promotional))) {
                        if (notification.eventType() != null) {
                            if (notification.eventType().equalsIgnoreCase("order") || notification.eventType().equalsIgnoreCase("orders")) {
                                holder.tvNotificationAction.setText(activity.getResources().getString(R.string.label_place_order));
                            } else if (notification.eventType().equalsIgnoreCase("ANNOUNCMENT")) {
                                holder.tvNotificationAction.setText(activity.getResources().getString(R.string.label_announcements));
                            } else if (notification.eventType().equalsIgnoreCase("TIPSANDTOOLS")) {
                                holder.tvNotificationAction.setText(activity.getResources().getString(R.string.label_tips_tools));
                            }
                        }
                    }
                }
                // The bound record is stored as the row view's tag so code holding only the view
                // can reach its notification.
                holder.view.setTag(notification);
            }
        } catch (Exception e) {
            // Any exception while binding is logged and swallowed, so the row keeps whatever
            // fields were set before the failure.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items, which keeps RecyclerView from binding any row.
        return null == notificationVOList ? 0 : notificationVOList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Replaces the backing list without notifying RecyclerView, so the caller must trigger a
     * refresh such as notifyDataSetChanged for the new data to appear.
     */
    public void setAdapter(List<GetAllNotificationsByUserNewQuery.NotificationVOList> notificationVOList) {
        this.notificationVOList = notificationVOList;
    }

    /**
     * Caches the row's child views once per inflated layout and registers itself as click listener
     * for both the whole row and the action row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View view;
        private ImageView imgNotificationItemIcon, imgProceed;
        private TextView tvNotificationStatus, tvNotificationTiming, tvNotificationDescription, tvNotificationAction;
        private TableRow tableRow_notification_action;

        public ItemViewHolder(View V) {
            super(V);
            view = V;
            view.setOnClickListener(this);
            imgNotificationItemIcon = (ImageView) V.findViewById(R.id.imgNotificationItemIcon);
            tvNotificationStatus = (TextView) V.findViewById(R.id.tvNotificationStatus);
            tvNotificationTiming = (TextView) V.findViewById(R.id.tvNotificationTiming);
            tvNotificationDescription = (TextView) V.findViewById(R.id.tvNotificationDescription);
            tableRow_notification_action = (TableRow) V.findViewById(R.id.tableRow_notification_action);
            tableRow_notification_action.setOnClickListener(this);
            tvNotificationAction = (TextView) V.findViewById(R.id.tvNotificationAction);
            imgProceed = (ImageView) V.findViewById(R.id.imgProceed);
        }

        @Override
        public void onClick(View view) {
            // Action-row clicks go to onPlaceOrder; any other click, i.e. the row itself, goes to
            // onNotificationClicked with true. getAdapterPosition returns RecyclerView.NO_POSITION
            // (-1) if the item is no longer in the adapter, and that value is passed on as is.
            if (view.getId() == R.id.tableRow_notification_action) {
                listener.onPlaceOrder(getAdapterPosition());
            } else {
                listener.onNotificationClicked(getAdapterPosition(), true);
            }
        }
    }

    /**
     * Implemented by the host screen; both callbacks receive an adapter position that the host can
     * use with getItem to fetch the record.
     */
    public interface NotificationListener {
        void onNotificationClicked(int pos, boolean isReadOrDelete);
        void onPlaceOrder(int pos);
    }
}
