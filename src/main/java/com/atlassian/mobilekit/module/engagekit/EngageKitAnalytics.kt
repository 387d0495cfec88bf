/*
 * Turns engagement-message milestones into analytics events on the given tracker. The enums hold
 * the fixed screen names, actions, subjects, subject ids and attribute keys. Each track method
 * combines them into one screen-tracker event and logs it. Load, trigger and timeout events are
 * operational events under the source name, clicks and hides are UI events under the modal name,
 * and a display is logged as a screen view.
 */
package com.atlassian.mobilekit.module.engagekit

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

class EngageKitAnalytics(private val tracker: AtlassianAnalyticsTracking) {

    /**
     * SOURCE and MODAL are used as whole screen names. VIEWED is only a prefix that is joined with
     * a message type.
     */
    enum class Names(val eventName: String) {
        SOURCE("mobileEngagekit"),
        VIEWED("viewed"),
        MODAL("engagementModal")
    }

    enum class ActionSubject(val subject: String) {
        MESSAGE("message"),
        MESSAGES("messages"),
        BUTTON("button"),
        COMPONENT("component"),
        REQUEST("request"),
    }

    enum class Action(val action: String) {
        LOADED("loaded"),
        TRIGGERED("triggered"),
        CLICKED("clicked"),
        HIDDEN("hid"),
        TIMEDOUT("timedout")
    }

    enum class ActionSubjectId(val id: String) {
        PRIMARY_BUTTON("primaryButton"),
        SECONDARY_BUTTON("secondaryButton"),
        COMPONENT_INDEX("componentIndex"),
        TARGETING_REQUEST("targetingRequest")
    }

    enum class AttributeKeys(val key: String) {
        MESSAGE_ID("messageId"),
        VARIATION_ID("variationId"),
        COMPONENT_INDEX("componentIndex"),
        COMPONENT_TYPE("componentType"),
        HOLD_OUT("isHoldOut"),
        BUTTON_TYPE("buttonType"),
        IS_LAST("isLast")
    }

    enum class MessageType(val type: String) {
        MODAL("Modal")
    }

    enum class ButtonType(val type: String) {
        PRIMARY("primary"),
        SECONDARY("secondary")
    }

    /**
     * Called by ConcreteEngageKit each time the load-status stream changes to LOADED.
     */
    fun trackMessageLoaded() {
        tracker.screenTracker(Names.SOURCE.eventName).operational()
            .action(Action.LOADED.action, ActionSubject.MESSAGES.subject)
            .log()
    }

    /**
     * The message id is sent as the subject id here, while the display, click and hide events put
     * it in their attributes.
     */
    fun trackTriggered(messageId: String, variationId: String, holdout: Boolean) {
        val attributes = mapOf(
            AttributeKeys.VARIATION_ID.key to variationId,
            AttributeKeys.HOLD_OUT.key to holdout
        )
        tracker.screenTracker(Names.SOURCE.eventName).operational()
            .action(Action.TRIGGERED.action, ActionSubject.MESSAGE.subject)
            .setSubjectId(messageId)
            .setAttributes(attributes).log()
    }

    fun trackMessageDisplayed(
        messageId: String,
        variationId: String,
        componentIndex: Int = 0,
        messageType: MessageType = MessageType.MODAL
    ) {
        val attributes = mapOf(
            AttributeKeys.MESSAGE_ID.key to messageId,
            AttributeKeys.VARIATION_ID.key to variationId,
            AttributeKeys.COMPONENT_INDEX.key to componentIndex,
            AttributeKeys.COMPONENT_TYPE.key to messageType.type
        )
        // The screen name is the prefix plus the type, so the default MODAL type gives
        // "viewedModal".
        tracker.screenTracker(Names.VIEWED.eventName + messageType.type).log(attributes)
    }

    fun trackButtonClicked(messageId: String, variationId: String, componentIndex: Int, buttonType: ButtonType) {
        val attributes = mapOf(
            AttributeKeys.MESSAGE_ID.key to messageId,
            AttributeKeys.VARIATION_ID.key to variationId,
            AttributeKeys.COMPONENT_INDEX.key to componentIndex,
            AttributeKeys.BUTTON_TYPE.key to buttonType.type
        )
        // Any button type other than PRIMARY is reported with the secondaryButton subject id.
        val subjectId = if (buttonType == ButtonType.PRIMARY) ActionSubjectId.PRIMARY_BUTTON.id
        else ActionSubjectId.SECONDARY_BUTTON.id
        tracker.screenTracker(Names.MODAL.eventName).ui()
            .action(Action.CLICKED.action, ActionSubject.BUTTON.subject)
            .setSubjectId(subjectId)
            .setAttributes(attributes)
            .log()
    }

    fun trackHidden(messageId: String, variationId: String, componentIndex: Int) {
        val attributes = mapOf(
            AttributeKeys.MESSAGE_ID.key to messageId,
            AttributeKeys.VARIATION_ID.key to variationId,
            AttributeKeys.COMPONENT_INDEX.key to componentIndex,
            AttributeKeys.IS_LAST.key to true
        )
        // The subject id is always the literal "componentIndex"; the actual index is carried in
        // the attributes.
        tracker.screenTracker(Names.MODAL.eventName).ui()
            .action(Action.HIDDEN.action, ActionSubject.COMPONENT.subject)
            .setSubjectId(ActionSubjectId.COMPONENT_INDEX.id).setAttributes(attributes).log()
    }

    /**
     * Called by ConcreteEngageKit only when a remote service error wraps a SocketTimeoutException.
     */
    fun trackMessageLoadTimeout() {
        tracker.screenTracker(Names.SOURCE.eventName).operational()
            .action(Action.TIMEDOUT.action, ActionSubject.REQUEST.subject)
            .setSubjectId(ActionSubjectId.TARGETING_REQUEST.id)
            .log()
    }
}
