/*
 * Checks that ErrorCatchingEffectHandler.handle runs onHandle and, if onHandle throws, returns
 * what onException builds from the throwable and the effect. The test handler either throws the
 * failure it was given or returns a success string, so each result shows which path ran.
 */
package com.atlassian.android.confluence.mobius

import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class ErrorCatchingEffectHandlerTest {

    private class Handler(private val failure: Throwable?) : ErrorCatchingEffectHandler<String, String>() {
        override suspend fun onHandle(effect: String): String {
            failure?.let { throw it }
            return "done:$effect"
        }

        override fun onException(t: Throwable, effect: String): String = "failed:$effect:${t.message}"
    }

    @Test
    fun failuresBecomeEventsButCancellationPropagates() = runBlocking {
        assertEquals("done:load", Handler(null).handle("load"))
        assertEquals("failed:load:boom", Handler(IllegalStateException("boom")).handle("load"))
        // An Error such as OutOfMemoryError is turned into an event as well, not only exceptions.
        assertEquals("failed:load:oom", Handler(OutOfMemoryError("oom")).handle("load"))

        // The same CancellationException instance must leave handle, so coroutine cancellation
        // never becomes a failure event.
        val cancellation = CancellationException("stop")
        try {
            Handler(cancellation).handle("load")
            fail("cancellation was swallowed")
        } catch (e: CancellationException) {
            assertSame(cancellation, e)
        }
    }
}
