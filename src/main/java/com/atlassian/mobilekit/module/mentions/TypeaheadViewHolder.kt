/*
 * Fills one typeahead row from a MentionTypeaheadEntry. It shows the avatar, the name with the
 * query highlighted and an optional @nickname, and it dims the row for users without container
 * access. The three views are looked up once at construction, and bindTo runs the three bind steps
 * on each rebind.
 */
package com.atlassian.mobilekit.module.mentions

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.atlassian.mobilekit.fabric.recycler.ViewHolder
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView

class TypeaheadViewHolder(
    parent: ViewGroup,
    layout: Int
) : ViewHolder<MentionTypeaheadEntry>(parent, layout) {

    private val avatar = itemView.findViewById<AvatarView>(R.id.avatar)
    private val mention = itemView.findViewById<TextView>(R.id.name)
    private val nickname = itemView.findViewById<TextView>(R.id.nickname)

    override fun bindTo(item: MentionTypeaheadEntry) {
        bindAvatar(item.mention)
        bindData(item)
        bindPrivacy(item.mention)
    }

    private fun bindAvatar(mention: Mention) {
        avatar.setUserAvatar(mention.avatarUrl)
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(entry: MentionTypeaheadEntry) {
        val mentionName = entry.mention.name
        val mentionNickname = entry.mention.nickname

        mention.text = mentionName.highlight(entry.typeaheadQuery)

        // The nickname is shown only when it is non-blank and differs from the name, so name "Ann"
        // with nickname "Ann" hides it. The GONE branch stops a recycled row from keeping an
        // earlier nickname.
        if (!mentionNickname.isNullOrBlank() && mentionNickname != mentionName) {
            // The "@" is inserted only after highlighting, so the query is matched against the
            // bare nickname.
            nickname.text = mentionNickname.highlight(entry.typeaheadQuery).apply {
                insert(0, "@")
            }
            nickname.visibility = View.VISIBLE
        } else {
            nickname.visibility = View.GONE
        }
    }

    private fun bindPrivacy(mention: Mention) {
        // Alpha is set on every bind, so a recycled row returns to full opacity. All three views
        // share the same value.
        val mentionOpacity = if (mention.hasAccessToContainer()) {
            1.0F
        } else {
            0.5F
        }
        avatar.alpha = mentionOpacity
        this.mention.alpha = mentionOpacity
        nickname.alpha = mentionOpacity
    }
}
