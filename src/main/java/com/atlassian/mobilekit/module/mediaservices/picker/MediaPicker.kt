/*
 * Shows a bottom sheet of pick choices and launches system intents for camera capture, document
 * picking or drawing, then turns the results the host forwards back into URIs or a decoded bitmap
 * for the listener. Every request code carries this instance's uniqueId in the bits above the low
 * byte and an action constant in the low byte, so canHandleActivityRequest and
 * handleActivityResult can tell this instance's results from others. Camera captures are written
 * to one temp file in a cache subdirectory, then renamed to a timestamped file or deleted. The
 * host must forward onActivityResult to handleActivityResult and onRequestPermissionsResult to
 * handlePermissionRequest, because a SecurityException on camera launch starts a Consent
 * permission request that relaunches the camera once granted.
 */
package com.atlassian.mobilekit.module.mediaservices.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateFormat
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.mediaservices.drawing.activity.DrawingActivity
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerError
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerSource
import com.atlassian.mobilekit.module.mediaservices.picker.util.DeviceUtils
import com.atlassian.mobilekit.module.mediaservices.picker.view.PickerBottomDialog
import com.seaplain.android.consent.Consent
import com.seaplain.android.consent.DeclinedPermissions
import com.seaplain.android.consent.PermissionRequest
import java.io.File
import java.util.Calendar
import java.util.Locale

private const val TAG = "MediaPicker"

/**
 * Entry point to pick content from either the camera or system gallery
 *
 * @param activity The host Activity
 * @param mediaPickerListener Listener for picked files (or error)
 * @param uniqueId A 16-bit id unique to this instance - allows multiple instances to run concurrently
 * @param activityLauncher Launches the picker intents, by default through the host Activity
 */
