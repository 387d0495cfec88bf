/*
 * Resolves a scope for the host activity inside onCreate, blocking until the scope request either
 * yields a scope or throws. On success the scope's value goes to the listener, and a coroutine
 * waits for the scope's close result, then finishes the activity or redirects it. On failure a
 * fallback activity is started and this one finishes. After that, saved state is withheld and the
 * fragment manager is wrapped. onDestroy cancels the job, which stops the close watcher.
 */
package com.atlassian.mobilekit.appchrome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.atlassian.mobilekit.appchrome.resolver.Requester
import com.atlassian.mobilekit.appchrome.resolver.SavedInstanceState
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.appchrome.resolver.StartIntent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.sentry.ISpan
import io.sentry.Sentry
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Standard implementation of [ScopedActivityDelegate] that resolves a scope for the
 * host [AppCompatActivity].
 */
open class ScopedActivityDelegateImpl<T : Identifiable, R>(
    private val activity: AppCompatActivity,
    private val scopeResolver: ScopeResolver<Root, Any, T, R>,
    private val listener: ScopedActivityListener<T, R>,
    private val scopeContainer: ScopeContainer = ScopeContainer.shared,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val fallbackIntentBuilder: FallbackIntentBuilder<T, R> = FallbackActivityIntentBuilder()
) : ScopedActivityDelegate<T>, CoroutineScope {
    /**
     * Set only by launchFallbackActivity and never reset.
     */
    private var fallingBack = false
    /**
     * Parent of every coroutine launched from this scope, so cancelling it in onDestroy stops them
     * together.
     */
    private val job: CompletableJob = Job()
    private var savedInstanceState: Bundle? = null

    /**
     * Open, so subclasses can override it; the saved-state and fragment-manager methods read this
     * getter, not the field.
     */
    open val finishingForFallback: Boolean
        get() = fallingBack

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    /**
     * Returns null when resolution threw or gave no scope; in that case a fallback activity has
     * already been started.
     */
    override fun onCreate(savedInstanceState: Bundle?): T? {
        // Null when no span is active; finished once resolution ends, on success or failure.
        val span: ISpan? = Sentry.getSpan()?.startChild("ScopedActivity-onCreate")
        this.savedInstanceState = savedInstanceState
        // The resolver receives the requester, start intent and saved state as coroutine context
        // elements.
        val context = EmptyCoroutineContext + Requester.Activity + StartIntent(activity.intent) +
            SavedInstanceState(savedInstanceState)
        // runBlocking lets onCreate return the resolved value synchronously.
        return runBlocking {
            val request = scopeContainer.requestScopeAsync(
                scopeResolver,
                context
            )
            val scope = try {
                request.awaitImmediate()
            } catch (e: Throwable) {
                Sawyer.unsafe.wtf(
                    "ScopedActivity", e,
                    "Exception while resolving $scopeResolver in ${activity.javaClass.name}"
                )
                null
            }
            span?.finish()
            if (scope != null) {
                finishScopeSetup(scope, savedInstanceState)
                scope.get()
            } else {
                launchFallbackActivity(request, savedInstanceState)
                null
            }
        }
    }

    private fun finishScopeSetup(
        scope: Scope<T, R>,
        savedInstanceState: Bundle?
    ) {
        addScopeCloseListener(scope)
        listener.onScopeAvailable(savedInstanceState, scope.get())
    }

    override fun scopedSavedInstanceState(): Bundle? {
        // While finishing for fallback, the state is not offered here; it was handed to the
        // fallback intent builder instead.
        if (finishingForFallback) return null
        return savedInstanceState
    }

    private fun launchFallbackActivity(
        request: ScopeRequest<T, R>,
        savedInstanceState: Bundle?
    ) {
        fallingBack = true
        activity.startActivity(
            fallbackIntentBuilder.intentFor(
                sourceActivity = activity,
                savedInstanceState = savedInstanceState,
                scopeRequest = request
            )
        )
        activity.finish()
        // Zero resource ids suppress the transition animation for this finish.
        activity.overridePendingTransition(0, 0)
    }

    private fun addScopeCloseListener(scope: Scope<T, R>) =
        launch {
            onScopeClosed(scope.result())
        }

    private fun onScopeClosed(reason: CloseReason<R>) {
        val action = listener.onScopeClosed(reason)
        // A redirect is followed only while the activity is at least STARTED; otherwise the
        // activity just finishes.
        if (action !is OnScopeClosedAction.JustFinish &&
            action is OnScopeClosedAction.Redirect &&
            activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            activity.startActivity(action.intent)
        }
        // Avoids finishing again if the activity is already finishing.
        if (!activity.isFinishing) {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onDestroy() {
        // Only the close watcher is cancelled; the scope itself is not closed here.
        job.cancel()
    }

    override fun getSupportFragmentManager(superFragmentManager: FragmentManager): FragmentManager {
        // While falling back, callers get a NoopFragmentManager wrapping the real one.
        if (!finishingForFallback) return superFragmentManager
        Sawyer.safe.i("ScopedActivity", "Using NoopFragmentManager")
        return NoopFragmentManager(superFragmentManager)
    }
}
