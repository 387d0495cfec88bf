/*
 * Login account read from managed app restrictions, or null when none applies.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource

data class AppRestrictionsConfig(
    val loginAccount: String?
)
