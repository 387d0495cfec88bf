/*
 * Searches nested TransitionSets depth-first for a transition of an exact class, optionally one
 * that also targets a view id. It also saves and restores clipChildren on a view and each
 * ViewGroup ancestor. The saved flags are listed from the view upward and restored in that same
 * order. Both calls must therefore start at the same view in an unchanged hierarchy.
 */
package com.atlassian.android.confluence.core.common.util

import android.transition.Transition
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

object TransitionUtils {
    @JvmStatic
    fun findTransition(
        set: TransitionSet,
        clazz: Class<out Transition>
    ): Transition? {
        for (i in 0 until set.transitionCount) {
            val t = set.getTransitionAt(i)
            // The test is exact class equality, so subclasses of clazz are skipped. The first
            // match in set order wins, including matches inside nested sets.
            if (t.javaClass == clazz) {
                return t
            } else if (t is TransitionSet) {
                val subSet = findTransition(t, clazz)
                if (subSet != null) {
                    return subSet
                }
            }
        }
        return null
    }

    @JvmStatic
    fun findTransition(
        set: TransitionSet,
        clazz: Class<out Transition>, targetId: Int
    ): Transition? {
        for (i in 0 until set.transitionCount) {
            val t = set.getTransitionAt(i)
            // Unlike the other overload, a class match that lacks targetId does not end the scan;
            // the loop goes on to the next transition.
            if (t.javaClass == clazz) {
                if (t.targetIds.contains(targetId)) {
                    return t
                }
            }
            if (t is TransitionSet) {
                val subSet = findTransition(t, clazz, targetId)
                if (subSet != null) {
                    return subSet
                }
            }
        }
        return null
    }

    @JvmStatic
    fun setAncestralClipping(
        view: View,
        clipChildren: Boolean
    ): List<Boolean> {
        return setAncestralClipping(view, clipChildren, ArrayList<Boolean>())
    }

    private fun setAncestralClipping(
        view: View,
        clip: Boolean,
        was: MutableList<Boolean>
    ): List<Boolean> {
        if (view is ViewGroup) {
            was.add(view.clipChildren)
            view.clipChildren = clip
        }
        val parent: ViewParent? = view.parent
        // The climb stops at the first parent that is not a ViewGroup, such as the view root.
        if (parent != null && parent is ViewGroup) {
            setAncestralClipping(
                parent as View, clip,
                was
            )
        }
        return was
    }

    @JvmStatic
    fun restoreAncestralClipping(view: View, was: MutableList<Boolean>) {
        if (view is ViewGroup) {
            // Each ViewGroup takes the oldest flag still in the list, matching the order in which
            // setAncestralClipping saved them.
            view.clipChildren = was.removeAt(0)
        }
        val parent: ViewParent? = view.parent
        if (parent != null && parent is ViewGroup) {
            restoreAncestralClipping(
                parent as View, was
            )
        }
    }
}
