/*
 * Ties a MessageDelegate to a view's lifecycle: it attaches the delegate to the view on start and
 * detaches it on stop.
 */
package com.atlassian.android.confluence.core.common.message.lifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.util.delegate.Weak

class MessageLifeCycleObserver(
    private val messageDelegate: MessageDelegate,
    view: View
) : LifecycleObserver {

    /**
     * Held weakly, so the observer does not keep the view alive; once the view is collected,
     * onStart does nothing and onStop passes null.
     */
    private val targetView: View? by Weak(view)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        targetView?.let(messageDelegate::attachToView)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        messageDelegate.detachFromView(targetView)
    }
}
