/*
 * Builds a ViewPageRequest from an intent, first from a parcelable extra. When that extra is
 * absent or cannot be unmarshalled, it falls back to the intent's data URI, and every fallback is
 * logged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.intent

import android.content.Intent
import android.os.BadParcelableException
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class DefaultViewPageIntentParser : ViewPageIntentParser {
    override fun parseViewPageRequestFromIntent(intent: Intent): ViewPageRequest? {
        val viewPageRequest: ViewPageRequest? = try {
            intent.getParcelableExtra(".VIEW_PAGE_REQUEST_KEY")
        } catch (ex: BadParcelableException) {
            Sawyer.safe.wtf(TAG, ex, "Failed to unmarshall ViewPageRequest instance")
            null
        }
        return viewPageRequest ?: buildViewPageRequestFromUri(intent)
    }

    private fun buildViewPageRequestFromUri(intent: Intent): ViewPageRequest? {
        // Logged on every fallback, even when the extra was simply missing. A second log follows
        // if the URI also yields no request.
        Sawyer.safe.wtf(TAG, FailedToCreateViewPageRequestFromExtrasException(), "Attempting to use fallback intent values.")

        return intent.toViewPageRequest().also {
            if (it == null) {
                Sawyer.safe.wtf(
                    TAG,
                    IllegalStateException("Unable to create ViewPageRequest"),
                    "Unable to create ViewPageRequest from fallback values",
                )
            }
        }
    }
}
