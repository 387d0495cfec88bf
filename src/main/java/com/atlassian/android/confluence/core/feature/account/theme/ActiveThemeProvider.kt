/*
 * Exposes the app's chosen theme and the system night mode as strings.
 */
package com.atlassian.android.confluence.core.feature.account.theme

interface ActiveThemeProvider {
    val appThemeValue: String
    val systemThemeValue: String
}
