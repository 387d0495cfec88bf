/*
 * Binds ReactionsDetailOpener to what ViewPageModule makes of a ViewPageReactionsDetailOpener, so
 * reaction code asking for the general opener type gets the view-page one. get() fetches the
 * view-page opener from implProvider, passes it to the module and returns the result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsDetailOpener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideReactionsDetailOpenerFactory implements Factory<ReactionsDetailOpener> {
  private final ViewPageModule module;

  private final Provider<ViewPageReactionsDetailOpener> implProvider;

  public ViewPageModule_ProvideReactionsDetailOpenerFactory(ViewPageModule module,
      Provider<ViewPageReactionsDetailOpener> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ReactionsDetailOpener get() {
    return provideReactionsDetailOpener(module, implProvider.get());
  }

  public static ViewPageModule_ProvideReactionsDetailOpenerFactory create(ViewPageModule module,
      Provider<ViewPageReactionsDetailOpener> implProvider) {
    return new ViewPageModule_ProvideReactionsDetailOpenerFactory(module, implProvider);
  }

  public static ReactionsDetailOpener provideReactionsDetailOpener(ViewPageModule instance,
      ViewPageReactionsDetailOpener impl) {
    // Rejects a null from the module with a NullPointerException; callers of this static method
    // must supply a resolved opener themselves.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionsDetailOpener(impl));
  }
}
