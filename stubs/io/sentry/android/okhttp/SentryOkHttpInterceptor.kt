// Stand-in for io.sentry.android.okhttp.SentryOkHttpInterceptor (io.sentry:sentry-android-okhttp), which the
// registry does not serve: records each OkHttp request as a child span of the hub's active span, and a breadcrumb.
package io.sentry.android.okhttp

import io.sentry.Breadcrumb
import io.sentry.HubAdapter
import io.sentry.IHub
import io.sentry.ISpan
import io.sentry.SpanStatus
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SentryOkHttpInterceptor(
    private val hub: IHub = HubAdapter.getInstance(),
    private val beforeSpan: BeforeSpanCallback? = null
) : Interceptor {

    constructor(beforeSpan: BeforeSpanCallback) : this(HubAdapter.getInstance(), beforeSpan)

    /**
     * Can change the span before it is finished, or return null to drop it.
     */
    fun interface BeforeSpanCallback {
        fun execute(span: ISpan, request: Request, response: Response?): ISpan?
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val span = hub.span?.startChild("http.client", "${request.method} $url")
        var response: Response? = null
        var code: Int? = null
        try {
            response = chain.proceed(request)
            code = response.code
            span?.status = SpanStatus.fromHttpStatusCode(code)
            return response
        } catch (e: Exception) {
            span?.apply {
                throwable = e
                status = SpanStatus.INTERNAL_ERROR
            }
            throw e
        } finally {
            if (span != null) {
                val kept = if (beforeSpan != null) beforeSpan.execute(span, request, response) else span
                kept?.finish()
            }
            hub.addBreadcrumb(Breadcrumb.http(url, request.method, code))
        }
    }
}
