/*
 * Marks a task item's text with a plate that draws the block background and the task icon, and
 * exposes the task's state and ids to whoever reads the spans back. Its lifecycle callbacks report
 * insertion and removal to the tracker, when one is given.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.SpanLifecycle

internal class ActionMarkerSpan @JvmOverloads constructor(
    private val context: Context?,
    val actionState: ActionState?,
    val listLocalId: String?,
    val localId: String?,
    private val analyticsTracker: ActionsDecisionsAnalyticsTracker? = null
) : PlateSpan(
    context,
    context?.getDrawableById(R.drawable.block_item_bg),
    context?.getDrawableById(R.drawable.ic_action_item)
),
    SpanLifecycle {

    override fun onAdjustBounds(bounds: Rect) {
        super.onAdjustBounds(bounds)
        // The plate grows beyond its base bounds: up by the action-decision top padding, and down
        // and right by the plate top padding, each converted to pixels for this context.
        bounds.top -= dpToPx(context, R.dimen.action_decision_padding_top)
        bounds.bottom += dpToPx(context, R.dimen.plate_padding_top)
        bounds.right += dpToPx(context, R.dimen.plate_padding_top)
    }

    override fun onAdded() {
        analyticsTracker?.trackActionInserted()
    }

    override fun onRemoved() {
        analyticsTracker?.trackActionDeleted()
    }
}
