/*
 * Exposes ViewPageModule's InAppReviewLauncher to Dagger; the launcher needs no injected inputs,
 * so each get() simply asks the module again and null-checks the result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.review.view.InAppReviewLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideInAppReviewLauncherFactory implements Factory<InAppReviewLauncher> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideInAppReviewLauncherFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public InAppReviewLauncher get() {
    return provideInAppReviewLauncher(module);
  }

  public static ViewPageModule_ProvideInAppReviewLauncherFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideInAppReviewLauncherFactory(module);
  }

  public static InAppReviewLauncher provideInAppReviewLauncher(ViewPageModule instance) {
    // A null from the module fails here with a NullPointerException rather than surfacing later at
    // the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppReviewLauncher());
  }
}
