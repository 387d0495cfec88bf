/*
 * Static helpers that wire the emoji feature together: a popup picker view, the list of emoji
 * fetchers, an image loader for ImageViews, Glide visitors that turn an emoji into a load request
 * by its type, and a ViewModel factory. The visitors share a base class that adds client-id and
 * bearer-token headers to site emoji requests. It refreshes the repository's media info only when
 * that info is missing or expired. The bundled emoji set is found by reflection, so it is used
 * when present and replaced by the repository's standard emojis when not.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.atlassian.mobilekit.module.emoji.service.MediaInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultEmojiFactory implements EmojiFactory {

    public static EmojiView createView(final View anchorView,
                                       final AdapterView.OnItemClickListener onItemClickListener,
                                       final EmojiLoadingBridge bridge) {
        PopupEmojiView.Builder builder = new PopupEmojiView.Builder(anchorView);
        builder.withItemClickListener(onItemClickListener);
        builder.withAdapter(new EmojiAdapter(bridge, anchorView.getContext()));
        return builder.create();
    }

    /**
     * Always returns two fetchers: site emojis first, then either the bundled set or, if that is
     * absent, the repository's standard emojis.
     */
    public static List<EmojiFetcher> createEmojiFetchers(final EmojiRepository emojiService) {
        final List<EmojiFetcher> fetchers = new ArrayList<>();
        fetchers.add(emojiService::requestSiteEmojis);
        EmojiFetcher bundleFetcher = createBundleEmojiFetcherIfExists();
        if (bundleFetcher != null) {
            fetchers.add(bundleFetcher);
        } else {
            fetchers.add(emojiService::requestStandardEmojis);
        }
        return fetchers;
    }

    /**
     * Shared static state guarded by the synchronized method: bundleIncluded turns false after the
     * first failure, and bundleFetcher caches the looked-up class.
     */
    private static boolean bundleIncluded = true;
    private static Class<? extends EmojiFetcher> bundleFetcher;
    @SuppressWarnings("WeakerAccess")
    public static synchronized EmojiFetcher createBundleEmojiFetcherIfExists() {
        if (bundleIncluded) {
            try {
                if (bundleFetcher == null) {
                    bundleFetcher = (Class<? extends EmojiFetcher>) Class.forName("com.atlassian.mobilekit.module.emoji.BundleEmojiFetcher");
                }
                // A new fetcher instance is created on each call; only the Class lookup is cached.
                return bundleFetcher.newInstance();
            } catch (Throwable throwable) {
                bundleIncluded = false; // Do not retry since bundle is an optional compiled module
            }
        }
        return null;
    }

    /**
     * The returned bridge holds one visitor, so every image it loads shares that visitor's
     * media-info cache.
     */
    public static EmojiLoadingBridge createEmojiLoader(final EmojiRepository emojiRepository) {
        return new EmojiLoadingBridge() {
            private GlideCacheVisitor visitor = new GlideCacheVisitor(emojiRepository);

            @Override
            public void loadEmojiInto(Emoji emoji, ImageView imageView) {
                emoji.getType()
                        .accept(visitor, new Pair<>(emoji, imageView.getContext()))
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_emoji_placeholder))
                        .into(imageView);
            }

            @Override
            public void clearEmojiFrom(ImageView imageView) {
                // Clearing through Glide cancels any pending load for the view and releases its
                // resource.
                Glide.with(imageView.getContext()).clear(imageView);
            }
        };
    }

    /**
     * Base for the visitors: subclasses build the per-type requests and call getHeaders for site
     * emojis, which need media info from the repository.
     */
    private static abstract class EmojiGlideCacheVisitorBase implements Type.TypeVisitor<RequestBuilder<Drawable>, Pair<Emoji, Context>> {

        interface Clock {
            long currentTimeMillis();
        }
        private final EmojiRepository emojiRepository;
        /**
         * Volatile so that the header suppliers, which read it outside the lock, see the value
         * written by updateMeta.
         */
        private volatile MediaInfo mediaInfo;
        private Clock clock = System::currentTimeMillis;

        EmojiGlideCacheVisitorBase(final EmojiRepository emojiRepository) {
            this.emojiRepository = emojiRepository;
        }

        Headers getHeaders() {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            // LazyHeaders evaluates these suppliers when a request is made, not when the headers
            // are built, so each request checks expiry at that moment. Each supplier reads the
            // field once into a local, so the null check and the use see the same value.
            builder.addHeader("X-Client-Id", () -> {
                updateMeta();
                final MediaInfo info = mediaInfo;
                return info == null ? "" : info.getClientId();
            });
            builder.addHeader("Authorization", () -> {
                updateMeta();
                final MediaInfo info = mediaInfo;
                return info == null ? "" : "Bearer " + info.getJwt();
            });

            return builder.build();
        }

        private synchronized void updateMeta() {
            // Expiry is in seconds and is compared with the clock's milliseconds divided by 1000.
            // With expiresAt 1000, a time of 1000999 ms gives 1000 and keeps the cached info,
            // while 1001000 ms gives 1001 and refreshes. Synchronized so that when several
            // requests find the info stale together, the first refreshes it and the rest see the
            // new value.
            if (mediaInfo == null || mediaInfo.getExpiresAt() < clock.currentTimeMillis() / 1000) {
                mediaInfo = emojiRepository.refreshMediaInfo();
            }
        }
    }

    public static class GlideCacheVisitor extends EmojiGlideCacheVisitorBase {

        public GlideCacheVisitor(final EmojiRepository emojiRepository) {
            super(emojiRepository);
        }

        /**
         * Standard and atlassian emojis load from the emoji's context-resolved image URI with disk
         * caching turned off.
         */
        @Override
        public RequestBuilder<Drawable> standard(Pair<Emoji, Context> item) {
            Context context = item.second;

            return Glide.with(context)
                    .load(item.first.getImageUri(context))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        }

        @Override
        public RequestBuilder<Drawable> atlassian(Pair<Emoji, Context> item) {
            return standard(item);
        }

        /**
         * Site emojis are fetched as a GlideUrl carrying the auth headers, and their source data
         * is cached on disk.
         */
        @Override
        public RequestBuilder<Drawable> site(Pair<Emoji, Context> item) {
            Context context = item.second;

            return Glide.with(context)
                    .load(new GlideUrl(item.first.getImageUri(context).toString(), getHeaders()))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA));
        }
    }

    /**
     * Like GlideCacheVisitor, but loads the large image when the emoji has one and caches source
     * data on disk for every type.
     */
    public static class EnlargedGlideCacheVisitor extends EmojiGlideCacheVisitorBase {

        public EnlargedGlideCacheVisitor(final EmojiRepository emojiRepository) {
            super(emojiRepository);
        }

        @Override
        public RequestBuilder<Drawable> standard(Pair<Emoji, Context> item) {
            String url = getImageUri(item.first); // uses the "large" image when available
            return Glide.with(item.second)
                    .load(Uri.parse(url))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA));
        }

        @Override
        public RequestBuilder<Drawable> atlassian(Pair<Emoji, Context> item) {
            return standard(item);
        }

        @Override
        public RequestBuilder<Drawable> site(Pair<Emoji, Context> item) {
            String url = getImageUri(item.first);
            return Glide.with(item.second)
                    .load(new GlideUrl(url, getHeaders()))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA));
        }

        /**
         * Uses the large representation only when both it and its URI are non-null; otherwise it
         * returns the emoji's regular image URI string.
         */
        private static final String getImageUri(final Emoji emoji) {
            com.atlassian.mobilekit.module.emoji.Emoji.Representation representation = emoji.getLargeRepresentation();
            if (representation != null && representation.getImageUri() != null) {
                return representation.getImageUri();
            }
            return emoji.getImageUri();
        }
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {
        private final FragmentActivity activity;
        private final List<EmojiFetcher> fetchers;
        private final EmojiRepository emojiService;

        public ViewModelFactory(
                FragmentActivity activity,
                List<EmojiFetcher> fetchers,
                EmojiRepository emojiService) {
            this.activity = activity;
            this.fetchers = fetchers;
            this.emojiService = emojiService;
        }

        /**
         * Only EmojiViewModel or one of its supertypes can be requested; any other class gets
         * null.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {

            if (modelClass.isAssignableFrom(EmojiViewModel.class)) {
                //noinspection unchecked
                return (T) new EmojiViewModel(activity.getApplication(),
                        fetchers,
                        emojiService);
            }

            return null;
        }
    }
}
