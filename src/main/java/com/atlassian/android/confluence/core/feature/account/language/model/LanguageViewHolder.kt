package com.atlassian.android.confluence.core.feature.account.language.model

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.feature.account.R

/**
 * Custom [RecyclerView.ViewHolder] implementation responsible for binding the data to the layout view.
 * @param doOnClick the action to be triggered when a language is selected(onClick).
 * @param view the view that will be bound to the viewHolder data.
 */
class LanguageViewHolder(
    private val doOnClick: (LanguageItem) -> Unit,
    private val view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Views are looked up once per holder and reused on every bind, so bind does no view
     * searching.
     */
    private val titleView: TextView = view.findViewById(R.id.setting_title_tv)
    private val descriptionView: TextView = view.findViewById(R.id.setting_description_tv)
    private val languageSelectedIcon: View = view.findViewById(R.id.language_check_image)

    /**
     * Binds the [item] to the view.
     */
    fun bind(item: LanguageItem) {
        descriptionView.text = item.desc
        titleView.text = item.title
        // GONE rather than INVISIBLE, so unselected rows take no space for the check icon.
        languageSelectedIcon.visibility = if (item.selected) View.VISIBLE else View.GONE
        // The listener is replaced on each bind, so a recycled row reports the item it last
        // showed.
        view.setOnClickListener { doOnClick(item) }
    }
}
