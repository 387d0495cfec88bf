/*
 * Binds the style_btn layout and exposes its textStyleValue TextView. inflate adds the layout's
 * views straight into the parent and binds against that parent, making the parent the root. bind
 * requires three IDs, rightChevron, textStyleHeader and textStyleValue, and throws a
 * NullPointerException naming the first one missing.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;

import java.util.Objects;

public final class StyleBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textStyleValue;

  private StyleBtnBinding(@NonNull View rootView, @NonNull ImageView rightChevron,
      @NonNull TextView textStyleHeader, @NonNull TextView textStyleValue) {
    this.rootView = rootView;
    this.textStyleValue = textStyleValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleBtnBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The null check precedes inflation because the two-argument inflate attaches only to a
    // non-null parent, and bind then searches that same parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.style_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static StyleBtnBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing view; with
    // rightChevron present and textStyleHeader absent, the message names textStyleHeader even if
    // textStyleValue is present.
    missingId: {
      id = R.id.rightChevron;
      ImageView rightChevron = rootView.findViewById(id);
      if (rightChevron == null) {
        break missingId;
      }

      id = R.id.textStyleHeader;
      TextView textStyleHeader = rootView.findViewById(id);
      if (textStyleHeader == null) {
        break missingId;
      }

      id = R.id.textStyleValue;
      TextView textStyleValue = rootView.findViewById(id);
      if (textStyleValue == null) {
        break missingId;
      }

      return new StyleBtnBinding(rootView, rightChevron, textStyleHeader, textStyleValue);
    }
    // getResourceName turns the ID into its full resource name; this line runs only when a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
