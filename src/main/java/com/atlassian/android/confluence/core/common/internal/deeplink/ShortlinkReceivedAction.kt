/*
 * Operational analytics event reporting that a shortlink was received.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent
import java.net.URL

/**
 * Only the URL's host is recorded, as the site attribute.
 */
internal class ShortlinkReceivedAction(
    url: URL
) : OperationalEvent(
    actionName = "received",
    actionSubject = "link",
    subjectId = SUBJECT_ID,
    attributes = mapOf("site" to url.host)
)
