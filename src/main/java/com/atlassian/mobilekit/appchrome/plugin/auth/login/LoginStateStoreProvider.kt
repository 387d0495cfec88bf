/*
 * Supplies a LoginStateStore backed by a Datakit shared-preference store.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

class LoginStateStoreProvider(application: Application) : Provider<LoginStateStore> {
    private val store by lazy {
        SharedPreferenceStore(application)
    }

    /**
     * Both the preference store and the wrapper are created lazily on first access, then reused.
     */
    override val provided: LoginStateStore by lazy {
        DatakitLoginStateStore(store)
    }
}
