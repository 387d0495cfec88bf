/*
 * Lists the kinds of content and space the app distinguishes, and converts them to and from
 * free-form strings and the REST enum by constant name.
 */
package com.atlassian.android.confluence.core.common.internal.model.content;

import androidx.annotation.Nullable;

import com.atlassian.mobile.confluence.rest.model.content.RestContentType;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.util.Locale;

public enum ContentType {
    PAGE,
    BLOGPOST,
    ATTACHMENT,
    COMMENT,
    SPACE,
    PERSONAL,
    GLOBAL,
    PROJECT,
    UNKNOWN;

    private static final String TAG = ContentType.class.getSimpleName();

    public static ContentType from(@Nullable String value) {
        if (value == null) {
            return null;
        }
        try {
            // Upper-casing in Locale.US makes matching case-insensitive without locale-specific
            // case rules, so page and Page both give PAGE.
            return valueOf(value.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            // Unknown strings are logged and mapped to UNKNOWN rather than thrown, while null maps
            // to null.
            Sawyer.safe.wtf(TAG, new IllegalAccessException("Unknown content type " + value), "Unknown content type");
            return UNKNOWN;
        }
    }

    @Nullable
    public static ContentType from(@Nullable RestContentType restType) {
        if (restType == null) {
            return null;
        }

        // This relies on the constant names matching, and valueOf throws IllegalArgumentException
        // if the REST enum has a name that is missing here.
        return valueOf(restType.name());
    }

    @Nullable
    public static RestContentType toRest(ContentType type) {
        if (type == null) {
            return null;
        }

        return RestContentType.valueOf(type.name());
    }

    @Nullable
    public String toRest() {
        // The name is lower-cased, so BLOGPOST gives blogpost.
        return name().toLowerCase(Locale.US);
    }
}
