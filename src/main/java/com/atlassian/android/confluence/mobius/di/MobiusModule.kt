/*
 * Provides work runner producers: events go to one thread per runner so they run in order, while
 * effects use a growable cached pool, with threads named by MyThreadFactory.
 */
package com.atlassian.android.confluence.mobius.di

import com.spotify.mobius.functions.Producer
import com.spotify.mobius.runners.WorkRunner
import com.spotify.mobius.runners.WorkRunners
import java.util.concurrent.Executors

open class MobiusModule {

    @MobiusEventRunner
    open fun provideEventRunner(): Producer<WorkRunner> =
        Producer { WorkRunners.from(Executors.newSingleThreadExecutor(MyThreadFactory.FACTORY)) }

    @MobiusEffectRunner
    open fun provideEffectRunner(): Producer<WorkRunner> =
        Producer { WorkRunners.from(Executors.newCachedThreadPool(MyThreadFactory.FACTORY)) }
}
