/*
 * Groups one account's remote id, its device policy environment and the headers provider used for
 * it.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.restkit.HeadersProvider

data class AccountData(
    val remoteId: String,
    val environment: DevicePolicyEnvironment,
    val headersProvider: HeadersProvider
)
