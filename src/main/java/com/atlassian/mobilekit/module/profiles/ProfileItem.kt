/*
 * Holds one dialog row: a drawable resource id and its text.
 */
package com.atlassian.mobilekit.module.profiles

import androidx.annotation.DrawableRes

data class ProfileItem(@DrawableRes val imgResId: Int, val text: String)
