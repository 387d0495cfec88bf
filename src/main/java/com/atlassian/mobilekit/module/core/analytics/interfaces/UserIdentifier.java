package com.atlassian.mobilekit.module.core.analytics.interfaces;

/**
 * Part of API definition.
 */
public interface UserIdentifier {
    /**
     * Names the kind of ID that getId returns, so the two are read as a pair.
     */
    String getUserIdType();
    String getId();
}
