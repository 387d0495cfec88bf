/*
 * Supplies the ShareUserStore by calling ShareModule.provideShareUserStore with no other
 * dependencies, so get needs only the module reference captured at construction.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di;

import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModule_ProvideShareUserStoreFactory
    implements Factory<ShareUserStore> {
  private final ShareModule module;

  public ShareModule_ProvideShareUserStoreFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public ShareUserStore get() {
    return provideShareUserStore(module);
  }

  public static ShareModule_ProvideShareUserStoreFactory create(ShareModule module) {
    return new ShareModule_ProvideShareUserStoreFactory(module);
  }

  public static ShareUserStore provideShareUserStore(ShareModule instance) {
    // This factory keeps no cached store, so every get calls the module again. A null return is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShareUserStore());
  }
}
