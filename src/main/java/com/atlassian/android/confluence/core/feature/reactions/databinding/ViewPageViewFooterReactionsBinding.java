/*
 * Gives typed access to the page footer reactions layout: a ConstraintLayout root holding two
 * divider views, a call-to-action TextView and a ReactionsView. The inflate overloads build the
 * tree from that layout and pass its root to bind, which searches for the four children in a fixed
 * order and throws on the first absent one, so a returned instance never holds a null view. The
 * dividers are typed as plain View, so any view class with those ids satisfies them.
 */
package com.atlassian.android.confluence.core.feature.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.reactions.R;
import com.atlassian.mobilekit.module.reactions.ReactionsView;

public final class ViewPageViewFooterReactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View reactionBottomDivider;

  @NonNull
  public final TextView reactionCta;

  @NonNull
  public final View reactionTopDivider;

  @NonNull
  public final ReactionsView reactionsView;

  private ViewPageViewFooterReactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View reactionBottomDivider, @NonNull TextView reactionCta,
      @NonNull View reactionTopDivider, @NonNull ReactionsView reactionsView) {
    this.rootView = rootView;
    this.reactionBottomDivider = reactionBottomDivider;
    this.reactionCta = reactionCta;
    this.reactionTopDivider = reactionTopDivider;
    this.reactionsView = reactionsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageViewFooterReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the footer detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageViewFooterReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_page_view_footer_reactions, parent, false);
    // A true flag needs a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageViewFooterReactionsBinding bind(@NonNull View rootView) {
    int id;
    // Search order is reaction_bottom_divider, reaction_cta, reaction_top_divider, reactionsView;
    // with the bottom divider and the ReactionsView both missing, only the bottom divider is
    // reported.
    missingId: {
      id = R.id.reaction_bottom_divider;
      View reactionBottomDivider = rootView.findViewById(id);
      if (reactionBottomDivider == null) {
        break missingId;
      }

      id = R.id.reaction_cta;
      TextView reactionCta = rootView.findViewById(id);
      if (reactionCta == null) {
        break missingId;
      }

      id = R.id.reaction_top_divider;
      View reactionTopDivider = rootView.findViewById(id);
      if (reactionTopDivider == null) {
        break missingId;
      }

      id = R.id.reactionsView;
      ReactionsView reactionsView = rootView.findViewById(id);
      if (reactionsView == null) {
        break missingId;
      }

      return new ViewPageViewFooterReactionsBinding((ConstraintLayout) rootView,
          reactionBottomDivider, reactionCta, reactionTopDivider, reactionsView);
    }
    // Names the missing view in full, such as package:id/reaction_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
