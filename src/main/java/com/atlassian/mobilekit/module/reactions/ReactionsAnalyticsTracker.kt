/*
 * Records analytics events for the reactions view: how long reactions take to render, the picker
 * being opened, cancelled or used, and existing reactions being toggled. Timestamps from the
 * injected clock are kept in fields so that a later call can measure its duration from an earlier
 * one. Closing the picker reads the flag set by a selection, and loading-finished logs at most
 * once until loading starts again. Every event passes through one private method, which logs
 * nothing when there is no context provider.
 */
package com.atlassian.mobilekit.module.reactions

import android.os.SystemClock
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking

class ReactionsAnalyticsTracker(
    private val analyticsContextProvider: AnalyticsContextProvider?,
    private val currentTimeMillis: () -> Long = { SystemClock.elapsedRealtime() }
) {

    // Each constant holds a function that picks which provider context builds the event.
    private enum class EventType(val contextTracking: AnalyticsContextProvider.() -> AtlassianContextTracking) {
        OPS(AnalyticsContextProvider::operationalContext),
        UI(AnalyticsContextProvider::uiContext)
    }

    enum class ReactionUpdatedType(private val value: String) {
        ADD("add"),
        REMOVE("remove");
    }

    private companion object {
        private val CONSTANT_ATTRIBUTES = mapOf(
            "packageVersion" to "20.60.8",
            "packageName" to "reactions"
        )
        private val CONSTANT_TAGS = listOf("fabricElements")
    }

    private var reactionLoadingStartedTime = 0L
    private var pickerOpenedTime = 0L
    private var loadingFinished = false
    private var userSelectedReaction = false
    // Stays empty until setAris runs, so earlier events carry no ARI attributes.
    private var ariAttributes: Map<String, String> = emptyMap()

    fun setAris(containerAri: Ari, objectAri: Ari) {
        ariAttributes = mapOf("containerAri" to containerAri.toString(), "ari" to objectAri.toString())
    }

    fun trackReactionsLoadingStarted() {
        reactionLoadingStartedTime = currentTimeMillis()
        loadingFinished = false
    }

    fun trackReactionsLoadingFinished() {
        if (!loadingFinished) {
            // For example, a load started at 1000 and finished at 1250 logs a duration of 250.
            val duration = currentTimeMillis() - reactionLoadingStartedTime
            track(
                EventType.OPS, "rendered", "reactionView",
                additionalAttributes = mapOf("duration" to duration)
            )
        }
        loadingFinished = true
    }

    fun trackPickerShown(reactionEmojiCount: Int) {
        pickerOpenedTime = currentTimeMillis()
        track(
            EventType.UI, "clicked", "reactionPickerButton",
            additionalAttributes = mapOf("reactionEmojiCount" to reactionEmojiCount)
        )
    }

    fun trackPickerReactionSelected(emojiId: String, emojiState: EmojiState) {
        // Measured from the last trackPickerShown call; if the picker was never shown,
        // pickerOpenedTime is 0 and the duration is the raw clock value.
        val duration = currentTimeMillis() - pickerOpenedTime
        track(
            EventType.UI, "clicked", "reactionPicker", "emoji",
            additionalAttributes = mapOf(
                "emojiId" to emojiId,
                "duration" to duration,
                "previousState" to emojiState.value,
                "source" to "quickSelector"
            )
        )
        // Makes the next trackPickerClosed call skip the cancelled event.
        userSelectedReaction = true
    }

    fun trackPickerClosed() {
        if (!userSelectedReaction) {
            val duration = currentTimeMillis() - pickerOpenedTime
            track(
                EventType.UI, "cancelled", "reactionPicker",
                additionalAttributes = mapOf("duration" to duration)
            )
        }
        // Reset so that the next picker session can report a cancellation again.
        userSelectedReaction = false
    }

    fun trackReactionUpdated(emojiId: String, type: ReactionUpdatedType) {
        track(
            EventType.UI, "clicked", "existingReaction",
            additionalAttributes = mapOf("emojiId" to emojiId, "added" to (type == ReactionUpdatedType.ADD))
        )
    }

    private fun track(
        type: EventType,
        action: String,
        actionSubject: String,
        actionSubjectId: String? = null,
        additionalAttributes: Map<String, Any> = emptyMap()
    ) {
        analyticsContextProvider?.run {
            type.contextTracking(this)
                .action(action, actionSubject)
                .setAttributes(additionalAttributes + CONSTANT_ATTRIBUTES + ariAttributes)
                .setTags(CONSTANT_TAGS)
                .apply { actionSubjectId?.let(this::setSubjectId) }
                .log()
        }
    }
}
