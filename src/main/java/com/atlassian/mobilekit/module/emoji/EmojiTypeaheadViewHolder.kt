/*
 * Holds one popup row: it shows an emoji's short name in a text view and hands image loading to
 * the EmojiLoadingBridge. The layout must contain shortName and emojiImage views.
 */
package com.atlassian.mobilekit.module.emoji

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.atlassian.mobilekit.fabric.recycler.ViewHolder

class EmojiTypeaheadViewHolder(
    parent: ViewGroup,
    layoutRes: Int,
    private val imageLoader: EmojiLoadingBridge
) : ViewHolder<Emoji>(parent, layoutRes) {

    private val shortName: TextView = itemView.findViewById(R.id.shortName)
    private val emojiImage: ImageView = itemView.findViewById(R.id.emojiImage)

    override fun bindTo(item: Emoji) {
        shortName.text = item.shortName
        imageLoader.loadEmojiInto(item, emojiImage)
    }
}
