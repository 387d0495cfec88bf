/*
 * Turns confirmation dialog callbacks into Mobius events. subscribe stores a single consumer, and
 * its Disposable clears that consumer. Each callback wraps its request in a
 * MultilevelPageTreeEvent and passes it to the stored consumer. Every read and write of the
 * consumer goes through withLock, which synchronizes on this instance.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.spotify.mobius.EventSource
import com.spotify.mobius.disposables.Disposable
import com.spotify.mobius.functions.Consumer
import kotlin.reflect.KMutableProperty0

/**
 * Forwards location change confirmation callbacks as [MultilevelPageTreeEvent]s
 * to the currently subscribed consumer.
 */
@ViewModelScoped
class LocationChangeConfirmationEventSource :
    EventSource<MultilevelPageTreeEvent>,
    LocationChangeConfirmationCallback {

    private var eventConsumer: Consumer<MultilevelPageTreeEvent>? = null

    override fun subscribe(eventConsumer: Consumer<MultilevelPageTreeEvent>): Disposable {
        // A later subscribe replaces the earlier consumer, and disposing any returned Disposable
        // clears whichever consumer is current.
        withLock { set(eventConsumer) }

        return object : Disposable {
            override fun dispose() {
                withLock { set(null) }
            }
        }
    }

    /**
     * With no subscriber the event is dropped, not queued.
     */
    override fun onLocationChangeConfirmed(parent: ConfirmLocationChangeRequest) = withLock {
        get()?.accept(MultilevelPageTreeEvent.LocationChangeConfirmed(parent))
    }

    override fun onLocationChangeDenied(request: ConfirmLocationChangeRequest) = withLock {
        get()?.accept(MultilevelPageTreeEvent.LocationChangeDenied(request))
    }

    private inline fun withLock(block: KMutableProperty0<Consumer<MultilevelPageTreeEvent>?>.() -> Unit) = synchronized(this) {
        block(::eventConsumer)
    }
}
