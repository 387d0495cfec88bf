/*
 * Contract for a media picker: it registers a launcher on a fragment, then turns an activity
 * result, whose intent may be null, into upload items.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments

import android.content.Intent

import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

interface MediaPickerLauncherProvider {

    fun registerActivityLauncher(fragment: Fragment)

    fun getMediaUploadItems(requestCode: Int, resultCode: Int, data: Intent?): List<MediaUploadItem>
}
