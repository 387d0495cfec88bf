/*
 * Converts Retrofit REST models of engagement messages into EngagementMessage domain objects and
 * drops whatever cannot be represented. The list mapper calls the per-message mapper. That mapper
 * accepts only messages with exactly one component, maps it at index 0 and keeps it only if it
 * becomes a modal dialog, whose buttons and triggers go through the action and trigger mappers.
 * Failures at each level log an error and return null instead of throwing, so a successful fetch
 * turns into a possibly shorter list, while error results pass through with their cause.
 */
package com.atlassian.mobilekit.module.engagekit.remote.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.engagekit.remote.Action
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessage
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent.ModalDialogComponentEngagement
import com.atlassian.mobilekit.module.engagekit.remote.RemoteServiceError
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

/**
 * Messages that fail conversion are dropped; for example, three inputs where one has two
 * components give a list of two.
 */
fun List<RetrofitResponse.RestEngagementMessage>.toCloudObject(): List<EngagementMessage> {
    return this.mapNotNull { it.toCloudObject() }
}

fun RetrofitResponse.RestEngagementMessage.toCloudObject(): EngagementMessage? {
    // A null component list, an empty one or one with several components all give null without
    // logging.
    return if (this.components?.size == 1) {
        val component = this.components.firstOrNull()?.toCloudObject(this.messageId, this.variationId, 0, this.holdout)
        // Only a modal dialog is accepted; a null component from an unsupported type or invalid
        // data is logged here as well.
        if (component != null && component is ModalDialogComponentEngagement) {
            EngagementMessage(this.messageId, this.variationId, listOf(component), holdout)
        } else {
            Sawyer.safe.e("EngagementRetrofitMapper", "Engagekit: unsupported component type found")
            null
        }
    } else {
        null
    }
}

fun RetrofitResponse.RestEngagementMessageComponent.toCloudObject(
    msgId: String,
    variationId: String,
    index: Int,
    holdout: Boolean
): EngagementMessageComponent? {
    // Only the "modalDialog" type is mapped; every other type is logged and skipped.
    return if (componentType == "modalDialog") {
        val action = primaryButton.toCloudObject(primaryText)
        val triggersCloud = this.triggers.map { it.toCloudObject() }
        val secondaryAction = this.secondaryButton
        val secondaryText = this.secondaryText
        // At least one trigger and a usable primary action are required; otherwise the whole
        // component is rejected.
        if (triggersCloud.isNotEmpty() && action != null) {
            ModalDialogComponentEngagement(
                msgId,
                variationId,
                index,
                title,
                body,
                action,
                if (secondaryAction != null && secondaryText != null) {
                    // Built only when both the button and its text are present, and it may still
                    // be null if the button's type is not recognised.
                    secondaryAction.toCloudObject(secondaryText)
                } else {
                    null
                },
                imageSrc,
                triggersCloud,
                holdout
            )
        } else {
            Sawyer.safe.e("EngagementRetrofitMapper", "Engagekit: invalid component error")
            null
        }
    } else {
        Sawyer.safe.e("EngagementRetrofitMapper", "Engagekit: unsupported component type $componentType found")
        null
    }
}

fun RetrofitResponse.RestComponentAction.toCloudObject(text: String): Action? {
    val data = this.data
    return when {
        // "dismiss" needs no data and ignores it.
        type == "dismiss" -> {
            Action.Dismiss(text)
        }
        // "link" requires data for its URL; a link without data falls through to the error branch.
        type == "link" && data != null -> {
            Action.Link(data.url, text)
        }
        else -> {
            Sawyer.safe.e("EngagementRetrofitMapper", "Engagekit: Invalid action type found")
            null
        }
    }
}

fun Map<String, Any>.toCloudObject(): Trigger {
    return Trigger.fromMap(this)
}

/**
 * Success results are mapped element by element, while both error kinds are rebuilt with their
 * cause, and NetworkError also keeps its HTTP code.
 */
fun Result<List<RetrofitResponse.RestEngagementMessage>>.toCloudObject(): Result<List<EngagementMessage>> {
    return when (this) {
        is Result.Success -> {
            var messages = emptyList<EngagementMessage>()
            try {
                messages = this.value.toCloudObject()
            } catch (e: RemoteServiceError) {
                Sawyer.safe.i("Engagekit: RemoteService", "Fetch messages error $e")
                Result.Error(e)
            }
            Sawyer.safe.i("Engagekit: RemoteService", "${messages.size} messages loaded!")
            Result.Success(messages)
        }
        is NetworkError -> NetworkError(this.cause, this.code)
        is Result.Error -> Result.Error(this.cause)
    }
}
