/*
 * Reports an avatar load result: either the loaded drawable or the throwable that made it fail.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.graphics.drawable.Drawable

sealed class AvatarResponse {
    data class SuccessfulDrawable(val image: Drawable) : AvatarResponse()
    data class Error(val throwable: Throwable) : AvatarResponse()
}
