/*
 * Dagger factory for InAppReviewPrefs: get resolves a DefaultInAppReviewPrefs from its provider
 * and passes it to InAppReviewModule.provideInAppReviewPrefs, and that method's result becomes the
 * binding.
 */
package com.atlassian.android.confluence.core.review.di;

import com.atlassian.android.confluence.core.review.preferences.DefaultInAppReviewPrefs;
import com.atlassian.android.confluence.core.review.preferences.InAppReviewPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppReviewModule_ProvideInAppReviewPrefsFactory implements Factory<InAppReviewPrefs> {
  private final InAppReviewModule module;

  private final Provider<DefaultInAppReviewPrefs> implProvider;

  public InAppReviewModule_ProvideInAppReviewPrefsFactory(InAppReviewModule module,
      Provider<DefaultInAppReviewPrefs> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InAppReviewPrefs get() {
    // The implementation is resolved again on every call, because the factory keeps no copy of it.
    return provideInAppReviewPrefs(module, implProvider.get());
  }

  public static InAppReviewModule_ProvideInAppReviewPrefsFactory create(InAppReviewModule module,
      Provider<DefaultInAppReviewPrefs> implProvider) {
    return new InAppReviewModule_ProvideInAppReviewPrefsFactory(module, implProvider);
  }

  public static InAppReviewPrefs provideInAppReviewPrefs(InAppReviewModule instance,
      DefaultInAppReviewPrefs impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here rather than later in the code that injected InAppReviewPrefs.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppReviewPrefs(impl));
  }
}
