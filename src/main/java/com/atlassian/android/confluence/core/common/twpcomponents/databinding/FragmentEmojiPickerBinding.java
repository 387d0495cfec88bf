/*
 * Wraps the fragment_emoji_picker layout, whose root view is itself an EmojiPickerView: inflate
 * builds the view and passes it to bind, which casts it and stores the same object as both root
 * and emojiPicker.
 */
package com.atlassian.android.confluence.core.common.twpcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.twpcomponents.R;
import com.atlassian.mobilekit.module.emoji.picker.EmojiPickerView;

public final class FragmentEmojiPickerBinding implements ViewBinding {
  @NonNull
  private final EmojiPickerView rootView;

  @NonNull
  public final EmojiPickerView emojiPicker;

  private FragmentEmojiPickerBinding(@NonNull EmojiPickerView rootView,
      @NonNull EmojiPickerView emojiPicker) {
    this.rootView = rootView;
    this.emojiPicker = emojiPicker;
  }

  @Override
  @NonNull
  public EmojiPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand when asked, so the
    // returned root is the inflated view itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emoji_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiPickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EmojiPickerView fails here with ClassCastException.
    EmojiPickerView emojiPicker = (EmojiPickerView) rootView;

    return new FragmentEmojiPickerBinding((EmojiPickerView) rootView, emojiPicker);
  }
}
