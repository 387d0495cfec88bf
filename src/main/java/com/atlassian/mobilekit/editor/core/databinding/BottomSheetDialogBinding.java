/*
 * Binds the bottom sheet dialog layout to typed references for its close button and content
 * container, under a FrameLayout root. Callers can either inflate the layout, which then delegates
 * to bind, or bind a view that already exists. bind looks up each required child by ID and
 * constructs the binding only when all of them are found. Otherwise it throws, naming the first
 * missing ID.
 */
package com.atlassian.mobilekit.editor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.core.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView bottomSheetCloseButton;

  public final FrameLayout bottomSheetContainer;

  private BottomSheetDialogBinding(FrameLayout rootView,
      ImageView bottomSheetCloseButton, FrameLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.bottomSheetCloseButton = bottomSheetCloseButton;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BottomSheetDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static BottomSheetDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that the root view itself, rather than the
    // parent, is returned for bind. When attachToParent is true, it is added explicitly below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetDialogBinding bind(View rootView) {
    int id;
    // The labeled block acts as an early exit. A failed lookup breaks out with id still holding
    // that view's ID, which is then converted into a resource name for the exception.
    missingId: {
      id = R.id.bottomSheetCloseButton;
      ImageView bottomSheetCloseButton = rootView.findViewById(id);
      if (bottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      FrameLayout bottomSheetContainer = rootView.findViewById(id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new BottomSheetDialogBinding((FrameLayout) rootView, bottomSheetCloseButton,
          bottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
