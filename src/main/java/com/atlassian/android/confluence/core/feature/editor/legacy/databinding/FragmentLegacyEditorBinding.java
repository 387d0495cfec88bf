/*
 * Binds the editor fragment's layout to typed references for its image, text, layout, editor,
 * error-state and progress views, so callers avoid repeated lookups. inflate builds the layout and
 * hands its root to bind. bind resolves each child by ID once and stores the results in final
 * fields, and getRoot exposes the top-level CoordinatorLayout. A binding is built only when every
 * required child is present; otherwise bind throws, naming the first missing ID.
 */
package com.atlassian.android.confluence.core.feature.editor.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView;
import com.atlassian.android.confluence.core.common.ui.page.editor.PageEditor;
import com.atlassian.android.confluence.core.feature.editor.legacy.R;

public final class FragmentLegacyEditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bulletListIv;

  @NonNull
  public final TextView editorBannerTv;

  @NonNull
  public final RelativeLayout editorLayoutRl;

  @NonNull
  public final ImageView headingFormatIv;

  @NonNull
  public final ImageView keyboardIv;

  @NonNull
  public final ErrorStateView legacyEditorErrorV;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final PageEditor pageRe;

  @NonNull
  public final TextView publishProgressTv;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout rootV;

  @NonNull
  public final View separatorV;

  @NonNull
  public final ProgressBar uploadPb;

  private FragmentLegacyEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView bulletListIv, @NonNull TextView editorBannerTv,
      @NonNull RelativeLayout editorLayoutRl, @NonNull ImageView headingFormatIv,
      @NonNull ImageView keyboardIv, @NonNull ErrorStateView legacyEditorErrorV,
      @NonNull LinearLayout loadingLl, @NonNull PageEditor pageRe,
      @NonNull TextView publishProgressTv, @NonNull CoordinatorLayout rootV, @NonNull View separatorV,
      @NonNull ProgressBar uploadPb) {
    this.rootView = rootView;
    this.bulletListIv = bulletListIv;
    this.editorBannerTv = editorBannerTv;
    this.editorLayoutRl = editorLayoutRl;
    this.headingFormatIv = headingFormatIv;
    this.keyboardIv = keyboardIv;
    this.legacyEditorErrorV = legacyEditorErrorV;
    this.loadingLl = loadingLl;
    this.pageRe = pageRe;
    this.publishProgressTv = publishProgressTv;
    this.rootV = rootV;
    this.separatorV = separatorV;
    this.uploadPb = uploadPb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the attaching, when asked for, is done by the next step. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_legacy_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyEditorBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so that after a break it still names the view that was
    // missing.
    int id;
    // Lookups run in a fixed order, and the first null result leaves this block before
    // construction. For example, if heading_format_iv is absent, id still equals
    // R.id.heading_format_iv on the error path, and the three views already found are discarded.
    missingId: {
      id = R.id.bullet_list_iv;
      ImageView bulletListIv = rootView.findViewById(id);
      if (bulletListIv == null) {
        break missingId;
      }

      id = R.id.editor_banner_tv;
      TextView editorBannerTv = rootView.findViewById(id);
      if (editorBannerTv == null) {
        break missingId;
      }

      id = R.id.editor_layout_rl;
      RelativeLayout editorLayoutRl = rootView.findViewById(id);
      if (editorLayoutRl == null) {
        break missingId;
      }

      id = R.id.heading_format_iv;
      ImageView headingFormatIv = rootView.findViewById(id);
      if (headingFormatIv == null) {
        break missingId;
      }

      id = R.id.keyboard_iv;
      ImageView keyboardIv = rootView.findViewById(id);
      if (keyboardIv == null) {
        break missingId;
      }

      id = R.id.legacy_editor_error_v;
      ErrorStateView legacyEditorErrorV = rootView.findViewById(id);
      if (legacyEditorErrorV == null) {
        break missingId;
      }

      id = R.id.loading_ll;
      LinearLayout loadingLl = rootView.findViewById(id);
      if (loadingLl == null) {
        break missingId;
      }

      id = R.id.page_re;
      PageEditor pageRe = rootView.findViewById(id);
      if (pageRe == null) {
        break missingId;
      }

      id = R.id.publish_progress_tv;
      TextView publishProgressTv = rootView.findViewById(id);
      if (publishProgressTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a CoordinatorLayout fails
      // here with a ClassCastException instead of the missing-view error.
      CoordinatorLayout rootV = (CoordinatorLayout) rootView;

      id = R.id.separator_v;
      View separatorV = rootView.findViewById(id);
      if (separatorV == null) {
        break missingId;
      }

      id = R.id.upload_pb;
      ProgressBar uploadPb = rootView.findViewById(id);
      if (uploadPb == null) {
        break missingId;
      }

      return new FragmentLegacyEditorBinding((CoordinatorLayout) rootView, bulletListIv,
          editorBannerTv, editorLayoutRl, headingFormatIv, keyboardIv, legacyEditorErrorV,
          loadingLl, pageRe, publishProgressTv, rootV, separatorV, uploadPb);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
