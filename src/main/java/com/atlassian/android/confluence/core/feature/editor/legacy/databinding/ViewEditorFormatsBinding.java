/*
 * Binds the formatting panel layout to typed references for its eight Button views and two
 * LinearLayout groups, all under a FrameLayout root. inflate creates the layout and passes it to
 * bind. bind looks each child up by ID in a fixed order and builds the binding only when every one
 * is found; otherwise it throws, naming the first missing ID. getRoot returns the FrameLayout so
 * callers can place the whole panel as one view.
 */
package com.atlassian.android.confluence.core.feature.editor.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.editor.legacy.R;

public final class ViewEditorFormatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button boldIb;

  @NonNull
  public final Button bulletsB;

  @NonNull
  public final LinearLayout editorHeadingsLl;

  @NonNull
  public final LinearLayout editorListsLl;

  @NonNull
  public final Button headingOneIb;

  @NonNull
  public final Button headingThreeIb;

  @NonNull
  public final Button headingTwoIb;

  @NonNull
  public final Button italicIb;

  @NonNull
  public final Button numberedB;

  @NonNull
  public final Button paragraphIb;

  private ViewEditorFormatsBinding(@NonNull FrameLayout rootView, @NonNull Button boldIb,
      @NonNull Button bulletsB, @NonNull LinearLayout editorHeadingsLl,
      @NonNull LinearLayout editorListsLl, @NonNull Button headingOneIb,
      @NonNull Button headingThreeIb, @NonNull Button headingTwoIb, @NonNull Button italicIb,
      @NonNull Button numberedB, @NonNull Button paragraphIb) {
    this.rootView = rootView;
    this.boldIb = boldIb;
    this.bulletsB = bulletsB;
    this.editorHeadingsLl = editorHeadingsLl;
    this.editorListsLl = editorListsLl;
    this.headingOneIb = headingOneIb;
    this.headingThreeIb = headingThreeIb;
    this.headingTwoIb = headingTwoIb;
    this.italicIb = italicIb;
    this.numberedB = numberedB;
    this.paragraphIb = paragraphIb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditorFormatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the panel gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditorFormatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. Adding to parent happens below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_editor_formats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditorFormatsBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked so the error path can report exactly which view was not found.
    int id;
    // The first missing child breaks out of this block. For example, if bold_ib is present but
    // bullets_b is not, the break comes after the second lookup with id equal to R.id.bullets_b,
    // and the remaining eight lookups never run.
    missingId: {
      id = R.id.bold_ib;
      Button boldIb = rootView.findViewById(id);
      if (boldIb == null) {
        break missingId;
      }

      id = R.id.bullets_b;
      Button bulletsB = rootView.findViewById(id);
      if (bulletsB == null) {
        break missingId;
      }

      id = R.id.editor_headings_ll;
      LinearLayout editorHeadingsLl = rootView.findViewById(id);
      if (editorHeadingsLl == null) {
        break missingId;
      }

      id = R.id.editor_lists_ll;
      LinearLayout editorListsLl = rootView.findViewById(id);
      if (editorListsLl == null) {
        break missingId;
      }

      id = R.id.heading_one_ib;
      Button headingOneIb = rootView.findViewById(id);
      if (headingOneIb == null) {
        break missingId;
      }

      id = R.id.heading_three_ib;
      Button headingThreeIb = rootView.findViewById(id);
      if (headingThreeIb == null) {
        break missingId;
      }

      id = R.id.heading_two_ib;
      Button headingTwoIb = rootView.findViewById(id);
      if (headingTwoIb == null) {
        break missingId;
      }

      id = R.id.italic_ib;
      Button italicIb = rootView.findViewById(id);
      if (italicIb == null) {
        break missingId;
      }

      id = R.id.numbered_b;
      Button numberedB = rootView.findViewById(id);
      if (numberedB == null) {
        break missingId;
      }

      id = R.id.paragraph_ib;
      Button paragraphIb = rootView.findViewById(id);
      if (paragraphIb == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here, after every child was found.
      return new ViewEditorFormatsBinding((FrameLayout) rootView, boldIb, bulletsB, editorHeadingsLl,
          editorListsLl, headingOneIb, headingThreeIb, headingTwoIb, italicIb, numberedB,
          paragraphIb);
    }
    // Runs only after a break; the resource name makes the message readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
