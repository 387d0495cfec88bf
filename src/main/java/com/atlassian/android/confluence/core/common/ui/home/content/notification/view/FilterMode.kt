/*
 * The two modes: direct notifications only, or all notifications.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view

enum class FilterMode {
  DIRECT_NOTIFS, ALL_NOTIFS
}
