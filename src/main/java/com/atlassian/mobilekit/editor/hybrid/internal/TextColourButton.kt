/*
 * A compound button that inflates color_btn into itself and tints its colorValue image with the
 * current text colour. The sentinels -1 and -2 hide the swatch instead.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.mobilekit.editor.hybrid.R

class TextColourButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.color_btn, this, true)
        setBackgroundResource(R.drawable.button_background)
    }

    fun updateTextColorPicker(@ColorInt newColor: Int) {
        // -1 means no color, -2 means a selection with several colors
        if (newColor == -1 || newColor == -2) {
            // INVISIBLE rather than GONE keeps the image's space, so the button layout does not
            // shift between states.
            findViewById<ImageView>(R.id.colorValue).visibility = INVISIBLE
        } else {
            findViewById<ImageView>(R.id.colorValue).visibility = VISIBLE
            // The colour filter tints the image's drawable with the exact ARGB value passed in.
            findViewById<ImageView>(R.id.colorValue).setColorFilter(newColor)
        }
    }
}
