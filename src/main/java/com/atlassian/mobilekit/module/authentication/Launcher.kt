/*
 * Wraps one Activity, framework Fragment or support Fragment, picked by constructor or factory,
 * and starts activities for result through it. launch works only once: it clears every reference
 * afterwards, so later getContext calls return null and later launches do nothing.
 */
package com.atlassian.mobilekit.module.authentication

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent

/**
 * Holds the Activity/Fragment reference used to launch an intent for result.
 */
open class Launcher {
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    private var supportFragment: androidx.fragment.app.Fragment? = null

    constructor(activity: Activity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    constructor(supportFragment: androidx.fragment.app.Fragment) {
        this.supportFragment = supportFragment
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity): Launcher = Launcher(activity)

        @JvmStatic
        fun from(supportFragment: androidx.fragment.app.Fragment): Launcher = Launcher(supportFragment)

        @JvmStatic
        fun from(fragment: Fragment): Launcher = Launcher(fragment)
    }

    /**
     * A detached fragment yields a null activity here.
     */
    fun getContext(): Context? = activity ?: fragment?.activity ?: supportFragment?.activity

    fun launch(intent: Intent, requestCode: Int) {
        // Each safe call yields Unit when its holder is set, which stops the elvis chain; only a
        // null holder falls through to the next one.
        activity?.startActivityForResult(intent, requestCode)
            ?: fragment?.startActivityForResult(intent, requestCode)
            ?: supportFragment?.startActivityForResult(intent, requestCode)
        // release the references once launched
        activity = null
        fragment = null
        supportFragment = null
    }
}
