/*
 * Glide data fetcher that loads a URL asynchronously through OkHttp and hands Glide the response
 * body as a stream. loadData builds and enqueues the request and stores the call, the OkHttp
 * callback stores the body and stream, cleanup closes them, and cancel aborts the stored call.
 */
package com.atlassian.android.confluence.core.common.internal.util.image

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream

/**
 * Fetches the bytes of [glideUrl] with [client], sending the url's own headers along.
 */
class GlideHttpStreamFetcher(
    private val client: OkHttpClient,
    private val glideUrl: GlideUrl
) : DataFetcher<InputStream> {

    /**
     * Volatile so that a cancel() on another thread sees the call stored by loadData.
     */
    @Volatile
    private var call: Call? = null
    private var stream: InputStream? = null
    private var responseBody: ResponseBody? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val requestBuilder = Request.Builder().url(glideUrl.toStringUrl())
        glideUrl.headers.forEach { (name, value) -> requestBuilder.addHeader(name, value) }
        val newCall = client.newCall(requestBuilder.build())
        // Stored before enqueue, so a cancel() arriving while the request runs can abort it.
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onLoadFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                // Kept even for a failed response, so cleanup() still closes the body.
                responseBody = body
                if (response.isSuccessful && body != null) {
                    val bodyStream = ContentLengthInputStream.obtain(body.byteStream(), body.contentLength())
                    stream = bodyStream
                    callback.onDataReady(bodyStream)
                } else {
                    // Non-success codes, or a response with no body, report the HTTP message and
                    // status code.
                    callback.onLoadFailed(HttpException(response.message, response.code))
                }
            }
        })
    }

    override fun cleanup() {
        try {
            stream?.close()
        } catch (ignored: IOException) {
        }
        responseBody?.close()
    }

    override fun cancel() {
        // Before loadData stores a call, this does nothing.
        call?.cancel()
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE
}
