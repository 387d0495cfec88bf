/*
 * Combines the screen-event and UI-event error logging contracts into one type.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error.analytics

interface ViewPageErrorEventsLogger :
    ViewPageErrorScreenEventLogger, ViewPageErrorUiEventLogger
