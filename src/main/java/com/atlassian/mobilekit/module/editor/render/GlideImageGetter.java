/*
 * Lets Html image tags load through Glide: getDrawable gives Glide a new AsyncDrawable as the load
 * target and returns it at once, before the load has finished. Subclasses provide the Context.
 */
package com.atlassian.mobilekit.module.editor.render;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.atlassian.mobilekit.glideextensions.AsyncDrawable;
import com.bumptech.glide.Glide;

public abstract class GlideImageGetter implements Html.ImageGetter {
    private final Context context;

    protected GlideImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        return Glide.with(context).load(source).into(new AsyncDrawable());
    }
}
