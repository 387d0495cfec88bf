/*
 * Gives typed access to the views of the notification filter bottom sheet layout: a
 * ConstraintLayout root with three text views, a nested row and a SwitchMaterial toggle. Both
 * inflate overloads delegate to bind, which looks up each required child in a fixed order and
 * stops at the first one absent, reporting it by resource name. The root is exposed twice, as the
 * private root and as constraintLayout.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A view binding class for fragment_notification_filter_bottom_sheet_dialog.xml.
 */
@SuppressWarnings("all")
public final class FragmentNotificationFilterBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetBodyTv;

  @NonNull
  public final TextView bottomSheetHeaderTv;

  @NonNull
  public final TextView bottomSheetTitleTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout directRow;

  @NonNull
  public final SwitchMaterial filterToggle;

  private FragmentNotificationFilterBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetBodyTv, @NonNull TextView bottomSheetHeaderTv,
      @NonNull TextView bottomSheetTitleTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout directRow, @NonNull SwitchMaterial filterToggle) {
    this.rootView = rootView;
    this.bottomSheetBodyTv = bottomSheetBodyTv;
    this.bottomSheetHeaderTv = bottomSheetHeaderTv;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
    this.constraintLayout = constraintLayout;
    this.directRow = directRow;
    this.filterToggle = filterToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationFilterBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationFilterBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters only; attaching is done
    // by addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_notification_filter_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationFilterBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All ids here come from this module's R. Lookups run body, header, title, directRow, then
      // filter toggle; if several are missing, only the earliest in this order is reported.
      id = R.id.bottom_sheet_body_tv;
      TextView bottomSheetBodyTv = rootView.findViewById(id);
      if (bottomSheetBodyTv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header_tv;
      TextView bottomSheetHeaderTv = rootView.findViewById(id);
      if (bottomSheetHeaderTv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title_tv;
      TextView bottomSheetTitleTv = rootView.findViewById(id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      // The cast is made only after the three text views are found, so a wrong root type surfaces
      // as ClassCastException only when those lookups succeed.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.directRow;
      ConstraintLayout directRow = rootView.findViewById(id);
      if (directRow == null) {
        break missingId;
      }

      id = R.id.filter_toggle;
      SwitchMaterial filterToggle = rootView.findViewById(id);
      if (filterToggle == null) {
        break missingId;
      }

      return new FragmentNotificationFilterBottomSheetDialogBinding((ConstraintLayout) rootView,
          bottomSheetBodyTv, bottomSheetHeaderTv, bottomSheetTitleTv, constraintLayout, directRow,
          filterToggle);
    }
    // Reached only through break, with id set to the failed lookup; getResourceName turns it into
    // a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
