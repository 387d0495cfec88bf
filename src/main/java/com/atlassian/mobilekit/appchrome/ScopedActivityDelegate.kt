package com.atlassian.mobilekit.appchrome

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentManager

interface ScopedActivityDelegate<T> {
    /**
     * Called when an Activity is first created.
     */
    fun onCreate(savedInstanceState: Bundle?): T?

    /**
     * Called when an Activity is destroyed.
     */
    fun onDestroy()

    /**
     * Receives the activity's own manager and returns the one the activity should use.
     */
    fun getSupportFragmentManager(fragmentManager: FragmentManager): FragmentManager

    /**
     * The default does nothing, so implementations override this only when they need it.
     */
    fun onSaveInstanceState(outState: Bundle) {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun scopedSavedInstanceState(): Bundle?
}
