/*
 * Sets four fields of an already-built PageListView, each from its own provider: the tree
 * navigation controller, the rendered-pages callback, the tree configuration and the page opener.
 * injectMembers calls get() once per provider and passes the value to one static setter per field.
 * Each setter assigns the view's field directly and stores whatever value it is given, null
 * included.
 */
package com.atlassian.android.confluence.core.feature.tree.page;

import com.atlassian.android.confluence.core.feature.tree.PagesRenderedCallback;
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageListView_MembersInjector implements MembersInjector<PageListView> {
  private final Provider<TreeNavigationController> treeNavigationControllerProvider;

  private final Provider<PagesRenderedCallback> pagesRenderedCallbackProvider;

  private final Provider<TreeConfiguration> treeConfigurationProvider;

  private final Provider<PageOpener> pageOpenerProvider;

  public PageListView_MembersInjector(
      Provider<TreeNavigationController> treeNavigationControllerProvider,
      Provider<PagesRenderedCallback> pagesRenderedCallbackProvider,
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<PageOpener> pageOpenerProvider) {
    this.treeNavigationControllerProvider = treeNavigationControllerProvider;
    this.pagesRenderedCallbackProvider = pagesRenderedCallbackProvider;
    this.treeConfigurationProvider = treeConfigurationProvider;
    this.pageOpenerProvider = pageOpenerProvider;
  }

  public static MembersInjector<PageListView> create(
      Provider<TreeNavigationController> treeNavigationControllerProvider,
      Provider<PagesRenderedCallback> pagesRenderedCallbackProvider,
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<PageOpener> pageOpenerProvider) {
    return new PageListView_MembersInjector(
        treeNavigationControllerProvider,
        pagesRenderedCallbackProvider,
        treeConfigurationProvider,
        pageOpenerProvider);
  }

  /**
   * The four assignments do not depend on each other, because each setter only writes its own
   * field. Reordering them changes only the order in which the providers' get() methods run.
   */
  @Override
  public void injectMembers(PageListView instance) {
    injectTreeNavigationController(instance, treeNavigationControllerProvider.get());
    injectPagesRenderedCallback(instance, pagesRenderedCallbackProvider.get());
    injectTreeConfiguration(instance, treeConfigurationProvider.get());
    injectPageOpener(instance, pageOpenerProvider.get());
  }

  /**
   * Like the other static setters, this needs the target field on PageListView to be visible
   * within the package. It can also be called alone to replace just that one dependency.
   */
  public static void injectTreeNavigationController(
      PageListView instance, TreeNavigationController treeNavigationController) {
    instance.treeNavigationController = treeNavigationController;
  }

  public static void injectPagesRenderedCallback(
      PageListView instance, PagesRenderedCallback pagesRenderedCallback) {
    instance.pagesRenderedCallback = pagesRenderedCallback;
  }

  public static void injectTreeConfiguration(
      PageListView instance, TreeConfiguration treeConfiguration) {
    instance.treeConfiguration = treeConfiguration;
  }

  public static void injectPageOpener(PageListView instance, PageOpener pageOpener) {
    instance.pageOpener = pageOpener;
  }
}
