/*
 * Decides once, lazily, whether Apollo calls get a Sentry performance interceptor. When the
 * sentryPerformanceMonitoring flag is set, it wraps a SentryApolloInterceptor in Enabled.
 * Otherwise it yields Disabled.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfig
import io.sentry.ISpan

class SentryApolloInterceptorConfigProvider (
    private val globalConfig: AppChromeGlobalConfig
): Provider<SentryPerformanceApolloInterceptor> {
    override val provided: SentryPerformanceApolloInterceptor by lazy {
        // The flag is read only on first access, so later changes to it do not alter the provided
        // value.
        if (globalConfig.sentryPerformanceMonitoring) {
            SentryPerformanceApolloInterceptor.Enabled(
                SentryApolloInterceptor(object : SentryApolloInterceptor.BeforeSpanCallback {
                    override fun execute(
                        span: ISpan,
                        request: ApolloInterceptor.InterceptorRequest,
                        response: ApolloInterceptor.InterceptorResponse?
                    ): ISpan? {
                        // Each span's "variables" entry is overwritten with a fixed string, so
                        // whatever was stored under that key is replaced.
                        span.setData("variables", "redacted")
                        return span
                    }

                })
            )
        } else {
            SentryPerformanceApolloInterceptor.Disabled
        }
    }
}
