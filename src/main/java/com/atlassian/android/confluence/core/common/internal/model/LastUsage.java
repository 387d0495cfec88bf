package com.atlassian.android.confluence.core.common.internal.model;

import org.joda.time.DateTime;

/**
 * Implemented by any object that has a date when it was last used
 */
public interface LastUsage {
    /**
     * @return date this entity was last visited/used by the user
     */
    DateTime getLastUsageDate();
}
