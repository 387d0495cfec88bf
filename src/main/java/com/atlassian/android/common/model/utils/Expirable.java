package com.atlassian.android.common.model.utils;

import org.joda.time.DateTime;

import java.util.concurrent.TimeUnit;

/**
 * Data fetched from the server that goes stale after a while.
 */
public interface Expirable {

    /**
     * How long fetched data stays fresh, in milliseconds.
     */
    long DEFAULT_EXPIRY = TimeUnit.MINUTES.toMillis(5);

    /**
     * @return true when the data is stale at the given time.
     */
    boolean expiredAt(DateTime date);
}
