/*
 * Adapts a PerformanceMonitor into an OkHttp interceptor by handing each chain to traceRequest and
 * returning its response.
 */
package com.atlassian.mobilekit.performancemonitoring

import okhttp3.Interceptor
import okhttp3.Response

class PerformanceMonitoringNetworkInterceptor(private val performanceMonitor: PerformanceMonitor) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response = performanceMonitor.traceRequest(chain)
}
