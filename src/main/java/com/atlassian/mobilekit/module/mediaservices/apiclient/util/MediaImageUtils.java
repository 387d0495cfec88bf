/*
 * Loads a MediaImage into an ImageView through Glide and reports the result to an optional
 * LoadingListener. The public loadIntoView picks the first available source, in this order:
 * in-memory bytes, remote URL, local Uri, then drawable resource. It passes that source to a
 * private overload. Each Glide overload catches exceptions thrown while the request is being set
 * up and reports them as onFailed. Failures after that reach GlideRequestListener, which forwards
 * both outcomes and leaves display to Glide.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class MediaImageUtils {

  public interface LoadingListener {
    void onSuccess();
    void onFailed();
  }

  public static void clearView(Context context, ImageView imageView) {
    // The drawable is cleared before Glide is touched, so the view is blank even when no
    // RequestManager can be obtained.
    imageView.setImageDrawable(null);

    RequestManager glide = glideWithOrNull(context);
    if (glide != null) glide.clear(imageView);
  }

  /**
   * Glide.with can throw, for example when the context's activity has already been destroyed.
   * Returning null lets clearView skip cancelling the request instead of crashing.
   */
  private static RequestManager glideWithOrNull(Context context) {
    try {
      return Glide.with(context);
    } catch (Exception e) {
      return null;
    }
  }

  public static void loadIntoView(Context context, MediaImage mediaImage, ImageView imageView) {
    loadIntoView(context, mediaImage, imageView, null);
  }

  public static void loadIntoView(Context context, MediaImage mediaImage, ImageView imageView, LoadingListener loadingListener) {
    // Missing arguments return silently, and the listener is not called in this case.
    if (context == null || mediaImage == null || imageView == null) return;

    if (mediaImage.getImageData() != null && mediaImage.getImageData().length > 0) {
      loadIntoView(context, mediaImage.getImageData(), imageView, loadingListener);

    } else if (mediaImage.getRemoteUrl() != null && !mediaImage.getRemoteUrl().isEmpty()) {
      loadIntoView(context, mediaImage.getRemoteUrl(), imageView, loadingListener);

    } else if (mediaImage.getLocalUri() != null) {
      loadIntoView(context, mediaImage.getLocalUri(), imageView, loadingListener);

    } else if (mediaImage.getDrawableResource() != 0) {
      loadIntoView(context, mediaImage.getDrawableResource(), imageView, loadingListener);

    } else {
      // No usable source at all is reported as a failure, so a listener always hears back once the
      // arguments are non-null.
      if (loadingListener != null) loadingListener.onFailed();
    }
  }

  private static void loadIntoView(Context context, byte[] data, ImageView imageView, LoadingListener loadingListener) {
    // In-memory bytes skip the disk cache but keep the memory cache.
    RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE);
    requestOptions = requestOptions.skipMemoryCache(false);

    try {
      Glide.with(context).load(data).apply(requestOptions).listener(new GlideRequestListener(loadingListener)).into(imageView);
    } catch (Exception e) {
      DebugUtils.printExceptionStackTrace(e);
      if (loadingListener != null) loadingListener.onFailed();
    }
  }

  private static void loadIntoView(Context context, int drawableResource, ImageView imageView, LoadingListener loadingListener) {
    // Drawable resources load synchronously, so onSuccess fires before this method returns.
    imageView.setImageDrawable(context.getDrawable(drawableResource));
    if (loadingListener != null) loadingListener.onSuccess();
  }

  private static void loadIntoView(Context context, Uri localUri, ImageView imageView, LoadingListener loadingListener) {
    // Local content skips the disk cache, since the source is already on the device.
    RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE);
    requestOptions = requestOptions.skipMemoryCache(false);

    try {
      Glide.with(context).load(localUri).apply(requestOptions).listener(new GlideRequestListener(loadingListener)).into(imageView);
    } catch (Exception e) {
      DebugUtils.printExceptionStackTrace(e);
      if (loadingListener != null) loadingListener.onFailed();
    }
  }

  private static void loadIntoView(Context context, String imageUrl, ImageView imageView, LoadingListener loadingListener) {
    // Remote URLs keep Glide's default disk caching, so repeat views avoid re-downloading. Only
    // the crossfade animation is turned off.
    RequestOptions requestOptions = RequestOptions.noAnimation();
    requestOptions = requestOptions.skipMemoryCache(false);

    try {
      Glide.with(context).load(imageUrl).apply(requestOptions).listener(new GlideRequestListener(loadingListener)).into(imageView);
    } catch (Exception e) {
      DebugUtils.printExceptionStackTrace(e);
      if (loadingListener != null) loadingListener.onFailed();
    }
  }

  private static class GlideRequestListener implements RequestListener<Drawable> {

    private final LoadingListener loadingListener;

    private GlideRequestListener(LoadingListener loadingListener) {
      this.loadingListener = loadingListener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      // Returning false lets Glide carry on with its normal failure handling on the target. The
      // listener is only notified.
      if (loadingListener == null) return false;

      loadingListener.onFailed();
      return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      // Returning false lets Glide set the drawable on the ImageView itself. Returning true would
      // leave the view empty.
      if (loadingListener == null) return false;

      loadingListener.onSuccess();
      return false;
    }
  }
}
