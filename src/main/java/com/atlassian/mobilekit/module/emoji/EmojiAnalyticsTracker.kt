/*
 * Reports emoji typeahead and emoji picker interactions as UI and OPS events through one
 * AnalyticsTracker, which is built with a fixed tag and package attributes. Assigning sessionId
 * sends a session-start event, and the typeahead callbacks add a shared set of session, query and
 * duration attributes. A Stopwatch keyed by two labels times the picker: trackPickerOpen starts
 * both timers, trackPickerClose reads the picker timer, and each trackEmojiClickInPicker reads and
 * restarts the click timer. Skin tone attributes come from matching the emoji id against the
 * SKIN_TONES codes.
 */
package com.atlassian.mobilekit.module.emoji

import com.atlassian.mobilekit.elements.typeahead.nextgen.SelectionSource
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.fabric.analytics.notNullMapOf
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

class EmojiAnalyticsTracker @JvmOverloads constructor(
    analyticsContextProvider: AnalyticsContextProvider,
    currentTimeMillis: () -> Long = { System.currentTimeMillis() }
) : TypeaheadAnalyticsTracker<Emoji>() {

    private val fixedTags: List<String> = listOf("fabricElements")
    private val fixedAttributes: Map<String, String> = mapOf(
        "packageVersion" to "17.29.1",
        "packageName" to "emoji"
    )
    private val tracker = AnalyticsTracker(analyticsContextProvider, fixedAttributes, fixedTags)
    private val stopwatch = Stopwatch(currentTimeMillis)

    // Each non-null assignment sends an "invoked" event, even when the value repeats, while
    // assigning null stores it and sends nothing.
    override var sessionId: String? = null
        set(value) {
            field = value
            startSession(value)
        }

    private fun startSession(value: String?) {
        value?.let {
            trackSessionStarted(it)
        }
    }

    private fun trackSessionStarted(sessionId: String) =
        tracker.track(EventType.UI, "invoked", "emojiTypeahead", attributes = mapOf("sessionId" to sessionId))

    override fun onItemSelected(sessionId: String, position: Int, duration: Long, query: String, selectionSource: SelectionSource, item: Emoji) =
        tracker.track(
            eventType = EventType.UI,
            action = when (selectionSource) {
                // The when must cover every SelectionSource value, so a new source fails to
                // compile until it gets an action name here.
                SelectionSource.CLICK -> "clicked"
                SelectionSource.ENTER -> "pressed"
            },
            actionSubject = "emojiTypeahead",
            attributes = notNullMapOf(
                "position" to position,
                "baseEmojiId" to baseId(item),
                "type" to item.type.label.lowercase(),
                "skinToneModifier" to skinToneModifier(item)
            ) + typeaheadCommonAttributes(sessionId, query, duration)
        )

    // emojiIds lists the ids in the order given, with no skin tone lookup.
    override fun onRenderedResults(sessionId: String, query: String, duration: Long, items: List<Emoji>) =
        tracker.track(
            EventType.OPS,
            "rendered",
            "emojiTypeahead",
            attributes = mapOf("emojiIds" to items.map { it.id }) + typeaheadCommonAttributes(sessionId, query, duration)
        )

    override fun onCancelled(sessionId: String, duration: Long, query: String) =
        tracker.track(EventType.UI, "cancelled", "emojiTypeahead", attributes = typeaheadCommonAttributes(sessionId, query, duration))

    // For example, the query "thumbs up" gives queryLength 9 and spaceInQuery true.
    private fun typeaheadCommonAttributes(sessionId: String, query: String, duration: Long): Map<String, Any> = mapOf(
        "sessionId" to sessionId,
        "duration" to duration,
        "queryLength" to query.length,
        "spaceInQuery" to query.contains(' '),
        "typeaheadVersion" to "2.0"
    )

    fun trackPickerOpen() {
        stopwatch.recordStartEvent(LABEL_PICKER)
        stopwatch.recordStartEvent(LABEL_EMOJI_CLICK)
        tracker.track(EventType.UI, "opened", "emojiPicker")
    }

    fun trackPickerClose() {
        // A zero elapsed time suppresses the "closed" event entirely.
        stopwatch.elapsedTimeSince(LABEL_PICKER).takeIf { it != 0L }?.run {
            tracker.track(EventType.UI, "closed", "emojiPicker", attributes = mapOf("duration" to this))
        }
    }

    // The duration is measured from picker open or from the previous click, and the timer then
    // restarts so the next click is measured from this one. baseEmojiId is set only when a
    // currently active emoji exists and its id differs from the clicked one.
    fun trackEmojiClickInPicker(clickedEmoji: Emoji, currentlyActiveEmoji: Emoji?) =
        stopwatch.elapsedTimeSince(LABEL_EMOJI_CLICK).also { stopwatch.recordStartEvent(LABEL_EMOJI_CLICK) }
            .let { sinceLastEvent ->
                tracker.track(
                    eventType = EventType.UI,
                    action = "clicked",
                    actionSubject = "emojiPicker",
                    subjectId = "emoji",
                    attributes = notNullMapOf(
                        "emojiId" to clickedEmoji.id,
                        "baseEmojiId" to currentlyActiveEmoji?.takeIf { clickedEmoji.id != it.id }?.id,
                        "skinToneModifier" to skinToneModifier(clickedEmoji),
                        "category" to clickedEmoji.category.label.lowercase(),
                        "duration" to sinceLastEvent,
                        "type" to clickedEmoji.type.label.lowercase()
                    )
                )
            }

    fun trackCategoryClickInPicker(category: Category) = tracker.track(
        eventType = EventType.UI,
        action = "clicked",
        actionSubject = "emojiPicker",
        subjectId = "category",
        attributes = mapOf("category" to category.label.lowercase())
    )

    fun trackBackspaceButtonClickInPicker(longPress: Boolean) = tracker.track(
        EventType.UI,
        "clicked",
        "button",
        "emojiBackspaceButton",
        attributes = mapOf("longpress" to longPress)
    )

    // Both skin tone selector events send the parent's id as baseEmojiId and derive
    // skinToneModifier from the clicked emoji.
    fun trackSkinToneSelectorOpen(clickedEmoji: Emoji, parentEmoji: Emoji) = tracker.track(
        EventType.UI,
        "opened",
        "emojiSkintoneSelector",
        attributes = notNullMapOf(
            "baseEmojiId" to parentEmoji.id,
            "skinToneModifier" to skinToneModifier(clickedEmoji)
        )
    )

    fun trackEmojiClickInSkinToneSelector(clickedEmoji: Emoji, parentEmoji: Emoji) = tracker.track(
        EventType.UI,
        "clicked",
        "emojiSkintoneSelector",
        attributes = notNullMapOf(
            "baseEmojiId" to parentEmoji.id,
            "skinToneModifier" to skinToneModifier(clickedEmoji)
        )
    )

    fun trackSkinToneSelectorCancel() = tracker.track(EventType.UI, "cancelled", "emojiSkintoneSelector")

    private fun baseId(emoji: Emoji) = emoji.id

    // findAnyOf returns the first SKIN_TONES code found in the id, so "x-1f3fd" maps to "medium",
    // and for any match the containsKey check is then always true. When no code is found, emojis
    // that have skin variants report "default" and all others report null.
    private fun skinToneModifier(emoji: Emoji) = emoji.id.findAnyOf(SKIN_TONES.keys)?.second?.let {
        if (SKIN_TONES.containsKey(it)) {
            SKIN_TONES[it]
        } else {
            null
        }
    } ?: if (emoji.hasSkinVariants()) {
        "default"
    } else {
        null
    }

    companion object {
        /**
         * These are the Stopwatch keys: one for the whole picker visit, one for the time between
         * picker clicks.
         */
        private const val LABEL_PICKER = "LABEL_PICKER"
        private const val LABEL_EMOJI_CLICK = "LABEL_EMOJI_CLICK"

        private val SKIN_TONES = mapOf(
            "1f3fb" to "light",
            "1f3fc" to "mediumLight",
            "1f3fd" to "medium",
            "1f3fe" to "mediumDark",
            "1f3ff" to "dark"
        )
    }
}
