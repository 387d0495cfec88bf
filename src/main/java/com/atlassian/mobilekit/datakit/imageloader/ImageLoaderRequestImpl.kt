/*
 * Builds and runs Glide requests for an ImageModel, either loading it asynchronously into an
 * ImageView or fetching a Bitmap or File synchronously. Each public method gets a RequestManager
 * and a Context from the Environment and turns the model into a Glide load. It then applies one
 * RequestOptions set that prepareRequestOptions builds from the placeholder, cache strategy,
 * signature, animation flag and transformation. URL models become GlideUrl values that may carry
 * headers and, in the synchronous calls, a size written into the URL. Callers of into receive the
 * outcome as a Result through an adapter that wraps their callback in a Glide RequestListener.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.atlassian.mobilekit.androidextensions.safelyGetDrawable
import com.atlassian.mobilekit.glideextensions.ImageSize
import com.atlassian.mobilekit.glideextensions.addOrReplaceSize
import com.atlassian.mobilekit.glideextensions.svg.SvgSoftwareLayerSetter
import com.atlassian.mobilekit.model.Result
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.math.max

/**
 * All settings are read-only constructor values, so each call to into, asBitmap or asFile starts a
 * fresh Glide request from the same settings.
 */
internal class ImageLoaderRequestImpl(
    private val environment: Environment,
    private val model: ImageModel,
    private val placeholder: Placeholder,
    private val transformation: Transformation,
    private val cacheStrategy: CacheStrategy,
    private val animateGif: Boolean,
    private val signature: ImageSignature?
) : ImageLoaderRequest {

    companion object {
        /**
         * Glide.with receives the given context itself, while building the options uses its
         * application context.
         */
        fun create(
            context: Context,
            model: ImageModel,
            placeholder: Placeholder,
            transformation: Transformation,
            cacheStrategy: CacheStrategy,
            animateGif: Boolean,
            signature: ImageSignature?
        ): ImageLoaderRequest {
            return ImageLoaderRequestImpl(
                environment = Environment.AndroidContext(context),
                model = model,
                placeholder = placeholder,
                transformation = transformation,
                cacheStrategy = cacheStrategy,
                animateGif = animateGif,
                signature = signature
            )
        }

        /**
         * Scopes the request to the view: Glide.with uses the lifecycle it finds for that view,
         * and resources resolve through the view's context.
         */
        fun create(
            view: View,
            model: ImageModel,
            placeholder: Placeholder,
            transformation: Transformation,
            cacheStrategy: CacheStrategy,
            animateGif: Boolean,
            signature: ImageSignature?
        ): ImageLoaderRequest {
            return ImageLoaderRequestImpl(
                environment = Environment.AndroidView(view),
                model = model,
                placeholder = placeholder,
                transformation = transformation,
                cacheStrategy = cacheStrategy,
                animateGif = animateGif,
                signature = signature
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun into(imageView: ImageView, function: ((Result<Drawable>) -> Unit)?) {
        val context = environment.toContext()
        val requestManager = environment.toRequestManager()

        // An empty URL string yields a null GlideUrl, which Glide treats as a null model. It then
        // shows the fallback drawable, which prepareRequestOptions sets to the placeholder when
        // one is given.
        val requestBuilder = when (model) {
            is ImageModel.URL -> requestManager.load(model.toGlideURL())
            is ImageModel.URI -> requestManager.load(model.uri)
            is ImageModel.Resource -> requestManager.load(model.resource)
            is ImageModel.File -> requestManager.load(model.file)
        }

        val requestOptions = prepareRequestOptions(placeholder, context, transformation)
        val listener = function?.requestListener()
        // listener replaces any listeners already on the builder, so it has to run before
        // addListener below; in the other order the SVG listener would be dropped.
        if (listener != null) {
            requestBuilder.listener(listener)
        }
        // With cross-fade enabled, the placeholder fades out while the image fades in, so a
        // transparent image does not show the placeholder beneath it.
        val factory = DrawableCrossFadeFactory.Builder().apply {
            setCrossFadeEnabled(true)
        }.build()
        requestBuilder.apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade(factory))
            .addListener(SvgSoftwareLayerSetter())
            .into(imageView)
    }

    override fun asBitmap(width: Int?, height: Int?): Result<Bitmap> {
        val context = environment.toContext()
        val requestManager = environment.toRequestManager()

        // Unlike into, URL models here receive width and height, so the URL can carry a size
        // parameter.
        val requestBuilder = when (model) {
            is ImageModel.URL -> requestManager.asBitmap().load(model.toGlideURL(width, height))
            is ImageModel.URI -> requestManager.asBitmap().load(model.uri)
            is ImageModel.Resource -> requestManager.asBitmap().load(model.resource)
            is ImageModel.File -> requestManager.asBitmap().load(model.file)
        }

        val requestOptions = prepareRequestOptions(placeholder, context, transformation)

        return try {
            // get() blocks the calling thread until Glide delivers the bitmap. A missing width or
            // height becomes Target.SIZE_ORIGINAL, which keeps the source's own size on that axis.
            val bitmap = requestBuilder.apply(requestOptions)
                .submit(width ?: Target.SIZE_ORIGINAL, height ?: Target.SIZE_ORIGINAL).get()
            Result.Success(bitmap)
        } catch (e: CancellationException) {
            Result.Error(cause = e)
        } catch (e: ExecutionException) {
            Result.Error(cause = e)
        } catch (e: InterruptedException) {
            Result.Error(cause = e)
        }
    }

    override fun asFile(width: Int?, height: Int?): Result<File> {
        val context = environment.toContext()
        val requestManager = environment.toRequestManager()

        // Remote models use downloadOnly, which fetches the source data into Glide's disk cache
        // and returns that file; resource and file models go through asFile instead.
        val requestBuilder = when (model) {
            is ImageModel.URL -> requestManager.downloadOnly().load(model.toGlideURL(width, height))
            is ImageModel.URI -> requestManager.downloadOnly().load(model.uri)
            is ImageModel.Resource -> requestManager.asFile().load(model.resource)
            is ImageModel.File -> requestManager.asFile().load(model.file)
        }

        val requestOptions = prepareRequestOptions(placeholder, context, transformation)

        return try {
            val file = requestBuilder.apply(requestOptions)
                .submit(width ?: Target.SIZE_ORIGINAL, height ?: Target.SIZE_ORIGINAL).get()
            Result.Success(file)
        } catch (e: CancellationException) {
            Result.Error(cause = e)
        } catch (e: ExecutionException) {
            Result.Error(cause = e)
        } catch (e: InterruptedException) {
            Result.Error(cause = e)
        }
    }

    /**
     * Glide option setters change the same RequestOptions and return it, so their return values
     * are ignored and the lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun prepareRequestOptions(
        placeholder: Placeholder,
        context: Context,
        transformation: Transformation
    ): RequestOptions {
        val requestOptions = RequestOptions()
        // When animateGif is false, dontAnimate makes Glide decode animated sources as static
        // images.
        if (animateGif.not()) {
            requestOptions.dontAnimate()
        }
        signature?.let {
            // The signature key becomes part of Glide's cache key, so a changed key forces a fresh
            // load of the same model instead of a cached copy.
            requestOptions.signature(ObjectKey(it.getKey()))
        }
        when (placeholder) {
            is Placeholder.FromDrawable -> {
                // One drawable serves three roles: the placeholder, the fallback for a null model
                // and the error image.
                requestOptions.placeholder(placeholder.drawable)
                    .fallback(placeholder.drawable)
                    .error(placeholder.drawable)
            }
            is Placeholder.FromResource -> {
                // The resource is resolved once here, and that one drawable fills all three slots.
                val phDrawable = context.safelyGetDrawable(placeholder.resource)
                requestOptions.placeholder(phDrawable)
                    .fallback(phDrawable)
                    .error(phDrawable)
            }
            else -> {
            }
        }

        // Each DiskStrategy maps to the Glide constant with the matching name; any other value
        // leaves Glide's default disk strategy in place.
        when (cacheStrategy.diskStrategy) {
            DiskStrategy.None -> {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
            }
            DiskStrategy.All -> {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            }
            DiskStrategy.Data -> {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA)
            }
            DiskStrategy.Resource -> {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            }
            DiskStrategy.Auto -> {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            }
            else -> {
            }
        }

        // When skipMemory is true, Glide neither reads from nor writes to its memory cache for
        // this request.
        requestOptions.skipMemoryCache(cacheStrategy.skipMemory)

        // Only RoundedCorners and Circular add a transform; any other Transformation leaves the
        // image untransformed.
        if (transformation is Transformation.RoundedCorners) {
            requestOptions.transform(RoundedCorners(transformation.cornerRadius))
        } else if (transformation is Transformation.Circular) {
            requestOptions.transform(CircleCrop())
        }
        return requestOptions
    }

    /**
     * Glide.with returns a RequestManager scoped to the given Context, Fragment or View, so
     * requests follow that owner's lifecycle.
     */
    private fun Environment.toRequestManager(): RequestManager {
        return when (this) {
            is Environment.AndroidContext -> Glide.with(this.value)
            is Environment.AndroidFragment -> Glide.with(this.value)
            is Environment.AndroidView -> Glide.with(this.value)
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so a fragment
     * environment must only be used while attached.
     */
    private fun Environment.toContext(): Context {
        return when (this) {
            is Environment.AndroidContext -> this.value.applicationContext
            is Environment.AndroidFragment -> this.value.requireContext()
            is Environment.AndroidView -> this.value.context
        }
    }

    /**
     * Returns null for an empty URL. The size goes into the URL only when both width and height
     * are given, so into, which passes neither, loads the URL unchanged. Headers are attached
     * whenever a HeadersProvider is present.
     */
    private fun ImageModel.URL.toGlideURL(width: Int? = null, height: Int? = null): GlideUrl? {
        if (this.url.isEmpty()) return null

        return if (width != null && height != null) {
            if (headers != null) {
                val uri = Uri.parse(this.url)
                val urlWithSize = uri.addOrReplaceSize(width, height)
                val glideHeaders = this.headers.toGlideHeaders()
                GlideUrl(urlWithSize, glideHeaders)
            } else {
                val uri = Uri.parse(this.url)
                val urlWithSize = uri.addOrReplaceSize(width, height)
                GlideUrl(urlWithSize)
            }
        } else {
            if (headers !== null) {
                val glideHeaders = this.headers.toGlideHeaders()
                GlideUrl(this.url, glideHeaders)
            } else GlideUrl(this.url)
        }
    }

    private fun HeadersProvider.toGlideHeaders(): Headers {
        return object : Headers {
            override fun getHeaders(): MutableMap<String, String> {
                // Glide asks for the headers when it makes the request, and the provider's map is
                // copied into a new mutable map each time.
                return this@toGlideHeaders.getHeaders().toMutableMap()
            }
        }
    }

    private fun Uri.addOrReplaceSize(width: Int, height: Int): String {
        // Uses the larger side: 300 wide by 120 high picks the ImageSize for 300.
        return addOrReplaceSize(ImageSize.fromSizeInt(max(width, height)))
    }

    private fun ((Result<Drawable>) -> Unit).requestListener(): RequestListener<Drawable> {
        return object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Prefers the GlideException's cause; when there is no cause, a RuntimeException
                // naming the model is reported instead.
                val exception =
                    e?.cause ?: RuntimeException("An unknown error has occurred in attempting to load $model into the ImageView")
                this@requestListener(Result.Error(exception))
                // Returning false lets Glide still pass the failure to the target, so the
                // ImageView shows the error drawable.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                if (resource != null) {
                    this@requestListener(Result.Success(resource))
                } else {
                    this@requestListener(Result.Error(IllegalStateException("Glide returned a null resource")))
                }
                // Returning false lets Glide set the drawable on the ImageView, cross-fade
                // included; the callback only observes the result.
                return false
            }
        }
    }
}
