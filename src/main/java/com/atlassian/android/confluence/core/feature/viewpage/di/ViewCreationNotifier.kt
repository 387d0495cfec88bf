/*
 * Fans out view creation and configuration change events to two separate listener lists, calling
 * listeners in registration order. Listeners are never removed, and a listener added twice is
 * called twice.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.LinkedList

/**
 * Used to notify when a View has been created
 */
class ViewCreationNotifier {

  private val viewCreationListeners = LinkedList<ViewCreationListener>()
  private val configChangeListeners = LinkedList<ConfigChangeListener>()

  fun registerViewCreationListener(listener: ViewCreationListener) {
    viewCreationListeners.add(listener)
  }

  fun registerConfigChangeListener(listener: ConfigChangeListener) {
    configChangeListeners.add(listener)
  }

  /**
   * Logs the flag at verbose level, then passes it unchanged to each creation listener.
   */
  fun onViewCreated(afterNotBeingRetained: Boolean) {
    Sawyer.unsafe.v(TAG, "onViewCreated() called with: afterNotBeingRetained = [%b]", afterNotBeingRetained)

    viewCreationListeners.forEach { it.onViewCreated(afterNotBeingRetained) }
  }

  /**
   * Only config change listeners hear this; creation listeners are not called.
   */
  fun onConfigChange() {
    Sawyer.unsafe.v(TAG, "onConfigChange() called")

    configChangeListeners.forEach { it.onConfigChange() }
  }

  interface ViewCreationListener {
    fun onViewCreated(afterNotBeingRetained: Boolean)
  }

  interface ConfigChangeListener {
    fun onConfigChange()
  }
}
