/*
 * Image view with a checked flag that it reports through Checkable and accessibility, and adds to
 * its drawable state so state-list drawables can show a checked look. Changing the flag calls
 * refreshDrawableState, which calls onCreateDrawableState again to merge in the checked state.
 * Wrapped click listeners toggle the flag before the caller's listener runs.
 */
package com.atlassian.android.confluence.core.feature.tree.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that implements Checkable and adds the checked state to its drawable state while checked.
 */
class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle), Checkable {

    private var checked = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that merging the single entry of CHECKED_STATE_SET below fits
        // in the array the superclass sizes.
        val drawableState = super.onCreateDrawableState(extraSpace + 1) // Use extra +1 for the CHECKED_STATE_SET
        if (isChecked) {
            ImageView.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Skips the refresh when the value is unchanged, so repeated setChecked(true) calls do no
        // drawable work.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked() = checked

    override fun toggle() = setChecked(!checked)

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = checked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = true
        info.isChecked = checked
    }

    /**
     * Any listener passed in is wrapped, including null, so every click toggles the state first;
     * passing null still installs a listener that toggles.
     */
    override fun setOnClickListener(clickListener: View.OnClickListener?) =
        super.setOnClickListener {
            toggle()
            clickListener?.onClick(it)
        }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
