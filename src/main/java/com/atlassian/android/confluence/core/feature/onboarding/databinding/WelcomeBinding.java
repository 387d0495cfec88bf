/*
 * Holds typed references to the welcome layout: a ConstraintLayout root with a dismiss
 * MaterialButton, a guideline, an image, two text views and a plain View. inflate creates the tree
 * and passes it to bind. bind finds all six children by id once and fails with a
 * NullPointerException naming the first missing one.
 */
package com.atlassian.android.confluence.core.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.onboarding.R;
import com.google.android.material.button.MaterialButton;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  private WelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dismissButton, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.guideline = guideline;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true; parent
    // must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order is dismissButton, guideline, imageView, textView, textView2, view. For example, if
    // only textView2 were absent, four lookups pass and the error names textView2.
    missingId: {
      id = R.id.dismissButton;
      MaterialButton dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      // This lookup returns the generic View, so any widget carrying that id satisfies it.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast here, after all children are found, so a non-ConstraintLayout root with
      // every child present still throws ClassCastException.
      return new WelcomeBinding((ConstraintLayout) rootView, dismissButton, guideline, imageView,
          textView, textView2, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
