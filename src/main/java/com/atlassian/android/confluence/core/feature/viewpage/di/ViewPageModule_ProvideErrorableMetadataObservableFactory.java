/*
 * Binds the ErrorableMetadataObservable interface for injection, using a
 * DefaultErrorableMetadataObservable taken from implProvider and passed through ViewPageModule's
 * provide method.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.viewpagecomments.comments.ui.ErrorableMetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.DefaultErrorableMetadataObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideErrorableMetadataObservableFactory implements Factory<ErrorableMetadataObservable> {
  private final ViewPageModule module;

  /**
   * Asked once per get call; whether callers share one observable depends on this provider's
   * scope.
   */
  private final Provider<DefaultErrorableMetadataObservable> implProvider;

  public ViewPageModule_ProvideErrorableMetadataObservableFactory(ViewPageModule module,
      Provider<DefaultErrorableMetadataObservable> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ErrorableMetadataObservable get() {
    return provideErrorableMetadataObservable(module, implProvider.get());
  }

  public static ViewPageModule_ProvideErrorableMetadataObservableFactory create(
      ViewPageModule module, Provider<DefaultErrorableMetadataObservable> implProvider) {
    return new ViewPageModule_ProvideErrorableMetadataObservableFactory(module, implProvider);
  }

  /**
   * Can be used without a factory instance. It rejects a null module result with a
   * NullPointerException, so no null observable is injected.
   */
  public static ErrorableMetadataObservable provideErrorableMetadataObservable(
      ViewPageModule instance, DefaultErrorableMetadataObservable impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorableMetadataObservable(impl));
  }
}
