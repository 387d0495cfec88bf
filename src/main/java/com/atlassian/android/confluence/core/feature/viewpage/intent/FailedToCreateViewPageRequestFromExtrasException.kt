/*
 * Marker exception logged when a view-page request cannot come from extras.
 */
package com.atlassian.android.confluence.core.feature.viewpage.intent

internal class FailedToCreateViewPageRequestFromExtrasException : RuntimeException()
