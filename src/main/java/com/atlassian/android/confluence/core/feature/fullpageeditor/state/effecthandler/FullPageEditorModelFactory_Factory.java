/*
 * Builds a FullPageEditorModelFactory around a CollabEditStateResolver obtained from its Provider
 * on each get(). FullPageEditorModelFactory is in turn one of the five inputs of
 * InitializePageEffectHandler.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullPageEditorModelFactory_Factory implements Factory<FullPageEditorModelFactory> {
  private final Provider<CollabEditStateResolver> stateResolverProvider;

  public FullPageEditorModelFactory_Factory(
      Provider<CollabEditStateResolver> stateResolverProvider) {
    this.stateResolverProvider = stateResolverProvider;
  }

  @Override
  public FullPageEditorModelFactory get() {
    // Each call yields a new model factory; whether the resolver is shared between them depends on
    // its Provider's binding.
    return newInstance(stateResolverProvider.get());
  }

  public static FullPageEditorModelFactory_Factory create(
      Provider<CollabEditStateResolver> stateResolverProvider) {
    return new FullPageEditorModelFactory_Factory(stateResolverProvider);
  }

  public static FullPageEditorModelFactory newInstance(CollabEditStateResolver stateResolver) {
    return new FullPageEditorModelFactory(stateResolver);
  }
}
