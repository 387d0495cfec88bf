/*
 * Dagger factory for DIFragmentFactory, which is built from a map keyed by fragment class whose
 * values are providers of Fragment instances. get fetches the map from its provider and hands it
 * to newInstance.
 */
package com.atlassian.android.confluence.core.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DIFragmentFactory_Factory implements Factory<DIFragmentFactory> {
  private final Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> fragmentMapProvider;

  public DIFragmentFactory_Factory(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> fragmentMapProvider) {
    this.fragmentMapProvider = fragmentMapProvider;
  }

  @Override
  public DIFragmentFactory get() {
    // The map is fetched anew on each call, and each call yields a new DIFragmentFactory.
    return newInstance(fragmentMapProvider.get());
  }

  public static DIFragmentFactory_Factory create(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> fragmentMapProvider) {
    return new DIFragmentFactory_Factory(fragmentMapProvider);
  }

  public static DIFragmentFactory newInstance(
      Map<Class<? extends Fragment>, Provider<Fragment>> fragmentMap) {
    return new DIFragmentFactory(fragmentMap);
  }
}
