/*
 * Pairs a trigger map with string-keyed message components so both can be passed around as one
 * value.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages

import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMap
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

data class TriggerAndComponentsMap(
    val triggerMap: TriggerMap<Trigger>,
    val componentsMap: Map<String, EngagementMessageComponent>
)
