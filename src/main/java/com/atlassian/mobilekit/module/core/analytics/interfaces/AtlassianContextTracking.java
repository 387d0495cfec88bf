/*
 * Starts an analytics context for a subject and verb, returning a chainable builder.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces;

public interface AtlassianContextTracking {
    AbstractContextFactory action(String subject, String
            verb);
}
