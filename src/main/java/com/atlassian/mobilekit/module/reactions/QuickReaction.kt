/*
 * Pairs an emoji id with a drawable resource; resId returns that drawable.
 */
package com.atlassian.mobilekit.module.reactions

import androidx.annotation.DrawableRes

data class QuickReaction(
    val emojiId: String,
    @DrawableRes val drawable: Int
) {
    @get:DrawableRes
    val resId: Int
        get() = drawable
}
