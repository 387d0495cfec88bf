/*
 * Coroutine scope that carries its scope token type and a closed check.
 */
package com.atlassian.mobilekit.appchrome

import kotlinx.coroutines.CoroutineScope

interface ScopeOf<ScopeT : ScopeToken<*, *>> : CoroutineScope {
  val type: ScopeT
  fun isClosed(): Boolean
}
