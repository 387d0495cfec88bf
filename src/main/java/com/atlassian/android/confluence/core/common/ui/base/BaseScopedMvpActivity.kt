/*
 * Base activity that routes its creation, state saving, activity results, destruction and fragment
 * manager lookup through a scoped delegate built from the subclass's scopeResolver. In each
 * callback the delegate runs before the superclass. It is also a coroutine scope on the main
 * dispatcher whose job is cancelled when the activity is destroyed.
 */
package com.atlassian.android.confluence.core.common.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopedActivityDelegate
import com.atlassian.mobilekit.appchrome.ScopedActivityDelegateImpl
import com.atlassian.mobilekit.appchrome.ScopedActivityListener
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.hannesdorfmann.mosby3.mvp.MvpView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * An abstract base class for all scoped activities that support Mosby MVP.
 */
abstract class BaseScopedMvpActivity<T : Identifiable, R, V : MvpView, P : MvpStatefulPresenter<V>> : BaseMvpActivity<V, P>(), ScopedActivityListener<T, R>, CoroutineScope {

    /**
     * Built on first use, in onCreate, without locking, so it must only be touched on the main
     * thread; scopeResolver must already be readable at that point.
     */
    private val delegate: ScopedActivityDelegate<T> by lazy(LazyThreadSafetyMode.NONE) {
        ScopedActivityDelegateImpl(this, scopeResolver, this as ScopedActivityListener<T, R>)
    }

    abstract val scopeResolver: ScopeResolver<Root, Any, T, R>

    private val job = SupervisorJob()

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel the others.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /**
     * Empty override, so this base injects nothing itself.
     */
    override fun injectDependencies() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.onCreate(savedInstanceState)
        // The superclass is given the delegate's scoped bundle, not the raw savedInstanceState, so
        // the delegate must run first.
        super.onCreate(delegate.scopedSavedInstanceState())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        delegate.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    // Per docs - you should always call through to the super implementation
    @Suppress("PrematureCallToSuper")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        delegate.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cancelled before the delegate and superclass tear down, so coroutines launched from this
        // activity stop first.
        job.cancel()
        delegate.onDestroy()
        super.onDestroy()
    }

    override fun getSupportFragmentManager(): FragmentManager =
        delegate.getSupportFragmentManager(super.getSupportFragmentManager())
}
