/*
 * Stateless singleton navigation effects, subclassing LanguageEffect so one sealed hierarchy
 * covers them.
 */
package com.atlassian.android.confluence.core.feature.account.language.effect

sealed class LanguageViewEffect : LanguageEffect() {
    object NavigateUp : LanguageViewEffect()
    object NavigateBack : LanguageViewEffect()
    object OpenDeviceLanguageSettings : LanguageViewEffect()
}
