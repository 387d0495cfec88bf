/*
 * Shows one header row in a list with an emoji name, and keeps that row hidden until a name is
 * set. Setting emojiName updates isVisible and calls notifyItemChanged. bindView then writes the
 * name into the inflated row.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemViewBindingAdapter
import com.atlassian.android.confluence.core.feature.reactions.databinding.RowEmojiNameBinding

class EmojiNameHeader(lifecycleOwner: LifecycleOwner) : SingleItemViewBindingAdapter<RowEmojiNameBinding>(lifecycleOwner) {

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): RowEmojiNameBinding {
        return RowEmojiNameBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * A null name hides the row. Any non-null value shows it, even an empty string.
     */
    var emojiName: String? = null
        set(value) {
            field = value
            isVisible = value != null
            notifyItemChanged()
        }

    override suspend fun bindView(binding: RowEmojiNameBinding) {
        binding.emojiName.text = emojiName.orEmpty()
    }

    init {
        isVisible = false
    }
}
