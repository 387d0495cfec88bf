/*
 * Registers an uploaded file as an attachment on a page. The upload item's content id, upload id,
 * file name, MIME type and size go to the file-store client, and the reply's editor HTML is paired
 * with the item's upload key.
 */
package com.atlassian.android.confluence.core.model.provider.content.file

import com.atlassian.android.confluence.core.common.internal.model.content.file.FileUploadItem
import com.atlassian.android.confluence.core.common.internal.model.content.file.PageAttachment
import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestPageAttachment
import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.RestFileStoreClient
import io.reactivex.Single

private const val TAG = "DefaultFileProvider"

class DefaultFileProvider(private val restFileStoreClient: RestFileStoreClient) : FileProvider {

    override fun requestAttachmentToPage(fileUploadItem: FileUploadItem): Single<PageAttachment> {
        // The upload key comes from the request item, not the response, so each returned
        // attachment carries the key of the item that produced it.
        return restFileStoreClient.requestAttachment(
            RestPageAttachment(
                fileUploadItem.contentId,
                fileUploadItem.uploadId,
                fileUploadItem.fileName,
                fileUploadItem.mimeType,
                fileUploadItem.fileSize
            )
        )
            .map { restPageAttachmentResponse ->
                PageAttachment(restPageAttachmentResponse.editorHtml, fileUploadItem.uploadKey)
            }
    }
}
