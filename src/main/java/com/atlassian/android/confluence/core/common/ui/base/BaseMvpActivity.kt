/*
 * Base activity whose onCreate runs the subclass's injectDependencies, then sets the layout,
 * installs the toolbar, registers lifecycle observers and finally calls the onDependenciesInjected
 * hook; any throwable from these steps is logged and rethrown. The presenter follows the
 * activity's lifecycle: the view-state callbacks tell it whether the view is new, recreated from a
 * Bundle or retained across a configuration change, and save and restore pass the Bundle on to it.
 * Objects registered with autoDispose are released in onDestroy before the superclass runs.
 * createViewState always returns NoOpViewState.
 */
package com.atlassian.android.confluence.core.common.ui.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.arch.navigation.navigateUpWithDeeplinkSupport
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.external.mosby.MvpViewStateActivity
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.lifecycle.MessageLifeCycleObserver
import com.atlassian.android.confluence.core.common.util.Disposable
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState
import java.util.LinkedList

private const val TAG = "BaseMvpActivity"
private const val ACCOUNT_COMP_NOT_FOUND_MESSAGE = "Unable to retrieve accountComponent, logging out user"

/**
 * Base activity providing injection entry point for subclasses.
 *
 * Subclasses MUST override the [injectDependencies] function.
 *
 * ```Kotlin
 * override fun injectDependencies() {
 *     activityComponent.inject(this)
 * }
 * ```
 *
 * Optionally subclasses can add any Product activity UI setup to [onDependenciesInjected()]
 */
abstract class BaseMvpActivity<V, P : MvpStatefulPresenter<V>> : MvpViewStateActivity<V, P, ViewState<V>>() where V : MvpView {

    /**
     * Lazy, so the lookup runs once and its result is kept; it must first be read after
     * setContentView, which configureToolbar does, or a null would be cached.
     */
    private val titleTb: Toolbar? by lazy { findViewById<Toolbar>(R.id.title_tb) }

    /**
     * Convenience property exposing a [View] that can be used as a target for displaying Snackbars.
     */
    protected val rootV: View by lazy { findViewById<View>(android.R.id.content) }

    protected lateinit var messageDelegate: MessageDelegate
    protected lateinit var errorDispatcher: ErrorDispatcher
    protected lateinit var maybeLogoutUseCase: LogoutUseCase

    @LayoutRes
    protected abstract fun getLayoutResource(): Int

    protected abstract fun injectDependencies()

    protected open fun applyToolbarStyles(actionBar: ActionBar) {}

    protected fun getMessageDelegateTarget(): View = findViewById(android.R.id.content)

    open fun onDependenciesInjected() {}

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A finishing activity skips injection and all setup, so the lateinit fields stay unset;
        // this is why onStart checks errorDispatcher before using it.
        if (isFinishing) return

        // Covers the subclass's onDependenciesInjected as well, since it runs inside
        // dependenciesInjected; onCreate still fails because the handler rethrows.
        try {
            injectDependencies()
            dependenciesInjected()
        } catch (throwable: Throwable) {
            injectDependenciesFailed(throwable)
        }
    }

    @Suppress("TooGenericExceptionThrown")
    private fun injectDependenciesFailed(throwable: Throwable) {
        // The account-component message is logged whatever the real cause was, and the same
        // throwable is rethrown unchanged.
        Sawyer.safe.wtf(TAG, throwable, ACCOUNT_COMP_NOT_FOUND_MESSAGE)
        throw throwable
    }

    private fun dependenciesInjected() {
        // Order matters: the layout must exist before configureToolbar looks up R.id.title_tb, and
        // observeActivityLifecycle needs the injected messageDelegate; returning NO_LAYOUT skips
        // inflation, so the toolbar lookup gives null.
        if (getLayoutResource() != NO_LAYOUT) {
            setContentView(getLayoutResource())
        }
        configureToolbar()
        observeActivityLifecycle()
        onDependenciesInjected()
    }

    /**
     * Filled by autoDispose and emptied by nothing; entries are disposed in the order they were
     * added.
     */
    private val disposables: MutableList<Disposable> = LinkedList()
    override fun onDestroy() {
        // Runs before super.onDestroy, so disposal happens while the superclass has not yet torn
        // anything down.
        for (disposable: Disposable in disposables) { disposable.onDispose() }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        /**
         * The Error dispatcher instance is set using lateinit, and this causes crashes if methods are called
         * before the lateinit property has been initialized. So we validate it's initialized first.
         */
        if (this::errorDispatcher.isInitialized) {
            // Each start points the dispatcher at this activity's content view again.
            errorDispatcher.targetV = rootV
        }
    }

    @CallSuper
    override fun createViewState(): ViewState<V> = NoOpViewState()

    @CallSuper
    override fun onNewViewStateInstance() = presenter.onViewCreated(false)

    @CallSuper
    override fun onViewStateInstanceRestored(instanceStateRetained: Boolean) {
        // Retained means the presenter kept its state through a configuration change; otherwise
        // the view is rebuilt from saved state, so onViewCreated gets true, against false for a
        // new instance.
        if (instanceStateRetained)
            presenter.onConfigChange()
        else
            presenter.onViewCreated(true)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // The Up button is consumed here; every other item goes to the superclass.
            navigateUpWithDeeplinkSupport()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Returns the same object typed as T, so a call can be wrapped inline, e.g. val d =
     * autoDispose(makeX()).
     */
    fun <T : Disposable> autoDispose(disposable: T) = disposable.also { disposables.add(disposable) }

    private fun configureToolbar() {
        titleTb?.let { setSupportActionBar(it) }
        supportActionBar?.let { applyToolbarStyles(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the superclass has written its own state into the same Bundle.
        presenter.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this only when a saved Bundle exists, so restoreState is never given null.
        presenter.restoreState(savedInstanceState)
    }

    private fun observeActivityLifecycle() {
        lifecycle.addObserver(
            MessageLifeCycleObserver(messageDelegate, getMessageDelegateTarget())
        )
        // Hands the presenter's disposer this activity's lifecycle events.
        lifecycle.addObserver(presenter.disposer)
    }

    companion object {
        /**
         * Sentinel for getLayoutResource: -1 makes dependenciesInjected skip setContentView.
         */
        @JvmStatic
        val NO_LAYOUT = -1
    }
}
