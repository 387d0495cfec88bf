/*
 * Gives typed access to fragment_view_macro: a FrameLayout root, exposed both privately and as
 * rootV, containing a MacroView. Both inflate overloads end in bind, which requires the MacroView
 * and throws with its resource name when it is absent.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroView;

/**
 * A view binding class for fragment_view_macro.xml.
 */
@SuppressWarnings("all")
public final class FragmentViewMacroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MacroView macroView;

  @NonNull
  public final FrameLayout rootV;

  private FragmentViewMacroBinding(@NonNull FrameLayout rootView, @NonNull MacroView macroView,
      @NonNull FrameLayout rootV) {
    this.rootView = rootView;
    this.macroView = macroView;
    this.rootV = rootV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewMacroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // attaching happens below, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_macro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewMacroBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The macro view id is taken from the core module's R, not this module's.
      id = com.atlassian.android.confluence.core.R.id.macro_view;
      MacroView macroView = rootView.findViewById(id);
      if (macroView == null) {
        break missingId;
      }

      // The root is cast twice to FrameLayout, so a root of another type throws ClassCastException
      // only after the MacroView lookup succeeds.
      return new FragmentViewMacroBinding((FrameLayout) rootView, macroView, (FrameLayout) rootView);
    }
    // Only reached through break; if getResourceName cannot resolve the id, it throws its own
    // exception instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
