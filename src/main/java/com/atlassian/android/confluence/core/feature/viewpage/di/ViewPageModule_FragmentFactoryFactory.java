/*
 * Supplies the androidx FragmentFactory for the view-page graph by handing a DIFragmentFactory to
 * ViewPageModule.fragmentFactory and returning whatever that module method builds.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import androidx.fragment.app.FragmentFactory;

import com.atlassian.android.confluence.core.di.DIFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_FragmentFactoryFactory implements Factory<FragmentFactory> {
  private final ViewPageModule module;

  private final Provider<DIFragmentFactory> implProvider;

  public ViewPageModule_FragmentFactoryFactory(ViewPageModule module,
      Provider<DIFragmentFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FragmentFactory get() {
    // Each call pulls a DIFragmentFactory from implProvider and runs the module method again, with
    // nothing cached here, so any single-instance behaviour comes from how this factory is
    // wrapped.
    return fragmentFactory(module, implProvider.get());
  }

  public static ViewPageModule_FragmentFactoryFactory create(ViewPageModule module,
      Provider<DIFragmentFactory> implProvider) {
    return new ViewPageModule_FragmentFactoryFactory(module, implProvider);
  }

  public static FragmentFactory fragmentFactory(ViewPageModule instance, DIFragmentFactory impl) {
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(impl));
  }
}
