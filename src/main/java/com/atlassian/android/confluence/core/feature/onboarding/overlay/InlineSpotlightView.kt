/*
 * Custom layout that inflates the onboarding message into itself, wires its action button and
 * toggles the spotlight's visibility. Calling bind alone is enough to display the message, because
 * it shows the spotlight right after setting the handler. hide uses GONE, so the spotlight takes
 * no space in layout.
 */
package com.atlassian.android.confluence.core.feature.onboarding.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.atlassian.android.confluence.core.feature.onboarding.databinding.ViewOnboardingMessageBinding

/**
 * [ConstraintLayout] that shows an onboarding spotlight message with an action button, via the [bind], [show] and [hide] methods.
 */
open class InlineSpotlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the message views become children of this
     * layout as soon as it is constructed.
     */
    private val binding =
        ViewOnboardingMessageBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(buttonAction: (View) -> Unit) {
        binding.action.setOnClickListener(buttonAction)
        show()
    }

    fun show() {
        binding.spotlight.visibility = View.VISIBLE
    }

    fun hide() {
        binding.spotlight.visibility = View.GONE
    }
}
