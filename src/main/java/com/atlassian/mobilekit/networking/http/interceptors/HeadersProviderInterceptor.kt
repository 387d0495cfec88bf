/*
 * Copies the provider's headers onto each outgoing OkHttp request, choosing by method whether to
 * append them, overwrite by name or replace the whole header set, then forwards the request.
 */
package com.atlassian.mobilekit.networking.http.interceptors

import com.atlassian.mobilekit.restkit.HeadersProvider
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import java.util.NoSuchElementException

class HeadersProviderInterceptor(
  private val headersProvider: HeadersProvider,
  private val method: HeadersProviderMethod
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response = try {
    val updatedRequest = chain.request().newBuilder().apply {
      when (method) {
        HeadersProviderMethod.ADD -> headersProvider.headers.forEach {
          addHeader(it.key, it.value)
        }
        // header() drops earlier values with the same name, while addHeader above keeps them.
        HeadersProviderMethod.SET -> headersProvider.headers.forEach {
          header(it.key, it.value)
        }
        HeadersProviderMethod.REPLACE -> headers(headersProvider.headers.toHeaders())
      }
    }.build()

    chain.proceed(updatedRequest)
  } catch (e: NoSuchElementException) {
    // Any NoSuchElementException raised while building or proceeding becomes a local 400 response
    // instead of a thrown error.
    Response.Builder()
      .code(400)
      .message("Recover from 'NoSuchElementException'")
      .request(chain.request())
      .protocol(Protocol.HTTP_2)
      .build()
  }
}
