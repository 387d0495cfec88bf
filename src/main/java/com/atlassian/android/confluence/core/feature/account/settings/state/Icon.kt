/*
 * Settings avatar image, given as either a drawable resource ID or a loaded Bitmap.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

sealed class Icon {
    data class DefaultRes(@DrawableRes val id: Int) : Icon()
    data class LoadedBitmap(val bitmap: Bitmap) : Icon()
}
