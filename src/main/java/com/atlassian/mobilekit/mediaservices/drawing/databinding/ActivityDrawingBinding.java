/*
 * Binds the drawing screen's layout, activity_drawing, to typed view references. inflate builds
 * the view tree and hands its root to bind. bind finds each required view by id, in a fixed order,
 * and builds a nested binding for each of the three settings panels through that panel's own bind
 * method. If any required view is absent, bind stops at the first one and throws a
 * NullPointerException that names its resource. Some views must exist but are not kept as fields:
 * the action bar, the dividers and the toolbar container.
 */
package com.atlassian.mobilekit.mediaservices.drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;
import com.atlassian.mobilekit.mediaservices.drawing.R;
import com.atlassian.mobilekit.mediaservices.drawing.widget.DrawView;

public final class ActivityDrawingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to ConstraintLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView colorButton;

  /**
   * Built by ColorSettingsBinding.bind on the view with id color_settings, so that panel's
   * children are reached through this object, not found again here.
   */
  @NonNull
  public final ColorSettingsBinding colorSettings;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final CheckableImageView eraserButton;

  @NonNull
  public final EraserSettingsBinding eraserSettings;

  @NonNull
  public final ImageView imageCloseDrawing;

  @NonNull
  public final CheckableImageView penButton;

  @NonNull
  public final PenSettingsBinding penSettings;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final TextView saveDrawing;

  @NonNull
  public final ImageView undo;

  /**
   * Takes every view bind found but stores only those with fields; the toolbar, dividers and
   * toolbar container are checked for presence and then dropped.
   */
  private ActivityDrawingBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar actionBar,
      @NonNull View actionBarDivider, @NonNull CheckableImageView colorButton,
      @NonNull ColorSettingsBinding colorSettings, @NonNull DrawView drawView,
      @NonNull CheckableImageView eraserButton, @NonNull EraserSettingsBinding eraserSettings,
      @NonNull ImageView imageCloseDrawing, @NonNull CheckableImageView penButton,
      @NonNull PenSettingsBinding penSettings, @NonNull ImageView redo,
      @NonNull TextView saveDrawing, @NonNull View toolSectionDivider,
      @NonNull ConstraintLayout toolbarContainer, @NonNull View toolbarDivider,
      @NonNull ImageView undo) {
    this.rootView = rootView;
    this.colorButton = colorButton;
    this.colorSettings = colorSettings;
    this.drawView = drawView;
    this.eraserButton = eraserButton;
    this.eraserSettings = eraserSettings;
    this.imageCloseDrawing = imageCloseDrawing;
    this.penButton = penButton;
    this.penSettings = penSettings;
    this.redo = redo;
    this.saveDrawing = saveDrawing;
    this.undo = undo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the returned binding always wraps the inflated
    // root and not the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_drawing, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if draw_view is absent, the lookups before it succeed, the block exits at
      // draw_view, and the views after it are never looked up.
      id = R.id.action_bar;
      Toolbar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_bar_divider;
      View actionBarDivider = rootView.findViewById(id);
      if (actionBarDivider == null) {
        break missingId;
      }

      id = R.id.color_button;
      CheckableImageView colorButton = rootView.findViewById(id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.color_settings;
      View colorSettings = rootView.findViewById(id);
      if (colorSettings == null) {
        break missingId;
      }
      // The nested binding is built at once, so a missing child inside the colour panel throws
      // from ColorSettingsBinding.bind and names that child's id, not one from this layout.
      ColorSettingsBinding binding_colorSettings = ColorSettingsBinding.bind(colorSettings);

      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.eraser_button;
      CheckableImageView eraserButton = rootView.findViewById(id);
      if (eraserButton == null) {
        break missingId;
      }

      id = R.id.eraser_settings;
      View eraserSettings = rootView.findViewById(id);
      if (eraserSettings == null) {
        break missingId;
      }
      EraserSettingsBinding binding_eraserSettings = EraserSettingsBinding.bind(eraserSettings);

      id = R.id.image_close_drawing;
      ImageView imageCloseDrawing = rootView.findViewById(id);
      if (imageCloseDrawing == null) {
        break missingId;
      }

      id = R.id.pen_button;
      CheckableImageView penButton = rootView.findViewById(id);
      if (penButton == null) {
        break missingId;
      }

      id = R.id.pen_settings;
      View penSettings = rootView.findViewById(id);
      if (penSettings == null) {
        break missingId;
      }
      PenSettingsBinding binding_penSettings = PenSettingsBinding.bind(penSettings);

      id = R.id.redo;
      ImageView redo = rootView.findViewById(id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.save_drawing;
      TextView saveDrawing = rootView.findViewById(id);
      if (saveDrawing == null) {
        break missingId;
      }

      id = R.id.toolSectionDivider;
      View toolSectionDivider = rootView.findViewById(id);
      if (toolSectionDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = rootView.findViewById(id);
      if (undo == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root of another type would fail
      // here with ClassCastException, not with the missing-view message.
      return new ActivityDrawingBinding((ConstraintLayout) rootView, actionBar, actionBarDivider,
          colorButton, binding_colorSettings, drawView, eraserButton, binding_eraserSettings,
          imageCloseDrawing, penButton, binding_penSettings, redo, saveDrawing, toolSectionDivider,
          toolbarContainer, toolbarDivider, undo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, in
    // the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
