/*
 * Lets a Retrofit call carry a progress listener. The converter factory registers each
 * ProgressListener argument and turns it into a random id string. The interceptor reads that id
 * from the listener header, takes the listener out of the shared concurrent map, strips the header
 * and wraps the response body with the listener. The converter's registration must happen before
 * the interceptor's lookup for the same request.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress

import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Converter
import retrofit2.Retrofit

class ProgressSupport {
    /**
     * It is concurrent because listeners are added while requests are built and removed in the
     * interceptor, possibly on other threads.
     */
    private val listeners = ConcurrentHashMap<String, ProgressListener>()

    internal val interceptor: ProgressInterceptor by lazy { ProgressInterceptor() }
    internal val converterFactory: ProgressConverterFactory by lazy { ProgressConverterFactory() }

    private fun newId() = UUID.randomUUID().toString()

    internal fun addListener(progressListener: ProgressListener): String =
        newId().also { id -> listeners[id] = progressListener }

    /**
     * Removing on lookup makes each id usable once, so a repeated id finds no listener.
     */
    private fun getListener(id: String): ProgressListener? = listeners.remove(id)

    inner class ProgressInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val id = request.header(ProgressListener.HEADER)
            val listener = id?.let(::getListener)

            // With no header, or an id that is not registered, the untouched request proceeds.
            return listener?.let {
                val newRequest = chain.request().newBuilder()
                    .apply {
                        // The id exists only for this lookup, so it is not sent on.
                        removeHeader(ProgressListener.HEADER)
                    }.build()
                val response = chain.proceed(newRequest)

                // The status and headers are kept, and only the body is replaced by the
                // listener-wrapped one.
                response.newBuilder()
                    .body(response.body.withListener(listener))
                    .build()
            } ?: chain.proceed(request)
        }
    }

    inner class ProgressConverterFactory : Converter.Factory() {
        // Registers the listener and sends its id in place of the listener itself
        override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? =
            if (type == ProgressListener::class.java) {
                object : Converter<ProgressListener, String> {
                    override fun convert(value: ProgressListener): String = addListener(value)
                }
            } else null
    }
}
