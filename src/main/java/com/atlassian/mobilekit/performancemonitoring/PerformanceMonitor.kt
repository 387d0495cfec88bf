/*
 * Contract for running an OkHttp chain while measuring the request.
 */
package com.atlassian.mobilekit.performancemonitoring

import okhttp3.Interceptor
import okhttp3.Response

interface PerformanceMonitor {
  fun traceRequest(requestChain: Interceptor.Chain): Response
}
