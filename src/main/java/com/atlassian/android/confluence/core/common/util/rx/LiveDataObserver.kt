/*
 * Forwards each value a LiveData delivers into a PublishSubject, feeding an Rx stream.
 */
package com.atlassian.android.confluence.core.common.util.rx

import androidx.lifecycle.Observer
import io.reactivex.subjects.PublishSubject

internal class LiveDataObserver<T : Any>(
    private val publisher: PublishSubject<T>
) : Observer<T> {

    override fun onChanged(emission: T) {
        publisher.onNext(emission)
    }
}
