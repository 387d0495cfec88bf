/*
 * Draws a decision plate (background plus decision icon) and reports the span being added or
 * removed to an optional analytics tracker through the SpanLifecycle callbacks.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.SpanLifecycle

internal class DecisionMarkerSpan @JvmOverloads constructor(
    private val context: Context?,
    val listLocalId: String?,
    val localId: String?,
    private val analyticsTracker: ActionsDecisionsAnalyticsTracker? = null
) : PlateSpan(
    context,
    context?.getDrawableById(R.drawable.block_item_bg),
    context?.getDrawableById(R.drawable.ic_decision)
),
    SpanLifecycle {

    override fun onAdjustBounds(bounds: Rect) {
        super.onAdjustBounds(bounds)
        // After the base adjustment, the plate grows outward: the top moves up, and the bottom and
        // right edges move out.
        bounds.top -= dpToPx(context, R.dimen.action_decision_padding_top)
        bounds.bottom += dpToPx(context, R.dimen.plate_padding_top)
        bounds.right += dpToPx(context, R.dimen.plate_padding_top)
    }

    /**
     * The tracker defaults to null, so without one, adding and removing the span records nothing.
     */
    override fun onAdded() {
        analyticsTracker?.trackDecisionInserted()
    }

    override fun onRemoved() {
        analyticsTracker?.trackDecisionDeleted()
    }
}
