/*
 * Builds a LoadSpaceBreadcrumbIconEffectHandler around the SpaceBreadcrumbIconProvider its
 * Provider yields on each get(). MobiusEditorModule_ProvideLoadSpaceIconEffectHandlerFactory takes
 * a Provider of this handler type as its input.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadSpaceBreadcrumbIconEffectHandler_Factory implements Factory<LoadSpaceBreadcrumbIconEffectHandler> {
  /**
   * Despite the name this field is the javax.inject Provider wrapping the icon provider; get() on
   * it reaches the SpaceBreadcrumbIconProvider itself.
   */
  private final Provider<SpaceBreadcrumbIconProvider> spaceBreadcrumbIconProvider;

  public LoadSpaceBreadcrumbIconEffectHandler_Factory(
      Provider<SpaceBreadcrumbIconProvider> spaceBreadcrumbIconProvider) {
    this.spaceBreadcrumbIconProvider = spaceBreadcrumbIconProvider;
  }

  @Override
  public LoadSpaceBreadcrumbIconEffectHandler get() {
    return newInstance(spaceBreadcrumbIconProvider.get());
  }

  public static LoadSpaceBreadcrumbIconEffectHandler_Factory create(
      Provider<SpaceBreadcrumbIconProvider> spaceBreadcrumbIconProvider) {
    return new LoadSpaceBreadcrumbIconEffectHandler_Factory(spaceBreadcrumbIconProvider);
  }

  public static LoadSpaceBreadcrumbIconEffectHandler newInstance(
      SpaceBreadcrumbIconProvider spaceBreadcrumbIconProvider) {
    return new LoadSpaceBreadcrumbIconEffectHandler(spaceBreadcrumbIconProvider);
  }
}
