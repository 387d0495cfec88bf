/*
 * Prebuilt device compliance events for the lock and verification screens, ready to pass to
 * DeviceComplianceAnalytics.trackPlatformEvent. Fixed events are shared values, while button click
 * events are built on each call around a given subject id. Screen names are read from
 * DeviceComplianceScreen.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object GASDeviceComplianceEvents {
    /**
     * Lock screen dismissal is logged as a UI event with the SCREEN subject, not as a screen
     * event.
     */
    val deviceComplianceTrackerVerifiedEvent = DeviceComplianceEvent(
        screen = DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
        action = DeviceComplianceAction.DISMISSED,
        actionSubject = DeviceComplianceActionSubject.SCREEN,
        actionSubjectId = DeviceComplianceTrackerVerifiedActionSubjectId,
        eventType = DeviceComplianceEventType.UI
    )

    /**
     * Verification success is a UI VERIFIED action on the deviceCompliance subject.
     */
    val deviceComplianceVerificationCompleteEvent = DeviceComplianceEvent(
        screen = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
        action = DeviceComplianceAction.VERIFIED,
        actionSubject = DeviceComplianceActionSubject.DEVICE_COMPLIANCE,
        actionSubjectId = DeviceComplianceVerificationCompleteActionSubjectId,
        eventType = DeviceComplianceEventType.UI
    )

    /**
     * A storage error shown on the verification screen, as a UI event with the ERROR subject.
     */
    val deviceComplianceVerificationStorageErrorEvent = DeviceComplianceEvent(
        screen = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
        action = DeviceComplianceAction.SHOWN,
        actionSubject = DeviceComplianceActionSubject.ERROR,
        actionSubjectId = DeviceComplianceVerificationStorageErrorActionSubjectId,
        eventType = DeviceComplianceEventType.UI
    )

    /**
     * Screen events use NONE fields, which the screen log path ignores; only the screen name and
     * attributes are logged.
     */
    val deviceComplianceVerificationScreenEvent = DeviceComplianceEvent(
        screen = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
        action = DeviceComplianceAction.NONE,
        actionSubject = DeviceComplianceActionSubject.NONE,
        actionSubjectId = DeviceComplianceNoneActionSubjectId,
        eventType = DeviceComplianceEventType.SCREEN
    )

    /**
     * Same shape as the event above, for the lock screen.
     */
    val deviceComplianceTrackerScreenEvent = DeviceComplianceEvent(
        screen = DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
        action = DeviceComplianceAction.NONE,
        actionSubject = DeviceComplianceActionSubject.NONE,
        actionSubjectId = DeviceComplianceNoneActionSubjectId,
        eventType = DeviceComplianceEventType.SCREEN
    )

    /**
     * Builds a new lock screen button click on each call; as a data class, two results with the
     * same subject id are equal.
     */
    fun getComplianceTrackerEvent(
        actionSubjectId: DeviceComplianceActionSubjectId
    ) = DeviceComplianceEvent(
        screen = DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
        action = DeviceComplianceAction.CLICKED,
        actionSubject = DeviceComplianceActionSubject.BUTTON,
        actionSubjectId = actionSubjectId,
        eventType = DeviceComplianceEventType.UI
    )

    /**
     * Same as getComplianceTrackerEvent, but on the verification screen.
     */
    fun getComplianceVerificationEvent(
        actionSubjectId: DeviceComplianceActionSubjectId
    ) = DeviceComplianceEvent(
        screen = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
        action = DeviceComplianceAction.CLICKED,
        actionSubject = DeviceComplianceActionSubject.BUTTON,
        actionSubjectId = actionSubjectId,
        eventType = DeviceComplianceEventType.UI
    )

    /**
     * Computed on each read; gives complianceVerificationScreen.
     */
    val deviceComplianceVerificationScreenName
    get() = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN.screenName

    val deviceComplianceTrackerScreenName
    get() = DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN.screenName

}
