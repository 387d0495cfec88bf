/*
 * Read-only access to the current mode and whether filtering applies.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view

interface NotificationFilterStateAccessor {
  fun currentState(): FilterMode
  fun isFiltered(): Boolean
}
