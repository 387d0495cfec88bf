/*
 * A RecyclerView adapter that shows AvatarGroup items as rows, each with an avatar and a display
 * name, all sized by one AvatarSize. setData compares the new list against the adapter's own copy
 * using ExtraAvatarsDiffCallback and sends only the changed positions to the RecyclerView. It then
 * replaces that copy. At bind time each row gets a text size and margins derived from the current
 * size.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.atlassian.mobilekit.module.atlaskit.R

internal class ExtraAvatarsAdapter(private var avatarSize: AvatarSize) : RecyclerView.Adapter<ExtraAvatarsAdapter.ExtraAvatarsViewHolder>() {

    /**
     * This is the adapter's own copy of the items, so later changes to a caller's list do not
     * reach it.
     */
    private val data: MutableList<AvatarGroup.Item> = mutableListOf()

    /**
     * No notify call is made here, so rows already bound keep their old size until they are bound
     * again.
     */
    fun setAvatarSize(value: AvatarSize) {
        avatarSize = value
    }

    fun setData(newData: List<AvatarGroup.Item>) {
        // The new list is passed first and the current copy second, matching the callback's
        // parameter order.
        val diffResult = DiffUtil.calculateDiff(ExtraAvatarsDiffCallback(newData, data))
        diffResult.dispatchUpdatesTo(this)

        data.clear()
        data.addAll(newData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraAvatarsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ak_avatar_group_extra_item, parent, false)
        return ExtraAvatarsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ExtraAvatarsViewHolder, position: Int) {
        val item = data[position]

        holder.label.text = item.displayName
        holder.label.setTextSize(COMPLEX_UNIT_SP, avatarSize.textSize())
        holder.avatar.size = avatarSize
        holder.avatar.setUserAvatar(item.avatarUrl)

        val marginSize = avatarSize.marginSize()
        // The cast needs the row layout to give the avatar margin layout params.
        holder.avatar.layoutParams = (holder.avatar.layoutParams as MarginLayoutParams).apply { setMargins(marginSize, marginSize, marginSize, marginSize) }
        // The label has no start margin because the avatar's end margin already separates the two.
        holder.label.layoutParams = (holder.label.layoutParams as MarginLayoutParams).apply { setMargins(0, marginSize, marginSize, marginSize) }
    }

    class ExtraAvatarsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val label: TextView = itemView.findViewById(R.id.ak_avatar_group_extra_item_label)
        val avatar: AvatarView = itemView.findViewById(R.id.ak_avatar_group_extra_item_avatar)
    }
}
