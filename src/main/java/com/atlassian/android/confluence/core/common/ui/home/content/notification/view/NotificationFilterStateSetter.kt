/*
 * Write-only access, used where the filter mode must change.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view

interface NotificationFilterStateSetter {
  fun setState(filterMode: FilterMode)
}
