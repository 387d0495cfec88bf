/*
 * Builds LegacyEditorFragment objects for Dagger from thirteen providers. get() resolves twelve of
 * them and passes them to the fragment constructor through newInstance(). It then sets the
 * MessageDelegate on the new instance through BaseMvpFragment_MembersInjector. create() and
 * newInstance() follow the same split, one building the factory from providers and the other
 * building a fragment from resolved values.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.location.LocationPickerLauncher;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatter;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuViewFactory;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsScreenLauncher;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call constructs a new fragment. Any reuse of a fragment instance is decided outside
 * this factory.
 */
public final class LegacyEditorFragment_Factory implements Factory<LegacyEditorFragment> {
  private final Provider<EditPagePresenter> editPagePresenterProvider;

  private final Provider<ViewPageActivityLauncher> viewPageActivityLauncherProvider;

  private final Provider<EditorActivityLauncher> editorActivityLauncherProvider;

  private final Provider<RestrictionsScreenLauncher> restrictionsScreenLauncherProvider;

  private final Provider<EditorFormatStore> editorFormatStoreProvider;

  /**
   * This provider's value fills the EditorFormatter parameter, the sixth constructor argument,
   * right after the EditorFormatStore.
   */
  private final Provider<EditorFormatter> pageEditorFormatterProvider;

  private final Provider<EditPageMenuViewDelegate> menuViewDelegateProvider;

  private final Provider<EditPageMenuContract.MenuViewCallback> menuViewCallbackProvider;

  private final Provider<EditPageViewDelegate> viewDelegateProvider;

  private final Provider<LocationPickerLauncher> locationPickerLauncherProvider;

  private final Provider<WebViewDarkModeThemer> webViewDarkModeThemerProvider;

  private final Provider<EditPageMenuViewFactory> editPageMenuViewFactoryProvider;

  /**
   * This is the only provider not passed to the constructor. It is used only for member injection
   * after construction, which is why get() resolves it after newInstance() returns.
   */
  private final Provider<MessageDelegate> messageDelegateProvider;

  /**
   * Only the thirteen providers are stored here, with no get() calls, so resolving dependencies
   * waits until a fragment is requested.
   */
  public LegacyEditorFragment_Factory(Provider<EditPagePresenter> editPagePresenterProvider,
      Provider<ViewPageActivityLauncher> viewPageActivityLauncherProvider,
      Provider<EditorActivityLauncher> editorActivityLauncherProvider,
      Provider<RestrictionsScreenLauncher> restrictionsScreenLauncherProvider,
      Provider<EditorFormatStore> editorFormatStoreProvider,
      Provider<EditorFormatter> pageEditorFormatterProvider,
      Provider<EditPageMenuViewDelegate> menuViewDelegateProvider,
      Provider<EditPageMenuContract.MenuViewCallback> menuViewCallbackProvider,
      Provider<EditPageViewDelegate> viewDelegateProvider,
      Provider<LocationPickerLauncher> locationPickerLauncherProvider,
      Provider<WebViewDarkModeThemer> webViewDarkModeThemerProvider,
      Provider<EditPageMenuViewFactory> editPageMenuViewFactoryProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    this.editPagePresenterProvider = editPagePresenterProvider;
    this.viewPageActivityLauncherProvider = viewPageActivityLauncherProvider;
    this.editorActivityLauncherProvider = editorActivityLauncherProvider;
    this.restrictionsScreenLauncherProvider = restrictionsScreenLauncherProvider;
    this.editorFormatStoreProvider = editorFormatStoreProvider;
    this.pageEditorFormatterProvider = pageEditorFormatterProvider;
    this.menuViewDelegateProvider = menuViewDelegateProvider;
    this.menuViewCallbackProvider = menuViewCallbackProvider;
    this.viewDelegateProvider = viewDelegateProvider;
    this.locationPickerLauncherProvider = locationPickerLauncherProvider;
    this.webViewDarkModeThemerProvider = webViewDarkModeThemerProvider;
    this.editPageMenuViewFactoryProvider = editPageMenuViewFactoryProvider;
    this.messageDelegateProvider = messageDelegateProvider;
  }

