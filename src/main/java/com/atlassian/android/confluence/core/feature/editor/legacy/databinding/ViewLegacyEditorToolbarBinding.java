/*
 * Binds a toolbar layout whose children are inflated straight into a caller-supplied parent, and
 * exposes the app bar, title field and Toolbar. The parent itself becomes the root, so getRoot
 * returns that container rather than a view belonging to this layout.
 */
package com.atlassian.android.confluence.core.feature.editor.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.view.ElevatedAppBarLayout;
import com.atlassian.android.confluence.core.feature.editor.legacy.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;

import java.util.Objects;

public final class ViewLegacyEditorToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ElevatedAppBarLayout titleAbl;

  @NonNull
  public final SecureEditText titleEt;

  @NonNull
  public final Toolbar titleTb;

  private ViewLegacyEditorToolbarBinding(@NonNull View rootView,
      @NonNull ElevatedAppBarLayout titleAbl, @NonNull SecureEditText titleEt,
      @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.titleAbl = titleAbl;
    this.titleEt = titleEt;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLegacyEditorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" when parent is null, since the
    // layout's children must be added to an existing container.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated content to parent, so bind can search
    // parent's subtree for the children.
    inflater.inflate(R.layout.view_legacy_editor_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLegacyEditorToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Same first-missing-ID rule as the panel bindings, applied over three lookups.
    missingId: {
      id = R.id.title_abl;
      ElevatedAppBarLayout titleAbl = rootView.findViewById(id);
      if (titleAbl == null) {
        break missingId;
      }

      id = R.id.title_et;
      SecureEditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.title_tb;
      Toolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      return new ViewLegacyEditorToolbarBinding(rootView, titleAbl, titleEt, titleTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
