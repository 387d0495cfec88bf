/*
 * Supplies a Flow of SpinnerImageModel lists by handing a TreeSpinnerViewDataProvider to
 * TreeViewerPublicModule.providerTreeSpinnerData, as a Dagger Factory. Each get() resolves the
 * data provider, calls the module and null-checks the returned Flow. The static create and
 * providerTreeSpinnerData methods repeat these steps without a factory instance.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.up.SpinnerImageModel;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class TreeViewerPublicModule_ProviderTreeSpinnerDataFactory implements Factory<Flow<List<SpinnerImageModel>>> {
  private final TreeViewerPublicModule module;

  /**
   * Holds a Provider of the TreeSpinnerViewDataProvider, which is why the name reads
   * providerProvider.
   */
  private final Provider<TreeSpinnerViewDataProvider> providerProvider;

  public TreeViewerPublicModule_ProviderTreeSpinnerDataFactory(TreeViewerPublicModule module,
      Provider<TreeSpinnerViewDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Flow<List<SpinnerImageModel>> get() {
    // This call only returns the Flow object; it does not collect it, so no list is read here.
    return providerTreeSpinnerData(module, providerProvider.get());
  }

  public static TreeViewerPublicModule_ProviderTreeSpinnerDataFactory create(
      TreeViewerPublicModule module, Provider<TreeSpinnerViewDataProvider> providerProvider) {
    return new TreeViewerPublicModule_ProviderTreeSpinnerDataFactory(module, providerProvider);
  }

  public static Flow<List<SpinnerImageModel>> providerTreeSpinnerData(TreeViewerPublicModule instance,
      TreeSpinnerViewDataProvider provider) {
    // The null check covers the Flow reference itself, not the lists it later emits.
    return Preconditions.checkNotNullFromProvides(instance.providerTreeSpinnerData(provider));
  }
}
