/*
 * Dagger factory for InAppReviewProvider: on each get it resolves a DefaultInAppReviewProvider
 * from its provider, and InAppReviewModule.provideInAppReviewProvider decides what is exposed
 * under the interface type.
 */
package com.atlassian.android.confluence.core.review.di;

import com.atlassian.android.confluence.core.review.provider.DefaultInAppReviewProvider;
import com.atlassian.android.confluence.core.review.provider.InAppReviewProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppReviewModule_ProvideInAppReviewProviderFactory implements Factory<InAppReviewProvider> {
  private final InAppReviewModule module;

  private final Provider<DefaultInAppReviewProvider> implProvider;

  public InAppReviewModule_ProvideInAppReviewProviderFactory(InAppReviewModule module,
      Provider<DefaultInAppReviewProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InAppReviewProvider get() {
    // This factory stores no instance, so repeated get calls reach the module method again each
    // time.
    return provideInAppReviewProvider(module, implProvider.get());
  }

  public static InAppReviewModule_ProvideInAppReviewProviderFactory create(InAppReviewModule module,
      Provider<DefaultInAppReviewProvider> implProvider) {
    return new InAppReviewModule_ProvideInAppReviewProviderFactory(module, implProvider);
  }

  public static InAppReviewProvider provideInAppReviewProvider(InAppReviewModule instance,
      DefaultInAppReviewProvider impl) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException, so the interface binding is never handed out as null.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppReviewProvider(impl));
  }
}
