/*
 * Holds typed references to the views of the fragment_value_prop layout: a ConstraintLayout root
 * with two guidelines, an image, a text view, a next button, a ViewPager2 and a WormDotsIndicator.
 * inflate creates the view tree and passes it to bind. bind finds each child by id once, so
 * callers can use the public fields without repeated lookups. It fails fast with the name of the
 * first id it cannot find.
 */
package com.atlassian.android.confluence.core.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.atlassian.android.confluence.core.feature.onboarding.R;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class FragmentValuePropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final WormDotsIndicator pageIndicator;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentValuePropBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView imageView2,
      @NonNull MaterialButton nextButton, @NonNull WormDotsIndicator pageIndicator,
      @NonNull TextView textView3, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView2 = imageView2;
    this.nextButton = nextButton;
    this.pageIndicator = pageIndicator;
    this.textView3 = textView3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValuePropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValuePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the next step. With attachToParent true, a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_value_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValuePropBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order inside this labeled block, and a break skips the
    // constructor. For example, if nextButton is absent, id holds R.id.nextButton when the block
    // exits and the message names that resource.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      WormDotsIndicator pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentValuePropBinding((ConstraintLayout) rootView, guideline2, guideline3,
          imageView2, nextButton, pageIndicator, textView3, viewPager);
    }
    // getResourceName turns the int id into its full resource name, so the error points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
