/*
 * Observes the fragment's view lifecycle, not the fragment's own, and requireView throws if the
 * view has not been created yet.
 */
@file:JvmName("MessageLifeCycleObserverKt")

package com.atlassian.android.confluence.core.common.message.lifecycle

import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.common.message.MessageDelegate

fun Fragment.attachMessageDelegate(messageDelegate: MessageDelegate) {
    viewLifecycleOwner.lifecycle.addObserver(MessageLifeCycleObserver(messageDelegate, requireView()))
}
