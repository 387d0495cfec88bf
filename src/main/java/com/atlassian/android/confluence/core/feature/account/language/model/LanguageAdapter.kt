/*
 * RecyclerView list adapter for language rows: LanguageSettingItemDiff works out which rows
 * changed when a new list is submitted, each row is inflated from the language item layout, and
 * every view holder gets the same click callback.
 */
package com.atlassian.android.confluence.core.feature.account.language.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.confluence.core.feature.account.R

class LanguageAdapter(private val doOnClick: (LanguageItem) -> Unit) : ListAdapter<LanguageItem, LanguageViewHolder>(
    LanguageSettingItemDiff
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.view_account_language_item,
            parent,
            false
        )

        return LanguageViewHolder(doOnClick, itemView)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
