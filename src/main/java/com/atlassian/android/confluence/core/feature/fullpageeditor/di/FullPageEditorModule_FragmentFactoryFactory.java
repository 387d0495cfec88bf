/*
 * Supplies the androidx FragmentFactory for the full-page editor by passing a DIFragmentFactory
 * from its provider to the module's fragmentFactory method. The module instance is fixed when this
 * factory is built, while the DIFragmentFactory is fetched again on every get.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import androidx.fragment.app.FragmentFactory;

import com.atlassian.android.confluence.core.di.DIFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_FragmentFactoryFactory implements Factory<FragmentFactory> {
  private final FullPageEditorModule module;

  private final Provider<DIFragmentFactory> implProvider;

  public FullPageEditorModule_FragmentFactoryFactory(FullPageEditorModule module,
      Provider<DIFragmentFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FragmentFactory get() {
    return fragmentFactory(module, implProvider.get());
  }

  public static FullPageEditorModule_FragmentFactoryFactory create(FullPageEditorModule module,
      Provider<DIFragmentFactory> implProvider) {
    return new FullPageEditorModule_FragmentFactoryFactory(module, implProvider);
  }

  public static FragmentFactory fragmentFactory(FullPageEditorModule instance,
      DIFragmentFactory impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null FragmentFactory.
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(impl));
  }
}
