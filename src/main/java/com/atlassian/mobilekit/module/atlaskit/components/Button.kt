/*
 * A button whose background drawable, press animation, text color and background tint are all
 * chosen by two settings: a type, raised or flat, and an appearance, which is a color set. Both
 * settings can come from XML attributes in init or be changed later in code. Each setter stores
 * its value and then calls updateButtonForAppearance, so the colors always match the current pair.
 * Raised buttons get a state list animator and a tinted background. Flat buttons get neither.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R

class Button @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.akButtonStyle) :
    AppCompatButton(context, attrs, defStyleAttr) {

    var buttonType: ButtonType = ButtonType.RAISED
        set(value) {
            field = value
            // Only the type setter swaps the drawable and animator; the appearance setter changes
            // colors alone.
            when (buttonType) {
                ButtonType.RAISED -> setBackgroundResource(R.drawable.ak_bg_raised_button)
                ButtonType.FLAT -> setBackgroundResource(R.drawable.ak_bg_flat_button)
            }

            stateListAnimator = when (buttonType) {
                ButtonType.RAISED -> AnimatorInflater.loadStateListAnimator(context, R.animator.ak_button_state_list_anim_material)
                ButtonType.FLAT -> null
            }

            updateButtonForAppearance()
        }

    var appearance = Appearance.STANDARD
        set(value) {
            field = value
            updateButtonForAppearance()
        }

    init {
        obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr) {
            // Both attributes are read as ints, and fromXmlAttr maps them by xmlValue, with
            // unknown numbers falling back to the defaults.
            val xmlAppearance = it.getInt(R.styleable.Button_buttonAppearance, Appearance.STANDARD.ordinal)
            val xmlType = it.getInt(R.styleable.Button_buttonType, ButtonType.RAISED.ordinal)

            // Appearance is assigned first, so its setter paints colors for the default RAISED
            // type. The buttonType assignment then reapplies the drawable, animator and colors for
            // the real type.
            appearance = Appearance.fromXmlAttr(xmlAppearance)
            buttonType = ButtonType.fromXmlAttr(xmlType)
        }
    }

    private fun updateButtonForAppearance() {
        // The text color depends on both settings: PRIMARY gives N0 when raised but B400 when
        // flat.
        setTextColor(resources.getColor(appearance.getTextColor(buttonType), context.theme))
        val backgroundTint = when (buttonType) {
            ButtonType.RAISED -> context.getColorStateList(appearance.backgroundColor)
            // A null tint leaves the flat drawable untinted.
            ButtonType.FLAT -> null
        }
        ViewCompat.setBackgroundTintList(this, backgroundTint)
    }

    enum class ButtonType(val xmlValue: Int) {
        RAISED(0),
        FLAT(1);

        companion object {
            fun fromXmlAttr(xmlAttr: Int) = values().firstOrNull { it.xmlValue == xmlAttr } ?: RAISED
        }
    }

    /**
     * Each appearance holds its XML number, a background tint used only by raised buttons, and one
     * text color for each button type.
     */
    enum class Appearance(
        val xmlValue: Int,
        val backgroundColor: Int,
        private val textColor: Int,
        private val flatTextColor: Int
    ) {
        STANDARD(0, R.color.N30, R.color.N500, R.color.N500),
        PRIMARY(1, R.color.B400, R.color.N0, R.color.B400),
        ACCENT(2, R.color.T300, R.color.N0, R.color.T300),
        WARNING(3, R.color.Y200, R.color.N800, R.color.Y300),
        DESTRUCTIVE(4, R.color.R300, R.color.N0, R.color.R300),
        WHITE(5, R.color.N0, R.color.N800, R.color.N0),
        SUBTLE(6, R.color.N600, R.color.N0, R.color.N0);

        /**
         * This picks between the two private text colors, so callers never read them directly.
         */
        fun getTextColor(buttonType: ButtonType): Int {
            return when (buttonType) {
                ButtonType.RAISED -> textColor
                ButtonType.FLAT -> flatTextColor
            }
        }

        companion object {
            fun fromXmlAttr(xmlAttr: Int) = values().firstOrNull { it.xmlValue == xmlAttr } ?: STANDARD
        }
    }
}
