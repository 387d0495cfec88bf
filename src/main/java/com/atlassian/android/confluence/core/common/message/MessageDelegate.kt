package com.atlassian.android.confluence.core.common.message

import android.view.View

/**
 * Used as a delegate that can display and remove [Message] objects on an Android [View]. Will manage
 * queuing messages up to be displayed and determining relative priority.
 *
 */
interface MessageDelegate {
    /**
     * Adds this message to the internal queue of [Message] objects to be displayed and sorted
     * by their priority.
     *
     * @param message The message to add to the queue to be displayed on the target view
     */
    fun addToDisplayQueue(message: Message)

    /**
     * Will check if this message is already in the queue before adding it. Note, if this message
     * if not already added to the queue, then it will be added using the
     * [MessageDelegate.addToDisplayQueue] method.
     *
     * @param message The message to add to the queue to be displayed
     */
    fun addToDisplayQueueIfNotAlreadyThere(message: Message)

    /**
     * If this message is currently in the display queue, then it will be removed
     *
     * @param message The message to remove from the queue
     */
    fun removeFromDisplayQueue(message: Message)

    /**
     * Attach this delegate to the given view so that the messages should be displayed.
     *
     * @param targetView The [View] instance to display messages on
     * @return true if this view has changed, false if the view has not changed
     */
    fun attachToView(targetView: View): Boolean

    /**
     * Detach this delegate from displaying messages on the given [View].
     *
     * @param targetView the view to detach from. If null we don't care which view is currently attached
     */
    fun detachFromView(targetView: View? = null)
}