  @Override
  public LegacyEditorFragment get() {
    // The twelve constructor providers are resolved in a fixed order, from the presenter first to
    // the menu view factory last. That order must match the LegacyEditorFragment constructor, and
    // a provider that throws ends the call before any member injection.
    LegacyEditorFragment instance = newInstance(editPagePresenterProvider.get(), viewPageActivityLauncherProvider.get(), editorActivityLauncherProvider.get(), restrictionsScreenLauncherProvider.get(), editorFormatStoreProvider.get(), pageEditorFormatterProvider.get(), menuViewDelegateProvider.get(), menuViewCallbackProvider.get(), viewDelegateProvider.get(), locationPickerLauncherProvider.get(), webViewDarkModeThemerProvider.get(), editPageMenuViewFactoryProvider.get());
    // The message delegate can only be set once the instance exists. It reaches the fragment
    // through the base fragment injector rather than through its constructor.
    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    return instance;
  }

  /**
   * Parameters follow the constructor's order exactly, with messageDelegateProvider last.
   */
  public static LegacyEditorFragment_Factory create(
      Provider<EditPagePresenter> editPagePresenterProvider,
      Provider<ViewPageActivityLauncher> viewPageActivityLauncherProvider,
      Provider<EditorActivityLauncher> editorActivityLauncherProvider,
      Provider<RestrictionsScreenLauncher> restrictionsScreenLauncherProvider,
      Provider<EditorFormatStore> editorFormatStoreProvider,
      Provider<EditorFormatter> pageEditorFormatterProvider,
      Provider<EditPageMenuViewDelegate> menuViewDelegateProvider,
      Provider<EditPageMenuContract.MenuViewCallback> menuViewCallbackProvider,
      Provider<EditPageViewDelegate> viewDelegateProvider,
      Provider<LocationPickerLauncher> locationPickerLauncherProvider,
      Provider<WebViewDarkModeThemer> webViewDarkModeThemerProvider,
      Provider<EditPageMenuViewFactory> editPageMenuViewFactoryProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    return new LegacyEditorFragment_Factory(editPagePresenterProvider, viewPageActivityLauncherProvider, editorActivityLauncherProvider, restrictionsScreenLauncherProvider, editorFormatStoreProvider, pageEditorFormatterProvider, menuViewDelegateProvider, menuViewCallbackProvider, viewDelegateProvider, locationPickerLauncherProvider, webViewDarkModeThemerProvider, editPageMenuViewFactoryProvider, messageDelegateProvider);
  }

  /**
   * Builds a fragment from resolved values only. A caller that uses this directly gets a fragment
   * without an injected MessageDelegate.
   */
  public static LegacyEditorFragment newInstance(EditPagePresenter editPagePresenter,
      ViewPageActivityLauncher viewPageActivityLauncher,
      EditorActivityLauncher editorActivityLauncher,
      RestrictionsScreenLauncher restrictionsScreenLauncher, EditorFormatStore editorFormatStore,
      EditorFormatter pageEditorFormatter, EditPageMenuViewDelegate menuViewDelegate,
      EditPageMenuContract.MenuViewCallback menuViewCallback, EditPageViewDelegate viewDelegate,
      LocationPickerLauncher locationPickerLauncher, WebViewDarkModeThemer webViewDarkModeThemer,
      EditPageMenuViewFactory editPageMenuViewFactory) {
    return new LegacyEditorFragment(editPagePresenter, viewPageActivityLauncher, editorActivityLauncher, restrictionsScreenLauncher, editorFormatStore, pageEditorFormatter, menuViewDelegate, menuViewCallback, viewDelegate, locationPickerLauncher, webViewDarkModeThemer, editPageMenuViewFactory);
  }
}