class MediaPicker(
    private val activity: Activity,
    private var mediaPickerListener: MediaPickerListener,
    uniqueId: Short = 0,
    private val activityLauncher: (intent: Intent, requestCode: Int) -> Unit =
        DefaultActivityLauncher(activity)
) {

    /**
     * The tracking argument is ignored; uniqueId defaults to 0 and the launcher defaults to the
     * host Activity's startActivityForResult.
     */
    @Deprecated(message = "Argument userTracking is no longer used")
    constructor(activity: Activity, listener: MediaPickerListener, unused: AtlassianUserTracking) : this(
        activity,
        listener
    )

    @Deprecated(
        message = "Argument userTracking is no longer used",
        ReplaceWith("MediaPicker(activity, listener, uniqueId)")
    )
    constructor(
        activity: Activity,
        listener: MediaPickerListener,
        unused: AtlassianUserTracking,
        uniqueId: Short
    ) : this(
        activity,
        listener,
        uniqueId = uniqueId
    )

    @Deprecated(
        message = "Argument userTracking is no longer used",
        ReplaceWith(
            "MediaPicker(activity, listener, activityLauncher = activityLauncher)"
        )
    )
    /**
     * Wraps the ActivityLauncher interface in ActivityLauncherFunction so the primary
     * constructor's function-typed launcher can call it.
     */
    constructor(
        activity: Activity,
        listener: MediaPickerListener,
        unused: AtlassianUserTracking,
        activityLauncher: ActivityLauncher
    ) : this(
        activity,
        listener,
        activityLauncher = ActivityLauncherFunction(
            activityLauncher
        )
    )

    @Deprecated(
        message = "Argument userTracking is no longer used",
        ReplaceWith(
            "MediaPicker(activity, listener, uniqueId, activityLauncher)"
        )
    )
    constructor(
        activity: Activity,
        listener: MediaPickerListener,
        unused: AtlassianUserTracking,
        uniqueId: Short,
        activityLauncher: ActivityLauncher
    ) : this(
        activity,
        listener,
        uniqueId,
        ActivityLauncherFunction(
            activityLauncher
        )
    )

    /**
     * Read by getMediaPickerSources when show() runs and, for multi-picking, by each open-document
     * launch, so setter changes apply from the next show or launch.
     */
    private val settings = Settings()
    /**
     * Custom sources from addCustomSource, appended after the built-in entries each time show()
     * builds the list.
     */
    private val mediaPickerSources: MutableList<MediaPickerSource> = mutableListOf()
    /**
     * The dialog from the most recent successful show(); stays null until show() finds at least
     * one source, and hide() and isShowing() only look at this one.
     */
    private var pickerBottomDialog: PickerBottomDialog? = null

    /**
     * uniqueId 3 gives (3 shl 8) or 8 = 776 for a camera photo. toInt() sign-extends, so uniqueId
     * -1 gives -256 or 8 = -248. Every action constant is below 256, so it never overlaps the
     * shifted id.
     */
    val cameraPickAction: Int = (uniqueId.toInt() shl 8) or PickAction.CAMERA
    val cameraVideoPickAction: Int = (uniqueId.toInt() shl 8) or PickAction.CAMERA_VIDEO
    val imagePickAction: Int = (uniqueId.toInt() shl 8) or PickAction.IMAGE
    val videoPickAction: Int = (uniqueId.toInt() shl 8) or PickAction.VIDEO
    val videoImagePickAction: Int = (uniqueId.toInt() shl 8) or PickAction.VIDEO_IMAGE
    val filePickAction: Int = (uniqueId.toInt() shl 8) or PickAction.FILE
    val imageImagifyPickAction: Int = (uniqueId.toInt() shl 8) or PickAction.IMAGE_IMAGIFY
    val cameraImagifyPickAction: Int = (uniqueId.toInt() shl 8) or PickAction.CAMERA_IMAGIFY
    val drawingPickAction: Int = (uniqueId.toInt() shl 8) or PickAction.DRAWING

    fun setImagePickingEnabled(enabled: Boolean) {
        settings.imagePickingEnabled = enabled
    }

    fun setVideoPickingEnabled(enabled: Boolean) {
        settings.videoPickingEnabled = enabled
    }

    fun setFilePickingEnabled(enabled: Boolean) {
        settings.filePickingEnabled = enabled
    }

    fun setCameraPickingEnabled(enabled: Boolean) {
        settings.cameraPickingEnabled = enabled
    }

    fun setCameraVideoPickingEnabled(enabled: Boolean) {
        settings.cameraVideoPickingEnabled = enabled
    }

    /**
     * Sent as EXTRA_ALLOW_MULTIPLE on open-document intents only; camera captures always yield one
     * file.
     */
    fun setMultiPickingEnabled(multiPickingEnabled: Boolean) {
        settings.multiPickingEnabled = multiPickingEnabled
    }

    /**
     * Results handled after this call, including a pending camera permission outcome, go to the
     * new listener.
     */
    fun setMediaPickerListener(mediaPickerListener: MediaPickerListener) {
        this.mediaPickerListener = mediaPickerListener
    }

    /**
     * True for all nine of this instance's request codes; codes built from another uniqueId don't
     * match.
     */
    fun canHandleActivityRequest(requestCode: Int): Boolean {
        return (isPickerAction(requestCode) || isCameraAction(requestCode) || isBitmapAction(requestCode))
    }

    fun addCustomSource(source: MediaPickerSource) {
        addCustomSource(listOf(source))
    }

    /**
     * Duplicates aren't filtered, so adding the same source twice shows it twice.
     */
    fun addCustomSource(mediaPickerSources: List<MediaPickerSource>) {
        this.mediaPickerSources.addAll(mediaPickerSources)
    }

    /**
     * Builds a new dialog from the current settings on each call; with no sources it only logs and
     * leaves pickerBottomDialog unchanged.
     */
    fun show() {
        val pickerSources = getMediaPickerSources()
        if (pickerSources.isEmpty()) {
            Sawyer.safe.e(TAG, "no items to show")
        } else {
            PickerBottomDialog(activity, pickerSources).also {
                it.show()
                pickerBottomDialog = it
            }
        }
    }

    fun hide() {
        pickerBottomDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun isShowing(): Boolean {
        return pickerBottomDialog?.isShowing ?: false
    }

    /**
     * Bitmap codes are checked first and go to handleBitmapResult; other codes of this instance
     * take the URI path. Returns true only when at least one URI reached the listener.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        if (isBitmapAction(requestCode)) {
            return handleBitmapResult(requestCode, resultCode, intent)
        }
        if (!canHandleActivityRequest(requestCode)) {
            return false
        }

        // The temp camera file is deleted on each outcome below, including picker results where no
        // camera capture took place.
        val tempCameraOutput = getTempCameraFile()
        return if (resultCode == Activity.RESULT_OK) {
            val uriList = mutableListOf<Uri>()
            if (isCameraAction(requestCode)) {
                Sawyer.unsafe.d(TAG,"Camera Result: Existing File: %s", FileUtils.fileExists(tempCameraOutput))
                // Only a photo capture gets a .jpg name; a video capture gets .mp4. If the rename
                // fails the list stays empty and the result returns false.
                val renamedFile = if (requestCode == cameraPickAction) getImageCameraFile() else getVideoCameraFile()
                if (FileUtils.renameFile(tempCameraOutput, renamedFile)) {
                    uriList.add(Uri.fromFile(renamedFile))
                }
            } else if (isPickerAction(requestCode) && intent != null) {
                // A multi-selection arrives as ClipData and a single pick as data; ClipData is
                // taken when both are present.
                val clipData = intent.clipData
                val contentUri = intent.data
                if (clipData != null) {
                    Sawyer.unsafe.d(TAG,"Picker Result: Existing Intent.ClipData")
                    (0 until clipData.itemCount).map { clipData.getItemAt(it) }.mapTo(uriList) { it.uri }
                } else if (contentUri != null) {
                    Sawyer.unsafe.d(TAG,"Picker Result: Existing Intent.Uri")
                    uriList.add(contentUri)
                }
            }

            // Success or empty cancel alike still clear the shared temp capture file.
            if (uriList.isEmpty()) {
                Sawyer.unsafe.d(TAG,"No Uris were found...")
                FileUtils.deleteFile(tempCameraOutput)
                false
            } else {
                FileUtils.deleteFile(tempCameraOutput)
                // Both listener overloads are called with the same URIs in the same order, one
                // wrapped as MediaUri and one as MediaUploadItem.
                mediaPickerListener.onFilesPicked(uriList.map { MediaUri(activity, it) })
                mediaPickerListener.onFilesPicked(this, uriList.map { MediaUploadItem(activity, it) })
                true
            }
        } else {
            FileUtils.deleteFile(tempCameraOutput)
            false
        }
    }

    /**
     * Handler for onRequestPermissionsResult callback in Activity.
     * @return true if the permission request was handled, false if not
     */
    fun handlePermissionRequest(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        // Claims any request whose permission list includes CAMERA, whatever its request code, and
        // lets Consent dispatch it to the matching PermissionRequest.
        if (!canHandlePermissionRequest(permissions)) return false
        Consent.handle(requestCode, permissions, grantResults)
        return true
    }

    fun pickFromCamera() = launchCameraIntent(cameraPickAction)

    fun pickVideoFromCamera() = launchCameraIntent(cameraVideoPickAction)

    fun pickImage() = launchOpenDocumentIntent("image/*", imagePickAction)

    fun pickVideo() = launchOpenDocumentIntent("video/*", videoPickAction)

    /**
     * A wildcard type plus EXTRA_MIME_TYPES narrows the document picker to images and videos
     * together.
     */
    fun pickVideoAndImage() = launchOpenDocumentIntent(
        "*/*", videoImagePickAction,
        arrayOf("image/*", "video/*")
    )

    fun pickFile() = launchOpenDocumentIntent("*/*", filePickAction)

    /**
     * Picks one image and hands it to the listener as a bitmap rather than as an upload item.
     */
    fun pickImageImagify() = launchOpenDocumentIntent("image/*", imageImagifyPickAction)

    /**
     * Takes a photo and hands it to the listener as a bitmap rather than as an upload item.
     */
    fun pickFromCameraImagify() = launchCameraIntent(cameraImagifyPickAction)

    /**
     * Opens the drawing screen; the saved drawing reaches the listener as a bitmap.
     */
    fun pickDrawing() = activityLauncher.invoke(Intent(activity, DrawingActivity::class.java), drawingPickAction)

    /**
     * Order is camera photo, camera video (both only on a device with a camera), one gallery
     * entry, file, then custom sources. With default settings that gives camera photo, the
     * combined media entry and file, plus any custom sources.
     */
    private fun getMediaPickerSources(): MutableList<MediaPickerSource> {
        val mediaPickerSource = mutableListOf<MediaPickerSource>()
        if (DeviceUtils.deviceHasCamera(activity)) {
            if (settings.cameraPickingEnabled) {
                mediaPickerSource.add(
                    MediaPickerSource(
                        R.string.mediaservices_picker_choicemenu_takeanewphoto,
                        R.drawable.mediaservices_ic_camera,
                        { pickFromCamera() }
                    )
                )
            }
            if (settings.cameraVideoPickingEnabled) {
                mediaPickerSource.add(
                    MediaPickerSource(
                        R.string.mediaservices_picker_choicemenu_takeanewvideo,
                        R.drawable.mediaservices_ic_camera_video,
                        { pickVideoFromCamera() }
                    )
                )
            }
        }
        // With both image and video enabled a single combined entry replaces the separate image
        // and video entries.
        if (settings.imagePickingEnabled && settings.videoPickingEnabled) {
            mediaPickerSource.add(
                MediaPickerSource(
                    R.string.mediaservices_picker_choicemenu_media,
                    R.drawable.mediaservices_ic_image,
                    { pickVideoAndImage() }
                )
            )
        } else if (settings.imagePickingEnabled) {
            mediaPickerSource.add(
                MediaPickerSource(R.string.mediaservices_picker_choicemenu_image, R.drawable.mediaservices_ic_image, { pickImage() })
            )
        } else if (settings.videoPickingEnabled) {
            mediaPickerSource.add(
                MediaPickerSource(
                    R.string.mediaservices_picker_choicemenu_video,
                    R.drawable.mediaservices_ic_video_library,
                    { pickVideo() }
                )
            )
        }

        if (settings.filePickingEnabled) {
            mediaPickerSource.add(
                MediaPickerSource(R.string.mediaservices_picker_choicemenu_file, R.drawable.mediaservices_ic_file, { pickFile() })
            )
        }
        mediaPickerSource.addAll(mediaPickerSources)
        return mediaPickerSource
    }

    /**
     * Matches by permission name only, so camera requests made elsewhere in the host are handled
     * here too.
     */
    private fun canHandlePermissionRequest(permissions: Array<String>): Boolean {
        return permissions.contains(Manifest.permission.CAMERA)
    }

    /**
     * These three codes bypass the URI path and deliver a decoded bitmap instead.
     */
    private fun isBitmapAction(requestCode: Int) =
        requestCode == imageImagifyPickAction || requestCode == cameraImagifyPickAction || requestCode == drawingPickAction

    /**
     * Decodes the picked image, photo or drawing and passes it to onBitmapReady. Returns false
     * when nothing was picked or it could not be decoded.
     */
    private fun handleBitmapResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        // Only a camera imagify capture writes the temp file, so only that path looks for it and
        // deletes it.
        val tempCameraOutput = if (requestCode == cameraImagifyPickAction) getTempCameraFile() else null
        val bitmap = if (resultCode != Activity.RESULT_OK) {
            null
        } else {
            // A drawing arrives as encoded bytes in the "bitmap" extra, a camera imagify capture
            // as the temp file, and a picked image as a content URI read through the content
            // resolver, where runCatching turns an exception into null.
            when (requestCode) {
                drawingPickAction -> intent?.getByteArrayExtra("bitmap")?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                cameraImagifyPickAction -> tempCameraOutput?.takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }
                else -> intent?.data?.let { uri ->
                    runCatching { activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
                }
            }
        }
        // The temp file is removed whether or not decoding succeeded.
        tempCameraOutput?.let { FileUtils.deleteFile(it) }
        // The listener is called only for a decoded bitmap; cancellation or a failed decode
        // returns false with no callback.
        return bitmap?.let {
            mediaPickerListener.onBitmapReady(it)
            true
        } ?: false
    }

    private fun isCameraAction(requestCode: Int) =
        requestCode == cameraPickAction || requestCode == cameraVideoPickAction

    private fun isPickerAction(requestCode: Int) =
        requestCode == filePickAction
            || requestCode == imagePickAction
            || requestCode == videoPickAction
            || requestCode == videoImagePickAction

    /**
     * When no activity can handle the intent nothing launches and no error is reported.
     */
    private fun launchOpenDocumentIntent(dataType: String, requestCode: Int, mimeTypes: Array<String>? = null) {
        Intent().also { intent ->
            intent.action = Intent.ACTION_OPEN_DOCUMENT
            intent.type = dataType
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // Asks the picker for persistable URI grants on the returned documents.
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            intent.putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE,
                settings.multiPickingEnabled
            )
            mimeTypes?.let { intent.putExtra(Intent.EXTRA_MIME_TYPES, it) }// pass mimetypes(optionals)

            ifIntentWillResolve(intent) {
                activityLauncher.invoke(intent, requestCode)
            }
        }
    }

    /**
     * The launch steps are kept in a lambda so the same steps can run again after a permission
     * grant.
     */
    private fun launchCameraIntent(requestCode: Int) {
        val launch = {
            val isVideo = requestCode == cameraVideoPickAction
            val intent = Intent(if (isVideo) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE).also {
                // The temp file and its content URI are only created when some camera app can
                // handle the intent.
                ifIntentWillResolve(it) {
                    // The camera application will save the full size image here.  We'll look to that
                    // location as a result from this intent.
                    val cameraOutputFile = getTempCameraFile()
                    // FileProvider.getUriForFile needs a provider registered under this authority,
                    // here the app's package name, that covers the cache subdirectory.
                    val authority = "${activity.packageName}"
                    val cameraOutputUri = FileProvider.getUriForFile(activity, authority, cameraOutputFile)
                    it.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri)
                    if (isVideo) it.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1) // VIDEO_QUALITY_HIGH
                    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activityLauncher.invoke(it, requestCode)
                }
            }
        }

        // A SecurityException thrown by the launch starts a camera permission request; a grant
        // reruns the launch, a decline reports the exception and CAMERA_PERMISSION_MISSING through
        // both error callbacks.
        try {
            launch()
        } catch (ex: SecurityException) {
            Consent.request(object : PermissionRequest(activity, arrayOf(Manifest.permission.CAMERA)) {
                override fun onPermissionsGranted() {
                    launch()
                }

                override fun onPermissionsDeclined(declinedPermissions: DeclinedPermissions) {
                    mediaPickerListener.onMediaPickerError(ex)
                    mediaPickerListener.onMediaPickerError(this@MediaPicker, MediaPickerError.CAMERA_PERMISSION_MISSING)
                }

                // Adds a title and message to Consent's builder for the explanation dialog shown
                // before asking again.
                override fun onExplanationRequested(
                    builder: AlertDialog.Builder,
                    permissionsToExplain: Array<out String>
                ): AlertDialog.Builder {
                    return builder.apply {
                        setTitle(R.string.mediaservices_common_alert_permission)
                        setMessage(R.string.mediaservices_picker_alert_permission_camera)
                    }
                }
            })
        }
    }

    /**
     * One fixed name shared by photo and video captures and by every instance, since all use the
     * same directory.
     */
    private fun getTempCameraFile() = File(getPhotoStorageDirectory(), "cameraOutput")

    /**
     * Named from the capture time, for example a name of the form "Photo yyyy-MM-dd kk.mm.ss.jpg".
     */
    private fun getImageCameraFile() = File(getPhotoStorageDirectory(), "Photo ${getCurrentTimestamp()}.jpg")

    private fun getVideoCameraFile() = File(getPhotoStorageDirectory(), "Video ${getCurrentTimestamp()}.mp4")

    /**
     * Uses an English-locale Calendar set to the current time; in Android's DateFormat "kk" is the
     * hour of day from 1 to 24.
     */
    private fun getCurrentTimestamp() = Calendar
        .getInstance(Locale.ENGLISH)
        .also { it.timeInMillis = System.currentTimeMillis() }
        .run { DateFormat.format("yyyy-MM-dd kk.mm.ss", this) }
        .toString()

    /**
     * Creates the subdirectory of the mounted cache directory on every call, so callers can write
     * into it at once.
     */
    private fun getPhotoStorageDirectory(): File {
        val myDir =
            File(
                FileUtils.getMountedCacheDirectory(activity),
                "com.atlassian.media.picker.photos"
            )
        FileUtils.createDirectories(myDir)
        return myDir
    }

    /**
     * resolveActivity returns null when no installed app handles the intent, and then the function
     * is skipped.
     */
    private fun ifIntentWillResolve(intent: Intent, function: () -> Unit) {
        if (intent.resolveActivity(activity.packageManager) != null) {
            function()
        }
    }

    /**
     * Gallery, file and camera-photo entries start enabled; camera video and multi-picking start
     * disabled.
     */
    private class Settings {
        var imagePickingEnabled: Boolean = true
        var videoPickingEnabled: Boolean = true
        var filePickingEnabled: Boolean = true
        var cameraPickingEnabled: Boolean = true
        var cameraVideoPickingEnabled: Boolean = false
        var multiPickingEnabled: Boolean = false
    }

    /**
     * Named PickAction so the request-code fields can refer to PickAction.CAMERA and the rest;
     * each value fits in the low byte that the uniqueId shift leaves free.
     */
    companion object PickAction {
        internal const val CAMERA = 8
        internal const val CAMERA_VIDEO = 9
        internal const val IMAGE = 10
        internal const val VIDEO = 11
        internal const val VIDEO_IMAGE = 12
        internal const val FILE = 13
        internal const val IMAGE_IMAGIFY = 14
        internal const val CAMERA_IMAGIFY = 15
        internal const val DRAWING = 16
    }
}

/**
 * Adapts the ActivityLauncher interface to the (Intent, Int) -> Unit type the primary constructor
 * takes.
 */
private class ActivityLauncherFunction(private val activityLauncher: ActivityLauncher) : (Intent, Int) -> Unit {
    override fun invoke(intent: Intent, requestCode: Int): Unit = activityLauncher.launch(intent, requestCode)
}

/**
 * Results arrive in the host Activity's onActivityResult, which must pass them to
 * handleActivityResult.
 */
private class DefaultActivityLauncher(private val activity: Activity) : (Intent, Int) -> Unit {
    override fun invoke(intent: Intent, requestCode: Int): Unit = activity.startActivityForResult(intent, requestCode)
}
