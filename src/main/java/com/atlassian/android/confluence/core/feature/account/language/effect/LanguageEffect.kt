/*
 * Sealed root for all language screen effects, including singleton LoadLanguage.
 */
package com.atlassian.android.confluence.core.feature.account.language.effect

sealed class LanguageEffect {
    object LoadLanguage : LanguageEffect()
}
