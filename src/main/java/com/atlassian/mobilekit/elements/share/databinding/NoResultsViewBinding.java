/*
 * Binds the no-results view, a ConstraintLayout with a message text and an image. There is no
 * inflate method, so an instance is built only through bind on an existing view, as
 * ShareViewBinding does for its nested layout.
 */
package com.atlassian.mobilekit.elements.share.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.elements.share.R;

public final class NoResultsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noResultsText;

  private NoResultsViewBinding(@NonNull ConstraintLayout rootView, ImageView noResultsImage,
      @NonNull TextView noResultsText) {
    this.rootView = rootView;
    this.noResultsText = noResultsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsViewBinding bind(@NonNull View rootView) {
    // The image is optional; only the text view is required.
    int id;
    missingId: {
      // Fetched without an id check, so a layout without the image still binds and noResultsImage
      // is simply null.
      ImageView noResultsImage = rootView.findViewById(R.id.noResultsImage);

      id = R.id.noResultsText;
      TextView noResultsText = rootView.findViewById(id);
      if (noResultsText == null) {
        break missingId;
      }

      return new NoResultsViewBinding((ConstraintLayout) rootView, noResultsImage, noResultsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
