/*
 * Binds the reactions container layout, exposing the add-reaction TextView and the FlexboxLayout
 * that holds existing reactions. inflate merges the layout into the given parent and then binds
 * against that parent, which becomes the root. bind looks up the button first, then the container,
 * and throws on the first missing view with that view's resource name.
 */
package com.atlassian.mobilekit.module.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.reactions.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

/**
 * The binding implementation for reaction container
 */
public final class ReactionsContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addReactionButton;

  @NonNull
  public final FlexboxLayout existingReactionsContainer;

  private ReactionsContainerBinding(@NonNull View rootView, @NonNull TextView addReactionButton,
      @NonNull FlexboxLayout existingReactionsContainer) {
    this.rootView = rootView;
    this.addReactionButton = addReactionButton;
    this.existingReactionsContainer = existingReactionsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the parent is both the merge target and the binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.reactions_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ReactionsContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.addReactionButton;
      TextView addReactionButton = rootView.findViewById(id);
      if (addReactionButton == null) {
        break missingId;
      }

      id = R.id.existingReactionsContainer;
      FlexboxLayout existingReactionsContainer = rootView.findViewById(id);
      if (existingReactionsContainer == null) {
        break missingId;
      }

      return new ReactionsContainerBinding(rootView, addReactionButton, existingReactionsContainer);
    }
    // For example, if addReactionButton is missing, existingReactionsContainer is never searched
    // and the message names addReactionButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
