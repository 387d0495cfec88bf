package com.atlassian.android.confluence.core.common.message

import android.view.View

/**
 * Represents the minimum information needed to be able to display a message to an Android view. Must
 * be responsible for displaying a message given an android View or ViewGroup. Once this message
 * has already been displaying, you can reset all of the internal state of the Message so that it
 * may be displayed again.
 *
 */
abstract class Message(
    val priority: Int = DEFAULT_PRIORITY
) {
    // -----------------------------------------------------------------------------------
    // Abstract Methods
    // -----------------------------------------------------------------------------------

    /**
     * Displays this message to a view. Note, once this view is dismissed, the [dismiss]
     * method should be called.
     *
     * @param targetView The [View] to display this message to.
     */
    abstract fun displayMessage(targetView: View)

    /**
     * Resets this message to it's original state before it was displayed.
     */
    abstract fun onReset()

    // -----------------------------------------------------------------------------------
    // Constants
    // -----------------------------------------------------------------------------------

    companion object {
        // Android resource ids are never 0, so 0 marks "no resource". NO_ACTION shares that value.
        const val NO_RESOURCE = 0
        const val NO_ACTION = NO_RESOURCE

        // DefaultMessageDelegate shows higher values first.
        const val DEFAULT_PRIORITY = 5
        // Exposed to Java as a static field rather than a companion getter.
        @JvmField
        val DEFAULT_ACTION: (View) -> Unit = {}
    }

    // -----------------------------------------------------------------------------------
    // Variables
    // -----------------------------------------------------------------------------------

    private var mutableShouldDisplayAgain: Boolean = false
    /**
     * Read by the delegate's dismiss callback to decide whether to re-queue this message.
     */
    val shouldDisplayAgain: Boolean
        get() = mutableShouldDisplayAgain

    // TODO - think about if the dismiss method should be different from the onDismiss?
    private var onDismiss: () -> Unit = {}

    // -----------------------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------------------

    fun display(targetView: View, onDismiss: () -> Unit = { }) {
        // The callback is stored before displayMessage runs, so a dismiss fired during display
        // still reaches the delegate.
        this.onDismiss = onDismiss
        this.displayMessage(targetView)
    }

    /**
     * @param displayAgain Optional parameter that will allow this to be displayed again if true.
     */
    open fun dismiss(displayAgain: Boolean = false) {
        // The flag is set before onDismiss runs, so the callback sees the current choice.
        mutableShouldDisplayAgain = displayAgain
        onDismiss()
    }

    /**
     * reset all of the internal fields and call abstract [onReset] method.
     */
    fun reset() {
        // The callback is cleared too, so a later dismiss() after reset no longer touches the
        // delegate's queue.
        mutableShouldDisplayAgain = false
        onDismiss = {}
        onReset()
    }
}
