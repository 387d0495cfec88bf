package com.atlassian.mobilekit.base.contract;

/**
 * Main contract to hide and show Atlassian Notifications
 * The point here is to enable flexibility for any notification flow that
 * can be implemented. This would allow the client of this
 * abstraction to think
 * in terms of notifications instead of thinking as push notifications,
 * silent one, in-app ones...
 *
 */
public interface AtlassianNotificationService {

    /**
     * Show can receive any kind of AtlassianNotification where the type
     * receive is a subclass of AtlassianNotificationType
     * This method may return an integer in case the implementation could be used
     * to emulate some of the behavior we already know from the NotificationManager
     * it would be to have a notification ID that could be used later to
     * clear the notification.
     *
     * @param notification the notification
     * @return the notification id (optional)
     */
    int showNotification(AtlassianNotification<? extends AtlassianNotificationType> notification);


    /**
     * This hide notification is hiding the notification from the bar based on the
     * unique id that was used to show it.
     *
     * @param id  what id to hide
     * @param tag the tag which was used to show it
     */
    void hideNotification(int id, String tag);
}
