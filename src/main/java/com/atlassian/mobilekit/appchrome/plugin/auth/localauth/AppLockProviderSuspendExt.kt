/*
 * Turns the callback-based app-entry gate into suspending calls. Each function builds a gate
 * through the caller's factory, then asks it to check local auth or to process a result code. The
 * factory gets an entry that resumes the coroutine, this provider and Dispatchers.Default. The
 * coroutine stays suspended until the gate calls one of the entry's callbacks.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthAppEntryGate
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtAppEntry
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Suspending function for [LocalAuthAppEntryGate.checkLocalAuth].
 */
suspend fun AppLockProvider.suspendingCheckLocalAuth(createAppLockGate: (LocalAuthExtAppEntry, AppLockProvider, CoroutineContext) -> LocalAuthAppEntryGate): LocalAuthResult {
    // A continuation resumes only once, so a second entry callback from the same gate throws
    // IllegalStateException.
    return suspendCancellableCoroutine { cont ->
        createAppLockGate(continueWithLocalAuthExtAppEntry(cont), this, Dispatchers.Default)
            .checkLocalAuth()
    }
}

/**
 * Suspending function for [LocalAuthAppEntryGate.processLocalAuthResult].
 */
suspend fun AppLockProvider.suspendingProcessLocalAuthResult(
    resultCode: Int,
    createAppLockGate: (LocalAuthExtAppEntry, AppLockProvider, CoroutineContext) -> LocalAuthAppEntryGate
): LocalAuthResult {
    // The result code goes to the gate unchanged.
    return suspendCancellableCoroutine { cont ->
        createAppLockGate(continueWithLocalAuthExtAppEntry(cont), this, Dispatchers.Default)
            .processLocalAuthResult(resultCode)
    }
}

private fun continueWithLocalAuthExtAppEntry(cont: CancellableContinuation<LocalAuthResult>): LocalAuthExtAppEntry {
    return object : LocalAuthExtAppEntry {
        override fun finishFlow() {
            cont.resume(LocalAuthResult.Finish)
        }

        override fun proceedFlow() {
            cont.resume(LocalAuthResult.Proceed)
        }

        /**
         * The given localAuthApi is not kept; only the StartLocalAuth signal is returned.
         */
        override fun startLocalAuth(localAuthApi: LocalAuthModuleApi) {
            cont.resume(LocalAuthResult.StartLocalAuth)
        }
    }
}
