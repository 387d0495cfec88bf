package com.atlassian.android.confluence.core.feature.account.language.model

import androidx.recyclerview.widget.DiffUtil

/**
 * Callback to determine how to update the list of language items by whether
 * two [LanguageItem] items are same or different.
 */
internal object LanguageSettingItemDiff : DiffUtil.ItemCallback<LanguageItem>() {

    /**
     * Full equality is used as identity, so any field change shows as a removal plus an insertion
     * rather than an in-place update.
     */
    override fun areItemsTheSame(
        languageItem1: LanguageItem,
        languageItem2: LanguageItem
    ): Boolean {
        return languageItem1 == languageItem2
    }

    override fun areContentsTheSame(
        languageItem1: LanguageItem,
        languageItem2: LanguageItem
    ): Boolean {
        return languageItem1 == languageItem2
    }
}
