package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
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

    private var handler: TextStyleSpinnerHandler? = null

    interface TextStyleSpinnerHandler {
        fun onBlockTypeSelected(blockType: BlockType)

        fun onHeadingMenuTapped()
    }

    /**
     * Fills the spinner with the block types. A type picked from the list goes to the handler, and
     * opening the list counts as a tap on the heading menu.
     */
    fun init(handler: TextStyleSpinnerHandler) {
        this.handler = handler
        setAdapter(HeadingsAdapter(context))
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Raw positions include the leading placeholder, so the block type is one before.
                BlockType.values().getOrNull(position - 1)?.let { handler.onBlockTypeSelected(it) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    override fun performClick(): Boolean {
        handler?.onHeadingMenuTapped()
        return super.performClick()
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
