/*
 * Turns a task node into spans once the node's text range is known: a marker plate span every
 * time, a strikethrough for done tasks, and a click span when the node has a local id. The click
 * span keeps its own checked flag, so repeated taps alternate between done and not done without
 * rendering again. Each tap that is allowed goes first to the optional tracker and then to the
 * handler's listener. The handler is read when the tap happens, so its listener and its gate can
 * be replaced after rendering.
 */
package com.atlassian.mobilekit.module.actions

import android.text.Editable
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.View
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.service.ActionParam
import com.atlassian.mobilekit.module.mentions.UserContext
import com.atlassian.mobilekit.renderer.core.BaseRenderer

/**
 * Renders a task item inside its action plate. Tapping the item flips its state and tells the
 * handler's listener; a done item is struck through.
 */
open class ActionRender(
    renderConfig: BaseRenderer,
    private val handler: Handler,
    private val analyticsContextProvider: AnalyticsContextProvider?
) : ActionDecisionBaseRender(renderConfig) {

    /**
     * A tap counts only when enableActionModification returns true, so a null gate blocks every
     * tap; the listener then receives the task's ids and the new checked value.
     */
    interface Handler {
        var onActionCheckedListener: OnActionCheckedListener?
        var enableActionModification: (() -> Boolean)?
    }

    class DefaultHandler(
        override var onActionCheckedListener: OnActionCheckedListener? = null,
        override var enableActionModification: (() -> Boolean)? = null
    ) : Handler

    override fun end(out: Editable, node: Content) {
        super.end(out, node)
        val state = ActionState.from(node.getAttrOrEmptyString(Content.ATTR_STATE)) ?: ActionState.TODO
        val localId = node.getAttrOrNull(Content.ATTR_LOCAL_ID)
        // The list id comes from the node's String metadata and may be null; the tracker's list
        // context then gets an empty string.
        val listLocalId = node.getMetadata(String::class.java)
        val containerAri = node.getAttrOrEmptyString(Content.ATTR_CONTAINER_ARI)
        // Without an object ARI, the container ARI is used for both; for example, container "c1"
        // with no object gives objectAri "c1".
        val objectAri = node.getAttrOrNull(Content.ATTR_OBJECT_ARI) ?: containerAri
        // Analytics need both a context provider and a local id; without either, the click span
        // gets no tracker.
        val tracker = if (analyticsContextProvider != null && localId != null) {
            ActionsDecisionsAnalyticsTracker(
                AnalyticsConfig(
                    containerAri,
                    objectAri,
                    localId,
                    ActionDecisionListContext(listLocalId ?: ""),
                    UserContext.DOCUMENT,
                    analyticsContextProvider
                )
            )
        } else {
            null
        }
        // start and end are the node's range from the base render. The spans are exclusive at both
        // ends, so text typed at either edge stays outside them.
        out.setSpan(
            ActionMarkerSpan(renderer.context, state, listLocalId, localId),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (state == ActionState.DONE) {
            out.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // ActionParam needs a non-null local id, so a task without one gets no click span and taps
        // on it do nothing.
        if (localId != null) {
            val param = ActionParam(containerAri, objectAri, localId)
            out.setSpan(
                ActionClickSpan(param, state == ActionState.DONE, tracker),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private inner class ActionClickSpan(
        private val param: ActionParam,
        private var checked: Boolean,
        private val tracker: ActionsDecisionsAnalyticsTracker?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The flag flips before tracking, so the tracker and the listener both see the new
            // state; for example, tapping a done item reports false.
            if (handler.enableActionModification?.invoke() != true) return
            checked = !checked
            tracker?.trackActionToggled(checked)
            handler.onActionCheckedListener?.onActionChecked(param, checked)
        }
    }
}
