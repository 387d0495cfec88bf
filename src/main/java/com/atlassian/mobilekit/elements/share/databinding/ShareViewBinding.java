/*
 * Binds the share_view layout into typed fields for the share screen: toolbar, multi-select view,
 * message field, list, progress bars, alert and overlay texts, and a nested no-results layout.
 * inflate builds the layout and hands its root to bind, and bind can also be called on an existing
 * tree. bind checks each required view in a fixed order and passes the nested layout to
 * NoResultsViewBinding. A complete instance therefore exists only when both levels have bound.
 */
package com.atlassian.mobilekit.elements.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.elements.share.R;
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;

public final class ShareViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final SecureEditText messageText;

  @NonNull
  public final MultiSelectView multiSelectView;

  /**
   * A nested binding rather than a view; its root is the view found under the noResultsLayout id,
   * reached through its getRoot.
   */
  @NonNull
  public final NoResultsViewBinding noResultsLayout;

  @NonNull
  public final TextView overlaySheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar suggestionsLoading;

  @NonNull
  public final Toolbar toolbar;

  private ShareViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertMessage,
      @NonNull ProgressBar loadingIndicator, @NonNull SecureEditText messageText,
      @NonNull MultiSelectView multiSelectView, @NonNull NoResultsViewBinding noResultsLayout,
      @NonNull TextView overlaySheet, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar suggestionsLoading, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
    this.multiSelectView = multiSelectView;
    this.noResultsLayout = noResultsLayout;
    this.overlaySheet = overlaySheet;
    this.recyclerView = recyclerView;
    this.suggestionsLoading = suggestionsLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards, so inflate returns this layout's own root
    // for bind to cast, while parent still provides the layout parameters.
    View root = inflater.inflate(R.layout.share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each null lookup breaks out with id left at that lookup's id, which the code after the block
   * turns into a resource name. For example, a missing recyclerView fails after the first six
   * lookups succeed, and the message names recyclerView.
   */
  @NonNull
  public static ShareViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.alertMessage;
      TextView alertMessage = rootView.findViewById(id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.messageText;
      SecureEditText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.multiSelectView;
      MultiSelectView multiSelectView = rootView.findViewById(id);
      if (multiSelectView == null) {
        break missingId;
      }

      id = R.id.noResultsLayout;
      View noResultsLayout = rootView.findViewById(id);
      if (noResultsLayout == null) {
        break missingId;
      }
      // The nested bind casts this view to ConstraintLayout and requires noResultsText inside it.
      // Its own exception propagates unchanged, so the message then names noResultsText rather
      // than noResultsLayout, and the lookups after this point never run.
      NoResultsViewBinding binding_noResultsLayout = NoResultsViewBinding.bind(noResultsLayout);

      id = R.id.overlaySheet;
      TextView overlaySheet = rootView.findViewById(id);
      if (overlaySheet == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.suggestionsLoading;
      ProgressBar suggestionsLoading = rootView.findViewById(id);
      if (suggestionsLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ShareViewBinding((ConstraintLayout) rootView, alertMessage, loadingIndicator,
          messageText, multiSelectView, binding_noResultsLayout, overlaySheet, recyclerView,
          suggestionsLoading, toolbar);
    }
    // Only reachable through a break, so id always refers to a lookup in this method, never to one
    // in the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
