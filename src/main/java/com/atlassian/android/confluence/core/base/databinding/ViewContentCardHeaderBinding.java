package com.atlassian.android.confluence.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.base.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

/**
 * Binding for view_content_card_header, holding two required views. The root is the parent the
 * layout was inflated into, or the view passed to bind.
 */
public final class ViewContentCardHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton clearTv;

  @NonNull
  public final TextView headingTv;

  private ViewContentCardHeaderBinding(@NonNull View rootView, @NonNull MaterialButton clearTv,
      @NonNull TextView headingTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.headingTv = headingTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View View} for {@link ViewContentCardHeaderBinding} into {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent view to inflate into
   * @return The binding for the inflated root view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static ViewContentCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent, which then becomes the binding root.
    inflater.inflate(R.layout.view_content_card_header, parent);
    // heading_tv is also used by other layouts, so a parent that already contains one may return
    // that view instead.
    return bind(parent);
  }

  /**
   * Binds the given {@link View View} with the data binding class and returns it.
   *
   * @param view The view to bind data to using the binding class
   * @return The binding for the given view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static ViewContentCardHeaderBinding bind(@NonNull View view) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clear_tv;
      MaterialButton clearTv = view.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = view.findViewById(id);
      if (headingTv == null) {
        break missingId;
      }

      return new ViewContentCardHeaderBinding(view, clearTv, headingTv);
    }
    // id names the first view not found. The rest are not checked.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
