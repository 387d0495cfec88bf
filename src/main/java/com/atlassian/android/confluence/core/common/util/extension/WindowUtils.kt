/*
 * Runs an action once, when the window's shared-element enter transition ends, through a listener
 * that removes itself.
 */
package com.atlassian.android.confluence.core.common.util.extension

import android.transition.Transition
import android.view.Window
import com.atlassian.android.confluence.core.common.util.TransitionListenerAdapter

/**
 * Listens for shared transition completion
 * Removes observer once shared Transition ends
 */
fun Window.onSharedEnterTransitionEnd(action: () -> Unit) {
    sharedElementEnterTransition.addListener(object : TransitionListenerAdapter() {

        override fun onTransitionEnd(transition: Transition) {
            // Removing the listener before calling action stops a later end of this transition
            // from running it again.
            sharedElementEnterTransition.removeListener(this)
            action()
        }
    })
}
