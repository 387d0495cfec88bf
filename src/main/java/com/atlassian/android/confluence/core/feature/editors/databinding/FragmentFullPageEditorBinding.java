/*
 * Holds direct references to the views of the full-page editor layout, so callers do not repeat
 * view lookups. Either inflate overload builds the layout and passes its root to bind. bind looks
 * up each required child by ID, then either constructs the holder or throws a NullPointerException
 * naming the first absent ID. The root FrameLayout is stored twice: as the private root returned
 * by getRoot and as the public rootV field, which are the same object.
 */
package com.atlassian.android.confluence.core.feature.editors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView;
import com.atlassian.android.confluence.core.feature.editors.R;
import com.atlassian.mobilekit.editor.hybrid.EditorView;

public final class FragmentFullPageEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView editorBannerTv;

  @NonNull
  public final ConstraintLayout editorLayoutCl;

  @NonNull
  public final ErrorStateView fullPageEditorErrorV;

  @NonNull
  public final EditorView hybridEditor;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout rootV;

  @NonNull
  public final ProgressBar uploadPb;

  private FragmentFullPageEditorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView editorBannerTv, @NonNull ConstraintLayout editorLayoutCl,
      @NonNull ErrorStateView fullPageEditorErrorV, @NonNull EditorView hybridEditor,
      @NonNull ProgressBar loadingIndicator, @NonNull FrameLayout rootV,
      @NonNull ProgressBar uploadPb) {
    this.rootView = rootView;
    this.editorBannerTv = editorBannerTv;
    this.editorLayoutCl = editorLayoutCl;
    this.fullPageEditorErrorV = fullPageEditorErrorV;
    this.hybridEditor = hybridEditor;
    this.loadingIndicator = loadingIndicator;
    this.rootV = rootV;
    this.uploadPb = uploadPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullPageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullPageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params from the parent's
    // type for the root's layout attributes. addView then attaches only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_full_page_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullPageEditorBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its ID kept in id.
    int id;
    missingId: {
      id = R.id.editor_banner_tv;
      TextView editorBannerTv = rootView.findViewById(id);
      if (editorBannerTv == null) {
        break missingId;
      }

      id = R.id.editor_layout_cl;
      ConstraintLayout editorLayoutCl = rootView.findViewById(id);
      if (editorLayoutCl == null) {
        break missingId;
      }

      id = R.id.full_page_editor_error_v;
      ErrorStateView fullPageEditorErrorV = rootView.findViewById(id);
      if (fullPageEditorErrorV == null) {
        break missingId;
      }

      id = R.id.hybrid_editor;
      EditorView hybridEditor = rootView.findViewById(id);
      if (hybridEditor == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // rootV refers to the root itself, so no lookup is done for it. A root that is not a
      // FrameLayout throws ClassCastException here, before upload_pb is even checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.upload_pb;
      ProgressBar uploadPb = rootView.findViewById(id);
      if (uploadPb == null) {
        break missingId;
      }

      return new FragmentFullPageEditorBinding((FrameLayout) rootView, editorBannerTv,
          editorLayoutCl, fullPageEditorErrorV, hybridEditor, loadingIndicator, rootView_, uploadPb
      );
    }
    // Reached only through a break, so id holds the ID of the first absent view in check order.
    // For example, if both the banner and the upload bar are missing, the message names
    // editor_banner_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
