/*
 * Maps each Presence to a localized label and a drawable icon, falling back to an unknown label
 * and an invalid icon for any value other than the four listed, and treats every value except
 * UNKNOWN as valid.
 */
package com.atlassian.mobilekit.module.profiles.model

import android.content.Context
import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.module.directory.model.Presence
import com.atlassian.mobilekit.module.profiles.R

fun Presence.label(context: Context): String {
    val label = when (this) {
        Presence.AVAILABLE -> R.string.profile_card_presence_available
        Presence.BUSY -> R.string.profile_card_presence_busy
        Presence.FOCUS -> R.string.profile_card_presence_focus
        Presence.UNAVAILABLE -> R.string.profile_card_presence_away
        else -> R.string.profile_card_presence_unknown
    }

    return context.getString(label)
}

@DrawableRes
fun Presence.icon(): Int = when (this) {
    Presence.AVAILABLE -> R.drawable.ic_presence_online
    Presence.BUSY -> R.drawable.ic_presence_busy
    Presence.FOCUS -> R.drawable.ic_presence_focus
    Presence.UNAVAILABLE -> R.drawable.ic_presence_offline
    else -> R.drawable.ic_presence_invalid
}

/**
 * UNKNOWN is the only rejected value, and it also lands in the else branches above.
 */
fun Presence.isValid(): Boolean = this != Presence.UNKNOWN
