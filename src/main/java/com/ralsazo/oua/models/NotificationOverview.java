/*
 * Bundles five text values for one notification entry: an icon reference, a status, a timing, a
 * description and an action. All are fixed in the constructor and can be changed later through
 * setters.
 */
package com.ralsazo.oua.models;

public class NotificationOverview {

    private String tvNotificationAction;
    private String tvNotificationDescription;
    private String tvNotificationTiming;
    private String tvNotificationStatus;
    private String imgNotificationItemIcon;

    /**
     * Parameters run icon, status, timing, description, action, the reverse of the field
     * declarations. All five are Strings, so passing them in declaration order compiles but puts
     * each value in the wrong field; for example, the action text would land in the icon field.
     */
    public NotificationOverview(String imgNotificationItemIcon,String tvNotificationStatus,String tvNotificationTiming, String tvNotificationDescription, String tvNotificationAction) {

        this.imgNotificationItemIcon = imgNotificationItemIcon;
        this.tvNotificationStatus = tvNotificationStatus;
        this.tvNotificationTiming = tvNotificationTiming;
        this.tvNotificationDescription = tvNotificationDescription;
        this.tvNotificationAction = tvNotificationAction;
    }



    public String getImgNotificationItemIcon() {
        return imgNotificationItemIcon;
    }

    public void setImgNotificationItemIcon(String imgNotificationItemIcon) {
        this.imgNotificationItemIcon = imgNotificationItemIcon;
    }

    public String getTvNotificationStatus() {
        return tvNotificationStatus;
    }

    public void setTvNotificationStatus(String tvNotificationStatus) {
        this.tvNotificationStatus = tvNotificationStatus;
    }

    public String getTvNotificationTiming() {
        return tvNotificationTiming;
    }

    public void setTvNotificationTiming(String tvNotificationTiming) {
        this.tvNotificationTiming = tvNotificationTiming;
    }

    public String getTvNotificationDescription() {
        return tvNotificationDescription;
    }

    public void setTvNotificationDescription(String tvNotificationDescription) {
        this.tvNotificationDescription = tvNotificationDescription;
    }

    public String getTvNotificationAction() {
        return tvNotificationAction;
    }

    public void setTvNotificationAction(String tvNotificationAction) {
        this.tvNotificationAction = tvNotificationAction;
    }
}
