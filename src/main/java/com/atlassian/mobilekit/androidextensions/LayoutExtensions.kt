/*
 * Applies constraint changes with an animated transition: it starts the transition, clones the
 * current constraints, lets block change them, then applies them.
 */
package com.atlassian.mobilekit.androidextensions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.Transition
import androidx.transition.TransitionManager

inline fun ConstraintLayout.applyConstraints(transition: Transition?, block: (ConstraintSet).() -> Unit) {
    TransitionManager.beginDelayedTransition(this, transition)
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.block()
    constraintSet.applyTo(this)
}
