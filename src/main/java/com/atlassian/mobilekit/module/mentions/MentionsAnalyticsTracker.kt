/*
 * Sends mention insert, click and delete events through an optional AnalyticsContextProvider; with
 * no provider, every tracking call does nothing. Each public method chooses an event type, action
 * and subject and builds per-mention attributes. The private track then merges those with fixed
 * package attributes and tags before logging. Insert and delete events report the user context
 * last set through setUserContext, which is NEW until then. Click events always report DOCUMENT.
 */
package com.atlassian.mobilekit.module.mentions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import java.util.UUID

class MentionsAnalyticsTracker(
    private val analyticsContextProvider: AnalyticsContextProvider?,
    private val currentTimeMillis: () -> Long = { System.currentTimeMillis() },
    private val generateUuid: () -> String = { UUID.randomUUID().toString() },
) {

    companion object {
        /**
         * These are added after the per-event attributes in track, so on a key clash these values
         * win.
         */
        private val CONSTANT_ATTRIBUTES: Map<String, String> = mapOf(
            "packageVersion" to "17.29.1",
            "packageName" to "mentions"
        )
        private val CONSTANT_TAGS: List<String> = listOf("fabricElements")
    }

    private var userContext: UserContext = UserContext.NEW

    init {
        generateUuid()
    }

    fun setUserContext(userContext: UserContext) {
        this.userContext = userContext
    }

    fun trackMentionInserted(
        userId: String,
        accessLevel: Mention.AccessLevel?,
        insertType: InsertType
    ) {
        track(
            EventType.TRACK,
            "inserted",
            "mention",
            subjectId = insertType.toString(),
            attributes = mentionsAttributes(userId, userContext, accessLevel)
        )
    }

    fun trackMentionClicked(
        userId: String,
        accessLevel: Mention.AccessLevel?
    ) {
        track(
            EventType.UI,
            "clicked",
            "mention",
            attributes = mentionsAttributes(userId, UserContext.DOCUMENT, accessLevel)
        )
    }

    fun trackMentionDeleted(
        userId: String,
        accessLevel: Mention.AccessLevel?
    ) {
        track(
            EventType.TRACK,
            "deleted",
            "mention",
            attributes = mentionsAttributes(userId, userContext, accessLevel)
        )
    }

    private fun track(
        type: EventType,
        action: String,
        subject: String,
        subjectId: String? = null,
        attributes: Map<String, Any>,
    ) {

        // Without a provider nothing is built or logged.
        analyticsContextProvider?.let {
            type.contextTracking(it)
                .action(action, subject)
                .setAttributes(attributes + CONSTANT_ATTRIBUTES)
                .setTags(CONSTANT_TAGS)
                .also { tracking ->
                    if (subjectId != null) {
                        tracking.setSubjectId(subjectId)
                    }
                }
                .log()
        }
    }

    private fun mentionsAttributes(userId: String, userContext: UserContext, accessLevel: Mention.AccessLevel?) = mapOf(
        "userId" to userId,
        "userContext" to userContext.toString(),
        "accessLevel" to (accessLevel ?: Mention.AccessLevel.NONE).toString()
    )

    // Each constant holds the AnalyticsContextProvider method that opens its kind of context;
    // track calls it with the provider as receiver.
    internal enum class EventType(val contextTracking: AnalyticsContextProvider.() -> AtlassianContextTracking) {
        OPS({ operationalContext() }),
        UI({ uiContext() }),
        TRACK({ trackContext() })
    }

    enum class InsertType(private val value: String) {
        TYPEAHEAD("typeahead"),
        EXTERNAL_PROMPT("externalPrompt");
        /**
         * Returns the value string instead of the enum name, which is what track receives as the
         * subject id.
         */
        override fun toString() = value
    }
}
