/*
 * On Android 10 (Q) and later the download starts at once. On older versions it first asks for
 * WRITE_EXTERNAL_STORAGE through Consent and downloads only once that is granted. The download
 * itself runs in a coroutine on the activity's lifecycleScope through MediaViewerItemLoader.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download

import android.Manifest
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader
import com.seaplain.android.consent.Consent
import com.seaplain.android.consent.DeclinedPermissions
import com.seaplain.android.consent.PermissionRequest
import kotlinx.coroutines.launch

/**
 * Saves an item to the public downloads folder, asking for storage permission first where the
 * platform needs it.
 */
class FileDownloader(
    private val mediaViewerActivity: MediaViewerActivity,
    private val mediaViewerItemLoader: MediaViewerItemLoader
) {

    fun download(mediaViewerItem: MediaViewerItem) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startDownload(mediaViewerItem)
        } else {
            Consent.request(object : PermissionRequest(mediaViewerActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                override fun onPermissionsGranted() {
                    startDownload(mediaViewerItem)
                }

                // A declined permission ends the request: nothing is downloaded and nothing is
                // reported.
                override fun onPermissionsDeclined(declinedPermissions: DeclinedPermissions) {
                }
            })
        }
    }

    private fun startDownload(mediaViewerItem: MediaViewerItem) {
        // The coroutine is tied to the activity's lifecycle, so destroying the activity cancels a
        // download call that has not finished.
        mediaViewerActivity.lifecycleScope.launch {
            mediaViewerItemLoader.downloadFilePublic(mediaViewerItem)
        }
    }
}
