package com.atlassian.android.confluence.core.feature.feedback.commands

import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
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
        // Blocks the calling thread until the upload and the create call finish.
        runBlocking {
            try {
                // Uploads first, because the request's attachment field needs the uploaded
                // temporary attachment.
                val attachmentResult = createAttachmentIfRequired()

                // Construct the JSD request
                val request = constructRequest(createRequest, attachmentResult)

                jsdClient.create(request)

                updateReceiver(FeedbackResult.Success)
            } catch (e: CancellationException) {
                // Rethrown so cancellation is neither logged nor reported as a feedback failure.
                throw e
            } catch (e: Exception) {
                Sawyer.safe.recordBreadcrumb(
                        "Failed to send feedback request",
                        mapOf("error" to e::class.java.name)
                )

                // Network errors are expected, so only other errors are reported as unexpected.
                if (!e.isNetworkError()) {
                    Sawyer.safe.wtf("SendFeedbackToJsdCommand", e, "Unable to send feedback")
                }

                updateReceiver(FeedbackResult.Failed(e))
            } finally {
                // The stored screenshot is deleted whether posting succeeded, failed or was
                // cancelled.
                screenshotKey?.let { imageStore.delete(it) }
            }
        }
    }

    private fun constructRequest(
        request: CreateIssueRequest,
        attachmentResult: AttachmentResult
    ): CreateRequest {
        val customerInformation = feedbackDataProvider.getCustomerInformation()
        // Entries that evaluate to null are dropped, so optional fields are simply left out of the
        // request.
        return CreateRequest(
                fields = listOfNotNull(
                        // email
                        RequestField(
                                fieldId = RequestFieldIds.email,
                                data = customerEmail(request, customerInformation)
                        ),
                        // summary
                        RequestField(
                                fieldId = RequestFieldIds.summary,
                                data = request.summary
                        ),
                        // description
                        RequestField(
                                fieldId = RequestFieldIds.description,
                                data = request.description
                        ),
                        // attachment (optional)
                        attachmentField(attachmentResult),
                        canBeContactedField(request.consentToContact),
                        // additional Context (optional)
                        additionalContextField(
                                request,
                                feedbackDataProvider.getCustomerInformation(),
                                attachmentResult
                        )
                )
        )
    }

    private suspend fun createAttachmentIfRequired(): AttachmentResult {
        // No multipart means no screenshot under this key, so nothing is uploaded.
        val attachment = createScreenshotMultiPart(imageStore, screenshotKey)
            ?: return AttachmentResult.NotRequired

        return try {
            val attachments = jsdClient.uploadAttachment(attachment)
            // Only the first returned attachment is used; an empty list throws
            // NoSuchElementException, which is caught below and becomes Failed.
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

            // Returned rather than thrown so that run() still sends the feedback.
            AttachmentResult.Failed(e)
        }
    }
}
