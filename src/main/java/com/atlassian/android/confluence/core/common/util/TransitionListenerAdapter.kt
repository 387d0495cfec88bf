/*
 * Implements every Transition.TransitionListener callback as a no-op. Because the class is open,
 * subclasses can override only the callbacks they need and inherit empty bodies for the rest.
 */
package com.atlassian.android.confluence.core.common.util

import android.transition.Transition

open class TransitionListenerAdapter : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        //No-op
    }

    override fun onTransitionResume(transition: Transition) {
        //No-op
    }

    override fun onTransitionPause(transition: Transition) {
        //No-op
    }

    override fun onTransitionCancel(transition: Transition) {
        //No-op
    }

    override fun onTransitionStart(transition: Transition) {
        //No-op
    }
}
