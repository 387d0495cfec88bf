package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import android.content.Intent
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

/**
 * This interface declares the functions required to open up the media picker.
 */
interface MediaPickerLauncherProvider {

    /**
     * This registers the picker launcher against fragment so that a later result can be read by
     * getMediaUploadItems.
     */
    fun registerActivityLauncher(fragment: Fragment)

    /**
     * The parameters follow Activity.onActivityResult, and data may be null.
     */
    fun getMediaUploadItems(requestCode: Int, resultCode: Int, data: Intent?): List<MediaUploadItem>?
}
