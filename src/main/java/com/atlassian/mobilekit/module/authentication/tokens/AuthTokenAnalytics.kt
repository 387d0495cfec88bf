/*
 * Routes authentication analytics events to the anonymous or the user-bound tracker, depending on
 * the event type. The two trackEvent overloads choose the path: without an account id an event
 * goes through trackAnonymousEvent, and with one it goes through trackUserEvent.
 * trackPlatformEvent is the anonymous path with the product tag attached. Both paths first pass
 * attributes through mergeAttributes, which seeds every event with auth_type set to the OAuth
 * account type. They then build a screen tracker for the event's screen name and chain ui,
 * operational or track calls before log. Anonymous TRACK events are only written to the local log
 * and never reach the tracker.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenEventType.OPERATIONAL
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenEventType.SCREEN
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenEventType.TRACK
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenEventType.UI
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId

/**
 * The class is open so the internal trackEvent entry points can be overridden, and tracker is the
 * only sink for every event this class sends.
 */
open class AuthTokenAnalytics(val tracker: AtlassianAnonymousTracking) {

    companion object {
        internal const val TAG = "AuthTokenAnalytics"

        internal const val TOKEN_AUTH_TYPE = "auth_type"
        internal const val TOKEN_ERROR_CODE_PROPERTY = "error_code"
        internal const val TOKEN_ERROR_REASON = "error_reason"
        internal const val TOKEN_ERROR_STR_PROPERTY = "error_str"

        internal const val ANALYTICS_PRODUCT_TAG = "identityMobilePlatform"

        internal const val SOCIAL_OPTION = "social_option"
        internal const val OAUTH_START_OPTION = "start_with"
        internal const val verifyEmailOption = "verify-email"
        internal const val signupOption = "signup"
        internal const val inviteOption = "invite"
        internal const val ENTRY_COUNT = "entry_count"

        internal const val EMAIL_VERIFIED = "email_verified"
        internal const val SOFT_VERIFY_REQUEST = "soft_verify_req"
        internal const val IS_SECURE = "isSecure"

        // Constants for EMAIL VERIFICATION
        internal const val EMAIL_VERIFICATION_STRATEGY_SOFT = 1
        internal const val EMAIL_VERIFICATION_STRATEGY_HARD = 0

        internal const val TOKEN_ACCOUNT_TYPE_OAUTH = 1
        /**
         * This is the base attribute map for every event. Caller attributes are put in after it,
         * so a caller that passes auth_type overrides this value.
         */
        internal val TOKEN_EVENT_PROPERTIES_OAUTH = mapOf(
            TOKEN_AUTH_TYPE to TOKEN_ACCOUNT_TYPE_OAUTH
        )
    }

    @VisibleForTesting
    internal open fun trackEvent(
        authTokenEvent: AuthTokenEvent,
        attributes: Map<String, Any>? = mapOf()
    ) {
        // The attributes default to an empty map, so an event carries only auth_type unless the
        // caller adds more.
        trackAnonymousEvent(authTokenEvent, attributes)
    }

    @VisibleForTesting
    internal open fun trackEvent(
        authTokenEvent: AuthTokenEvent,
        atlassianAccountId: AtlassianAccountId,
        attributes: Map<String, Any>? = mapOf()
    ) {
        trackUserEvent(authTokenEvent, atlassianAccountId, attributes)
    }

    /**
     * This works like the anonymous trackEvent but adds ANALYTICS_PRODUCT_TAG. The tag only
     * reaches UI and OPERATIONAL events, because the SCREEN branch never calls setTags and TRACK
     * is not sent on this path.
     */
    internal open fun trackPlatformEvent(authEvent: AuthTokenEvent, attributes: Map<String, Any>? = mapOf()) {
        trackAnonymousEvent(authEvent,
            attributes,
            listOf(ANALYTICS_PRODUCT_TAG))
    }

    /**
     * This builds a fresh map, so neither the constant base map nor the caller's map is modified.
     * Example: input {error_code: 401} gives {auth_type: 1, error_code: 401}, and null or empty
     * input gives {auth_type: 1}.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any>?): Map<String, Any> {
        val updatedAttributes = mutableMapOf<String, Any>()
        updatedAttributes.putAll(TOKEN_EVENT_PROPERTIES_OAUTH)
        if (newAttributes != null && newAttributes.isNotEmpty()) {
            updatedAttributes.putAll(newAttributes)
        }
        return updatedAttributes
    }

    @VisibleForTesting
    private fun trackAnonymousEvent(
        tokenEvent: AuthTokenEvent,
        attributes: Map<String, Any>?,
        tags: List<String> = listOf()
    ) {
        val finalAttributes = mergeAttributes(attributes)
        val anonymousTrackingEvent: AtlassianScreenTracking = tracker.screenTracker(tokenEvent.screen.screenName)
        // SCREEN logs the screen view with attributes only, so action, subject and tags from the
        // event are ignored for it.
        when (tokenEvent.eventType) {
            SCREEN -> anonymousTrackingEvent
                .setAttributes(finalAttributes)
                .log()
            UI -> anonymousTrackingEvent
                .ui()
                .action(tokenEvent.action.actionName,
                    tokenEvent.actionSubject.subjectName)
                .setSubjectId(tokenEvent.actionSubjectId.subjectId)
                .setAttributes(finalAttributes)
                .setTags(tags)
                .log()
            OPERATIONAL -> anonymousTrackingEvent
                .operational()
                .action(tokenEvent.action.actionName,
                    tokenEvent.actionSubject.subjectName)
                .setSubjectId(tokenEvent.actionSubjectId.subjectId)
                .setAttributes(finalAttributes)
                .setTags(tags)
                .log()
            // TRACK is treated as user-only here. Nothing is passed to the tracker; only an info
            // line through Sawyer.safe names the screen and action.
            TRACK ->
                Sawyer.safe.i(
                    TAG,
                    "Skipped event tracking for ${tokenEvent.screen.screenName} " +
                        "and action ${tokenEvent.action.actionName} as it is a user only event ")
        }
    }

    @VisibleForTesting
    private fun trackUserEvent(
        event: AuthTokenEvent,
        atlassianAccountId: AtlassianAccountId,
        attributes: Map<String, Any>?
    ) {
        val finalAttributes = mergeAttributes(attributes)
        // addUser binds the account id before the screen tracker is created, so every branch below
        // logs against that user.
        val userTrackingEvent: AtlassianScreenTracking = tracker.addUser(atlassianAccountId).userScreenTracker(event.screen.screenName)
        when (event.eventType) {
            // Unlike the anonymous path, TRACK is sent here. Tags are always an empty list on this
            // path, so the platform tag never reaches user events.
            TRACK -> userTrackingEvent
                .track()
                .action(event.action.actionName, event.actionSubject.subjectName)
                .setSubjectId(event.actionSubjectId.subjectId)
                .setAttributes(finalAttributes)
                .setTags(emptyList())
                .log()
            UI -> userTrackingEvent
                .ui()
                .action(event.action.actionName, event.actionSubject.subjectName)
                .setSubjectId(event.actionSubjectId.subjectId)
                .setAttributes(finalAttributes)
                .setTags(emptyList())
                .log()
            SCREEN -> userTrackingEvent
                .setAttributes(finalAttributes)
                .log()
            OPERATIONAL -> userTrackingEvent
                .operational()
                .action(event.action.actionName, event.actionSubject.subjectName)
                .setSubjectId(event.actionSubjectId.subjectId)
                .setAttributes(finalAttributes)
                .setTags(emptyList())
                .log()
        }
    }
}
