package com.atlassian.mobilekit.module.authentication.localauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Intended use for creating a launcher (wrapper around either an [Activity] or [Fragment] to launch a Local Auth Activity.
 *
 * Use [from(activity: Activity)] and [from(fragment: Fragment)] to create an instance
 */
class LocalAuthLauncher {

    /**
     * Weak references, so the launcher does not keep the activity or fragment alive. Each
     * constructor sets exactly one of them.
     */
    private var activity: WeakReference<Activity>? = null
    private var fragment: WeakReference<Fragment>? = null

    /**
     * @param activity The activity to wrap
     */
    constructor(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    /**
     * @param supportFragment The support fragment to wrap
     */
    constructor(supportFragment: Fragment) {
        this.fragment = WeakReference(supportFragment)
    }

    /**
     * Used to get the context of the enclosing class
     */
    internal fun getContext():Context? {
        this.activity?.get()?.let {
            return it
        }
        this.fragment?.get()?.let {
            // Returns the fragment's host activity, which is null while the fragment is detached.
            return it.activity
        }
        return null
    }

    /**
     * Launch An intent for a returning activity result
     *
     * @param intent The intent which will be launched for a result
     * @param requestCode The request code to use
     */
    internal fun launch(intent: Intent, requestCode: Int) {
        // The activity is tried first, and the fragment only when the activity is absent or
        // collected. If both are gone, the intent is dropped without error.
        this.activity?.get()?.run {
            startActivityForResult(intent, requestCode)
        } ?: run {
            this.fragment?.get()?.startActivityForResult(intent, requestCode)
        }
        // A launcher is single use. After the first launch, later launch calls do nothing and
        // getContext returns null.
        this.activity?.clear()
        this.fragment?.clear()
        this.activity = null
        this.fragment = null
    }

    companion object {

        /**
         * Produce a new instance of [LocalAuthLauncher] given the [activity] provided
         *
         * @param activity The activity to wrap
         */
        @JvmStatic
        fun from(activity:Activity): LocalAuthLauncher = LocalAuthLauncher(activity)

        /**
         * Produce a new instance of [LocalAuthLauncher] given the [fragment] provided
         *
         *
         * @param fragment The fragment to wrap
         */
        @JvmStatic
        fun from(fragment: Fragment): LocalAuthLauncher = LocalAuthLauncher(fragment)
    }
}
