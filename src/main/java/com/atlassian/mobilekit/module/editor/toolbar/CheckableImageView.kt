/*
 * An image view that can be checked and exposes its checked flag as the platform checked drawable
 * state, so state-list drawables react to it. Setting the flag refreshes the drawable state, which
 * calls onCreateDrawableState to merge the checked state in. updateState applies a Toggle's
 * enabled and active flags in one call.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

@SuppressLint("AppCompatCustomView")
open class CheckableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : TooltipImageView(context, attrs, defStyle), Checkable {

    private var checked = false

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refreshDrawableState()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so that mergeDrawableStates has room to append the checked
        // state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    fun updateState(toggle: Toggle) {
        isEnabled = toggle.enabled
        isChecked = toggle.active
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
