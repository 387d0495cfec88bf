/*
 * Covers a text range with a decision or action marker span. Each call mints fresh random list and
 * item ids, so each marked range forms its own one-item list. An analytics tracker is built from
 * those ids only when an analytics context provider is given; otherwise the span gets null.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.text.Spannable
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.mentions.UserContext
import java.util.UUID

/**
 * Puts the editor's action and decision markers over a range of text, each with new list and item ids.
 */
internal object ActionDecisionMarkerSpanner {

    fun applyDecisionMarker(
        context: Context,
        containerAri: String,
        objectAri: String,
        text: Spannable,
        start: Int,
        end: Int,
        analyticsContextProvider: AnalyticsContextProvider?,
    ) {
        // The list id and the item id are separate random UUIDs, so the item starts alone in a new
        // list.
        val listLocalId = UUID.randomUUID().toString()
        val localId = UUID.randomUUID().toString()
        val tracker = createTracker(containerAri, objectAri, listLocalId, localId, analyticsContextProvider)
        // Inclusive at both ends, so the span grows with text typed at either edge of the range.
        text.setSpan(
            DecisionMarkerSpan(context, listLocalId, localId, tracker),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    fun applyActionMarker(
        context: Context,
        containerAri: String,
        objectAri: String,
        text: Spannable,
        start: Int,
        end: Int,
        analyticsContextProvider: AnalyticsContextProvider?,
    ) {
        val listLocalId = UUID.randomUUID().toString()
        val localId = UUID.randomUUID().toString()
        val tracker = createTracker(containerAri, objectAri, listLocalId, localId, analyticsContextProvider)
        text.setSpan(
            ActionMarkerSpan(context, ActionState.TODO, listLocalId, localId, tracker),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    private fun createTracker(
        containerAri: String,
        objectAri: String,
        listLocalId: String,
        localId: String,
        analyticsContextProvider: AnalyticsContextProvider?,
    ): ActionsDecisionsAnalyticsTracker? = analyticsContextProvider?.let {
        // The list context keeps its defaults, position 0 in a list of size 1, which matches the
        // new list id.
        ActionsDecisionsAnalyticsTracker(
            AnalyticsConfig(
                containerAri,
                objectAri,
                localId,
                ActionDecisionListContext(listLocalId),
                UserContext.EDIT,
                it
            )
        )
    }
}
