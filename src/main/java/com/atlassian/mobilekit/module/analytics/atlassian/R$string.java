/*
 * Integer resource id for the segment_environment string resource.
 */
package com.atlassian.mobilekit.module.analytics.atlassian;

public final class R$string {
    public static final int segment_environment = 2132018249;
}
