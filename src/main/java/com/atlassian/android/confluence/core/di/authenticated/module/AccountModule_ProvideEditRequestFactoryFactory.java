/*
 * Supplies an EditPageRequestFactory built by AccountModule from a DraftMetadataProvider. The
 * metadata provider is fetched from its Provider on every get() and handed to
 * provideEditRequestFactory, and nothing is kept between calls. Despite the doubled name, this
 * class is the Dagger factory for the binding, while EditPageRequestFactory is the object it
 * produces.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory;
import com.atlassian.android.confluence.core.model.provider.content.metadata.DraftMetadataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideEditRequestFactoryFactory implements Factory<EditPageRequestFactory> {
  private final AccountModule module;

  /**
   * Holds a Provider, not the DraftMetadataProvider itself; the real object is obtained only when
   * get() runs.
   */
  private final Provider<DraftMetadataProvider> draftMetadataProvider;

  public AccountModule_ProvideEditRequestFactoryFactory(AccountModule module,
      Provider<DraftMetadataProvider> draftMetadataProvider) {
    this.module = module;
    this.draftMetadataProvider = draftMetadataProvider;
  }

  @Override
  public EditPageRequestFactory get() {
    return provideEditRequestFactory(module, draftMetadataProvider.get());
  }

  public static AccountModule_ProvideEditRequestFactoryFactory create(AccountModule module,
      Provider<DraftMetadataProvider> draftMetadataProvider) {
    return new AccountModule_ProvideEditRequestFactoryFactory(module, draftMetadataProvider);
  }

  public static EditPageRequestFactory provideEditRequestFactory(AccountModule instance,
      DraftMetadataProvider draftMetadataProvider) {
    // A NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditRequestFactory(draftMetadataProvider));
  }
}
