/*
 * Sends user feedback to JSD. It optionally uploads a stored screenshot, builds the request fields
 * from the CreateIssueRequest and the customer information, creates the request through JsdClient,
 * and reports the outcome to the receiver. The attachment step yields an AttachmentResult that
 * decides whether an attachment field is sent and is also summarised in the additional context
 * text. Because of this, a failed upload does not stop the feedback itself from being sent. The
 * stored screenshot is deleted once run ends, whatever the outcome.
 */
package com.atlassian.android.confluence.core.feature.feedback.commands

import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.feature.feedback.CustomerInformation
import com.atlassian.android.confluence.core.feature.feedback.FeedbackDataProvider
import com.atlassian.android.confluence.core.feature.feedback.core.ImageStore
import com.atlassian.android.confluence.core.feature.feedback.core.Receiver
import com.atlassian.android.confluence.core.feature.feedback.core.UiNotifier
import com.atlassian.android.confluence.core.feature.feedback.model.CreateIssueRequest
import com.atlassian.android.confluence.core.feature.feedback.network.CreateRequest
import com.atlassian.android.confluence.core.feature.feedback.network.JsdClient
import com.atlassian.android.confluence.core.feature.feedback.network.RequestField
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

private const val ADDITIONAL_CONTEXT_ID = "customfield_10047"
private const val TAG = "SendFeedbackToJsdCommand"

internal fun createScreenshotMultiPart(
    imageStore: ImageStore,
    screenshotKey: String
): MultipartBody.Part? {
    // A null file means nothing is stored under the key, and the caller then treats the attachment
    // as not required.
    val file = imageStore.getImage(screenshotKey)
    if (file != null) {
        // The image is sent as generic binary data in a form part named "file", with the
        // screenshot key used as its filename.
        val requestBody = file.asRequestBody("application/octet-stream".toMediaType())
        return MultipartBody.Part.createFormData("file", screenshotKey, requestBody)
    }
    return null
}

/**
 * Only a Success produces a field. NotRequired, Failed and null give null, which listOfNotNull in
 * constructRequest then drops.
 */
internal fun attachmentField(attachmentResult: AttachmentResult?): RequestField? =
    if (attachmentResult is AttachmentResult.Success) {
        RequestField("attachment", listOf(attachmentResult.attachment.temporaryAttachmentId))
    } else {
        null
    }

/**
 * Both shared consent fields use the same field id and differ only in the option id they carry.
 */
internal fun canBeContactedField(canBeContacted: Boolean) =
    if (canBeContacted) CanBeContacted.yesCanBeContacted else CanBeContacted.noDoNotContact

/**
 * Without consent, the customer's own email is replaced by a fixed placeholder, so it is not sent.
 */
internal fun customerEmail(request: CreateIssueRequest, customerInformation: CustomerInformation) =
    if (request.consentToContact) {
        customerInformation.email
    } else {
        "do-not-reply@mail.example"
    }

/**
 * The text is built as "key: value" lines. trimIndent removes the common leading indentation, so
 * each line starts at column zero. The last line reports the upload outcome, even when no
 * attachment field is sent.
 */
internal fun additionalContextField(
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
 * For a failure, the error code from getErrorCode goes inside the brackets, so support can see why
 * the screenshot is missing.
 */
private fun AttachmentResult.summary(): String =
    when (this) {
        is AttachmentResult.Failed -> "Failed to upload: [${error.getErrorCode()}]"
        is AttachmentResult.Success -> "Uploaded"
        is AttachmentResult.NotRequired -> "No attachment"
    }

/**
 * Encapsulates sending the feedback over to JSD
 */
internal class SendFeedbackToJsdCommand(
    receiver: Receiver<FeedbackResult>,
    uiNotifier: UiNotifier,
    private var createRequest: CreateIssueRequest,
    private val screenshotKey: String?,
    private val feedbackDataProvider: FeedbackDataProvider,
    private val jsdClient: JsdClient,
    private val imageStore: ImageStore
) : AbstractCommand<FeedbackResult>(receiver, uiNotifier) {

    override fun run() {
        Sawyer.safe.recordBreadcrumb("Posting feedback")
        // run blocks its calling thread until the upload and the create call finish. The upload
        // must come first because the request needs the temporary attachment id.
        runBlocking {
            try {
                val attachmentResult = createAttachmentIfRequired()

                // Construct the JSD request
                val request = constructRequest(createRequest, attachmentResult)

                jsdClient.create(request)

                updateReceiver(FeedbackResult.Success)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Sawyer.safe.recordBreadcrumb(
                        "Failed to send feedback request",
                        mapOf("error" to e::class.java.name)
                )

                // Every failure reaches the receiver as Failed, but only errors that
                // isNetworkError does not flag are logged through wtf.
                if (!e.isNetworkError()) {
                    Sawyer.safe.wtf("SendFeedbackToJsdCommand", e, "Unable to send feedback")
                }

                updateReceiver(FeedbackResult.Failed(e))
            } finally {
                // Because this sits in finally, the image is deleted after success, failure or
                // cancellation alike.
                screenshotKey?.let { imageStore.delete(it) }
            }
        }
    }

    /**
     * Email, summary, description, consent and additional context are always present. The
     * attachment field appears only after a successful upload.
     */
    private fun constructRequest(
        request: CreateIssueRequest,
        attachmentResult: AttachmentResult
    ): CreateRequest {
        val customerInformation = feedbackDataProvider.customerInformation
        return CreateRequest(
                fields = listOfNotNull(
                        // email
                        RequestField(
                                id = RequestFieldIds.email,
                                value = customerEmail(request, customerInformation)
                        ),
                        // summary
                        RequestField(
                                id = RequestFieldIds.summary,
                                value = request.summary
                        ),
                        // description
                        RequestField(
                                id = RequestFieldIds.description,
                                value = request.description
                        ),
                        // attachment (optional)
                        attachmentField(attachmentResult),
                        canBeContactedField(request.consentToContact),
                        // additional Context (optional)
                        additionalContextField(
                                request,
                                feedbackDataProvider.customerInformation,
                                attachmentResult
                        )
                )
        )
    }

    /**
     * A null screenshotKey or a missing image returns NotRequired without any network call.
     */
    private suspend fun createAttachmentIfRequired(): AttachmentResult {
        val attachment = screenshotKey?.let { createScreenshotMultiPart(imageStore, it) }
            ?: return AttachmentResult.NotRequired

        return try {
            val attachments = jsdClient.uploadAttachment(attachment)
            // If the upload returns an empty list, first() throws NoSuchElementException, which
            // the catch below turns into a Failed result.
            AttachmentResult.Success(attachments.first())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Sawyer.safe.recordBreadcrumb(
                    "Failed to upload feedback attachment",
                    mapOf("error" to e::class.java.name)
            )

            if (!e.isNetworkError()) {
                Sawyer.safe.wtf("SendFeedbackToJsdCommand", e, "Failed to upload feedback attachment")
            }

            // The failure is returned instead of thrown, so run still sends the feedback and
            // records the failure in the context text.
            AttachmentResult.Failed(e)
        }
    }
}
