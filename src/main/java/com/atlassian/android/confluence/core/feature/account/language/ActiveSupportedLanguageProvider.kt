/*
 * Contract for resolving which app-supported language matches the device's locale preferences.
 */
package com.atlassian.android.confluence.core.feature.account.language

import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState

interface ActiveSupportedLanguageProvider {
    fun getActiveSupportedLangPerDeviceLocale(): LanguageState.SupportedLanguage
}
