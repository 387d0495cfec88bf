/*
 * Sets the Acme site's edition in the data, signs in, then reads the stored user context from the
 * account component and compares its edition name. The read is subscribed on an io thread and
 * blocked on.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.app.ConfluenceApp
import com.atlassian.android.confluence.core.host.Start
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** After signing in, the user context worker stores the site's edition where the app reads it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserContextTest {

    @Test
    fun theWorkerStoresTheEditionOfTheSiteSignedInto() {
        // Set before signing in, so the site already reports PREMIUM when the app asks for it. !!
        // fails if no site has this cloudId.
        StandIn.data.site("7f1c2a90-0001-4c3e-9a6b-acme00000001")!!["edition"] = "PREMIUM"
        val start = Start()
        start.signIn("Acme")

        val stored = ConfluenceApp.accountComponent()!!.userContextProvider.getUserContext()
            .subscribeOn(Schedulers.io()).blockingGet()
        // The ?. calls make a missing context or edition compare as null, so the test fails on the
        // assert rather than with an exception.
        assertEquals("PREMIUM", stored?.tenantEdition?.name)
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
