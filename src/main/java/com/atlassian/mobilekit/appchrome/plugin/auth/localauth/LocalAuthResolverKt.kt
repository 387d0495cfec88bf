/*
 * Provides the default factory for the app-entry gate, which wraps an app entry and an app-lock
 * provider in a LocalAuthAppEntryGate.
 */
@file:JvmName("LocalAuthResolverKt")

package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthAppEntryGate
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtAppEntry
import kotlin.coroutines.CoroutineContext

/**
 * The third lambda argument is passed on as checkLocalAuthDispatcher. The first two arguments are
 * passed positionally, in the same order.
 */
val defaultAppEntryGateProvider: (LocalAuthExtAppEntry, AppLockProvider, CoroutineContext) -> LocalAuthAppEntryGate = {
      appEntry, appLockProvider, localAuthDispatcher -> LocalAuthAppEntryGate(
      appEntry, appLockProvider, checkLocalAuthDispatcher = localAuthDispatcher)
}
