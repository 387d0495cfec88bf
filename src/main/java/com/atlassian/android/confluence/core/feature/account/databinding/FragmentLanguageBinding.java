/*
 * Binds the language screen's layout: an explanation label, a RecyclerView, an app bar and a
 * toolbar under a CoordinatorLayout root that is also exposed as rootV. inflate creates the tree
 * from fragment_language and hands the root to bind. bind resolves the views in alphabetical order
 * of their id names and throws NullPointerException naming the first missing id. A returned
 * binding therefore never has a null field.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.view.PaddingCorrectionToolbar;
import com.atlassian.android.confluence.core.feature.account.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLanguageBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView languageExplanationLabel;

  @NonNull
  public final RecyclerView languageRv;

  /**
   * The same instance as rootView, kept as a public field named after the root's id; bind casts
   * the root for it.
   */
  @NonNull
  public final CoordinatorLayout rootV;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final PaddingCorrectionToolbar titleTb;

  private FragmentLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView languageExplanationLabel, @NonNull RecyclerView languageRv,
      @NonNull CoordinatorLayout rootV, @NonNull AppBarLayout titleAbl,
      @NonNull PaddingCorrectionToolbar titleTb) {
    this.rootView = rootView;
    this.languageExplanationLabel = languageExplanationLabel;
    this.languageRv = languageRv;
    this.rootV = rootV;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root is created without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.language_explanation_label;
      TextView languageExplanationLabel = rootView.findViewById(id);
      if (languageExplanationLabel == null) {
        break missingId;
      }

      id = R.id.language_rv;
      RecyclerView languageRv = rootView.findViewById(id);
      if (languageRv == null) {
        break missingId;
      }

      // Reached only after the label and the list were found. The cast throws ClassCastException
      // if the root is not a CoordinatorLayout, before title_abl is checked.
      CoordinatorLayout rootV = (CoordinatorLayout) rootView;

      id = R.id.title_abl;
      AppBarLayout titleAbl = rootView.findViewById(id);
      if (titleAbl == null) {
        break missingId;
      }

      id = R.id.title_tb;
      PaddingCorrectionToolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      return new FragmentLanguageBinding((CoordinatorLayout) rootView, languageExplanationLabel,
          languageRv, rootV, titleAbl, titleTb);
    }
    // id still holds the failed lookup. For example, it is language_rv if only the label was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
