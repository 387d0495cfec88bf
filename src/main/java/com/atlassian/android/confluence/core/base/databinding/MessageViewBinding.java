package com.atlassian.android.confluence.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.base.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

/**
 * Binding for message_view, whose views go straight into a supplied parent. getRoot() returns that
 * parent, or the view given to bind, rather than a root of its own.
 */
public final class MessageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final ImageView heroIv;

  private MessageViewBinding(@NonNull View rootView, @NonNull MaterialButton actionBtn,
      @NonNull TextView bodyTv, @NonNull TextView headingTv, @NonNull ImageView heroIv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.bodyTv = bodyTv;
    this.headingTv = headingTv;
    this.heroIv = heroIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View View} for {@link MessageViewBinding} into {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent view to inflate into
   * @return The binding for the inflated root view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so parent becomes the
    // binding root.
    inflater.inflate(R.layout.message_view, parent);
    // Lookups search all of parent. If parent already holds a view with the same id, such as
    // heading_tv or body_tv, that view may be bound instead of the new one.
    return bind(parent);
  }

  /**
   * Binds the given {@link View View} with the data binding class and returns it.
   *
   * @param view The view to bind data to using the binding class
   * @return The binding for the given view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static MessageViewBinding bind(@NonNull View view) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_btn;
      MaterialButton actionBtn = view.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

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

      id = R.id.hero_iv;
      ImageView heroIv = view.findViewById(id);
      if (heroIv == null) {
        break missingId;
      }

      return new MessageViewBinding(view, actionBtn, bodyTv, headingTv, heroIv);
    }
    // id is the first lookup that returned null. The remaining views are not looked up.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
