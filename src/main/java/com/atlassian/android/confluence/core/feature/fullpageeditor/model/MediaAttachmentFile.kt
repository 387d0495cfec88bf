/*
 * Payload describing an uploaded media file attached to a page, with Gson field names pinned by
 * SerializedName. The defaults fill in the content type, edit flags and collection name.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.model

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.google.gson.annotations.SerializedName

data class MediaAttachmentFile(
    @SerializedName("fileStoreId") val fileStoreId: String,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("mimeType") val mimeType: String,
    @SerializedName("size") val size: Long,
    @SerializedName("pageId") val pageId: Long,

    @SerializedName("contentType") val contentType: String? = ContentType.PAGE.toString().lowercase(),
    @SerializedName("minorEdit") val minorEdit: Boolean = true,
    @SerializedName("renderEditorHTML") val renderEditorHTML: Boolean = false,
    @SerializedName("collectionName") val collectionName: String = "contentId-${pageId}"
)
