package com.atlassian.mobilekit.module.atlaskit.components

import androidx.annotation.ColorRes
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * A user's presence shown at the corner of an avatar, with its indicator colour; [xmlValue] is the value of the
 * presence XML attribute.
 */
enum class Presence(val xmlValue: Int, @ColorRes val color: Int) {
    NONE(0, R.color.N0),
    ONLINE(1, R.color.G400),
    BUSY(2, R.color.R400),
    FOCUS(3, R.color.P400),
    OFFLINE(4, R.color.N400)
}
