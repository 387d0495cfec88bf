/*
 * Holds the current site's name together with its Icon.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

data class SettingsSiteTuple(
    val currentSiteName: String,
    val icon: Icon
)
