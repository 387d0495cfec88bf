/*
 * Wraps a real FragmentManager so that lookups, back-stack queries, state saving, lifecycle
 * callbacks and dump all pass through to the delegate, while beginTransaction hands out a
 * NoopFragmentTransaction. Code holding this manager can read the delegate's fragments and pop its
 * back stack, but any add, replace or remove it builds is dropped on commit. The delegate's
 * fragment set therefore changes only through popBackStack or through transactions started on the
 * delegate itself.
 */
package com.atlassian.mobilekit.appchrome

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.io.FileDescriptor
import java.io.PrintWriter

class NoopFragmentManager(private val delegate: FragmentManager) : FragmentManager() {
    override fun saveFragmentInstanceState(f: Fragment) = delegate.saveFragmentInstanceState(f)

    override fun findFragmentById(id: Int): Fragment? = delegate.findFragmentById(id)

    override fun getFragments(): List<Fragment> = delegate.fragments

    /**
     * Each call returns a new transaction that records nothing, so changes built on it never reach
     * the delegate.
     */
    override fun beginTransaction(): FragmentTransaction = NoopFragmentTransaction()

    override fun putFragment(bundle: Bundle, key: String, fragment: Fragment) = delegate.putFragment(bundle, key, fragment)

    override fun getFragment(bundle: Bundle, key: String): Fragment? = delegate.getFragment(bundle, key)

    override fun unregisterFragmentLifecycleCallbacks(cb: FragmentLifecycleCallbacks) = delegate.unregisterFragmentLifecycleCallbacks(cb)

    override fun getPrimaryNavigationFragment(): Fragment? = delegate.primaryNavigationFragment

    override fun getBackStackEntryCount(): Int = delegate.backStackEntryCount

    override fun isDestroyed(): Boolean = delegate.isDestroyed

    override fun executePendingTransactions(): Boolean = delegate.executePendingTransactions()

    override fun popBackStackImmediate(): Boolean = delegate.popBackStackImmediate()

    override fun findFragmentByTag(tag: String?): Fragment? = delegate.findFragmentByTag(tag)

    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) = delegate.dump(prefix, fd, writer, args)

    override fun isStateSaved(): Boolean = delegate.isStateSaved

    /**
     * Back-stack pops are not suppressed here; they go straight to the delegate.
     */
    override fun popBackStack(name: String?, flags: Int) = delegate.popBackStack(name, flags)

    override fun popBackStack(id: Int, flags: Int) = delegate.popBackStack(id, flags)

    override fun registerFragmentLifecycleCallbacks(cb: FragmentLifecycleCallbacks, recursive: Boolean) = delegate.registerFragmentLifecycleCallbacks(cb, recursive)
}
