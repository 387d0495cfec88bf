/*
 * Describes one local file to upload and carries it through storage as JSON. The context
 * constructor fills in name, size and type from the content resolver, falling back to the URI
 * itself. toJson and mediaUploadItemFromJson round-trip every field. Identity rests on the key
 * alone.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType
import com.atlassian.mobilekit.module.mediaservices.common.model.Size
import com.atlassian.mobilekit.module.mediaservices.util.DimensionExtractor
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * A local file picked for upload to media services. The key names the item for its whole life;
 * uploadId names its upload.
 */
class MediaUploadItem @JvmOverloads constructor(
    val uri: Uri?,
    val name: String,
    val size: Long,
    val mimeType: String?,
    val key: String = UUID.randomUUID().toString(),
    var uploadId: UUID? = UUID.randomUUID()
) {

    /**
     * Reads the name, size and type of the content at [uri] from the content resolver.
     */
    constructor(context: Context, uri: Uri) : this(
        uri,
        queryName(context, uri),
        querySize(context, uri),
        context.contentResolver.getType(uri) ?: MimeType.getMimeType(queryName(context, uri))
    )

    /**
     * The pixel size of the item when it is an image, else null.
     */
    fun calculateDimensions(context: Context): Size? =
        DimensionExtractor.imageDimensionsFromMediaUploadItem(context, this)

    /**
     * org.json drops a key whose value is null, so a null uri, mimeType or uploadId leaves no key
     * at all.
     */
    fun toJson(): String = JSONObject()
        .put(JSON_URI, uri?.toString())
        .put(JSON_NAME, name)
        .put(JSON_SIZE, size)
        .put(JSON_MIME_TYPE, mimeType)
        .put(JSON_KEY, key)
        .put(JSON_UPLOAD_ID, uploadId?.toString())
        .toString()

    /**
     * Items are equal by key only, so the same item with a new uploadId still matches; hashCode
     * uses the same key.
     */
    override fun equals(other: Any?): Boolean = other is MediaUploadItem && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String =
        "MediaUploadItem(key=$key, uri=$uri, name=$name, size=$size, mimeType=$mimeType, uploadId=$uploadId)"

    companion object {
        private const val JSON_URI = "uri"
        private const val JSON_NAME = "name"
        private const val JSON_SIZE = "size"
        private const val JSON_MIME_TYPE = "mimeType"
        private const val JSON_KEY = "key"
        private const val JSON_UPLOAD_ID = "uploadId"

        /**
         * Reverse of [toJson]; null when the text is not an item's JSON.
         */
        @JvmStatic
        fun mediaUploadItemFromJson(json: String?): MediaUploadItem? {
            if (json == null) return null
            // getString throws on a missing name or key, and UUID.fromString throws on a malformed
            // uploadId; both come back as null.
            return try {
                val jsonObject = JSONObject(json)
                // A missing uri or uploadId becomes null, not a fresh value, because null is
                // passed explicitly. A missing size reads as 0 and a missing mimeType as null.
                MediaUploadItem(
                    jsonObject.optString(JSON_URI).takeIf { it.isNotEmpty() && !jsonObject.isNull(JSON_URI) }?.let { Uri.parse(it) },
                    jsonObject.getString(JSON_NAME),
                    jsonObject.optLong(JSON_SIZE),
                    jsonObject.optString(JSON_MIME_TYPE).takeIf { !jsonObject.isNull(JSON_MIME_TYPE) },
                    jsonObject.getString(JSON_KEY),
                    jsonObject.optString(JSON_UPLOAD_ID).takeIf { it.isNotEmpty() && !jsonObject.isNull(JSON_UPLOAD_ID) }?.let { UUID.fromString(it) }
                )
            } catch (e: JSONException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * Uses the display name first, then the last path segment, then the whole URI. For
         * example, when the query gives nothing, .../files/a.png yields "a.png".
         */
        private fun queryName(context: Context, uri: Uri): String =
            queryColumn(context, uri, OpenableColumns.DISPLAY_NAME)
                ?: uri.lastPathSegment
                ?: uri.toString()

        /**
         * Uses the SIZE column parsed as a number, then the length of a file at the URI's path if
         * one exists, then 0. A non-numeric column value also falls through.
         */
        private fun querySize(context: Context, uri: Uri): Long =
            queryColumn(context, uri, OpenableColumns.SIZE)?.toLongOrNull()
                ?: uri.path?.let { java.io.File(it) }?.takeIf { it.isFile }?.length()
                ?: 0L

        /**
         * Any failure in the query, such as a provider refusing access, yields null, and use
         * closes the cursor.
         */
        private fun queryColumn(context: Context, uri: Uri, column: String): String? =
            runCatching {
                context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(column)
                    // getColumnIndex gives -1 when the column is absent, and moveToFirst fails on
                    // an empty cursor; both give null.
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
            }.getOrNull()
    }
}
