/*
 * Connects a set of typeaheads to one editor. The Builder collects typeaheads, and build() both
 * constructs the service and attaches it at once. Attaching calls onAttach on each typeahead and
 * subscribes to the listener's text input stream. Each event is then offered to the typeaheads in
 * turn until one reports a match. detach() drops the subscription and calls onDetach on each
 * typeahead.
 */
package com.atlassian.mobilekit.elements.typeahead

import com.atlassian.mobilekit.module.editor.SelectionChangedEvent
import rx.Subscription
import rx.functions.Action1
import rx.observers.Observers
import rx.subscriptions.Subscriptions

class TypeaheadService private constructor(builder: TypeaheadService.Builder) {
    private var typeaheads: Set<Typeahead<*>> = builder.typeaheads
    private var subscription: Subscription = Subscriptions.empty()

    fun attachToEditor(typeaheadListener: TypeaheadListener) {
        for (typeahead in typeaheads) {
            typeahead.onAttach(typeaheadListener)
        }

        // Text content inputs are used for showing suggestions
        val subscription = typeaheadListener.textInputStream.subscribe(Observers.create(showSuggestionsIfAny()))

        // The earlier subscription is dropped so that re-attaching does not leave two streams
        // feeding the typeaheads.
        this.subscription.unsubscribe()
        this.subscription = subscription
    }

    private fun showSuggestionsIfAny(): Action1<SelectionChangedEvent> {
        return Action1 { event ->
            for (typeahead in typeaheads) {
                // Iterate over the potential typeaheads and stop if one was triggered
                if (typeahead.checkForMatches(event)) {
                    // The set is a HashSet, whose iteration order is unspecified, so when several
                    // typeaheads could match, which one handles the event is not fixed.
                    break
                }
            }
        }
    }

    fun detach() {
        subscription.unsubscribe()
        for (typeahead in typeaheads) {
            typeahead.onDetach()
        }
    }

    class Builder(private val typeaheadListener: TypeaheadListener) {
        /**
         * Because this is a set, registering the same typeahead twice keeps only one entry.
         */
        val typeaheads = HashSet<Typeahead<*>>()

        fun register(service: Typeahead<*>): Builder {
            typeaheads.add(service)
            return this
        }

        fun build(): TypeaheadService {
            val service = TypeaheadService(this)
            service.attachToEditor(typeaheadListener)

            return service
        }
    }
}
