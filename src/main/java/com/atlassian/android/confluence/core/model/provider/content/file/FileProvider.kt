/*
 * Contract for turning a finished file upload into a page attachment, delivered as a single
 * asynchronous result.
 */
package com.atlassian.android.confluence.core.model.provider.content.file

import com.atlassian.android.confluence.core.common.internal.model.content.file.FileUploadItem
import com.atlassian.android.confluence.core.common.internal.model.content.file.PageAttachment
import io.reactivex.Single

interface FileProvider {
    fun requestAttachmentToPage(fileUploadItem: FileUploadItem): Single<PageAttachment>
}
