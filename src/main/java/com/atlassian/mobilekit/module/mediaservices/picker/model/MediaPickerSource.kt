package com.atlassian.mobilekit.module.mediaservices.picker.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One choice in the picker's menu: its title, its icon and what choosing it does.
 */
class MediaPickerSource(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val action: () -> Unit
)
