/*
 * Declares a log tag constant that is private to this file.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.provider

private const val TAG = "DefaultPageMetadataProvider"
