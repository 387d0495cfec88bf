/*
 * Fills a list-style Android view with emoji rows. Each row is inflated from emoji_item once and
 * reused through a holder stored in the view's tag. The holder is filled with the emoji that
 * getItem returns after emojiPreferences.getSkinTone has been applied. getParentEmoji returns the
 * entry at the same position without that step, so callers can tell the base emoji from the
 * variant shown.
 */
package com.atlassian.mobilekit.module.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

class EmojiAdapter : BaseAdapter {
    private val emojiLoadingBridge: EmojiLoadingBridge?
    private val emojiPreferences: EmojiPreferences
    private var items: List<Emoji> = emptyList()

    constructor(emojiLoadingBridge: EmojiLoadingBridge?, emojiPreferences: EmojiPreferences) {
        this.emojiLoadingBridge = emojiLoadingBridge
        this.emojiPreferences = emojiPreferences
    }

    /**
     * Uses the shared DefaultEmojiPreferences for the context instead of preferences supplied by
     * the caller.
     */
    constructor(loadingBridge: EmojiLoadingBridge?, context: Context) :
        this(loadingBridge, DefaultEmojiPreferences.getSharedInstance(context))

    fun getParentEmoji(position: Int): Emoji = items[position]

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Emoji = emojiPreferences.getSkinTone(items[position])

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: EmojiHolder
        val view: View
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            val inflatedView = inflater.inflate(R.layout.emoji_item, parent, false)
            holder = EmojiHolder(inflatedView, emojiLoadingBridge)
            inflatedView.tag = holder
            view = inflatedView
        } else {
            val existingTag = convertView.tag
            // Recycled views are expected to carry the EmojiHolder set at inflation, and a view
            // tagged with anything else would throw here.
            holder = existingTag as EmojiHolder
            view = convertView
        }

        holder.bind(getItem(position))
        return view
    }

    private class EmojiHolder(
        private val itemView: View,
        private val emojiLoadingBridge: EmojiLoadingBridge?
    ) {
        fun bind(emoji: Emoji) {
            val fullNameView = itemView.findViewById(R.id.fullName) as TextView
            val emojiName = emoji.name
            fullNameView.text = emojiName.capitalize()

            val shortNameView = itemView.findViewById(R.id.shortName) as TextView
            shortNameView.text = emoji.shortName

            // With no bridge, only the two text fields are updated and the image view is left as
            // it was.
            val bridge = emojiLoadingBridge ?: return
            bridge.loadEmojiInto(emoji, itemView.findViewById(R.id.img) as ImageView)
        }
    }
}
