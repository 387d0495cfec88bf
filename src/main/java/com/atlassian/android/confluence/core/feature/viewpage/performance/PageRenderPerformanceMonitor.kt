/*
 * Ties a Sentry span to the page loading state. startWith collects the LoadingStateStore stream
 * inside the owner's lifecycle scope and closes the span and the global tracing as OK when loading
 * finishes, or as an error when an error should show. When the collecting job ends, its completion
 * handler closes them as cancelled or with the failure cause.
 */
package com.atlassian.android.confluence.core.feature.viewpage.performance

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceMonitoring
import io.sentry.ISpan
import io.sentry.SpanStatus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.rx2.asFlow
import java.util.concurrent.CancellationException

class PageRenderPerformanceMonitor(private val loadingStateStore: LoadingStateStore) {
    fun startWith(lifecycleOwner: LifecycleOwner, span: ISpan?) {
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            loadingStateStore.stream().asFlow().collect {
                when {
                    // isFinished is tested before shouldShowError, so a state that reports both is
                    // recorded as OK.
                    it.isFinished -> {
                        span?.finish(SpanStatus.OK)
                        SentryPerformanceMonitoring.stopTracing()
                    }
                    it.shouldShowError() -> {
                        span?.finish(SpanStatus.UNKNOWN_ERROR)
                        SentryPerformanceMonitoring.stopTracing(SpanStatus.UNKNOWN_ERROR)
                    }
                }
            }
        }.invokeOnCompletion { cause ->
            when (cause) {
                is CancellationException -> {
                    // Destroying the owner's lifecycle cancels the job, and that cancellation
                    // arrives here as a CancellationException.
                    span?.finish(SpanStatus.CANCELLED)
                    SentryPerformanceMonitoring.stopTracing(SpanStatus.CANCELLED)
                }
                else -> {
                    span?.throwable = cause
                    span?.finish(SpanStatus.UNKNOWN_ERROR)
                    SentryPerformanceMonitoring.stopTracing(SpanStatus.UNKNOWN_ERROR, cause)
                }
            }
        }
    }
}
