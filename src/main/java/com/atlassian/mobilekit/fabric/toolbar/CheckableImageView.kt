/*
 * An image view with a checked flag that drives both drawable state and accessibility. setChecked
 * stores the flag and calls refreshDrawableState, and onCreateDrawableState then adds
 * state_checked so state selectors can show a checked look. The accessibility hooks report the
 * same flag, and updateState copies a Toggle's enabled and active values onto the view.
 */
package com.atlassian.mobilekit.fabric.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import com.atlassian.mobilekit.module.editor.toolbar.Toggle
import com.atlassian.mobilekit.module.editor.toolbar.TooltipImageView

open class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TooltipImageView(context, attrs, defStyleAttr), Checkable {

    private var checked: Boolean = false

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // Without this, drawables keep showing the old checked look until something else refreshes
        // the state.
        refreshDrawableState()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        // Assigning isChecked goes through setChecked, so a toggle also refreshes the drawable
        // state.
        isChecked = (!checked)
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = true
        info.isChecked = isChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so mergeDrawableStates has room to append state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    fun updateState(toggle: Toggle) {
        isEnabled = toggle.enabled
        isChecked = toggle.active
    }
}
