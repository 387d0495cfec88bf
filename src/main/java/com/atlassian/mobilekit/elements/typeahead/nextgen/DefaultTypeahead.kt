/*
 * Routes editor text changes to one of several registered pickers, keyed by trigger character, and
 * debounces searches with coroutines. register builds an inline or popup picker for each provider
 * and stores it under the provider's trigger, or under a zero character when there is none.
 * onTextChanged updates the session and restarts a delayed search. performSearch swaps in a new
 * current picker when the trigger differs, then refreshes it with the text. The show and dismiss
 * listeners are passed on to whichever picker becomes current.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DefaultTypeahead(
    private val context: Context,
    private var debounceDelay: Long,
    private var dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val session: Session = Session()
) : Typeahead, CoroutineScope {

    private var currentPicker: TypeaheadPicker<*, *>? = null
    /**
     * This key serves both providers without a trigger and text changes that arrive with a null
     * character.
     */
    private var emptyTrigger = 0.toChar()
    private val pickers = mutableMapOf<Char, TypeaheadPicker<*, *>>()
    /**
     * Parent of every search coroutine; cancelChildren stops pending searches while the scope
     * stays usable.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    override fun onTextChanged(character: Char?, text: String) {
        if (text.endsWith('\n')) {
            currentPicker?.selectFirstItemIfExists()
        } else {
            session.onTextChanged(text)

            // An empty query is searched without delay
            val delayTime: Long = if (text.isEmpty()) 0 else debounceDelay
            // Cancelling earlier children is what makes the debounce work. With a 200 ms delay,
            // typing 'a' at 0 ms and 'b' at 100 ms cancels the first search, so only the search
            // for the second text runs, at 300 ms.
            job.cancelChildren()
            launch {
                delay(delayTime)
                performSearch(character, text)
            }
        }
    }

    internal fun performSearch(character: Char?, text: String) {
        // A picker is set up again only when none is current or the trigger changed; otherwise the
        // current one is just refreshed.
        if (currentPicker == null || currentPicker?.trigger != character) {
            val picker = pickers[character ?: emptyTrigger]

            // We haven't found the picker that matches this trigger, so remove existing one
            if (picker == null) {
                currentPicker?.dismiss()
                currentPicker = null
                return
            }

            picker.apply {
                setup()
                clear()
                onPickerShowListener = this@DefaultTypeahead.onPickerShowListener
                onPickerDismissListener = { this@DefaultTypeahead.onPickerDismissListener?.invoke() }
            }.also {
                currentPicker = it
            }
        }

        currentPicker?.refresh(text)
    }

    override fun <T, VH : RecyclerView.ViewHolder> register(
        typeaheadProvider: TypeaheadProvider<T, VH>,
        viewStrategy: TypeaheadViewStrategy,
        orientation: Typeahead.Orientation,
        onItemSelected: ((item: T, index: Int) -> Unit)?,
        maxItems: Int
    ) {
        val typeaheadPicker = when (viewStrategy) {
            is TypeaheadViewStrategy.InlineViewStrategy ->
                InlineTypeaheadPicker(context, typeaheadProvider, viewStrategy, orientation, onItemSelected, maxItems, session)
            is TypeaheadViewStrategy.PopupViewStrategy ->
                PopupTypeaheadPicker(context, typeaheadProvider, viewStrategy, orientation, onItemSelected, maxItems, session)
        }

        // A later provider with the same trigger replaces the earlier picker.
        pickers[typeaheadProvider.trigger() ?: emptyTrigger] = typeaheadPicker
        typeaheadPicker.prefetch()
    }

    var onPickerShowListener: (() -> Unit)? = null
        private set

    override fun setOnPickerShowListener(onPickerShowListener: (() -> Unit)?) {
        this.onPickerShowListener = onPickerShowListener
    }

    var onPickerDismissListener: (() -> Unit)? = null
        private set

    override fun setOnPickerDismissListener(onPickerDismissListener: (() -> Unit)?) {
        this.onPickerDismissListener = onPickerDismissListener
    }

    override fun dismissPicker() {
        // Pending searches are cancelled first so that a delayed search cannot bring a picker back
        // after dismissal.
        job.cancelChildren()
        currentPicker?.analyticsTracker?.emitCancelEvent(session)
        currentPicker?.dismiss()
        currentPicker = null
    }
}
