package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Representation of a Device Compliance Analytic Event
 *
 * @property screen screen that the Device Compliance SDK was acting on when it came an event
 * @property action action performed on the screen that the Device Compliance SDK was acting on when it came an event
 * @property actionSubject subject on which an action was performed that the Device Compliance SDK was acting on when it came an event
 * @property actionSubjectId subject id on which an action was performed that the Device Compliance SDK was acting on when it came an event
 * @property eventType of events of [DeviceComplianceEventType]:
 * - [SCREEN]: represents a screen name that was viewed
 * - [UI]: represents a user interacted with an action on the provided screen
 * - [TRACK]: user only events, which are not sent by the anonymous tracker
 * - [OPERATIONAL]: represents operational events for the Device Compliance SDKs
 */
data class DeviceComplianceEvent(
    val screen: DeviceComplianceScreen,
    val action: DeviceComplianceAction,
    val actionSubject: DeviceComplianceActionSubject,
    val actionSubjectId: DeviceComplianceActionSubjectId,
    val eventType: DeviceComplianceEventType
)
