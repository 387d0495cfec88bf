package com.atlassian.mobilekit.base.contract;

import android.os.Bundle;

/**
 * This is the contract in which a notification can be shown to the user.
 * The text and title field it will show, the type is already explained
 * in AtlassianNotificationType, while uniqueTag is used to identify the
 * notification will be shown. Extras is used to store parameters if the
 * notification service need it.
 */
public class AtlassianNotification<T extends AtlassianNotificationType> {

    /**
     * Each field holds exactly what the constructor was given; nothing is checked, so null may
     * appear in any of them.
     */
    public final String title;
    public final String text;
    /**
     * The Bundle passed in is kept by reference, so later changes by the caller show up here.
     */
    public final Bundle extras;
    public final T type;
    public final String uniqueTag;

    public AtlassianNotification(String title, String text, Bundle extras, T type, String uniqueTag) {
        this.title = title;
        this.text = text;
        this.extras = extras;
        this.type = type;
        this.uniqueTag = uniqueTag;
    }
}
