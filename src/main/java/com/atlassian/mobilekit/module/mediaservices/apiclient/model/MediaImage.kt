package com.atlassian.mobilekit.module.mediaservices.apiclient.model

import android.net.Uri
import androidx.annotation.DrawableRes

/**
 * An image to show, from whichever source is set: bytes in memory, a remote address, a local
 * content address, or a drawable.
 */
class MediaImage @JvmOverloads constructor(
    val imageData: ByteArray? = null,
    val remoteUrl: String? = null,
    val localUri: Uri? = null,
    @DrawableRes val drawableResource: Int = 0
)
