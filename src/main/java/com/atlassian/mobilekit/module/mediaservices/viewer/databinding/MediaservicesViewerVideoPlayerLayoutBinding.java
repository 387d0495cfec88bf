/*
 * Binds the three views of the video player layout into typed fields, either by inflating the
 * layout straight into a caller's parent or by looking the views up under an existing root.
 * inflate adds the layout's views to the parent and then binds against the parent itself, so
 * getRoot returns that parent rather than a new view. bind checks each required view in turn and
 * stops at the first one that is absent, naming its resource in the error.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.Objects;

public final class MediaservicesViewerVideoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final View exoShutter;

  private MediaservicesViewerVideoPlayerLayoutBinding(@NonNull View rootView,
      @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull View exoControllerPlaceholder, @NonNull View exoShutter) {
    this.rootView = rootView;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoShutter = exoShutter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the layout is merged into it and the parent becomes the
    // binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.mediaservices_viewer_video_player_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaservicesViewerVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id holding the first missing
    // view, whose name is reported below.
    missingId: {
      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = rootView.findViewById(id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = rootView.findViewById(id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = rootView.findViewById(id);
      if (exoShutter == null) {
        break missingId;
      }

      return new MediaservicesViewerVideoPlayerLayoutBinding(rootView, exoContentFrame,
          exoControllerPlaceholder, exoShutter);
    }
    // For example, if exo_controller_placeholder is absent, id still holds that id, exoShutter is
    // never looked up, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
