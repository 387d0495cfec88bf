/*
 * Pairs attachment HTML with an upload key, the field FileUploadItem also carries.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.file

data class PageAttachment(
    val html: String,
    val uploadKey: String
)
