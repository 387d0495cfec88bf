/*
 * Base toolbar for the hybrid editor. Subclasses must implement showing and hiding a custom slot
 * toolbar view and animating the toolbar. The node selection hooks default to doing nothing. The
 * class also builds one shared transition set for switching to and from the contextual toolbar.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import androidx.transition.Visibility
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItem
import com.atlassian.mobilekit.module.editor.toolbar.EditorToolbar

abstract class HybridEditorToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyle: Int = 0
) : EditorToolbar(context, attrs, defStyleAttr, defStyle) {

    abstract fun showCustomToolbar(slotToolbarView: View)

    abstract fun hideCustomToolbar()

    abstract fun animateToolbar()

    open fun onNodeSelected(nodeType: String, items: List<AdaptiveToolbarItem>) = Unit

    open fun onNodeDeselected() = Unit

    /**
     * The set combines a 300 ms fade-in, a 300 ms slide-in, a 250 ms fade-out and a 300 ms bounds
     * change, all with no delay. Views that are leaving finish 50 ms before the others.
     */
    protected fun createContextualToolbarAnimation(listActivated: Boolean): TransitionSet {
        val transitionSet = TransitionSet()

        Fade().apply {
            mode = Fade.IN
            duration = 300
            startDelay = 0
        }.also(transitionSet::addTransition)
        Slide().apply {
            mode = androidx.transition.Visibility.MODE_IN
            // Entering views slide in from the end edge when the list is activated and from the
            // start edge otherwise.
            slideEdge = if (listActivated) Gravity.END else Gravity.START
            duration = 300
            startDelay = 0
        }.also(transitionSet::addTransition)
        Fade().apply {
            mode = Fade.OUT
            duration = 250
            startDelay = 0
        }.also(transitionSet::addTransition)
        ChangeBounds().apply {
            duration = 300
            startDelay = 0
        }.also(transitionSet::addTransition)

        return transitionSet
    }
}
