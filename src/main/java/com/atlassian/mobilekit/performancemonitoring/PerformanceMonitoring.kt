package com.atlassian.mobilekit.performancemonitoring

import com.atlassian.mobilekit.networking.http.HttpClientKey
import com.atlassian.mobilekit.networking.http.WritableHttpClientProvider
import com.google.firebase.perf.FirebasePerformance

class PerformanceMonitoring {
  companion object {
    /**
     * Implements application wide elements of tracing and profiling of your application.
     *
     * @param httpClientProvider: The writable http client provider to attach network interceptors to.
     * @param cloudId: In the case of multi-tenanted architecture, this optional parameter allows you to add
     *        a cloud id to be able to monitor specific tenants by extra session parameters
     * @param performanceCollectionEnabled, defaults to true: is whether or not the collection of performance
     *        metrics should be enabled.
     * @param sanitizer : A UrlSanitizer makes it possible to remove sensitive or add additional ids.
     *        ex: By using a path template for matching, you can make sure that servers know which resource
     *        path was requested instead of getting a huge diverse range of UrlPaths.
     */
    fun init(
      httpClientProvider: WritableHttpClientProvider,
      cloudId: String? = null,
      performanceCollectionEnabled: Boolean = true,
      sanitizer: UrlSanitizer? = null
    ) {
      // Set on every init, so passing false also switches off Firebase collection globally.
      FirebasePerformance.getInstance().setPerformanceCollectionEnabled(performanceCollectionEnabled)

      // The interceptor is attached only when collection is enabled. As an OkHttp network
      // interceptor it sees each request that goes to the network, redirects included, and never
      // sees cache hits.
      if (performanceCollectionEnabled) {
        httpClientProvider.putHttpConfig(HttpClientKey.PerformanceMonitoringKey) {
          addNetworkInterceptor(PerformanceMonitoringNetworkInterceptor(FirebasePerformanceMonitor(cloudId, sanitizer)))
        }
      }
    }
  }
}
