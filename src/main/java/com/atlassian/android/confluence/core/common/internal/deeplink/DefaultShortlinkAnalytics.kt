/*
 * Reports shortlink events to two trackers. Receipt and evaluation failure are sent as operational
 * analytics events on the ShortlinkDispatch screen through the Unauthenticated user tracker. Start
 * and failure are recorded as an experience named by DEEPLINK_SHORT_LINK. Each method just
 * forwards, and the class keeps no state of its own.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.network.qualifier.Unauthenticated
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.experience.ExperienceTracker

import java.net.URL

class DefaultShortlinkAnalytics(
    @Unauthenticated private val analyticsTracker: ConnieUserTracker,
    private val experienceTracker: ExperienceTracker,
) : ShortlinkAnalytics {

    override fun trackShortlinkReceived(url: URL) {
        analyticsTracker.logOperational(
            Screen.ShortlinkDispatch,
            ShortlinkReceivedAction(url),
        )
    }

    override fun trackShortlinkHandlingFailed(url: URL) {
        analyticsTracker.logOperational(
            Screen.ShortlinkDispatch,
            ShortlinkEvaluationFailedAction(url),
        )
    }

    override fun logShortlinkExperienceStarted() {
        experienceTracker.start(DeepLinkShortLinkExperience)
    }

    override fun logShortlinkExperienceFailed(throwable: Throwable) {
        // localizedMessage may be null, so orEmpty supplies an empty string and the error always
        // gets a non-null message.
        experienceTracker.fail(DeepLinkShortLinkExperience, ErrorFromThrowable(throwable, throwable.localizedMessage.orEmpty()))
    }

    companion object {
        /**
         * This is the same string that DefaultDeepLinkDispatchDelegate uses as the short-link
         * originator tag.
         */
        const val DEEPLINK_SHORT_LINK = "deep-link-short-link"

        /**
         * A single object, so start and fail name the same experience.
         */
        object DeepLinkShortLinkExperience : ExperienceName {
            override val name: String = DEEPLINK_SHORT_LINK
        }
    }
}
