/*
 * Checks that toTriggerAndComponentMap files each component identifier under the trigger that
 * component declares. One message holds two modal dialogs, one with an empty trigger and one
 * limited to the home screen, and each identifier must appear only under its own trigger.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages

import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMap
import com.atlassian.mobilekit.module.engagekit.remote.Action
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessage
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.JSONTrigger
import com.atlassian.mobilekit.module.engagekit.remote.Trigger
import org.junit.Assert.assertEquals
import org.junit.Test

class TriggerMapperTest {

    /**
     * Only the index and the single trigger vary between components built here.
     */
    private fun component(index: Int, trigger: Trigger) =
        EngagementMessageComponent.ModalDialogComponentEngagement(
            "m1", "v1", index, "title", "body", Action.Link("https://example.com", "Open"), null, null,
            listOf(trigger), false)

    @Test
    fun eachTriggerHoldsOnlyTheComponentsThatDeclareIt() {
        val anyScreen = JSONTrigger(emptyMap())
        val home = JSONTrigger(mapOf("screen" to "home"))
        val first = component(0, anyScreen)
        val second = component(1, home)

        val maps = listOf(EngagementMessage("m1", "v1", listOf(first, second), false)).toTriggerAndComponentMap()

        // Built on the default map, so the result must also hold whatever entries getDefault
        // starts with.
        val expected = TriggerMap.getDefault().apply {
            this[anyScreen] = listOf(first.identifier)
            this[home] = listOf(second.identifier)
        }
        assertEquals(expected, maps.triggerMap)
    }
}
