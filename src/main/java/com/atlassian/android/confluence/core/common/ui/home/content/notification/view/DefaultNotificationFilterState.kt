/*
 * Holds the filter mode in a MutableStateFlow that starts at ALL_NOTIFS, so callers can read the
 * current value or collect changes. Setting an equal value emits nothing, because StateFlow skips
 * duplicates.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultNotificationFilterState : NotificationFilterState {
  private var filterState: MutableStateFlow<FilterMode> = MutableStateFlow(FilterMode.ALL_NOTIFS)

  override fun setState(filterMode: FilterMode) {
    filterState.value = filterMode
  }

  override fun currentState(): FilterMode {
    return filterState.value
  }

  override fun stateFlow(): Flow<FilterMode> {
    return filterState
  }

  override fun isFiltered(): Boolean {
    return filterState.value == FilterMode.DIRECT_NOTIFS
  }
}
