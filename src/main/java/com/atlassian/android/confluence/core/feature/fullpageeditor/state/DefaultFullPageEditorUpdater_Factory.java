/*
 * Builds a DefaultFullPageEditorUpdater from two dependencies, a PublishButtonStatusChecker and a
 * CollabEditStateResolver. get() resolves both providers at call time, in that order, and passes
 * them to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.CollabEditStateResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFullPageEditorUpdater_Factory implements Factory<DefaultFullPageEditorUpdater> {
  private final Provider<PublishButtonStatusChecker> publishButtonStatusCheckerProvider;

  private final Provider<CollabEditStateResolver> stateResolverProvider;

  /**
   * Only stores the providers and resolves nothing until get(), so building this factory does not
   * force its dependencies to exist yet.
   */
  public DefaultFullPageEditorUpdater_Factory(
      Provider<PublishButtonStatusChecker> publishButtonStatusCheckerProvider,
      Provider<CollabEditStateResolver> stateResolverProvider) {
    this.publishButtonStatusCheckerProvider = publishButtonStatusCheckerProvider;
    this.stateResolverProvider = stateResolverProvider;
  }

  @Override
  public DefaultFullPageEditorUpdater get() {
    return newInstance(publishButtonStatusCheckerProvider.get(), stateResolverProvider.get());
  }

  public static DefaultFullPageEditorUpdater_Factory create(
      Provider<PublishButtonStatusChecker> publishButtonStatusCheckerProvider,
      Provider<CollabEditStateResolver> stateResolverProvider) {
    return new DefaultFullPageEditorUpdater_Factory(publishButtonStatusCheckerProvider, stateResolverProvider);
  }

  /**
   * Argument order matches the DefaultFullPageEditorUpdater constructor: status checker first,
   * then state resolver.
   */
  public static DefaultFullPageEditorUpdater newInstance(
      PublishButtonStatusChecker publishButtonStatusChecker, CollabEditStateResolver stateResolver) {
    return new DefaultFullPageEditorUpdater(publishButtonStatusChecker, stateResolver);
  }
}
