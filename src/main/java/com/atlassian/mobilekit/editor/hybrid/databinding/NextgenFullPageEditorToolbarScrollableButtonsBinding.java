/*
 * Binds the scrollable full-page editor toolbar layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which looks up each of the fourteen required child views by
 * id. bind stops at the first lookup that returns null and throws a NullPointerException naming
 * that resource, so a layout that lacks one of these ids fails at binding instead of later. The
 * layout root must be a HorizontalScrollView, because bind casts it.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;

public final class NextgenFullPageEditorToolbarScrollableButtonsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final CheckableImageView actionAction;

  @NonNull
  public final CheckableImageView actionBold;

  @NonNull
  public final CheckableImageView actionBulletList;

  @NonNull
  public final CheckableImageView actionEmoji;

  @NonNull
  public final CheckableImageView actionGallery;

  /**
   * The indent and outdent controls are held as ViewStubs, so these fields point at the stubs and
   * not at the views the stubs inflate into.
   */
  @NonNull
  public final ViewStub actionIndentStub;

  @NonNull
  public final CheckableImageView actionInsertFile;

  @NonNull
  public final CheckableImageView actionItalic;

  @NonNull
  public final CheckableImageView actionLink;

  @NonNull
  public final CheckableImageView actionMention;

  @NonNull
  public final CheckableImageView actionOrderList;

  @NonNull
  public final ViewStub actionOutdentStub;

  @NonNull
  public final CheckableImageView actionPhoto;

  @NonNull
  public final LinearLayout actionsContainer;

  /**
   * Only bind creates instances, and only after every view has been found, so each field is
   * non-null.
   */
  private NextgenFullPageEditorToolbarScrollableButtonsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull CheckableImageView actionAction,
      @NonNull CheckableImageView actionBold,
      @NonNull CheckableImageView actionBulletList,
      @NonNull CheckableImageView actionEmoji,
      @NonNull CheckableImageView actionGallery,
      @NonNull ViewStub actionIndentStub,
      @NonNull CheckableImageView actionInsertFile,
      @NonNull CheckableImageView actionItalic,
      @NonNull CheckableImageView actionLink,
      @NonNull CheckableImageView actionMention,
      @NonNull CheckableImageView actionOrderList,
      @NonNull ViewStub actionOutdentStub,
      @NonNull CheckableImageView actionPhoto,
      @NonNull LinearLayout actionsContainer) {
    this.rootView = rootView;
    this.actionAction = actionAction;
    this.actionBold = actionBold;
    this.actionBulletList = actionBulletList;
    this.actionEmoji = actionEmoji;
    this.actionGallery = actionGallery;
    this.actionIndentStub = actionIndentStub;
    this.actionInsertFile = actionInsertFile;
    this.actionItalic = actionItalic;
    this.actionLink = actionLink;
    this.actionMention = actionMention;
    this.actionOrderList = actionOrderList;
    this.actionOutdentStub = actionOutdentStub;
    this.actionPhoto = actionPhoto;
    this.actionsContainer = actionsContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NextgenFullPageEditorToolbarScrollableButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the layout root has no parent to resolve its
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextgenFullPageEditorToolbarScrollableButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root itself. Inflating with attach set to
    // true would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.nextgen_full_page_editor_toolbar_scrollable_buttons, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextgenFullPageEditorToolbarScrollableButtonsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that is missing.
    int id;
    // Labeled block: any null lookup breaks out to the throw below and skips the constructor.
    missingId: {
      id = R.id.actionAction;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id.
      CheckableImageView actionAction = rootView.findViewById(id);
      if (actionAction == null) {
        break missingId;
      }

      id = R.id.actionBold;
      CheckableImageView actionBold = rootView.findViewById(id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.actionBulletList;
      CheckableImageView actionBulletList = rootView.findViewById(id);
      if (actionBulletList == null) {
        break missingId;
      }

      id = R.id.actionEmoji;
      CheckableImageView actionEmoji = rootView.findViewById(id);
      if (actionEmoji == null) {
        break missingId;
      }

      id = R.id.actionGallery;
      CheckableImageView actionGallery = rootView.findViewById(id);
      if (actionGallery == null) {
        break missingId;
      }

      id = R.id.actionIndentStub;
      // The stub is found only while it is still in the tree; an inflated ViewStub removes itself
      // from its parent.
      ViewStub actionIndentStub = rootView.findViewById(id);
      if (actionIndentStub == null) {
        break missingId;
      }

      id = R.id.actionInsertFile;
      CheckableImageView actionInsertFile = rootView.findViewById(id);
      if (actionInsertFile == null) {
        break missingId;
      }

      id = R.id.actionItalic;
      CheckableImageView actionItalic = rootView.findViewById(id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.actionLink;
      CheckableImageView actionLink = rootView.findViewById(id);
      if (actionLink == null) {
        break missingId;
      }

      id = R.id.actionMention;
      CheckableImageView actionMention = rootView.findViewById(id);
      if (actionMention == null) {
        break missingId;
      }

      id = R.id.actionOrderList;
      CheckableImageView actionOrderList = rootView.findViewById(id);
      if (actionOrderList == null) {
        break missingId;
      }

      id = R.id.actionOutdentStub;
      ViewStub actionOutdentStub = rootView.findViewById(id);
      if (actionOutdentStub == null) {
        break missingId;
      }

      id = R.id.actionPhoto;
      CheckableImageView actionPhoto = rootView.findViewById(id);
      if (actionPhoto == null) {
        break missingId;
      }

      id = R.id.actionsContainer;
      LinearLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a HorizontalScrollView.
      return new NextgenFullPageEditorToolbarScrollableButtonsBinding((HorizontalScrollView) rootView, actionAction, actionBold, actionBulletList, actionEmoji, actionGallery, actionIndentStub, actionInsertFile, actionItalic, actionLink, actionMention, actionOrderList, actionOutdentStub, actionPhoto, actionsContainer);
    }
    // getResourceName turns the numeric id back into a package:type/name string, so a missing
    // actionBold gives a message ending in id/actionBold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
