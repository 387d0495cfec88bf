/*
 * Sets up Glide so it can read SVG data. It adds decoders that turn an InputStream into a Drawable
 * or a Bitmap, and an encoder for Drawables. It also replaces the default disk cache with one
 * built by DiskLruCacheFactory.
 */
package com.atlassian.mobilekit.glideextensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.glideextensions.cache.DiskLruCacheFactory
import com.atlassian.mobilekit.glideextensions.svg.SvgAsBitmapDecoder
import com.atlassian.mobilekit.glideextensions.svg.SvgAsDrawableDecoder
import com.atlassian.mobilekit.glideextensions.svg.SvgAsDrawableEncoder
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

abstract class AtlassianGlideModule : AppGlideModule() {

    /**
     * append adds these after the decoders Glide already has for the same types, so Glide tries
     * its built-in ones first.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry
            .append(
                InputStream::class.java,
                Drawable::class.java,
                SvgAsDrawableDecoder(registry.imageHeaderParsers, glide.arrayPool)
            )

        registry
            .append(
                InputStream::class.java,
                Bitmap::class.java,
                SvgAsBitmapDecoder(registry.imageHeaderParsers, glide.bitmapPool, glide.arrayPool)
            )

        registry.append(
            Drawable::class.java,
            SvgAsDrawableEncoder(
                glide.bitmapPool, glide.arrayPool
            )
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // Called after super, so this disk cache is the one left set on the builder.
        builder.setDiskCache(DiskLruCacheFactory.createInternalDiskCacheFactory(context))
    }
}
