/*
 * Binds view_notification_group_element, whose views are inflated straight into a caller-supplied
 * parent that then becomes the root. inflate attaches the layout to parent and calls bind on
 * parent, which looks up a NativeRendererView, a ProgressBar, two text views and an AvatarView in
 * that order and fails on the first one absent.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView;

/**
 * A view binding class for view_notification_group_element.xml.
 */
@SuppressWarnings("all")
public final class ViewNotificationGroupElementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeRendererView commentNativeRenderer;

  @NonNull
  public final ProgressBar commentPb;

  @NonNull
  public final TextView elementTimeTv;

  @NonNull
  public final TextView elementTitleTv;

  @NonNull
  public final AvatarView elementUserIv;

  private ViewNotificationGroupElementBinding(@NonNull View rootView,
      @NonNull NativeRendererView commentNativeRenderer, @NonNull ProgressBar commentPb,
      @NonNull TextView elementTimeTv, @NonNull TextView elementTitleTv,
      @NonNull AvatarView elementUserIv) {
    this.rootView = rootView;
    this.commentNativeRenderer = commentNativeRenderer;
    this.commentPb = commentPb;
    this.elementTimeTv = elementTimeTv;
    this.elementTitleTv = elementTitleTv;
    this.elementUserIv = elementUserIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationGroupElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required since it becomes the root; a null one fails here with a named
    // NullPointerException instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views, so parent, not
    // the returned view, is what bind receives.
    inflater.inflate(R.layout.view_notification_group_element, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationGroupElementBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Every id in this bind comes from the core module's R rather than this module's.
      id = com.atlassian.android.confluence.core.R.id.comment_native_renderer;
      NativeRendererView commentNativeRenderer = rootView.findViewById(id);
      if (commentNativeRenderer == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.comment_pb;
      // Each cast to the declared type happens at the assignment, so a view with the right id but
      // another class throws ClassCastException instead of breaking out.
      ProgressBar commentPb = rootView.findViewById(id);
      if (commentPb == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.element_time_tv;
      TextView elementTimeTv = rootView.findViewById(id);
      if (elementTimeTv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.element_title_tv;
      TextView elementTitleTv = rootView.findViewById(id);
      if (elementTitleTv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.element_user_iv;
      AvatarView elementUserIv = rootView.findViewById(id);
      if (elementUserIv == null) {
        break missingId;
      }

      // The root stays a plain View, matching whatever ViewGroup the caller passed in.
      return new ViewNotificationGroupElementBinding(rootView, commentNativeRenderer, commentPb,
          elementTimeTv, elementTitleTv, elementUserIv);
    }
    // id still holds the failed lookup; with both time and title views absent, only
    // element_time_tv is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
