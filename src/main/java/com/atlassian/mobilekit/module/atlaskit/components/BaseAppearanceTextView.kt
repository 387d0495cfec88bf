package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view drawn on the background of its [appearance]; a subclass applies the rest of the appearance, such as
 * the text colour, in [onAppearanceUpdated].
 */
abstract class BaseAppearanceTextView<A : BaseAppearance>(
    initialAppearance: A,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val shape: BaseAppearance.Shape = BaseAppearance.Shape(3f)
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var appearance: A = initialAppearance
        set(value) {
            field = value
            applyAppearance(value)
        }

    init {
        applyAppearance(initialAppearance)
    }

    protected abstract fun onAppearanceUpdated(newAppearance: A)

    private fun applyAppearance(value: A) {
        background = value.createBackground(context, shape)
        onAppearanceUpdated(value)
    }
}
