/*
 * Wraps the editor header's views in one holder, with the caller's container acting as the root.
 * inflate adds the layout's content straight into the given parent and then binds against that
 * parent. The lookups therefore search the parent's whole subtree, and getRoot returns the parent.
 * bind checks the four required IDs in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.atlassian.android.confluence.core.feature.editors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.external.android.ui.RightFadingEdgeHorizontalScrollView;
import com.atlassian.android.confluence.core.feature.editors.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;

import java.util.Objects;

public final class ViewFullPageEditorHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RightFadingEdgeHorizontalScrollView breadcrumbSv;

  @NonNull
  public final TextView breadcrumbTv;

  @NonNull
  public final ImageView titleEmoji;

  @NonNull
  public final SecureEditText titleEt;

  private ViewFullPageEditorHeaderBinding(@NonNull View rootView,
      @NonNull RightFadingEdgeHorizontalScrollView breadcrumbSv,
      @NonNull TextView breadcrumbTv, @NonNull ImageView titleEmoji,
      @NonNull SecureEditText titleEt) {
    this.rootView = rootView;
    this.breadcrumbSv = breadcrumbSv;
    this.breadcrumbTv = breadcrumbTv;
    this.titleEmoji = titleEmoji;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullPageEditorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the content is attached to parent and parent
    // is then passed to bind as the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater attaches the inflated content to
    // parent. The returned view is ignored because every lookup goes through parent.
    inflater.inflate(R.layout.view_full_page_editor_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFullPageEditorHeaderBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its ID kept in id.
    int id;
    missingId: {
      id = R.id.breadcrumb_sv;
      RightFadingEdgeHorizontalScrollView breadcrumbSv = rootView.findViewById(id);
      if (breadcrumbSv == null) {
        break missingId;
      }

      id = R.id.breadcrumb_tv;
      TextView breadcrumbTv = rootView.findViewById(id);
      if (breadcrumbTv == null) {
        break missingId;
      }

      id = R.id.title_emoji;
      ImageView titleEmoji = rootView.findViewById(id);
      if (titleEmoji == null) {
        break missingId;
      }

      id = R.id.title_et;
      SecureEditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View containing these IDs can serve as the root,
      // including a parent that also holds other children.
      return new ViewFullPageEditorHeaderBinding(rootView, breadcrumbSv, breadcrumbTv, titleEmoji,
          titleEt);
    }
    // id still holds the last ID assigned before the break. For example, with both breadcrumb
    // views present and the emoji missing, the message names title_emoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
