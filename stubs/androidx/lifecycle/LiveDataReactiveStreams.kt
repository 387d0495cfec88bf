// Stand-in for androidx.lifecycle:lifecycle-reactivestreams' LiveDataReactiveStreams: the only version served
// (2.10.0) needs lifecycle 2.10 and turned fromPublisher into a Kotlin extension; the build's lifecycle is 2.3.1.
// A LiveData that subscribes to the publisher while it has active observers and cancels when it has none.
package androidx.lifecycle

import androidx.arch.core.executor.ArchTaskExecutor
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

/**
 * Only fromPublisher is offered in this stub; the library's object also has toPublisher, which
 * turns a LiveData into a Publisher.
 */
object LiveDataReactiveStreams {

    @JvmStatic
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = PublisherLiveData(publisher)

    private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
        private val subscriber = AtomicReference<LiveDataSubscriber?>()

        override fun onActive() {
            super.onActive()
            val s = LiveDataSubscriber()
            subscriber.set(s)
            publisher.subscribe(s)
        }

        override fun onInactive() {
            super.onInactive()
            subscriber.getAndSet(null)?.cancelSubscription()
        }

        inner class LiveDataSubscriber : AtomicReference<Subscription?>(), Subscriber<T> {
            override fun onSubscribe(s: Subscription) {
                if (compareAndSet(null, s)) {
                    s.request(Long.MAX_VALUE)
                } else {
                    s.cancel()
                }
            }

            override fun onNext(item: T) {
                postValue(item)
            }

            override fun onError(t: Throwable) {
                subscriber.compareAndSet(this, null)
                ArchTaskExecutor.getInstance().executeOnMainThread {
                    throw RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", t)
                }
            }

            override fun onComplete() {
                subscriber.compareAndSet(this, null)
            }

            fun cancelSubscription() {
                get()?.cancel()
            }
        }
    }
}
