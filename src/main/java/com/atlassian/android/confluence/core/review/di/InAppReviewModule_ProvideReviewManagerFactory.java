/*
 * Dagger factory for the Play Core ReviewManager: get takes the Application from its provider and
 * passes it as the context argument to InAppReviewModule.provideReviewManager.
 */
package com.atlassian.android.confluence.core.review.di;

import android.app.Application;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppReviewModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final InAppReviewModule module;

  private final Provider<Application> contextProvider;

  public InAppReviewModule_ProvideReviewManagerFactory(InAppReviewModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    // Each call reads the Application provider and calls the module again, because this factory
    // keeps no result.
    return provideReviewManager(module, contextProvider.get());
  }

  public static InAppReviewModule_ProvideReviewManagerFactory create(InAppReviewModule module,
      Provider<Application> contextProvider) {
    return new InAppReviewModule_ProvideReviewManagerFactory(module, contextProvider);
  }

  public static ReviewManager provideReviewManager(InAppReviewModule instance,
      Application context) {
    // If the module returns null, checkNotNullFromProvides fails with a NullPointerException
    // instead of injecting a null ReviewManager.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(context));
  }
}
