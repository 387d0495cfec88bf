/*
 * Plays a pulse animation on a view, using a different animator resource for a change between
 * values, a value appearing, and a value being removed. Each call inflates a fresh animator, so
 * separate calls never share one.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import com.atlassian.mobilekit.module.atlaskit.R

fun animateIndicatorTransition(view: View, transitionType: TransitionType, listener: Animator.AnimatorListener? = null) {
    val animator = when (transitionType) {
        TransitionType.BETWEEN_VALUES -> AnimatorInflater.loadAnimator(view.context, R.animator.pulse_animation)
        TransitionType.SET_VALUE -> AnimatorInflater.loadAnimator(view.context, R.animator.pulse_appear)
        TransitionType.REMOVE_VALUE -> AnimatorInflater.loadAnimator(view.context, R.animator.pulse_disappear)
    }
    // The inflated animator has no target until this call, so it must come before start.
    animator.setTarget(view)
    // The listener is added before start so it also receives the start callback.
    if (listener != null) animator.addListener(listener)
    animator.start()
}
