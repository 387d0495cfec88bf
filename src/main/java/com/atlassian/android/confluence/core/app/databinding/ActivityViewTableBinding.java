/*
 * Gives typed access to the views of activity_view_table: a LinearLayout root holding a
 * SecureWebView and a Toolbar. Both inflate overloads end in bind, which finds the two required
 * children in a fixed order and builds the instance, throwing on the first one absent.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView;

/**
 * A view binding class for activity_view_table.xml.
 */
@SuppressWarnings("all")
public final class ActivityViewTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootV;

  @NonNull
  public final SecureWebView tableWv;

  @NonNull
  public final Toolbar titleTb;

  private ActivityViewTableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootV,
      @NonNull SecureWebView tableWv, @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.rootV = rootV;
    this.tableWv = tableWv;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; a null parent
    // with attachToParent true then fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTableBinding bind(@NonNull View rootView) {
    // The root itself is exposed as rootV; this cast throws ClassCastException if the layout root
    // is not a LinearLayout.
    LinearLayout rootV = (LinearLayout) rootView;

    int id;
    missingId: {
      // The web view id comes from this module's R, while the toolbar id below comes from the core
      // module's R.
      id = R.id.table_wv;
      SecureWebView tableWv = rootView.findViewById(id);
      if (tableWv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.title_tb;
      Toolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      return new ActivityViewTableBinding((LinearLayout) rootView, rootV, tableWv, titleTb);
    }
    // id holds whichever lookup failed, so the web view is reported first when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
