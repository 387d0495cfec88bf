/*
 * Connects a web editor to native media picking and uploading. injectDependencies must run first:
 * it stores the application context, factory and uploader, and registers the bridge as that
 * uploader's listener. addMediaItems then hands items to the uploader. The uploader's start,
 * finish and error callbacks are turned into JSON by the parser and sent to the web side through
 * onMediaPicked as upload-preview-update, upload-end or upload-error. Finish and error events also
 * go to the optional MediaUploaderListener, and onReleaseDependencies undoes the injection.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.editor.media.MediaPickerWrapper
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener
import com.atlassian.mobilekit.module.editor.media.UploadedFileMetadata
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import androidx.core.util.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bridge for the web side to open the native File/Media pickers and to upload these
 * to media-services
 */
internal class MediaWebBridge(private val parser: Parser) : BasicBridge(),
    MediaUploader.UploaderListener, LifecycleObserver {

    override val name: String = "mediaBridge"

    private var context: Context? = null
    private var mediaUploaderListener: MediaUploaderListener? = null
    private var factory: MediaPickerFactory? = null
    private var uploader: MediaUploader? = null

    /**
     * The setter passes the owner to BasicBridge as well as keeping it in this class's backing
     * field, so both hold the same owner.
     */
    override var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            super.lifecycleOwner = value
            field = value
        }

    /**
     * Holds the last picker created by a show method; other internal code can read it but only
     * this class sets it, and it survives a release where isFinishing is false.
     */
    internal var mediaPickerWrapper: MediaPickerWrapper? = null
        private set

    /**
     * The bridge is detached from the uploader before the uploader is dropped, so later callbacks
     * from that uploader no longer reach this object; the picker wrapper is cleared only when
     * isFinishing is true.
     */
    override fun onReleaseDependencies(isFinishing: Boolean) {
        uploader?.withMediaUploaderListener(null)
        context = null
        mediaUploaderListener = null
        factory = null
        uploader = null

        if (isFinishing) {
            mediaPickerWrapper = null
        }
    }

    fun injectDependencies(
        context: Context,
        mediaUploaderListener: MediaUploaderListener?,
        factory: MediaPickerFactory,
        uploader: MediaUploader,
        lifecycleOwner: LifecycleOwner
    ) {
        // Only the application context is kept; it is held until release and read later on an IO
        // thread to calculate dimensions.
        this.context = context.applicationContext
        this.mediaUploaderListener = mediaUploaderListener
        this.factory = factory
        // Any previous uploader is unregistered before it is replaced, so a second injection does
        // not leave two uploaders reporting to this bridge.
        this.uploader?.withMediaUploaderListener(null)
        this.uploader = uploader
        this.uploader?.withMediaUploaderListener(this)
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Takes a list of files and starts their upload, so that they will be available in the web side
     */
    fun addMediaItems(items: List<MediaUploadItem>) = uploader?.uploadAndFinalize(items)

    private fun toJson(src: Any) = parser.toJson(src)

    /**
     * Builds the id, name and type map that all three events share; the id comes from the
     * uploader, so this needs an injected uploader and throws NullPointerException after release.
     */
    private fun file(item: MediaUploadItem): Map<String, String?> = uploader!!.let {
        mapOf(
            "id" to it.getUniqueIdFor(item),
            "name" to item.name,
            "type" to item.mimeType
        )
    }

    override fun onUploadStart(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem) {
        // Dimensions are computed on the IO dispatcher, the preview event is sent on the main thread
        val fileInfo = file(mediaUploadItem)
        GlobalScope.launch(Dispatchers.Main) {
            val json = withContext(Dispatchers.IO) {
                val dimension = context?.let { mediaUploadItem.calculateDimensions(it) }
                // A missing context, a null result or a zero side all send null width and height;
                // for example, 640x0 gives width null and height null, while 640x480 is sent as
                // is.
                val dimensions = if (dimension == null || dimension.height == 0 || dimension.width == 0) {
                    mapOf("width" to null, "height" to null)
                } else {
                    mapOf("width" to dimension.width, "height" to dimension.height)
                }
                // The result has the shape {"file":{"id","name","type","dimensions"}}.
                val file = fileInfo + ("dimensions" to dimensions)
                toJson(mapOf("file" to file))
            }

            webViewConnector.evaluateJavascript(
                "onMediaPicked",
                "upload-preview-update",
                json
            )
        }
    }

    override fun onUploadFinish(
        mediaUploader: MediaUploader,
        mediaUploadItem: MediaUploadItem,
        mediaFile: Pair<MediaFile, MediaCollection>?
    ) {
        // publicId and collectionName are null when the upload returned no file pair; the web
        // event carries these nulls, while the listener metadata below gets empty strings through
        // orEmpty.
        val file: Map<String, String?> = (file(mediaUploadItem) +
            mapOf(
                "publicId" to mediaFile?.first?.id,
                "collectionName" to mediaFile?.second?.name
            ))
        val json = toJson(mapOf("file" to file))

        webViewConnector.evaluateJavascript("onMediaPicked", "upload-end", json)

        mediaUploaderListener?.onUploadFinish(
            UploadedFileMetadata(
                mediaFile?.first?.id.orEmpty(),
                mediaUploadItem.name,
                mediaUploadItem.mimeType.orEmpty(),
                mediaFile?.second?.name.orEmpty(),
                mediaUploadItem.size
            )
        )
    }

    override fun onUploadError(
        mediaUploader: MediaUploader,
        mediaServicesError: MediaServicesError,
        uploaderProgress: MediaUploader.UploaderProgress?,
        mediaUploadItem: MediaUploadItem
    ) {
        // The error object and the file map sit side by side at the top level, and the parser
        // serialises the whole MediaServicesError.
        val error: Map<String, Any> = mapOf(
            "error" to mediaServicesError
        ) + mapOf("file" to file(mediaUploadItem))

        val json = toJson(error)
        webViewConnector.evaluateJavascript("onMediaPicked", "upload-error", json)

        mediaUploaderListener?.onUploadError(mediaUploadItem, mediaServicesError)
    }

    fun showFilePicker() {
        // Each show method asks the factory for a new wrapper with an empty listener, starts one
        // pick mode and replaces mediaPickerWrapper; with no factory, as after release, the
        // wrapper becomes null and no picker opens.
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply { pickFile() }
    }

    fun showMediaPicker() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply { pickMedia() }
    }

    fun showCamera() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply { pickFromCamera() }
    }

    fun showVideoCamera() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply { pickVideoFromCamera() }
    }

    fun showMediaImagifyPicker() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply { pickImageImagify() }
    }

    fun showCameraImagify() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply { pickFromCameraImagify() }
    }

    fun showDrawing() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply { pickDrawing() }
    }

    /**
     * Whether the uploader still has uploads running.
     */
    fun hasItemsInProgress(): Boolean {
        // Returns false when no uploader is injected.
        return uploader?.hasItemsInProgress() ?: false
    }
}
