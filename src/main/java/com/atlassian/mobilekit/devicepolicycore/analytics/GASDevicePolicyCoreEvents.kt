/*
 * Holds the ready-made events this module passes to DevicePolicyCoreAnalytics. The policy read and
 * update events share the screen "DevicePolicyScreen" and the same subject id, but differ in
 * action and type: reads are logged as operational events and updates as UI events. The three
 * error events share screen, action and subject and differ only in subject id.
 * getFetchPoliciesUIErrorEvent builds a UI event for a screen the caller supplies.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

object GASDevicePolicyCoreEvents {
    /**
     * Because this event is operational, trackAnonymousEvent sends it through operational() rather
     * than ui().
     */
    val policyReadEvent: DevicePolicyCoreEvent = DevicePolicyCoreEvent(
        screenName = "DevicePolicyScreen",
        action = DevicePolicyCoreAction.READ,
        actionSubject = DevicePolicyCoreActionSubject.POLICY,
        actionSubjectId = DevicePolicyActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL
    )

    val policyUpdateEvent: DevicePolicyCoreEvent = DevicePolicyCoreEvent(
        screenName = "DevicePolicyScreen",
        action = DevicePolicyCoreAction.UPDATE,
        actionSubject = DevicePolicyCoreActionSubject.POLICY,
        actionSubjectId = DevicePolicyActionSubjectId,
        eventType = DevicePolicyCoreEventType.UI
    )

    /**
     * Logged as operational action "report" on subject "error"; the subject id tells which step
     * failed.
     */
    val fetchPoliciesErrorEvent: DevicePolicyCoreEvent = DevicePolicyCoreEvent(
        screenName = "devicePolicyCore",
        action = DevicePolicyCoreAction.REPORT,
        actionSubject = DevicePolicyCoreActionSubject.ERROR,
        actionSubjectId = DevicePolicyFetchPoliciesActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL
    )
    val storePoliciesErrorEvent: DevicePolicyCoreEvent = DevicePolicyCoreEvent(
        screenName = "devicePolicyCore",
        action = DevicePolicyCoreAction.REPORT,
        actionSubject = DevicePolicyCoreActionSubject.ERROR,
        actionSubjectId = DevicePolicyStorePoliciesActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL
    )
    val storeAppConfigErrorEvent: DevicePolicyCoreEvent = DevicePolicyCoreEvent(
        screenName = "devicePolicyCore",
        action = DevicePolicyCoreAction.REPORT,
        actionSubject = DevicePolicyCoreActionSubject.ERROR,
        actionSubjectId = DevicePolicyStoreAppConfigActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL
    )

    /**
     * Builds a new instance on each call; as a data class, two calls with the same screenName are
     * equal. Its subject id is fetchPolicy, not the fetchPolicies id used by the operational error
     * event.
     */
    fun getFetchPoliciesUIErrorEvent(screenName: String) = DevicePolicyCoreEvent(
        screenName = screenName,
        action = DevicePolicyCoreAction.SHOWN,
        actionSubject = DevicePolicyCoreActionSubject.ERROR,
        actionSubjectId = DevicePolicyFetchPolicyActionSubjectId,
        eventType = DevicePolicyCoreEventType.UI
    )
}
