package com.atlassian.android.confluence.core.common.message

import android.view.View
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import java.util.LinkedList

private const val MAX_SIZE = 20

/**
 * Default implementation for a MessageDelegate that queues [Message] objects and displays them
 * one at a time on the attached view.
 *
 * Will hold [MAX_SIZE] number of [Message] objects in a queue ordered by their priority, with
 * messages that are dismissed with a request to be displayed again being placed back at the end
 * of the queue.
 *
 */
class DefaultMessageDelegate : MessageDelegate {

    private var messageQueue: LinkedList<Message> = LinkedList()

    // If the target view is garbage collected we shouldn't worry about displaying to it and can
    // just keep the messages in the queue
    private var targetView: View? by Weak(null)

    val size
        get() = messageQueue.size

    override fun addToDisplayQueue(message: Message) {
        updateQueue(
            update = {
                it.addLast(message)
                if (it.size > 1) {
                    // need to sort the queue by priority
                    it.sortBy { -it.priority }
                }

                while (messageQueue.size > MAX_SIZE) {
                    it.removeLast()
                }
            }
        )
    }

    @Synchronized
    override fun addToDisplayQueueIfNotAlreadyThere(message: Message) {
        // contains() compares messages with equals().
        if (!messageQueue.contains(message)) {
            addToDisplayQueue(message)
        }
    }

    override fun removeFromDisplayQueue(message: Message) {
        updateQueue(update = {
            it.remove(message)
        })
    }

    override fun attachToView(targetView: View): Boolean {
        // dedupe all attach events on the same view
        if (targetView == this.targetView) {
            // A repeated attach to the same view does not redisplay the head message.
            return false
        }

        this.targetView = targetView
        updateQueue(forceUpdateOfDisplay = true)
        return true
    }

    override fun detachFromView(targetView: View?) {
        // A null argument matches whatever view is attached. targetView is cleared here and the
        // head message is reset.
        if (targetView == this.targetView || targetView == null) {
            this.targetView = null
            updateQueue(forceUpdateOfDisplay = true)
        }
    }

    @Synchronized
    private fun updateQueue(
        forceUpdateOfDisplay: Boolean = false,
        update: (LinkedList<Message>) -> Unit = { }
    ) {
        val oldFirst = messageQueue.peekFirst()
        update(messageQueue)

        val first = messageQueue.peekFirst()
        // The previous head is reset only when the head changes or a redisplay is forced. The
        // reset clears its stored dismiss callback, so a stale dismiss cannot alter the queue.
        if (oldFirst != first || forceUpdateOfDisplay) {
            oldFirst?.reset()
            if (first != null) {
                displayMessage(first)
            }
        }
    }

    /**
     * Displays the given [Message] by synchronizing on the access to the [messageQueue]
     * because it's access could be affected by something being dismissed or added to the queue
     * while the call to display a view is being made.
     */
    @Synchronized
    private fun displayMessage(message: Message) {
        // If no view is attached or it was collected, nothing is shown and the queue is unchanged.
        targetView?.let { view ->
            message.display(view) {
                messageQueue.remove(message)

                // A re-queued message goes to the end whatever its priority. Order is restored
                // only by the next sort in addToDisplayQueue.
                if (message.shouldDisplayAgain) {
                    messageQueue.addLast(message)
                }

                if (!messageQueue.isEmpty()) {
                    displayMessage(messageQueue.peekFirst())
                }
            }
        }
    }
}
