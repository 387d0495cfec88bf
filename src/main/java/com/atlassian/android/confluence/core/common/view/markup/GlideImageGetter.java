/*
 * Turns an image source from markup into a drawable that loads asynchronously. The source is
 * resolved against a base URL, and an ImageFormatProvider picks a display size from the tag's
 * attributes. AsyncDrawable.load then receives the URL, the size, the application context and a
 * callback. The default provider uses, in order, the original image dimensions, the width and
 * height attributes, the larger emoticon size for tags with the emoticon attribute, and otherwise
 * the small emoticon size.
 */
package com.atlassian.android.confluence.core.common.view.markup;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.atlassian.android.confluence.core.base.R;
import com.atlassian.android.confluence.core.common.util.android.SystemUtils;
import com.atlassian.mobilekit.glideextensions.AsyncDrawable;
import com.atlassian.mobilekit.glideextensions.ImageFormat;
import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;

import okhttp3.HttpUrl;

import org.xml.sax.Attributes;

/**
 * An {@link AtlasHtml.ImageGetter} that loads images asynchronously, resolving their sources against a base URL.
 */
public class GlideImageGetter implements AtlasHtml.ImageGetter {

    private final HttpUrl baseUrl;
    private final Drawable.Callback callback;
    private final Context context;
    private final ImageFormatProvider imageFormatProvider;

    public GlideImageGetter(HttpUrl baseUrl, Context context, Drawable.Callback callback) {
        this(baseUrl, context, callback, new DefaultImageFormatProvider(context));
    }

    public GlideImageGetter(HttpUrl baseUrl, Context context, Drawable.Callback callback, ImageFormatProvider imageFormatProvider) {
        this.baseUrl = baseUrl;
        // Keeps the application context, which outlives the view that created this getter.
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.imageFormatProvider = imageFormatProvider;
    }

    @Override
    public Drawable getDrawable(String url, Attributes attributes) {
        // A relative source is resolved against the base. When resolution returns null, the source
        // string is passed on unchanged.
        final HttpUrl resolved = baseUrl.resolve(url);

        if (resolved != null) {
            url = resolved.toString();
        }

        return AsyncDrawable.load(url, imageFormatProvider.formatFor(url, context, attributes), context, callback);
    }

    interface ImageFormatProvider {
        ImageFormat formatFor(String src, Context context, Attributes attributes);
    }

    public static class DefaultImageFormatProvider implements ImageFormatProvider {

        private final ImageFormat small;
        private final ImageFormat large;

        public DefaultImageFormatProvider(Context context) {
            // Dimension resources are read in pixels and truncated to whole numbers by the int
            // cast.
            int smallWH = (int) context.getResources().getDimension(R.dimen.comments_emoticon_size);
            int largeWH = (int) context.getResources().getDimension(R.dimen.comments_large_emoticon_size);

            small = new ImageFormat(0, 0, smallWH, smallWH);
            large = new ImageFormat(0, 0, largeWH, largeWH);
        }

        @Override
        public ImageFormat formatFor(String src, Context context, Attributes attributes) {

            // Prefer the original image dimensions, then the width/height attributes, then the emoticon sizes.

            final String dataWidth = attributes.getValue("data-image-width");
            final String dataHeight = attributes.getValue("data-image-height");

            // Both data attributes must be present. A value that is not a number makes
            // Float.valueOf throw NumberFormatException out of this method.
            if (dataWidth != null && dataHeight != null) {
                float originalHeight = Float.valueOf(dataHeight);
                float originalWidth = Float.valueOf(dataWidth);
                // The float width is truncated before conversion, so 640.7 is passed as 640.
                int dpWidth = SystemUtils.convertPixelsToDp((int) originalWidth, context);
                int dpHeight = SystemUtils.convertPixelsToDp((int) (originalWidth / (originalWidth / originalHeight)), context);
                return new ImageFormat(0,0,dpWidth, dpHeight);
            }

            final String width = attributes.getValue("width");
            final String height = attributes.getValue("height");

            if (width != null && height != null) {
                // Integer.valueOf accepts only whole numbers, so a width such as 50% or 10.5
                // throws NumberFormatException.
                int dpWidth = SystemUtils.convertPixelsToDp(Integer.valueOf(width), context);
                int dpHeight = SystemUtils.convertPixelsToDp(Integer.valueOf(height), context);
                return new ImageFormat(0, 0, dpWidth, dpHeight);
            }

            // Only the attribute's presence is checked, not its value.
            if (attributes.getValue("data-hipchat-emoticon") != null) {
                return large;
            }

            return small;
        }
    }
}
