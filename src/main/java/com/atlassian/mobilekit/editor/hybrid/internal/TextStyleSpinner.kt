package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import com.atlassian.mobilekit.module.editor.BlockType

class TextStyleSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SpinnerPlus(context, attrs, defStyleAttr) {

    var selectedTextStyle: BlockType
        get() {
            return if (selectedItemPosition >= 0) {
                // This assumes adapter positions match BlockType ordinals. With no selection
                // (position -1), the style falls back to NORMAL.
                BlockType.values()[selectedItemPosition]
            } else {
                BlockType.NORMAL
            }
        }
        set(type) {
            // Skips the call when this style is already selected.
            if (type != selectedTextStyle) {
                setSelected(type.ordinal)
            }
        }

    init {
        selectedTextStyle = BlockType.NORMAL
    }

    override fun getAdapter(): HeadingsAdapter {
        return super.getAdapter() as HeadingsAdapter
    }

    fun setAdapter(adapter: HeadingsAdapter) {
        super.setAdapter(adapter)
    }
    override fun setEnabled(enabled: Boolean) {
        alpha = if (enabled) {
            1.0f
        } else {
            0.5f
        }
        super.setEnabled(enabled)
    }
}
