package com.atlassian.android.confluence

import android.app.Application
import com.atlassian.mobilekit.appchrome.AppChromeScopes
import com.atlassian.mobilekit.appchrome.ProvisioningException
import com.atlassian.mobilekit.appchrome.ScopeContainer
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

private const val TAG: String = "AppChromeInit"

/**
 * Initializes Confluence's AppChrome dependencies.
 *
 * @param application: The Application reference for this app.
 * @param configuration: Initialized configuration for the specific app.
 * @param appChromeEventListener: Containable event listener that will be notified when important app chrome lifecycle events have occurred
 *
 * @returns: ScopeContainer The shared global scope container, ScopeContainer.shared.
 */
fun appChromeInitialize(
    application: Application,
    configuration: MobilekitConfiguration,
    appChromeEventListener: AppChromeEventListener,
    testOverrides: TestOverrides = TestOverrides()
): ScopeContainer = runBlocking {
    // runBlocking holds the calling thread until both scopes are requested and both listener
    // callbacks have returned.
    val appScope: ScopeContainer = ScopeContainer.shared
    // Runs before the scope requests below, which rely on this wiring being in place.
    AppChromeScopes.initialize(ScopeMaker(application, configuration, appScope, testOverrides))
    try {
        //these create synchronous parts of the app chrome scope once the basic wiring is set up
        appScope.requestScope(Scopes.coreScopeResolver).let {
            with(appChromeEventListener) {
                onCoreScopeCreated(it.get())
            }
        }

        // Requested only after onCoreScopeCreated returns, so listeners always see the core scope
        // first.
        appScope.requestScope(Scopes.applicationScopeResolver).let {
            with(appChromeEventListener) {
                onAppScopeCreated(it.get())
            }
        }

        addServiceLocatorListeners(appScope, appChromeEventListener)
    } catch (ex: ProvisioningException) {
        // The failure is logged and swallowed. The container is still returned, and a core-scope
        // failure skips the app scope and its listener.
        Sawyer.safe.e(TAG, ex, "")
    }
    appScope
}

private fun addServiceLocatorListeners(
    appScopeContainer: ScopeContainer,
    appChromeEventListener: AppChromeEventListener
): Job {
    // This job runs in GlobalScope, so it is not a child of runBlocking and initialization does
    // not wait for it.
    val job = GlobalScope.launch {
    }
    return job
}
