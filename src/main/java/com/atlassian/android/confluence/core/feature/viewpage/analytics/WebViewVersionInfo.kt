/*
 * An operational event recording an evaluated webView version, carrying the given attribute map.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent

class WebViewVersionInfo(
    attributes: Map<String, Any>
) : OperationalEvent("evaluated", "version", "webView", attributes)
