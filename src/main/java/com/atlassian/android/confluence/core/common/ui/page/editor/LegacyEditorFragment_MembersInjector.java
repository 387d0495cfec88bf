/*
 * Fills the dependency fields of a LegacyEditorFragment from eight providers that are captured
 * once, either through the constructor or through the create factory. Each injectMembers call asks
 * every provider for a value through get and hands it to a setter, so whether two fragments share
 * an instance depends on how each provider is scoped. The message delegate goes through the base
 * fragment's injector, while the seven editor fields are set by this class's static helpers, which
 * other code can also call to set a single field.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatter;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyEditorFragment_MembersInjector implements MembersInjector<LegacyEditorFragment> {
  /**
   * Each provider field is final and is read only inside injectMembers, once per injection.
   */
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  private final Provider<EditorFormatStore> editorFormatStoreProvider;

  private final Provider<EditorFormatter> pageEditorFormatterProvider;

  private final Provider<EditPageMenuViewDelegate> menuViewDelegateProvider;

  private final Provider<EditPageMenuContract.MenuViewCallback> menuViewCallbackProvider;

  private final Provider<EditPageViewDelegate> viewDelegateProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public LegacyEditorFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<EditorFormatStore> editorFormatStoreProvider,
      Provider<EditorFormatter> pageEditorFormatterProvider,
      Provider<EditPageMenuViewDelegate> menuViewDelegateProvider,
      Provider<EditPageMenuContract.MenuViewCallback> menuViewCallbackProvider,
      Provider<EditPageViewDelegate> viewDelegateProvider, Provider<SiteConfig> siteConfigProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.editorFormatStoreProvider = editorFormatStoreProvider;
    this.pageEditorFormatterProvider = pageEditorFormatterProvider;
    this.menuViewDelegateProvider = menuViewDelegateProvider;
    this.menuViewCallbackProvider = menuViewCallbackProvider;
    this.viewDelegateProvider = viewDelegateProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  /**
   * Behaves the same as the constructor and takes the same argument order; because every parameter
   * has a distinct type, passing providers in the wrong order fails to compile instead of wiring
   * the wrong field.
   */
  public static MembersInjector<LegacyEditorFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<EditorFormatStore> editorFormatStoreProvider,
      Provider<EditorFormatter> pageEditorFormatterProvider,
      Provider<EditPageMenuViewDelegate> menuViewDelegateProvider,
      Provider<EditPageMenuContract.MenuViewCallback> menuViewCallbackProvider,
      Provider<EditPageViewDelegate> viewDelegateProvider, Provider<SiteConfig> siteConfigProvider) {
    return new LegacyEditorFragment_MembersInjector(messageDelegateProvider, atlassianUserTrackingProvider, editorFormatStoreProvider, pageEditorFormatterProvider, menuViewDelegateProvider, menuViewCallbackProvider, viewDelegateProvider, siteConfigProvider);
  }

  @Override
  public void injectMembers(LegacyEditorFragment instance) {
    // The inherited field is set first, through the base fragment's injector, before the
    // editor-specific fields below; each provider's get is called exactly once per injection.
    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    // The remaining assignments do not depend on one another, so their order only sets the order
    // in which the providers are called.
    injectAtlassianUserTracking(instance, atlassianUserTrackingProvider.get());
    injectEditorFormatStore(instance, editorFormatStoreProvider.get());
    injectPageEditorFormatter(instance, pageEditorFormatterProvider.get());
    injectMenuViewDelegate(instance, menuViewDelegateProvider.get());
    injectMenuViewCallback(instance, menuViewCallbackProvider.get());
    injectViewDelegate(instance, viewDelegateProvider.get());
    injectSiteConfig(instance, siteConfigProvider.get());
  }

  /**
   * Writes straight into the fragment's field with no null check, so whatever the provider
   * returned, including null, is stored as is.
   */
  public static void injectAtlassianUserTracking(LegacyEditorFragment instance,
      AtlassianUserTracking atlassianUserTracking) {
    instance.atlassianUserTracking = atlassianUserTracking;
  }

  public static void injectEditorFormatStore(LegacyEditorFragment instance,
      EditorFormatStore editorFormatStore) {
    instance.editorFormatStore = editorFormatStore;
  }

  public static void injectPageEditorFormatter(LegacyEditorFragment instance,
      EditorFormatter pageEditorFormatter) {
    instance.pageEditorFormatter = pageEditorFormatter;
  }

  /**
   * The menu view delegate and menu view callback are set separately, so the fragment receives
   * both objects even when one provider supplies both.
   */
  public static void injectMenuViewDelegate(LegacyEditorFragment instance,
      EditPageMenuViewDelegate menuViewDelegate) {
    instance.menuViewDelegate = menuViewDelegate;
  }

  public static void injectMenuViewCallback(LegacyEditorFragment instance,
      EditPageMenuContract.MenuViewCallback menuViewCallback) {
    instance.menuViewCallback = menuViewCallback;
  }

  public static void injectViewDelegate(LegacyEditorFragment instance,
      EditPageViewDelegate viewDelegate) {
    instance.viewDelegate = viewDelegate;
  }

  /**
   * Like the other helpers, it can be called on its own to replace one field, for example with a
   * test double, without running the full injection.
   */
  public static void injectSiteConfig(LegacyEditorFragment instance, SiteConfig siteConfig) {
    instance.siteConfig = siteConfig;
  }
}
