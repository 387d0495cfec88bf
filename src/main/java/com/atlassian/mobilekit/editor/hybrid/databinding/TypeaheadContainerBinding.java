/*
 * Binds the typeahead_container layout: a FrameLayout root with a listContainer FrameLayout and a
 * close button image. Callers use inflate to create and optionally attach the tree, or call bind
 * on an existing tree. In both cases bind must find both children by ID before a binding exists,
 * and otherwise it throws NullPointerException naming the first missing ID.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;

/**
 * A view binding class for the views in layout typeahead_container.
 */
public final class TypeaheadContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ImageView typeaheadContainerCloseButton;

  private TypeaheadContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout listContainer, @NonNull ImageView typeaheadContainerCloseButton) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.typeaheadContainerCloseButton = typeaheadContainerCloseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeaheadContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeaheadContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.typeahead_container, parent, false);
    // parent must be non-null here; the inflater was told not to attach, so root, not parent, is
    // what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeaheadContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // listContainer is looked up first, so if both views are absent the message names
    // listContainer; the close button is only searched once the list container is found.
    missingId: {
      id = R.id.listContainer;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.typeaheadContainerCloseButton;
      ImageView typeaheadContainerCloseButton = rootView.findViewById(id);
      if (typeaheadContainerCloseButton == null) {
        break missingId;
      }

      return new TypeaheadContainerBinding((FrameLayout) rootView, listContainer,
          typeaheadContainerCloseButton);
    }
    // Reached only by a break, with id holding the failing lookup; getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
