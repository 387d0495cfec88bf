/*
 * Turns a remote engagement component into a ComponentViewModel; only modal dialog components are
 * mapped, and every other variant gives null.
 */
@file:JvmName("ComponentViewModelKt")

package com.atlassian.mobilekit.module.engagekit

import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent

internal fun EngagementMessageComponent.toViewModel(): ComponentViewModel? {
    return when (this) {
        is EngagementMessageComponent.ModalDialogComponentEngagement -> {
            // Fields copy over one to one, except that the image URL object becomes its string
            // form and stays null when absent.
            ComponentViewModel(
                    messageId = this.messageId,
                    variationId = this.variationId,
                    componentIndex = this.index,
                    title = this.title,
                    body = this.body,
                    primaryAction = this.primaryAction,
                    secondaryAction = this.secondaryAction,
                    imageUrl = this.imageURL?.toString()
            )
        }
        else -> null
    }
}
