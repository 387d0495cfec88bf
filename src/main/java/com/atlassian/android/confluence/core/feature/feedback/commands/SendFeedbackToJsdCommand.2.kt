/*
 * Turns a customer's feedback into pieces of a JSD request. A screenshot from the image store
 * becomes a multipart file part for upload. A successful upload's temporary ID becomes an
 * attachment field. The request and customer information become a plain-text additional-context
 * field that also records how the upload went. Consent to contact decides whether the customer's
 * real email is used.
 */
package com.atlassian.android.confluence.core.feature.feedback.commands

import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.feature.feedback.CustomerInformation
import com.atlassian.android.confluence.core.feature.feedback.core.ImageStore
import com.atlassian.android.confluence.core.feature.feedback.model.CreateIssueRequest
import com.atlassian.android.confluence.core.feature.feedback.network.RequestField
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Field id under which the multi-line context text is sent.
 */
private const val ADDITIONAL_CONTEXT_ID = "customfield_10047"
private const val TAG = "SendFeedbackToJsdCommand"

internal fun createScreenshotMultiPart(
    imageStore: ImageStore,
    screenshotKey: String
): MultipartBody.Part? {
    // A null file means the store has no image for this key, and the function then returns null
    // instead of a part.
    val file = imageStore.getImage(screenshotKey)
    if (file != null) {
        val requestBody = file.asRequestBody("application/octet-stream".toMediaType())
        // The form field is named "file", and the screenshot key doubles as the uploaded file
        // name.
        return MultipartBody.Part.createFormData("file", screenshotKey, requestBody)
    }
    return null
}

/**
 * Only a Success result yields a field; Failed, NotRequired or null give null, so no attachment
 * field is sent.
 */
internal fun attachmentField(attachmentResult: AttachmentResult?): RequestField? =
    if (attachmentResult is AttachmentResult.Success) {
        // The value is a one-element list holding the temporary ID returned by the upload.
        RequestField("attachment", listOf(attachmentResult.attachment.temporaryAttachmentId))
    } else {
        null
    }

internal fun canBeContactedField(canBeContacted: Boolean) =
    if (canBeContacted) CanBeContacted.yesCanBeContacted else CanBeContacted.noDoNotContact

/**
 * Without consent, the customer's email is replaced by a fixed placeholder address.
 */
internal fun customerEmail(request: CreateIssueRequest, customerInformation: CustomerInformation) =
    if (request.consentToContact) {
        customerInformation.email
    } else {
        "do-not-reply@mail.example"
    }

/**
 * trimIndent strips the shared indentation, so each key and value pair starts its own line at
 * column zero.
 */
fun additionalContextField(
    createRequest: CreateIssueRequest,
    customerInformation: CustomerInformation,
    attachmentResult: AttachmentResult
): RequestField =
    RequestField(
        ADDITIONAL_CONTEXT_ID,
        """
            feedback-group-id: confluence-mobile
            platform: android
            accountId: ${customerInformation.accountId}
            instance: ${customerInformation.instanceUrl}
            darkMode: ${customerInformation.darkMode}
            appName: ${createRequest.appName}
            appId: ${createRequest.appId}
            appVersion: ${createRequest.appVersion}
            systemVersion: ${createRequest.systemVersion}
            systemName: ${createRequest.systemName}
            deviceName: ${createRequest.deviceName}
            model: ${createRequest.model}
            language: ${createRequest.language}
            attachment: ${attachmentResult.summary()}
        """.trimIndent()
    )

/**
 * A failure reports the error code from the upload error, while success and no attachment give
 * fixed text.
 */
private fun AttachmentResult.summary(): String =
    when (this) {
        is AttachmentResult.Failed -> "Failed to upload: [${error.getErrorCode()}]"
        is AttachmentResult.Success -> "Uploaded"
        is AttachmentResult.NotRequired -> "No attachment"
    }
