/*
 * Holds the API key and fetcher environment read by Fx3ConfigsProvider.
 */
package com.atlassian.mobilekit.appchrome.plugin

import com.atlassian.mobilekit.module.featureflags.FetcherEnvironment

data class Fx3Configuration(
    val apiKey: String,
    val env: FetcherEnvironment
)
