/*
 * Profile header data for settings: display name, email and avatar Icon.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

data class SettingsProfileTuple(
    val name: String,
    val email: String,
    val icon: Icon
)
