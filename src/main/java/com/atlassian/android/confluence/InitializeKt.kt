/*
 * Builds the app's dependency scopes synchronously and returns the shared container.
 * appChromeInitialize blocks the calling thread with runBlocking and registers a ScopeMaker with
 * AppChromeScopes. It then requests the core and application scopes in turn, handing each one's
 * services to the listener. A ProvisioningException is logged and swallowed, so the container is
 * returned even when provisioning failed.
 */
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

fun appChromeInitialize(
    application: Application,
    configuration: MobilekitConfiguration,
    appChromeEventListener: AppChromeEventListener,
    testOverrides: TestOverrides = TestOverrides(),
): ScopeContainer = runBlocking {
    val scopeContainer = ScopeContainer.shared

    AppChromeScopes.initialize(
        ScopeMaker(
            application,
            configuration,
            scopeContainer,
            testOverrides
        )
    )

    // If the core scope fails, the application scope is never requested and no listener call after
    // the failure runs.
    try {
        // Request the core scope first, then the application scope, notifying the listener after each
        scopeContainer.requestScope(Scopes.coreScopeResolver).run {
            appChromeEventListener.onCoreScopeCreated(services = get())
        }
        scopeContainer.requestScope(Scopes.applicationScopeResolver).run {
            appChromeEventListener.onAppScopeCreated(services = get())
        }

        addServiceLocatorListeners(scopeContainer, appChromeEventListener)
    } catch (e: ProvisioningException) {
        Sawyer.safe.e(TAG, e, "")
    }

    // Returned on both success and failure, so callers cannot tell from the result whether the
    // scopes were provisioned.
    return@runBlocking scopeContainer
}

private const val TAG = "AppChromeInit"

// No listeners are registered yet; the launched coroutine does nothing
private fun addServiceLocatorListeners(
    scopeContainer: ScopeContainer,
    appChromeEventListener: AppChromeEventListener
): Job = GlobalScope.launch {
}
