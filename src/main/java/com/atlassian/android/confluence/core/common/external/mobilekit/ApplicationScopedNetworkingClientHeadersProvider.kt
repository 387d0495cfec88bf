/*
 * Builds a one-entry header map on each call, so a change of active language reaches the next
 * request; the tag is BCP 47, such as pt-BR for Portuguese in Brazil.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit

import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider
import com.atlassian.mobilekit.restkit.HeadersProvider
import javax.inject.Inject

private const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"

/**
 * Sends the language the app shows as Accept-Language, so server texts match the app's texts.
 */
class ApplicationScopedNetworkingClientHeadersProvider @Inject constructor(
    private val applicationCurrentSupportedLanguageProvider: ActiveSupportedLanguageProvider
) : HeadersProvider {

    override fun getHeaders(): Map<String, String> = mapOf(
        ACCEPT_LANGUAGE_HEADER to applicationCurrentSupportedLanguageProvider
            .getActiveSupportedLangPerDeviceLocale().locale.toLanguageTag()
    )
}
