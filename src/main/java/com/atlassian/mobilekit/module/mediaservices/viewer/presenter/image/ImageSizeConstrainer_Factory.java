/*
 * Supplies ImageSizeConstrainer through Dagger's Factory interface with no dependencies. One
 * stateless instance of this class is shared, while each get still builds a new
 * ImageSizeConstrainer.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image;

import dagger.internal.Factory;

public final class ImageSizeConstrainer_Factory implements Factory<ImageSizeConstrainer> {
  private static final ImageSizeConstrainer_Factory INSTANCE = new ImageSizeConstrainer_Factory();

  @Override
  public ImageSizeConstrainer get() {
    return newInstance();
  }

  public static ImageSizeConstrainer_Factory create() {
    // Returns the shared INSTANCE rather than allocating, which works because this class holds no
    // state.
    return INSTANCE;
  }

  public static ImageSizeConstrainer newInstance() {
    return new ImageSizeConstrainer();
  }
}
