/*
 * Holds typed references to the views of the editor_layout resource, so callers reach the toolbar
 * buttons, editor view, emoji picker, style toolbar and upload list without repeated lookups.
 * Callers get an instance either from inflate, which builds the layout and then binds it, or from
 * bind on a view tree they already have. Both routes end in bind, which looks up every required
 * view by id and fails fast when one is absent. The constructor is private, so a binding exists
 * only after every lookup in bind has succeeded.
 */
package com.atlassian.mobilekit.editor.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.mini.R;
import com.atlassian.mobilekit.editor.mini.internal.EditorLightView;
import com.atlassian.mobilekit.editor.mini.internal.TextStyleToolbar;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;
import com.atlassian.mobilekit.module.emoji.picker.EmojiPickerView;
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView;

public final class EditorLayoutBinding implements ViewBinding {
  /**
   * The same object as editorLayout; getRoot returns it so the binding can be passed to code that
   * expects any ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView actionAction;

  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final CheckableImageView actionDecision;

  @NonNull
  public final CheckableImageView actionInsert;

  @NonNull
  public final CheckableImageView actionInsertEmoji;

  @NonNull
  public final CheckableImageView actionInsertMention;

  @NonNull
  public final ImageButton actionSubmit;

  @NonNull
  public final CheckableImageView actionTextStyles;

  /**
   * Set by bind to the root view itself rather than to a child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout editorLayout;

  @NonNull
  public final EditorLightView editorView;

  @NonNull
  public final EmojiPickerView picker;

  @NonNull
  public final TextStyleToolbar textStyleToolbar;

  @NonNull
  public final MediaRecyclerView uploadRecyclerView;

  /**
   * Only called from bind once every lookup has returned a view, so none of the stored fields is
   * null.
   */
  private EditorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageView actionAction, @NonNull LinearLayout actionButtonsContainer,
      @NonNull CheckableImageView actionDecision, @NonNull CheckableImageView actionInsert,
      @NonNull CheckableImageView actionInsertEmoji,
      @NonNull CheckableImageView actionInsertMention, @NonNull ImageButton actionSubmit,
      @NonNull Barrier actionSubmitBarrier, @NonNull CheckableImageView actionTextStyles,
      @NonNull ConstraintLayout editorLayout, @NonNull EditorLightView editorView,
      @NonNull EmojiPickerView picker, @NonNull Barrier pickerBarrier,
      @NonNull TextStyleToolbar textStyleToolbar, @NonNull MediaRecyclerView uploadRecyclerView,
      @NonNull View verticalDividerStyle) {
    this.rootView = rootView;
    this.actionAction = actionAction;
    this.actionButtonsContainer = actionButtonsContainer;
    this.actionDecision = actionDecision;
    this.actionInsert = actionInsert;
    this.actionInsertEmoji = actionInsertEmoji;
    this.actionInsertMention = actionInsertMention;
    this.actionSubmit = actionSubmit;
    this.actionTextStyles = actionTextStyles;
    this.editorLayout = editorLayout;
    this.editorView = editorView;
    this.picker = picker;
    this.textStyleToolbar = textStyleToolbar;
    this.uploadRecyclerView = uploadRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false, so LayoutInflater returns the layout's own root
   * rather than parent, and bind can cast that root to ConstraintLayout; parent still supplies the
   * layout parameters. Adding the view afterwards gives the requested attach behaviour. If bind
   * throws, the view has already been added to parent.
   */
  @NonNull
  public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order inside the labelled block. Any null result breaks
   * out with id still holding that lookup's id, and the code after the block turns it into a
   * resource name for the exception. For example, if actionInsert is absent, the three earlier
   * lookups succeed, id is left at R.id.actionInsert, and the message names that id. A view found
   * under the right id but of another class fails with ClassCastException at its assignment
   * instead.
   */
  @NonNull
  public static EditorLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.actionAction;
      CheckableImageView actionAction = rootView.findViewById(id);
      if (actionAction == null) {
        break missingId;
      }

      id = R.id.actionButtonsContainer;
      LinearLayout actionButtonsContainer = rootView.findViewById(id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.actionDecision;
      CheckableImageView actionDecision = rootView.findViewById(id);
      if (actionDecision == null) {
        break missingId;
      }

      id = R.id.actionInsert;
      CheckableImageView actionInsert = rootView.findViewById(id);
      if (actionInsert == null) {
        break missingId;
      }

      id = R.id.actionInsertEmoji;
      CheckableImageView actionInsertEmoji = rootView.findViewById(id);
      if (actionInsertEmoji == null) {
        break missingId;
      }

      id = R.id.actionInsertMention;
      CheckableImageView actionInsertMention = rootView.findViewById(id);
      if (actionInsertMention == null) {
        break missingId;
      }

      id = R.id.actionSubmit;
      ImageButton actionSubmit = rootView.findViewById(id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.action_submit_barrier;
      Barrier actionSubmitBarrier = rootView.findViewById(id);
      if (actionSubmitBarrier == null) {
        break missingId;
      }

      id = R.id.actionTextStyles;
      CheckableImageView actionTextStyles = rootView.findViewById(id);
      if (actionTextStyles == null) {
        break missingId;
      }

      // The root itself serves as editorLayout. This cast runs before the remaining lookups, so a
      // root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception.
      ConstraintLayout editorLayout = (ConstraintLayout) rootView;

      id = R.id.editor_view;
      EditorLightView editorView = rootView.findViewById(id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.picker;
      EmojiPickerView picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.picker_barrier;
      Barrier pickerBarrier = rootView.findViewById(id);
      if (pickerBarrier == null) {
        break missingId;
      }

      id = R.id.textStyleToolbar;
      TextStyleToolbar textStyleToolbar = rootView.findViewById(id);
      if (textStyleToolbar == null) {
        break missingId;
      }

      id = R.id.uploadRecyclerView;
      MediaRecyclerView uploadRecyclerView = rootView.findViewById(id);
      if (uploadRecyclerView == null) {
        break missingId;
      }

      id = R.id.verticalDividerStyle;
      View verticalDividerStyle = rootView.findViewById(id);
      if (verticalDividerStyle == null) {
        break missingId;
      }

      return new EditorLayoutBinding((ConstraintLayout) rootView, actionAction,
          actionButtonsContainer, actionDecision, actionInsert, actionInsertEmoji,
          actionInsertMention, actionSubmit, actionSubmitBarrier, actionTextStyles, editorLayout,
          editorView, picker, pickerBarrier, textStyleToolbar, uploadRecyclerView,
          verticalDividerStyle);
    }
    // Reached only through a break, so id is always the id whose lookup returned null;
    // getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
