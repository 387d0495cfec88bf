/*
 * Gives each RxJava type (Completable, Observable, Maybe, Single) a transformer that subscribes
 * upstream work on ioScheduler and delivers results on mainScheduler. Implementers supply only the
 * two schedulers, and the default transformers read those properties each time they are applied.
 */
package com.atlassian.android.confluence.core.common.helper.rx

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Interface that encapsulates the different Schedulers and its transformations
 */
interface SchedulerProvider {

    /**
     * Scheduler that subscribeOn puts the upstream subscription and its work on.
     */
    val ioScheduler: Scheduler

    /**
     * Scheduler on which observeOn delivers emissions, errors and completion downstream.
     */
    val mainScheduler: Scheduler

    fun applyCompletableSchedulers(): CompletableTransformer {
        return CompletableTransformer { completable ->
            completable.subscribeOn(ioScheduler).observeOn(mainScheduler)
        }
    }

    /**
     * subscribeOn sets where the source runs wherever it sits in the chain, while observeOn moves
     * only later delivery; all four transformers use this same pair.
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
        }
    }

    fun <T> applyMaybeSchedulers(): MaybeTransformer<T, T> {
        return MaybeTransformer { observable ->
            observable
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
        }
    }

    fun <T> applySingleSchedulers(): SingleTransformer<T, T> {
        return SingleTransformer { observable ->
            observable
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
        }
    }
}
