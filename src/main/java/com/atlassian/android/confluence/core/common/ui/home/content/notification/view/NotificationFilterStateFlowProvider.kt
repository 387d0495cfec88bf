/*
 * Exposes the filter mode as a Flow for observers of changes.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view

import kotlinx.coroutines.flow.Flow

interface NotificationFilterStateFlowProvider {
  fun stateFlow(): Flow<FilterMode>
}
