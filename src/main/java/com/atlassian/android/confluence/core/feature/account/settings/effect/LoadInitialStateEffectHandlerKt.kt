/*
 * Holds a tag string and maps each Theme value to the string resource ID used to display it.
 */
@file:JvmName("LoadInitialStateEffectHandlerKt")

package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme

internal const val TAG = "LoadInitialStateEffectEffectHandler"

/**
 * The when has no else branch, so a new Theme constant will not compile until it gets its own
 * string resource here.
 */
fun Theme.toSettingsDisplayValue() = when (this) {
    Theme.SYSTEM -> R.string.theme_name_system_var1
    Theme.LIGHT -> R.string.theme_name_light
    Theme.DARK -> R.string.theme_name_dark
}
