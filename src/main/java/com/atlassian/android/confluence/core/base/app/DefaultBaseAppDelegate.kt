/*
 * Default application delegate that forwards foreground checks to its own
 * DefaultAppLifecycleListener instance and holds qualifier-tagged io and main schedulers plus a
 * disposable container for subclasses.
 */
package com.atlassian.android.confluence.core.base.app

import com.atlassian.android.confluence.core.app.lifecycle.AppLifecycleListener
import com.atlassian.android.confluence.core.app.lifecycle.DefaultAppLifecycleListener
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

@Suppress("LeakingThis")
open class DefaultBaseAppDelegate :
    BaseAppDelegate,
    AppLifecycleListener by DefaultAppLifecycleListener() {

    protected val compositeDisposable = CompositeDisposable()
    /**
     * Both schedulers are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Io override lateinit var ioScheduler: Scheduler
    @Main override lateinit var mainScheduler: Scheduler
}
