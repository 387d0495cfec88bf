/*
 * Turns authentication events into analytics logs through an anonymous tracker, adding a base map
 * of attributes held by each instance. The public trackEvent and trackPlatformEvent calls lead to
 * trackAnonymousEvent, or to trackUserEvent when an account id is given. Both paths first merge
 * the stored attributes with the per-call ones, then pick screen, UI, track or operational logging
 * from the event type. addingAttributes returns a new instance instead of changing this one, so
 * the extra attributes reach only calls made on that copy. Anonymous TRACK events are not sent;
 * they only write a local log line.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthAction
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthEventType
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.datakit.DatakitException

/**
 * storedAttributes may be null, which mergeAttributes handles the same as an empty map.
 */
open class AuthAnalytics @JvmOverloads constructor(
    private val tracker: AtlassianAnonymousTracking,
    private val storedAttributes: Map<String, Any?>? = emptyMap(),
) {
    /**
     * The copy shares this instance's tracker and leaves this instance unchanged. Example: stored
     * {a=1} plus new {a=2, b=3} gives a copy holding {a=2, b=3}.
     */
    open fun addingAttributes(newAttributes: Map<String, Any?>): AuthAnalytics {
        val mergedAttributes = mergeAttributes(newAttributes)
        return AuthAnalytics(
            tracker = tracker,
            storedAttributes = mergedAttributes
        )
    }

    open fun trackEvent(authEvent: AuthEvent, attributes: Map<String, Any?>? = emptyMap()) {
        trackAnonymousEvent(
            authEvent = authEvent,
            attributes = attributes
        )
    }

    /**
     * Works like the anonymous trackEvent but adds ANALYTICS_PRODUCT_TAG to UI and operational
     * events; screen events never set tags, so the tag is lost for them.
     */
    open fun trackPlatformEvent(authEvent: AuthEvent, attributes: Map<String, Any?>? = emptyMap()) {
        trackAnonymousEvent(
            authEvent = authEvent,
            attributes = attributes,
            tags = listOf(ANALYTICS_PRODUCT_TAG)
        )
    }

    /**
     * With an account id, events go through the user tracker, so TRACK events are logged here
     * instead of being skipped.
     */
    open fun trackEvent(
        authEvent: AuthEvent,
        atlassianAccountId: AtlassianAccountId,
        attributes: Map<String, Any?>? = emptyMap()
    ) {
        trackUserEvent(
            authEvent = authEvent,
            userId = atlassianAccountId,
            attributes = attributes
        )
    }

    open fun trackEvent(error: DatakitException){
        // A null exception message is replaced by fixed text, so the attribute always has a
        // non-null value.
        val attributes = mapOf(ERROR_STR_PROPERTY to (error.message ?: "No Error message"))
        trackEvent(
            GASAuthEvents.dataKitSecureStoreStabilityException,
            attributes = attributes
        )
    }

    /**
     * Builds a new map on every call, with stored entries first and then new ones, so on a
     * duplicate key the per-call value wins. A null or empty map adds nothing.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any?>?): MutableMap<String, Any?> {
        val mergedAttributes = mutableMapOf<String, Any?>()
        mergedAttributes.apply {
            if (!storedAttributes.isNullOrEmpty()) {
                putAll(storedAttributes)
            }
            if (!newAttributes.isNullOrEmpty()) {
                putAll(newAttributes)
            }
        }
        return mergedAttributes
    }

    private fun trackAnonymousEvent(
        authEvent: AuthEvent,
        attributes: Map<String, Any?>?,
        tags: List<String> = emptyList()
    ) {
        val mergedAttributes = mergeAttributes(attributes)
        // The screen tracker is created from the event's screen name for every event type,
        // including TRACK, which then logs nothing through it.
        val screenTracker: AtlassianScreenTracking = tracker.screenTracker(authEvent.screen.screenName)

        when (authEvent.eventType) {
            AuthEventType.SCREEN -> {
                // Screen events take only attributes, and null values are dropped first; the UI
                // and operational branches pass the merged map with nulls kept.
                screenTracker.setAttributes(mergedAttributes.withoutNullValues()).log()
            }

            AuthEventType.UI -> {
                screenTracker.ui()
                    .action(
                        authEvent.action.actionName,
                        authEvent.actionSubject.subjectName
                    )
                    .setSubjectId(authEvent.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }

            AuthEventType.TRACK -> {
                // The anonymous path has no track() call, so the event is only written to the
                // local log through Sawyer.
                Sawyer.safe.i(
                    TAG,
                    "Skipped event tracking for ${authEvent.screen.screenName} and action ${authEvent.action.actionName} " +
                            "as it is a user only event "
                )
            }

            AuthEventType.OPERATIONAL -> {
                screenTracker.operational()
                    .action(
                        authEvent.action.actionName,
                        authEvent.actionSubject.subjectName
                    )
                    .setSubjectId(authEvent.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
        }
    }

    private fun trackUserEvent(
        authEvent: AuthEvent,
        userId: AtlassianAccountId,
        attributes: Map<String, Any?>?
    ) {
        val mergedAttributes = mergeAttributes(attributes)
        // addUser binds the account id before the screen tracker is created, so every branch below
        // is logged against that user.
        val screenTracker: AtlassianScreenTracking = tracker.addUser(userId).userScreenTracker(authEvent.screen.screenName)
        when (authEvent.eventType) {
            AuthEventType.SCREEN -> {
                screenTracker.setAttributes(mergedAttributes.withoutNullValues()).log()
            }

            // The user path always sends an empty tag list, so the platform tag never reaches user
            // events.
            AuthEventType.UI -> {
                screenTracker
                    .ui()
                    .action(authEvent.action.actionName, authEvent.actionSubject.subjectName)
                    .setSubjectId(authEvent.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(listOf())
                    .log()
            }

            AuthEventType.TRACK -> {
                screenTracker.track()
                    .action(authEvent.action.actionName, authEvent.actionSubject.subjectName)
                    .setSubjectId(authEvent.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(listOf())
                    .log()
            }

            AuthEventType.OPERATIONAL -> {
                screenTracker.operational()
                    .action(authEvent.action.actionName, authEvent.actionSubject.subjectName)
                    .setSubjectId(authEvent.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(listOf())
                    .log()
            }
        }
    }

    data class AuthEvent(
        val screen: AuthScreen,
        val action: AuthAction,
        val subject: AuthActionSubject,
        val actionSubjectId: AuthActionSubjectId,
        val eventType: AuthEventType,
    ) {
        /**
         * Gives the subject under the name that both tracking paths read.
         */
        val actionSubject: AuthActionSubject
            get() = subject
    }

    companion object {
        private const val TAG = "AuthAnalytics"
        const val ACCOUNT_TYPE_SESSION = 0
        const val ACCOUNT_TYPE_OAUTH = 1
        const val ANALYTICS_PRODUCT_TAG = "identityMobilePlatform"
        const val AUTH_TYPE = "auth_type"
        const val ACCOUNT_ALREADY_EXISTS = "account_already_loggedIn"
        const val JSS_SERVER_ERROR_KEY = "errorKey"
        const val PROP_SITE_URL = "site_url"
        const val PROP_SITE_NAME = "site_name"
        const val PROP_CLOUD_ID = "cloud_id"
        const val PROP_ERROR_REASON = "error_reason"
        const val ERROR_CODE_PROPERTY = "error_code"
        const val ERROR_STR_PROPERTY = "error_str"
    }

    /**
     * Gives module code an operational context for a screen; the stored attributes are not applied
     * to it.
     */
    internal open fun getAtlassianContextTracking(screen: AuthScreen): AtlassianContextTracking {
        return tracker.screenTracker(screen.screenName).operational()
    }
}

/**
 * The screen tracker takes non-null attribute values; null ones are dropped, as an absent value.
 */
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.withoutNullValues(): Map<String, Any> =
    filterValues { it != null } as Map<String, Any>
