/*
 * Chooses an image URI by emoji type. Standard and atlassian emoji use their drawable when they
 * have one. Site emoji, and any emoji without a drawable, fall back to the emoji's own image URI.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Resolves an emoji's image: a bundled drawable as an android.resource URI, otherwise its image URI.
 */
class ImageUriVisitor implements Type.TypeVisitor<Uri, ImageUriVisitor.Param> {

    @Override
    public Uri standard(Param param) {
        if (param.emoji.getDrawable() != 0) {
            return new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(param.context.getPackageName())
                    .appendPath(String.valueOf(param.emoji.getDrawable()))
                    .build();
        }
        return site(param);
    }

    @Override
    public Uri atlassian(Param param) {
        // Atlassian emoji share the standard rule, so they too prefer a drawable over the image
        // URI.
        return standard(param);
    }

    @Override
    public Uri site(Param param) {
        String imageUri = param.emoji.getImageUri();
        // A missing image URI yields Uri.EMPTY, so callers always get a non-null Uri.
        return imageUri == null ? Uri.EMPTY : Uri.parse(imageUri);
    }

    static class Param {
        final Context context;
        final Emoji emoji;

        Param(Context context, Emoji emoji) {
            this.context = context;
            this.emoji = emoji;
        }
    }
}
