package com.atlassian.android.confluence.core.common.util.rx

import io.reactivex.disposables.CompositeDisposable

/**
 * Allows for disposing of subscriptions in a lifecycle object to prevent leaks. Once subscriptions
 * are added to a [MaybeObserver], [Observer], [SingleObserver] or [CompletableObserver],
 * explicitly add them to the correct [CompositeDisposable]. This can easily be done by organizing
 * code with the following pattern:
 *
 * ```{ compositedisposable.add(newSubscription()) }```
 */
class CompositeDisposables {

    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var onDestroy: CompositeDisposable

    lateinit var onDetach: CompositeDisposable
}
