/*
 * Adds no members to AtlassianScreenTracking and exists only as a distinct type.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces;

public interface AtlassianUserScreenTracking extends AtlassianScreenTracking {

}
