/*
 * Gives typed access to the views of the bottom-sheet dialog layout. Either inflate overload
 * builds the tree from that layout and hands its root to bind, which finds each required child and
 * throws if one is absent, so a returned instance never holds a null view. The root FrameLayout is
 * also stored as container, so both fields name one view.
 */
package com.atlassian.android.confluence.core.feature.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.reactions.R;

public final class DesignViewpager2BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final View touchOutside;

  private DesignViewpager2BottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout designBottomSheet, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.container = container;
    this.coordinator = coordinator;
    this.designBottomSheet = designBottomSheet;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignViewpager2BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignViewpager2BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root only when asked; passing true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.design_viewpager2_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignViewpager2BottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the first missing view; later views
    // are not searched once one is absent.
    missingId: {
      // The root is cast, not looked up; a root that is not a FrameLayout throws
      // ClassCastException before any child is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      FrameLayout designBottomSheet = rootView.findViewById(id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      return new DesignViewpager2BottomSheetDialogBinding((FrameLayout) rootView, container,
          coordinator, designBottomSheet, touchOutside);
    }
    // getResourceName yields a full name such as package:id/touch_outside, which the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
