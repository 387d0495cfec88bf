/*
 * Adapts a fixed list of profile items to a RecyclerView. Each row inflates its own view, and
 * binding passes the item at that position to the holder's setData.
 */
package com.atlassian.mobilekit.module.profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the profile dialog rows, one mk_profile_item_view each.
 */
internal class ProfileItemListAdapter(
    private val inflater: LayoutInflater,
    private val items: List<ProfileItem>
) : RecyclerView.Adapter<ProfileItemViewHolder>() {

    /**
     * Passing parent with attachToRoot false lets the row's layout params resolve against the list
     * while leaving the list to add the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItemViewHolder =
        ProfileItemViewHolder(inflater.inflate(R.layout.mk_profile_item_view, parent, false))

    override fun onBindViewHolder(holder: ProfileItemViewHolder, position: Int) {
        holder.setData(items[position])
    }

    override fun getItemCount(): Int = items.size
}
