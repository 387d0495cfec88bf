/*
 * Base fragment that keeps its instance across configuration changes, injects dependencies in
 * onCreate, and inflates layoutResource through wrappedContext, or builds an empty FrameLayout
 * when no layout is given. Once the view exists it hands the presenter's disposer to the fragment
 * lifecycle and calls onDependenciesInjected. Errors passed to showError go to the host context
 * when it implements ErrorHandler and are otherwise only logged.
 */
package com.atlassian.android.confluence.core.common.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.atlassian.android.confluence.core.common.external.mosby.MvpViewStateFragment
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState

private const val TAG = "BaseMvpFragment"

abstract class BaseMvpFragment<V : MvpView, P : MvpStatefulPresenter<V>> : MvpViewStateFragment<V, P, ViewState<V>>(), BaseMvpView {

    protected open lateinit var messageDelegate: MessageDelegate
    /**
     * Replaced in onAttach when the host implements ErrorHandler.
     */
    private var errorHandler: (Throwable) -> Unit = {
        Sawyer.safe.e(TAG, it, "Error suppressed. No error handler configured for this Fragment.")
    } // Default handler only logs the error

    @get:LayoutRes
    protected abstract val layoutResource: Int

    protected abstract fun injectDependencies()

    open fun onDependenciesInjected() {}

    open val wrappedContext: Context
        get() = requireContext()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the context is not an ErrorHandler, errorHandler keeps the value it already had.
        initErrorHandler(context)
    }

    /**
     * Routes errors to the hosting context when it implements [ErrorHandler].
     */
    open fun initErrorHandler(context: Context) {
        (context as? ErrorHandler)?.let { errorHandler = it::handleError }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The instance survives recreation, so onCreate and injectDependencies run once per
        // instance, not once per configuration change.
        setRetainInstance(true)
        injectDependencies()
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Any value of zero or below, such as -1, produces an empty FrameLayout; the numeric test
        // on a layout resource is why ResourceType lint is suppressed.
        return if (layoutResource > 0)
            LayoutInflater.from(wrappedContext).inflate(layoutResource, container, false)
        else
            FrameLayout(wrappedContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeFragmentLifecycle()
        // Unlike the activity, the hook runs after view creation and so runs again each time the
        // view is rebuilt.
        onDependenciesInjected()
    }

    private fun observeFragmentLifecycle() {
        lifecycle.addObserver(presenter.disposer)
    }

    override fun onDestroyView() { super.onDestroyView() }

    @CallSuper
    override fun createViewState(): ViewState<V> = NoOpViewState()

    @CallSuper
    override fun onNewViewStateInstance() = presenter.onViewCreated(false)

    @CallSuper
    override fun onViewStateInstanceRestored(instanceStateRetained: Boolean) {
        // Calls super first, which the activity version does not.
        super.onViewStateInstanceRestored(instanceStateRetained)

        if (instanceStateRetained)
            presenter.onConfigChange()
        else
            presenter.onViewCreated(true)
    }

    /**
     * requestCode is ignored; only the throwable reaches the handler.
     */
    override fun showError(t: Throwable, requestCode: Int) = errorHandler.invoke(t)
}
