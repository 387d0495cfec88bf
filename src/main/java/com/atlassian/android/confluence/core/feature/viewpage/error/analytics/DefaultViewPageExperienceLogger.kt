/*
 * Reports the outcome of the experience that led to opening a page, chosen from a name string
 * given at construction. An unknown or null name gives no experience, and then every method does
 * nothing. Success is logged either at page load or later from the scroll callback, depending on
 * the request and the experience type; failures and aborts go straight to the ExperienceTracker.
 */
@file:JvmName("ViewPageExperienceLoggerKt")

package com.atlassian.android.confluence.core.feature.viewpage.error.analytics

import com.atlassian.android.confluence.core.common.error.ErrorFromDescription
import com.atlassian.android.confluence.core.common.internal.deeplink.DefaultShortlinkAnalytics.Companion.DeepLinkShortLinkExperience
import com.atlassian.android.confluence.core.common.message.applyIf
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperiences.OpenNotificationExperience
import com.atlassian.android.confluence.core.feature.search.analytics.SearchExperience
import com.atlassian.android.confluence.core.push.PushOpenedExperience
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest.IdBasedRequest
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DebouncingDeeplinkAnalytics.Companion.ExternalDeepLinkExperience

/**
 * Default Implementation of [ViewPageExperienceLogger]
 */
class DefaultViewPageExperienceLogger(
    experience: String?,
    private val request: ViewPageRequest,
    private val experienceTracker: ExperienceTracker,
    private val experienceName: ExperienceName? = getExperienceByName(experience)
) : ViewPageExperienceLogger {

    /**
     * Succeeds at this point only if the request needs no scroll or came from a push notification,
     * or if the experience is an external or short-link deep link. For example, a search
     * experience with scrollToHeading set waits for the scroll call.
     */
    override fun logExperienceCompleteOnPageLoading() {
        experienceName?.applyIf(
            request.mustCompleteImmediately || experienceName.mustFinishOnPageLoad
        ) { experienceTracker.success(experienceName) }
    }

    /**
     * Logs success whenever an experience exists, without rechecking the load-time conditions.
     */
    override fun logExperienceCompleteOnScroll() {
        experienceName?.let { experienceTracker.success(experienceName) }
    }

    /**
     * The description joins the experience's string form with the error's enum name.
     */
    override fun logExperienceFailedEvents(error: ViewPageFatalError) {
        experienceName?.let {
            experienceTracker.fail(
                experienceName,
                ErrorFromDescription("$experienceName-failed-with-${error.name}")
            )
        }
    }

    override fun logExperienceAbortEvent(reason: String) {
        experienceName?.let { experienceTracker.abort(experienceName, reason) }
    }
}

/**
 * Only id-based requests carry the push-opened flag; every other request type counts as not coming
 * from a push.
 */
private val ViewPageRequest.isFromPushNotification: Boolean
    get() = when (this) {
        is IdBasedRequest -> openedPushNotification
        else -> false
    }

/**
 * True only when no comment, heading or task target is set and mention scrolling is off, so there
 * is nothing to scroll to.
 */
private val ViewPageRequest.isNonScrollable: Boolean
    get() = scrollToCommentId == null &&
        scrollToHeading == null &&
        scrollToTaskId == null && !scrollToMention

private val ViewPageRequest.mustCompleteImmediately: Boolean
    get() = isFromPushNotification || isNonScrollable

/**
 * Declared on a nullable receiver, so a null name simply yields false.
 */
private val ExperienceName?.mustFinishOnPageLoad: Boolean
    get() = this is ExternalDeepLinkExperience || this is DeepLinkShortLinkExperience

/**
 * Maps the raw string to a known experience; any unlisted or null string yields null, which turns
 * off all logging in the class.
 */
private fun getExperienceByName(name: String?): ExperienceName? = when (name) {
    "deep-link-external-link" -> ExternalDeepLinkExperience
    "deep-link-short-link" -> DeepLinkShortLinkExperience
    "push-opened" -> PushOpenedExperience
    "search-experience" -> SearchExperience
    "open-notification" -> OpenNotificationExperience
    else -> null
}
