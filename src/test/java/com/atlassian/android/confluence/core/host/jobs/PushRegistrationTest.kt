package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** Push registration: Firebase's token registered at the site for the signed-in user; a replaced one cleaned up. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushRegistrationTest {

    @Test
    fun aNewTokenIsRegisteredForTheUserAndTheRegistrationOfTheTokenItReplacesIsRemoved() {
        val start = Start()
        start.signIn("Acme")

        start.perform("token:token-1")
        val first = StandIn.data.rows("pushRegistrations")
        assertEquals(listOf("557058:ada" to "token-1"), first.map { it["user"] to it["token"] })

        // a new token makes the first registration dirty: the cleanup work removes it at the site
        start.perform("token:token-2")
        val now = StandIn.data.rows("pushRegistrations")
        assertEquals(listOf("557058:ada" to "token-2"), now.map { it["user"] to it["token"] })

        // logging out removes the device's registration at the site
        start.perform("tap:Account")
        start.perform("tap:Log out")
        assertEquals(emptyList<Any>(), StandIn.data.rows("pushRegistrations"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
