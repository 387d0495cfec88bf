/*
 * Base activity that ties a scope delegate, a view model and LCE rendering together. onCreate
 * first asks the delegate for the scope environment. Only when it returns one and the activity
 * isn't finishing does it build the view model, hand it the scope, inflate the layout, bind it and
 * register lifecycle observers. View-model states pass through render to the show callbacks, and
 * actions go to performAction. Subscriptions from bindViewModel live in a shared composite that is
 * cleared on destroy. Saved state, results, destroy and the fragment manager all go through the
 * delegate first.
 */
package com.atlassian.android.confluence.core.common.arch.lce

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.atlassian.android.confluence.core.common.arch.viewmodel.ObservableViewModel
import com.atlassian.android.confluence.core.common.arch.viewmodel.OnDestroyLifeCycleObserver
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.lifecycle.MessageLifeCycleObserver
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopedActivityDelegate
import com.atlassian.mobilekit.appchrome.ScopedActivityDelegateImpl
import com.atlassian.mobilekit.appchrome.ScopedActivityListener
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

abstract class LceAwareActivity<ScopeT : Identifiable, ReturnT, Model : Any, Action, VM : ObservableViewModel<Model, Action>> : AppCompatActivity(),
    LceInterface<Model, Action>, ScopedActivityListener<ScopeT, ReturnT>
{

    protected lateinit var errorHandler: LceErrorHandler
    /**
     * Lateinit and read by observeActivityLifecycle, so it must be assigned earlier in onCreate,
     * for example in onViewModelCreated or onPreViewCreate, or access throws.
     */
    protected lateinit var messageDelegate: MessageDelegate

    /**
     * Obtains the root view to pass downstream
     */
    protected val rootV: View by lazy { findViewById<View>(android.R.id.content) }

    /**
     * Holds the subscription returned by bindViewModel until the destroy observer clears it.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Built lazily without locking, since it is first read in onCreate; this activity is passed
     * both as host and as the scope listener.
     */
    @Suppress("UNCHECKED_CAST")
    private val delegate: ScopedActivityDelegate<ScopeT> by lazy(LazyThreadSafetyMode.NONE) {
        ScopedActivityDelegateImpl(this, getScopeResolver(), this)
    }

    /**
     * Supplies the resolver the delegate uses to produce the ScopeT environment returned from
     * onCreate.
     */
    abstract fun getScopeResolver(): ScopeResolver<Root, Any, ScopeT, ReturnT>

    protected abstract fun getLayoutResource(): Int

    /**
     * Binds the Activity to the view model. It's caller's responsibility to dispose the returned
     * Disposable.
     */
    protected abstract fun bindViewModel(viewModel: VM): Disposable

    /**
     * Called with the scope component once the view model is created, before the view is set up.
     */
    protected abstract fun onViewModelCreated(viewModel: VM, component: ScopeT)

    /**
     * Generates a view model for the class.
     */
    protected abstract fun createViewModel(): VM

    /**
     * Hook to add behavior to the Activity before [AppCompatActivity.setContentView] is called
     */
    protected open fun onPreViewCreate() {
        // Override in child class
    }

    /**
     * Empty default, so subclasses override only if they need the scope callback.
     */
    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: ScopeT) {
        // Override in child class
    }

    abstract override fun onScopeClosed(reason: CloseReason<ReturnT>): OnScopeClosedAction

    override fun onCreate(savedInstanceState: Bundle?) {
        // Null means no environment is available, and the setup below is then skipped.
        val environment: ScopeT? = delegate.onCreate(savedInstanceState)
        // The framework gets the delegate's scoped bundle, not the raw one.
        super.onCreate(delegate.scopedSavedInstanceState())

        // Without an environment no view model, layout, bindings or observers exist, so render is
        // never driven for such an instance.
        if (!isFinishing && environment != null) {
            val viewModel = createViewModel()
            onViewModelCreated(viewModel, environment)

            onPreViewCreate()
            // The view model already exists and has its scope here, so setup hooks may use it;
            // binding comes after inflation so views can be found.
            setContentView(getLayoutResource())
            setupViewModel(viewModel)
            // Runs last, once messageDelegate and the subscriptions are in place.
            observeActivityLifecycle()
        }
    }

    override fun getSupportFragmentManager(): FragmentManager {
        // The delegate may wrap or replace the framework manager it is given.
        return delegate.getSupportFragmentManager(super.getSupportFragmentManager())
    }

    private fun setupViewModel(viewModel: VM) {
        compositeDisposable += bindViewModel(viewModel)
        // This activity is passed as owner; states go to render, actions straight to
        // performAction.
        viewModel.observeState(this, ::render, ::performAction)
    }

    /**
     * Maps each state to one callback: Content unwraps its data, Error its throwable, Loading
     * carries nothing.
     */
    fun render(lce: Lce<out Model>) {
        when (lce) {
            is Lce.Content -> showContent(lce.data)
            is Lce.Loading -> showLoading()
            is Lce.Error -> showError(lce.throwable)
        }
    }

    protected fun getMessageDelegateTarget(): View {
        // Looks the view up on each call; it is the same view as rootV but not cached.
        return findViewById<View>(android.R.id.content)
    }

    /**
     * Add the following [LifecycleObserver]s to the [Activity.getLifecycle] chain:
     *
     * - [MessageLifeCycleObserver]: to make the [messageDelegate] aware of [Activity] lifecycles.
     * - [OnDestroyLifeCycleObserver]: to dispose [compositeDisposable] when [Activity.onDestroy]
     *   is called.
     */
    private fun observeActivityLifecycle() {
        lifecycle.addObserver(MessageLifeCycleObserver(messageDelegate, getMessageDelegateTarget()))
        // clear() disposes the held subscriptions but leaves the composite usable.
        lifecycle.addObserver(OnDestroyLifeCycleObserver { compositeDisposable.clear() })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The delegate writes its scope state before the framework saves its own.
        delegate.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The delegate sees the result before the framework and fragments do.
        delegate.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The delegate is torn down before the framework's destroy runs.
        delegate.onDestroy()
        super.onDestroy()
    }
}
