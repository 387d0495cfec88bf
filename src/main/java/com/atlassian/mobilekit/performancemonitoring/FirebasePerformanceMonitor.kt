/*
 * Wraps each request in a Firebase HTTP metric. Timing starts before proceeding, and the response
 * code, content type and sizes are recorded. The metric stops in a finally block and is tagged
 * with the cloud id when one is given.
 */
package com.atlassian.mobilekit.performancemonitoring

import com.google.firebase.perf.FirebasePerformance
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class FirebasePerformanceMonitor(
  private val cloudId: String?,
  private val urlSanitizer: UrlSanitizer?
) : PerformanceMonitor {
  override fun traceRequest(requestChain: Interceptor.Chain): Response {
    val request = requestChain.request()
    // Falls back to the raw URL when there is no sanitizer or it returns null.
    val sanitizedUrl = urlSanitizer?.sanitize(request.url.toString()) ?: request.url.toString()
    val metric = FirebasePerformance.getInstance().newHttpMetric(sanitizedUrl, request.method)

    metric.start()
    metric.setRequestPayloadSize(request.body?.contentLength() ?: 0)
    try {
      val response = requestChain.proceed(requestChain.request())
      response.body?.let {
        val bodyType = it.contentType()
        if (bodyType != null) {
          metric.setResponseContentType(bodyType.toString())
        }
        metric.setResponsePayloadSize(it.contentLength())
      }
      metric.setHttpResponseCode(response.code)
      return response
    } catch (e: IOException) {
      metric.putAttribute("io_failure", e.localizedMessage)
      // Code 1 marks a transport failure, and the exception is rethrown after recording.
      metric.setHttpResponseCode(1)
      throw e
    } finally {
      cloudId?.let {
        metric.putAttribute("cloud_id", cloudId)
      }
      metric.stop()
    }
  }
}
