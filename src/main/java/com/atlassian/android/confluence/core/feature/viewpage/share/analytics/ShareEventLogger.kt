package com.atlassian.android.confluence.core.feature.viewpage.share.analytics

/**
 * A composite event logger for the sharing panel
 */
interface ShareEventLogger :
    ShareUiEventLogger,
    ShareTrackEventLogger,
    ShareOperationalEventLogger
