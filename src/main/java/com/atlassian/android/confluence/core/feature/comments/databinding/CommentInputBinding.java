/*
 * Binds the views of the comment_input layout to typed fields so callers reach the editor, like
 * and share icons and separator without their own lookups. Views are either inflated into a given
 * parent or found under an existing root, and bind throws if any required view is absent.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;
import com.atlassian.mobilekit.editor.mini.MiniEditorView;

import java.util.Objects;

public final class CommentInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MiniEditorView fabricEditor;

  @NonNull
  public final ImageView pageLikeIv;

  @NonNull
  public final ImageView pageShareIv;

  @NonNull
  public final View separatorV;

  private CommentInputBinding(@NonNull View rootView, @NonNull MiniEditorView fabricEditor,
      @NonNull ImageView pageLikeIv, @NonNull ImageView pageShareIv, @NonNull View separatorV) {
    this.rootView = rootView;
    this.fabricEditor = fabricEditor;
    this.pageLikeIv = pageLikeIv;
    this.pageShareIv = pageShareIv;
    this.separatorV = separatorV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument inflate, which attaches the layout to parent; the binding's root is
   * parent itself, not a new view, which is why parent must be non-null.
   */
  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.comment_input, parent);
    return bind(parent);
  }

  /**
   * Any View whose subtree contains the four ids can be passed; lookups go through findViewById on
   * it.
   */
  @NonNull
  public static CommentInputBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each null result breaks out of the labeled block, skipping construction; with page_like_iv
    // missing, control leaves after the second lookup with id equal to R.id.page_like_iv.
    missingId: {
      id = R.id.fabric_editor;
      MiniEditorView fabricEditor = rootView.findViewById(id);
      if (fabricEditor == null) {
        break missingId;
      }

      id = R.id.page_like_iv;
      ImageView pageLikeIv = rootView.findViewById(id);
      if (pageLikeIv == null) {
        break missingId;
      }

      id = R.id.page_share_iv;
      ImageView pageShareIv = rootView.findViewById(id);
      if (pageShareIv == null) {
        break missingId;
      }

      id = R.id.separator_v;
      View separatorV = rootView.findViewById(id);
      if (separatorV == null) {
        break missingId;
      }

      return new CommentInputBinding(rootView, fabricEditor, pageLikeIv, pageShareIv, separatorV);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
