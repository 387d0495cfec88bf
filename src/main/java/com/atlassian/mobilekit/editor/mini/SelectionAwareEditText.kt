/*
 * Extends AppCompatEditText so that each caret or selection change, along with the text inserted
 * by the latest edit, is published as a SelectionChangedEvent on an RxJava Observable.
 * onTextChanged stores the inserted slice, and the next selection change emits it and resets it to
 * empty. This reports each insertion once. Only one subscriber is held at a time: subscribing
 * unsubscribes the previous one and immediately emits the current selection. Registered listeners
 * can also consume the back key before the input method sees it.
 */
package com.atlassian.mobilekit.editor.mini

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent
import java.util.concurrent.CopyOnWriteArrayList
import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

open class SelectionAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TypeaheadListener {

    /**
     * A copy-on-write list lets onKeyPreIme iterate while listeners are added; it is cleared on
     * detach, so listeners must register again after reattaching.
     */
    private val listeners: MutableList<OnBackKeyListener> = CopyOnWriteArrayList()
    private var textInputSubscriber: Subscriber<in SelectionChangedEvent>? = null
    /**
     * Holds the text inserted by the last edit until the next selection event consumes it.
     */
    private var replacedText: CharSequence = ""

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionHasChanged(selStart, selEnd)
    }

    override fun setSelection(index: Int) {
        super.setSelection(index)
        // After the superclass call selectionStart equals index, so the event describes a
        // collapsed caret.
        onSelectionHasChanged(selectionStart, index)
    }

    override fun setSelection(start: Int, stop: Int) {
        var s = start
        var e = stop
        // A reversed range is logged and swapped, e.g. setSelection(8, 3) becomes (3, 8).
        if (start > stop) {
            Sawyer.safe.wtf(
                TAG,
                IllegalArgumentException(),
                "Selection start %s was larger than selection end %s",
                start,
                stop
            )
            val temp = e
            e = s
            s = temp
        }
        super.setSelection(s, e)
        onSelectionHasChanged(s, e)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Typing "x" at index 4 gives start 4 and lengthAfter 1, so "x" is stored; a pure deletion
        // has lengthAfter 0 and stores an empty sequence.
        replacedText = text.subSequence(start, start + lengthAfter)
    }

    override fun getTextInputStream(): Observable<SelectionChangedEvent> {
        return Observable.create(SelectionOnSubscribe())
    }

    protected open fun onSelectionHasChanged(start: Int, stop: Int) {
        emitSelectionChangedEvent(start, stop, replacedText)
        // Reset after every emission, even when no subscriber received it.
        replacedText = ""
    }

    private fun emitSelectionChangedEvent(start: Int, stop: Int, typed: CharSequence) {
        // An unsubscribed subscriber is treated as absent, so nothing is emitted.
        val subscriber = if (textInputSubscriber?.isUnsubscribed == true) null else textInputSubscriber
        subscriber?.onNext(
            SelectionChangedEvent(
                text!!,
                getStartIfFocus(start),
                getEndIfFocus(stop),
                typed
            )
        )
    }

    /**
     * Without focus both ends are reported as the text length, e.g. unfocused 10-character text
     * with selection (2, 5) emits (10, 10).
     */
    private fun getStartIfFocus(start: Int): Int = length().takeIf { !this.hasFocus() } ?: start

    private fun getEndIfFocus(end: Int): Int = length().takeIf { !this.hasFocus() } ?: end

    fun addOnKeyListener(listener: OnBackKeyListener) {
        listeners.add(listener)
    }

    override fun onDetachedFromWindow() {
        listeners.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Only the back key release is offered; the first listener returning true consumes it,
     * otherwise the default pre-IME handling applies.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (isBackPressedEvent(keyCode, event)) {
            for (listener in listeners) {
                if (dispatchBackKeyEvent(keyCode, event, listener)) {
                    return true
                }
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

    private fun isBackPressedEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release counts, so the back key press passes through untouched.
        return keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
    }

    private fun dispatchBackKeyEvent(keyCode: Int, event: KeyEvent, listener: OnBackKeyListener?): Boolean {
        // A null listener counts as not consuming the event.
        return listener?.onBackKey(this, keyCode, event) ?: false
    }

    override fun getEditorView(): EditText {
        return this
    }

    private inner class SelectionOnSubscribe : Observable.OnSubscribe<SelectionChangedEvent> {
        override fun call(subscriber: Subscriber<in SelectionChangedEvent>) {
            // The previous subscriber is unsubscribed before the new one is stored, so its cleaner
            // nulls the field first and cannot clear the new reference.
            if (textInputSubscriber?.isUnsubscribed == true) {
                null
            } else {
                textInputSubscriber
            }?.unsubscribe()

            subscriber.add(SubscriptionRefCleaner())
            textInputSubscriber = subscriber
            // Gives the new subscriber the current selection at once, with no typed text.
            emitSelectionChangedEvent(selectionStart, selectionEnd, "")
        }
    }

    /**
     * Clears the stored subscriber on unsubscribe; MainThreadSubscription runs this callback on
     * the main thread.
     */
    private inner class SubscriptionRefCleaner : MainThreadSubscription() {
        override fun onUnsubscribe() {
            textInputSubscriber = null
        }
    }

    companion object {
        private const val TAG = "SelectionAwareEditText"
    }
}
