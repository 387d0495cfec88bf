/*
 * Holds process-wide objects for the flag module: a dispatcher provider, a Gson built on first
 * use, and one shared flag store.
 */
package com.atlassian.mobilekit.module.featureflags

import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.featureflags.store.SharedFeatureFlagStore
import com.atlassian.mobilekit.module.featureflags.store.StoreFactory
import com.google.gson.Gson

object Dependencies {

    /**
     * Volatile lets the unlocked first read in other threads see a store written inside the lock.
     */
    @Volatile
    private var sharedStore: SharedFeatureFlagStore? = null

    internal var dispatcherProvider: DispatcherProvider = DispatcherProvider()
        private set

    internal val gson: Gson by lazy {
        FeatureFlagGsonFactory.createGson()
    }

    // Double-checked locking so the shared store is only created once
    internal fun getSharedFeatureFlagStore(context: Context): SharedFeatureFlagStore =
        sharedStore ?: synchronized(this) {
            // The second check inside the lock stops a thread that waited from building a second
            // store.
            sharedStore ?: return StoreFactory.createSharedStore(context).also { sharedStore = it }
        }
}
