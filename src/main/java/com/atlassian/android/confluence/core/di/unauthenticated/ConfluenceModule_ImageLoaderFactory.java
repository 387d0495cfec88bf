/*
 * Supplies the ImageLoader binding by calling ConfluenceModule.imageLoader, which takes no
 * arguments, so the module is the factory's only state.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfluenceModule_ImageLoaderFactory implements Factory<ImageLoader> {
  private final ConfluenceModule module;

  public ConfluenceModule_ImageLoaderFactory(ConfluenceModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return imageLoader(module);
  }

  public static ConfluenceModule_ImageLoaderFactory create(ConfluenceModule module) {
    return new ConfluenceModule_ImageLoaderFactory(module);
  }

  public static ImageLoader imageLoader(ConfluenceModule instance) {
    // Runs the module method on each call; a null return throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.imageLoader());
  }
}
