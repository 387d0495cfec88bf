/*
 * Supplies RxJava schedulers for IO, the Android main thread and computation, each under its own
 * qualifier, so that injection sites pick a pool by annotation.
 */
package com.atlassian.android.confluence.core.di.rx

import com.atlassian.android.confluence.core.di.rx.qualifier.Computation
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.di.unauthenticated.MigrateScope

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
open class RxModule {

    @Io
    @Provides
    @MigrateScope
    open fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Main
    @Provides
    @MigrateScope
    open fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Computation
    @Provides
    @MigrateScope
    open fun provideComputationScheduler(): Scheduler = Schedulers.computation()
}
