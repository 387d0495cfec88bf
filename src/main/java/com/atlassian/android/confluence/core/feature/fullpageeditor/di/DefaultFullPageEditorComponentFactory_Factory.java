/*
 * Creates a DefaultFullPageEditorComponentFactory from a FullPageEditorComponent.Builder. The
 * builder is fetched from its provider on each get and handed to newInstance, which calls the
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFullPageEditorComponentFactory_Factory implements Factory<DefaultFullPageEditorComponentFactory> {
  private final Provider<FullPageEditorComponent.Builder> builderProvider;

  public DefaultFullPageEditorComponentFactory_Factory(
      Provider<FullPageEditorComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public DefaultFullPageEditorComponentFactory get() {
    // Makes a new component factory on every call, each one wrapping whatever builder the provider
    // returns at that moment.
    return newInstance(builderProvider.get());
  }

  public static DefaultFullPageEditorComponentFactory_Factory create(
      Provider<FullPageEditorComponent.Builder> builderProvider) {
    return new DefaultFullPageEditorComponentFactory_Factory(builderProvider);
  }

  public static DefaultFullPageEditorComponentFactory newInstance(
      FullPageEditorComponent.Builder builder) {
    return new DefaultFullPageEditorComponentFactory(builder);
  }
}
