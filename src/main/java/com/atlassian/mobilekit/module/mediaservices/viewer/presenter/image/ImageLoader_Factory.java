/*
 * Supplies ImageLoader instances through Dagger's Factory interface from a Context Provider and an
 * ImageConstraintTransformation Provider. Each get resolves both Providers, Context first, and
 * passes the values to newInstance, so a fresh ImageLoader is built on every call. create wraps
 * Providers into a new instance of this class, and newInstance serves callers that already hold
 * the values.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageConstraintTransformation> imageConstraintTransformationProvider;

  public ImageLoader_Factory(Provider<Context> contextProvider,
      Provider<ImageConstraintTransformation> imageConstraintTransformationProvider) {
    this.contextProvider = contextProvider;
    this.imageConstraintTransformationProvider = imageConstraintTransformationProvider;
  }

  @Override
  public ImageLoader get() {
    // The argument order must match the ImageLoader constructor: Context first, then the
    // transformation.
    return newInstance(contextProvider.get(), imageConstraintTransformationProvider.get());
  }

  public static ImageLoader_Factory create(Provider<Context> contextProvider,
      Provider<ImageConstraintTransformation> imageConstraintTransformationProvider) {
    return new ImageLoader_Factory(contextProvider, imageConstraintTransformationProvider);
  }

  public static ImageLoader newInstance(Context context,
      ImageConstraintTransformation imageConstraintTransformation) {
    return new ImageLoader(context, imageConstraintTransformation);
  }
}
