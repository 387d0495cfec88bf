/*
 * Wraps one Activity or fragment (platform or support) in a weak reference and starts an activity
 * for result from it. Each constructor sets exactly one reference, so context and launch use
 * whichever host was given. A launch clears every reference, which makes each Launcher good for
 * one launch; later launches and context then get nothing.
 */
package com.atlassian.mobilekit.idcore

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference

open class Launcher {
    companion object {
        @JvmStatic
        fun from(activity: Activity): Launcher {
            return Launcher(activity)
        }

        @JvmStatic
        fun from(supportFragment: androidx.fragment.app.Fragment): Launcher {
            return Launcher(supportFragment)
        }

        @JvmStatic
        fun from(fragment: Fragment): Launcher {
            return Launcher(fragment)
        }
    }

    private var activity: WeakReference<Activity>? = null
    private var supportFragment: WeakReference<androidx.fragment.app.Fragment>? = null
    private var fragment: WeakReference<Fragment>? = null

    constructor(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    constructor(supportFragment: androidx.fragment.app.Fragment) {
        this.supportFragment = WeakReference(supportFragment)
    }

    constructor(fragment: Fragment) {
        this.fragment = WeakReference(fragment)
    }

    val context: Context?
        get() {
        // A later non-null assignment wins, so the order matters only if more than one reference
        // were set, and a fragment's activity is null while it is detached.
        var context: Context? = null
        context = activity?.get() ?: context
        context = fragment?.get()?.activity ?: context
        context = supportFragment?.get()?.activity ?: context
        return context
        }

    fun launch(intent: Intent, requestCode: Int) {

        // there can be only one such thing
        val activity = activity?.get()
        val fragment = fragment?.get()
        // If the host has been garbage-collected, no branch starts anything and the intent is
        // dropped without notice.
        when {
            activity != null ->  activity.startActivityForResult(intent, requestCode)
            fragment != null -> fragment.startActivityForResult(intent, requestCode)
            else -> supportFragment?.get()?.startActivityForResult(intent, requestCode)
        }

        // clear references to those things
        this.activity = null
        this.fragment = null
        this.supportFragment = null
    }
}
