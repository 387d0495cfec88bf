/*
 * Supplies ImageConstraintTransformation instances through Dagger's Factory interface, wrapping
 * one Provider of ImageSizeConstrainer. get resolves that Provider once per call and hands the
 * value to newInstance. Callers that already hold a constrainer can call newInstance directly.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageConstraintTransformation_Factory implements Factory<ImageConstraintTransformation> {
  private final Provider<ImageSizeConstrainer> imageSizeConstrainerProvider;

  public ImageConstraintTransformation_Factory(
      Provider<ImageSizeConstrainer> imageSizeConstrainerProvider) {
    this.imageSizeConstrainerProvider = imageSizeConstrainerProvider;
  }

  @Override
  public ImageConstraintTransformation get() {
    // The provided value goes straight to the constructor with no null check of its own.
    return newInstance(imageSizeConstrainerProvider.get());
  }

  public static ImageConstraintTransformation_Factory create(
      Provider<ImageSizeConstrainer> imageSizeConstrainerProvider) {
    return new ImageConstraintTransformation_Factory(imageSizeConstrainerProvider);
  }

  public static ImageConstraintTransformation newInstance(
      ImageSizeConstrainer imageSizeConstrainer) {
    return new ImageConstraintTransformation(imageSizeConstrainer);
  }
}
