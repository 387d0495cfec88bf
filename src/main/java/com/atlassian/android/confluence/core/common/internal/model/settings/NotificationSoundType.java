package com.atlassian.android.confluence.core.common.internal.model.settings;

import androidx.annotation.Keep;

/**
 * An enumeration of the types of notification sounds supported by the Confluence app.
 */
@Keep
public enum NotificationSoundType {
    NONE,
    DEFAULT,
    CUSTOM
}
