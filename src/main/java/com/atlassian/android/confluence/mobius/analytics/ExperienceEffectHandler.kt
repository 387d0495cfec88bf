/*
 * Wraps another Mobius effect handler so that experience effects go to the ExperienceTracker and
 * every other effect goes to the wrapped handler. connect first connects the delegate with the
 * same output consumer, then returns a connection that checks the type of each effect. Experience
 * effects are handled here and never reach the delegate. dispose only disposes the delegate
 * connection.
 */
package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.spotify.mobius.Connectable
import com.spotify.mobius.Connection
import com.spotify.mobius.functions.Consumer

class ExperienceEffectHandler<F, E>(
    private val experienceTracker: ExperienceTracker,
    private val delegateEffectHandler: Connectable<F, E>
) : Connectable<F, E> {
    override fun connect(output: Consumer<E>): Connection<F> {
        val delegateConnection = delegateEffectHandler.connect(output)

        return object : Connection<F> {
            override fun accept(value: F) {
                // The checks run in order. An effect that implements more than one experience
                // interface, for example both ExperienceStart and ExperienceSuccess, is only
                // started.
                when (value) {
                    is ExperienceStart -> {
                        experienceTracker.start(value.experienceName, attributes = value.attributes)
                    }
                    is ExperienceSuccess -> {
                        experienceTracker.success(value.experienceName, attributes = value.attributes)
                    }
                    is ExperienceAbort -> {
                        experienceTracker.abort(value.experienceName, value.reason, attributes = value.attributes)
                    }
                    is ExperienceFail -> {
                        experienceTracker.fail(value.experienceName, value.error, attributes = value.attributes)
                    }
                    else -> delegateConnection.accept(value)
                }
            }

            override fun dispose() {
                delegateConnection.dispose()
            }
        }
    }
}
