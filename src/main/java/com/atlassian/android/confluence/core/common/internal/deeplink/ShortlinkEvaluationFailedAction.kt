/*
 * Operational analytics event reporting that evaluating a shortlink failed.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent
import java.net.URL

/**
 * Only the URL's host goes into the site attribute, so path and query are left out.
 */
internal class ShortlinkEvaluationFailedAction(
    url: URL
) : OperationalEvent(
    actionName = "failed",
    actionSubject = "evaluation",
    subjectId = SUBJECT_ID,
    attributes = mapOf("site" to url.host)
)
