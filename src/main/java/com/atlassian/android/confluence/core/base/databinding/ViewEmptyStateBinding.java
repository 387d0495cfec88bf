package com.atlassian.android.confluence.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.base.R;

import java.util.Objects;

/**
 * Binding for view_empty_state. Body, heading and top image are all required, and the root is the
 * parent or the view passed to bind.
 */
public final class ViewEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final ImageView topIv;

  private ViewEmptyStateBinding(@NonNull View rootView, @NonNull TextView bodyTv,
      @NonNull TextView headingTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.headingTv = headingTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View View} for {@link ViewEmptyStateBinding} into {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent view to inflate into
   * @return The binding for the inflated root view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches into parent, so the binding's root is parent itself rather than the layout's top
    // view.
    inflater.inflate(R.layout.view_empty_state, parent);
    // heading_tv and body_tv ids also occur in other layouts. If parent already holds such a view,
    // it may be bound instead of the new one.
    return bind(parent);
  }

  /**
   * Binds the given {@link View View} with the data binding class and returns it.
   *
   * @param view The view to bind data to using the binding class
   * @return The binding for the given view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull View view) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.body_tv;
      TextView bodyTv = view.findViewById(id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = view.findViewById(id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = view.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      return new ViewEmptyStateBinding(view, bodyTv, headingTv, topIv);
    }
    // Reached only when a lookup returned null. id is that lookup's id, and later lookups are
    // skipped.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
