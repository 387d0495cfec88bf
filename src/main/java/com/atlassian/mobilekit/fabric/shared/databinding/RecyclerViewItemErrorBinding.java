/*
 * Binds the paged-list error row layout to typed view references. inflate builds the view tree and
 * hands it to bind. bind looks up the message text and the retry button by id and fails fast if
 * either is absent. Callers then read the two public fields and use getRoot as the row's view.
 */
package com.atlassian.mobilekit.fabric.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.fabric.shared.R;

public final class RecyclerViewItemErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pagedListErrorMessage;

  @NonNull
  public final Button pagedListRetryButton;

  private RecyclerViewItemErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pagedListErrorMessage, @NonNull Button pagedListRetryButton) {
    this.rootView = rootView;
    this.pagedListErrorMessage = pagedListErrorMessage;
    this.pagedListRetryButton = pagedListRetryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. Attaching
    // is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing. Breaking out therefore leaves the id of the first
    // missing view for the error message.
    missingId: {
      id = R.id.pagedListErrorMessage;
      TextView pagedListErrorMessage = rootView.findViewById(id);
      if (pagedListErrorMessage == null) {
        break missingId;
      }

      id = R.id.pagedListRetryButton;
      Button pagedListRetryButton = rootView.findViewById(id);
      if (pagedListRetryButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be this layout's ConstraintLayout root.
      return new RecyclerViewItemErrorBinding((ConstraintLayout) rootView, pagedListErrorMessage,
          pagedListRetryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
