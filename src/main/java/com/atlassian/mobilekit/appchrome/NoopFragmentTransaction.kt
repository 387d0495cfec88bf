/*
 * Implements FragmentTransaction as a builder that keeps nothing: every builder method returns the
 * same instance unchanged, and the commit variants do no work. A chain of calls therefore
 * type-checks and runs but has no effect on any fragment.
 */
package com.atlassian.mobilekit.appchrome

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class NoopFragmentTransaction : FragmentTransaction() {
    override fun add(containerViewId: Int, fragment: Fragment): FragmentTransaction = this

    override fun add(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction = this

    override fun add(fragment: Fragment, tag: String?): FragmentTransaction = this

    override fun addSharedElement(sharedElement: View, name: String): FragmentTransaction = this

    override fun addToBackStack(name: String?): FragmentTransaction = this

    override fun attach(fragment: Fragment): FragmentTransaction = this

    /**
     * Returns -1 rather than a back-stack entry id, since nothing is committed or added to any
     * back stack.
     */
    override fun commit(): Int {
        return -1
    }

    override fun commitAllowingStateLoss(): Int {
        return -1
    }

    /**
     * Returns at once, because there are no pending operations to run synchronously.
     */
    override fun commitNow() {
        // NO-op
    }

    override fun commitNowAllowingStateLoss() {
        // NO-OP
    }

    override fun detach(fragment: Fragment): FragmentTransaction = this

    override fun hide(fragment: Fragment): FragmentTransaction = this

    /**
     * Always reports empty, since no operation is ever recorded.
     */
    override fun isEmpty(): Boolean = true

    override fun remove(fragment: Fragment): FragmentTransaction = this

    override fun replace(containerViewId: Int, fragment: Fragment): FragmentTransaction = this

    override fun replace(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction = this

    override fun setCustomAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): FragmentTransaction = this

    override fun setPrimaryNavigationFragment(fragment: Fragment?): FragmentTransaction = this

    override fun setReorderingAllowed(reorderingAllowed: Boolean): FragmentTransaction = this

    override fun show(fragment: Fragment): FragmentTransaction = this
}
