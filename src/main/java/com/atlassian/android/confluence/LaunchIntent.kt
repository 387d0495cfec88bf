/*
 * Launch origins a session tracker can be told about: deep link or notification.
 */
package com.atlassian.android.confluence

enum class LaunchIntent {
    DEEPLINK, NOTIFICATION
}
