/*
 * Stands in for a scope request while it resolves, then hands off to the real destination. Once
 * its scope is available, it reads a request id from the intent, joins that request in the shared
 * container and, on the main thread, waits for it before finishing and starting the destination
 * intent. Resolver exceptions either just finish it or redirect it. A wrapper registered under the
 * request id receives every result from onActivityResult. A Sentry span covers the wait, and the
 * coroutine job is cancelled on finish and on destroy.
 */
package com.atlassian.mobilekit.appchrome.fallback

import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.appchrome.AppChromeScopes
import com.atlassian.mobilekit.appchrome.BaseInternalCoreComponent
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopeContainer
import com.atlassian.mobilekit.appchrome.ScopeRequest
import com.atlassian.mobilekit.appchrome.ScopedActivity
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverFinishException
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverRedirectException
import io.sentry.ISpan
import io.sentry.Sentry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FallbackActivity : ScopedActivity<BaseInternalCoreComponent, Any>(), CoroutineScope {

    /**
     * A supervisor job, so one failing child does not cancel the others; it is cancelled in finish
     * and onDestroy to stop the waiting coroutine.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext = Dispatchers.Main + job

    private val scopeContainer: ScopeContainer = ScopeContainer.shared

    private lateinit var fallbackActivityRegistrationService: FallbackActivityRegistrationService

    // the unique id of our related fallback request
    private var requestId = -1

    // the fallback request itself
    private var request : ScopeRequest<*,*>? = null

    /**
     * The activity is both the wrapped activity and its coroutine scope, so coroutines launched
     * through the wrapper share this job and are cancelled with it.
     */
    private val wrapper: FallbackActivityWrapper = FallbackActivityWrapper(this, this)

    override val scopeResolver: ScopeResolver<Root, Any, BaseInternalCoreComponent, Any> = AppChromeScopes.coreResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is null when no Sentry span is active, and then no child span is started.
        val parentSpan = Sentry.getSpan();
        this.activeSpan = parentSpan?.startChild(TAG)
        super.onCreate(savedInstanceState)
    }

    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: BaseInternalCoreComponent) {
        // -1 is both the default and the unset marker, so an intent without the extra fails here.
        requestId = intent.getIntExtra(EXTRA_REQUEST_ID, -1)
        if (requestId == -1) {
            throw IllegalArgumentException("EXTRA_REQUEST_ID must be supplied")
        }
        // If this is null, the await below is skipped and the destination starts at once.
        request = scopeContainer.connectToExistingRequest(requestId)
        launch {
            try {
                request?.await()
                startDestination()
            } catch (e: ScopeResolverFinishException) {
                finish()
            } catch (e: ScopeResolverRedirectException) {
                // A redirect replaces the destination with the intent carried by the exception.
                finish()
                startActivity(e.intent)
            } catch (e: Throwable) {
                // on any other failure still go on to the destination while this scope is active
                if (isActive) {
                    startDestination()
                }
            } finally {
                // The span is finished on every path: success, redirect, finish or failure.
                this@FallbackActivity.activeSpan?.finish()
            }
        }
        // The wrapper is registered only after the wait has been launched, under the same request
        // id.
        fallbackActivityRegistrationService = environment.fallbackActivityRegistrationService()
        fallbackActivityRegistrationService.fallbackActivityCreated(requestId, wrapper)
    }

    override fun onScopeClosed(closeReason: CloseReason<Any>): OnScopeClosedAction = OnScopeClosedAction.JustFinish

    override fun finish() {
        super.finish()
        // Passing 0 for both animations suppresses the exit transition.
        overridePendingTransition(0, 0)
        job.cancel()
        activeSpan?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.activeSpan?.finish()
        job.cancel()
        wrapper.onDestroy()
        // This is skipped on configuration changes so the recreated instance keeps the request and
        // registration.
        if (!isChangingConfigurations) {
            // The request is cancelled only when this activity's task id is no longer among the
            // app's tasks.
            if (evictedFromTask(this)) {
                // if we have been evicted from our task, cancel the request ourselves
                request?.cancel()
            }
            // The service is unset if onScopeAvailable never reached the assignment, for example
            // when the request id was missing.
            if (::fallbackActivityRegistrationService.isInitialized) {
                fallbackActivityRegistrationService.cleanup(requestId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is buffered in the wrapper's channel for its request code.
        wrapper.onActivityResult(requestCode, resultCode, data)
    }

    private fun startDestination() {
        // finish cancels the job, but the non-suspending lines that follow still run.
        finish()
        val destIntent = intent.getParcelableExtra<Intent>(EXTRA_DEST_INTENT)
            ?: throw IllegalArgumentException("EXTRA_DEST_INTENT must be supplied")
        startActivity(destIntent)
    }

    /**
     * Started in onCreate; it stays null if there was no parent span.
     */
    private var activeSpan: ISpan? = null

    companion object {
        private const val TAG = "FallbackActivity"

        /**
         * These are the intent extra keys read in onScopeAvailable and startDestination.
         */
        internal const val EXTRA_REQUEST_ID = "requestId"
        internal const val EXTRA_DEST_INTENT = "destIntent"
    }
}
