/*
 * Binds TreeNavigationController to DefaultTreeNavigationController. get() obtains the concrete
 * controller from its provider and returns what the module's provideTreeNavigationController makes
 * of it. The interface type is the one TreeHostPresenter_MembersInjector requests for the
 * presenter's treeNavigationController field.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.DefaultTreeNavigationController;
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeModule_ProvideTreeNavigationControllerFactory implements Factory<TreeNavigationController> {
  private final TreeModule module;

  private final Provider<DefaultTreeNavigationController> implProvider;

  public TreeModule_ProvideTreeNavigationControllerFactory(TreeModule module,
      Provider<DefaultTreeNavigationController> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TreeNavigationController get() {
    // The concrete controller is requested on each call, and this class holds no instance between
    // calls.
    return provideTreeNavigationController(module, implProvider.get());
  }

  public static TreeModule_ProvideTreeNavigationControllerFactory create(TreeModule module,
      Provider<DefaultTreeNavigationController> implProvider) {
    return new TreeModule_ProvideTreeNavigationControllerFactory(module, implProvider);
  }

  public static TreeNavigationController provideTreeNavigationController(TreeModule instance,
      DefaultTreeNavigationController impl) {
    return Preconditions.checkNotNull(instance.provideTreeNavigationController(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
