/*
 * Relays view teardown to registered listeners in order; nothing is ever unregistered.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import java.util.LinkedList

/**
 * Used to notify when a View is being detached
 */
class ViewDetachNotifier {

  private val listeners = LinkedList<ViewDetachListener>()

  fun registerListener(listener: ViewDetachListener) {
    listeners.add(listener)
  }

  /**
   * Each listener receives the retainInstance flag through onViewDetached.
   */
  fun onViewDestroyed(retainInstance: Boolean) {
    listeners.forEach { it.onViewDetached(retainInstance) }
  }

  interface ViewDetachListener {
    fun onViewDetached(retainInstance: Boolean)
  }
}
