/*
 * Supplies the saved host screen's presenter, which adds no behaviour of its own. Its constructor
 * only fills the properties that BaseMvpPresenter declares: the IO, main and computation
 * schedulers, the error dispatcher and the two disposers. It also keeps a user tracker as a public
 * property.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.host

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter
import com.atlassian.android.confluence.core.di.rx.qualifier.Computation
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostContract.ISavedHostPresenter
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostContract.ISavedHostView

import io.reactivex.Scheduler

class SavedHostPresenter(
    val userTracker: ConnieUserTracker,
    @Io override var ioScheduler: Scheduler,
    @Main override var mainScheduler: Scheduler,
    @Computation override var computationScheduler: Scheduler,
    override var errorDispatcher: ErrorDispatcher,
    override var disposer: LifecycleEventSubscriptionDisposer,
    override var disposableDisposer: CompositeDisposableDisposer
) : BaseMvpPresenter<ISavedHostView>(),
    ISavedHostPresenter
