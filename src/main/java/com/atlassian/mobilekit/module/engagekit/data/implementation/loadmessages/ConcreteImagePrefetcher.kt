/*
 * Downloads modal dialog images into Glide's cache, both original and transformed, whenever the
 * components change. The constructor subscribes at once and keeps the subscription; each new list
 * of image URLs is fetched one by one on the given scheduler.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import rx.Observable
import rx.Scheduler
import rx.Subscription
import java.net.URL

class ConcreteImagePrefetcher(
    componentMapObservable: Observable<Map<String, EngagementMessageComponent>>,
    private val context: Context,
    scheduler: Scheduler
) {
    internal val subscription: Subscription

    init {
        // Only modal dialog components contribute an image; other types give nothing, and
        // distinctUntilChanged skips a URL list equal to the previous one, so an unrelated state
        // change does not refetch.
        subscription =
            componentMapObservable
                .map { map ->
                    map.values.mapNotNull { component ->
                        when (component) {
                            is EngagementMessageComponent.ModalDialogComponentEngagement ->
                                component.imageURL
                            else -> null
                        }
                    }
                }
                .distinctUntilChanged()
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe({
                    preFetchImages(it)
                }, {
                    Sawyer.safe.e("EKImagePrefetcherObserver", "Error occured in EKImagePrefetcherObserver observable")
                })
    }

    /**
     * Blocks on each request in turn until it finishes, then clears the target to release it; a
     * failure on one URL is logged and the loop moves on to the next.
     */
    fun preFetchImages(urls: List<URL>) {
        urls.forEach { url ->
            RequestOptions().also {
                it.diskCacheStrategy(DiskCacheStrategy.ALL)
                try {
                    val target = Glide.with(context).load(url.toString()).apply(it).submit()
                    try {
                        target.get()
                    } finally {
                        Glide.with(context).clear(target)
                    }
                } catch (exception: Exception) {
                    Sawyer.safe.e("EKImagePrefetcherObserver", "Engagekit: exception occurred in Glide get")
                }
            }
        }
    }
}
