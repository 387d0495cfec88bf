/*
 * Declares four named choices for where a result comes from; no behaviour is attached to them
 * here.
 */
package com.atlassian.android.common.model.utils;

public enum ResultSource {
    CACHE_THEN_NETWORK_IF_EXPIRED,
    CACHE_BUT_NETWORK_IF_EXPIRED,
    NETWORK_ONLY,
    CACHE_IF_EXISTS
}
