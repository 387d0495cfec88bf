/*
 * A constraint-layout button that shows a block type's title in that block type's own text
 * appearance and dims itself when disabled.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.StyleBtnBinding
import com.atlassian.mobilekit.module.editor.BlockType

class TextStyleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = StyleBtnBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.button_background)
    }

    override fun setEnabled(enabled: Boolean) {
        // Half opacity is the visual cue for the disabled state; the superclass call after it
        // records the enabled flag itself.
        alpha =  if(enabled) {
            1.0f
        } else {
            0.5f
        }
        super.setEnabled(enabled)
    }

    fun updateTextStyle(style: BlockType) {
        // Both title and style come from the block type as resource ids: a string and a text
        // appearance.
        binding.textStyleValue.text = context.getString(style.title)
        binding.textStyleValue.setTextAppearance(style.style)
    }
}
