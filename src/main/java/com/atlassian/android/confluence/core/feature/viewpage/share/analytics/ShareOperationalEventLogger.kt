package com.atlassian.android.confluence.core.feature.viewpage.share.analytics

/**
 * Groups all sharing panel operational event logging
 */
interface ShareOperationalEventLogger
