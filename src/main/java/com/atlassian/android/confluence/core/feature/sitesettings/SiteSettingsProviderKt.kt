/*
 * Declares a single string tag that is private to this file.
 */
package com.atlassian.android.confluence.core.feature.sitesettings

private const val TAG = "SiteConfigurationProvider"
