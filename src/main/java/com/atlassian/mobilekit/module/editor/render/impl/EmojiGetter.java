/*
 * Resolves emoji short names or ids into Drawables for rendered text. A lookup goes through the
 * settable EmojiProvider. Then one of two Glide visitors builds a request by emoji type, and the
 * request loads into an AsyncDrawable with a placeholder. The drawable's bounds are set from the
 * emoji's size metadata. The regular and enlarged paths differ only in which visitor is used and
 * which size is applied.
 */
package com.atlassian.mobilekit.module.editor.render.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.util.Pair;

import com.atlassian.mobilekit.glideextensions.AsyncDrawable;
import com.atlassian.mobilekit.module.editor.render.GlideImageGetter;
import com.atlassian.mobilekit.module.emoji.DefaultEmojiFactory;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.atlassian.mobilekit.module.emoji.EmojiProvider;
import com.atlassian.mobilekit.module.emoji.R;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * An image getter that is able to retrieve {@link android.graphics.drawable.Drawable}'s that represent Emoji.
 * Clients that do not provide an {@link EmojiProvider} will receive null values for Emoji requests.
 */
public class EmojiGetter extends GlideImageGetter {
    /**
     * Each visitor keeps its own media-info cache for authenticated site emoji requests, so the
     * regular and enlarged paths refresh it independently.
     */
    private final DefaultEmojiFactory.GlideCacheVisitor emojiTypeVisitor;
    private final DefaultEmojiFactory.EnlargedGlideCacheVisitor enlargedEmojiTypeVisitor;
    private final Context context;
    /**
     * Not final: it can be replaced at any time and is read on each lookup, so later lookups use
     * the newest provider.
     */
    private EmojiProvider emojiProvider;

    public EmojiGetter(Context context, EmojiRepository emojiRepository) {
        super(context);
        this.context = context;
        emojiTypeVisitor = new DefaultEmojiFactory.GlideCacheVisitor(emojiRepository);
        enlargedEmojiTypeVisitor = new DefaultEmojiFactory.EnlargedGlideCacheVisitor(emojiRepository);
    }

    public void setEmojiProvider(EmojiProvider emojiProvider) {
        this.emojiProvider = emojiProvider;
    }

    public EmojiProvider getEmojiProvider() {
        return emojiProvider;
    }

    @Override
    public Drawable getDrawable(String s) {
        return getDrawableForEmojiOrNull(getEmojiByShortName(s), false);
    }

    public Drawable getEnlargedDrawable(String s) {
        return getDrawableForEmojiOrNull(getEmojiByShortName(s), true);
    }

    public Drawable getDrawableById(String id) {
        return getDrawableForEmojiOrNull(getEmojiById(id), false);
    }

    public Drawable getEnlargedDrawableById(String id) {
        return getDrawableForEmojiOrNull(getEmojiById(id), true);
    }

    private Emoji getEmojiByShortName(String s) {
        return emojiProvider == null ? null : emojiProvider.queryByShortName(s);
    }

    private Emoji getEmojiById(String id) {
        return emojiProvider == null ? null : emojiProvider.queryById(id);
    }

    /**
     * The visitor's result is cast through the raw RequestBuilder type. Glide fills the returned
     * AsyncDrawable when the load finishes and shows the placeholder until then.
     */
    @SuppressWarnings("unchecked")
    Drawable getIntoDrawable(Emoji emoji, boolean enlarged) {
        return (Drawable) ((RequestBuilder) emoji.getType()
                .accept(enlarged ? enlargedEmojiTypeVisitor : emojiTypeVisitor, new Pair<>(emoji, context)))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder_large))
                .into(new AsyncDrawable());
    }

    /**
     * Calls the private Emoji overloads, not the public String ones, because overload resolution
     * goes by the argument type.
     */
    private Drawable getDrawableForEmojiOrNull(Emoji emoji, boolean enlarged) {
        return emoji == null ? null:
                enlarged ? getEnlargedDrawable(emoji):
                        getDrawable(emoji);
    }

    private Drawable getDrawable(Emoji emoji) {
        Drawable target = getIntoDrawable(emoji, false);
        // Bounds come from the emoji's metadata rather than the loaded image, so they are set
        // before the load completes.
        target.setBounds(0, 0, emoji.getWidth(), emoji.getHeight());
        return target;
    }

    private Drawable getEnlargedDrawable(Emoji emoji) {
        Drawable target = getIntoDrawable(emoji, true);
        Emoji.Representation representation = emoji.getLargeRepresentation();
        int width = emoji.getWidth();
        int height = emoji.getHeight();

        // Falls back to the regular size when there is no large representation. For example, a
        // 20x20 emoji with a 64x64 large representation gets 64x64 bounds, and without one it gets
        // 20x20.
        if (representation != null) {
            width = representation.getWidth();
            height = representation.getHeight();
        }
        target.setBounds(0, 0, width, height);
        return target;
    }
}
