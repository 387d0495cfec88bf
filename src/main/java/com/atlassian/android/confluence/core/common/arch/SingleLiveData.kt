package com.atlassian.android.confluence.core.common.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * File-private, so other files can declare their own TAG without a clash.
 */
private const val TAG = "SingleLiveData"

/**
 * A LiveData for one-off events (navigation, messages): each value set is delivered once, to one observer, and
 * not again when a new observer (e.g. after rotation) subscribes.
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Sawyer.safe.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
