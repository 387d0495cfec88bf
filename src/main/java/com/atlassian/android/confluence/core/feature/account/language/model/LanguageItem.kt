/*
 * Row model for the language list, linking display text to its language.
 */
package com.atlassian.android.confluence.core.feature.account.language.model

data class LanguageItem(
    val title: String,
    val desc: String,
    val selected: Boolean,
    val backingModel: LanguageState.SupportedLanguage
)
