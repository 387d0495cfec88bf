/*
 * Assembles application dependencies on demand from three objects set once in the constructor: a
 * Confluence module, a base module and the mobilekit application services. Each private method
 * builds a fresh object by passing those shared objects, or the results of sibling methods, into
 * static factory methods. Building the Mobius error handler walks a chain: logout, no-connectivity
 * and HTTP handlers are built, combined and then passed to the base module. None of the shown
 * methods caches its result.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.MobilekitApplicationServices;
import com.atlassian.android.confluence.MobilekitApplicationServices_MaybeLogoutUseCaseFactory;
import com.atlassian.android.confluence.core.common.arch.mobius.DefaultMobiusErrorHandler;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.common.error.HttpErrorHandler;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.external.mobilekit.ApplicationScopedNetworkingClientHeadersProvider;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.DefaultWebViewDarkModeThemer;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer;
import com.atlassian.android.confluence.core.feature.viewpage.intent.DefaultViewPageIntentParser;
import com.atlassian.android.confluence.core.feature.viewpage.intent.ViewPageIntentParser;
import com.atlassian.mobilekit.restkit.HeadersProvider;

import javax.inject.Provider;

/**
 * Outer class whose only member here is the nested implementation class below.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Holds the module instances passed at construction and builds each dependency from them
   * whenever it is requested.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final ConfluenceModule confluenceModule;

    private final BaseModule baseModule;

    private final MobilekitApplicationServices mobilekitApplicationServices;

    private Provider<ApplicationScopedNetworkingClientHeadersProvider> applicationScopedNetworkingClientHeadersProvider;

    private Provider<AppPrefs> provideAppPrefsProvider;

    /**
     * Stores only the three modules; the provider fields are not set here, so
     * provideAppPrefsProvider must be assigned before defaultWebViewDarkModeThemer is called.
     */
    private ConfluenceComponentImpl(ConfluenceModule confluenceModule, BaseModule baseModule,
        MobilekitApplicationServices mobilekitApplicationServices) {
      this.confluenceModule = confluenceModule;
      this.baseModule = baseModule;
      this.mobilekitApplicationServices = mobilekitApplicationServices;
    }

    private LifecycleEventSubscriptionDisposer lifecycleEventSubscriptionDisposer() {
      // The composite disposable disposer is built first and then handed to the lifecycle handler
      // factory; both come from the same baseModule.
      return BaseModule_ProvideSubscriptionLifecycleHandlerFactory.provideSubscriptionLifecycleHandler(baseModule, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(baseModule));
    }

    private ApplicationScopedNetworkingClientHeadersProvider applicationScopedNetworkingClientHeadersProvider(
        ) {
      return new ApplicationScopedNetworkingClientHeadersProvider(ConfluenceModule_ProvideActiveSupportedLangProviderFactory.provideActiveSupportedLangProvider(confluenceModule));
    }

    private HeadersProvider namedHeadersProvider() {
      // Wraps a newly built application headers provider, which carries the active
      // supported-language provider, so each call yields new instances.
      return ConfluenceModule_ProvideLocalizationHeaderProviderFactory.provideLocalizationHeaderProvider(confluenceModule, applicationScopedNetworkingClientHeadersProvider());
    }

    private ViewPageIntentParser viewPageIntentParser() {
      return ConfluenceModule_ViewPageIntentParserFactory.viewPageIntentParser(confluenceModule, new DefaultViewPageIntentParser());
    }

    private DefaultWebViewDarkModeThemer defaultWebViewDarkModeThemer() {
      // Reads AppPrefs through the provider on every call, so the themer receives whatever
      // instance the provider returns at that moment.
      return new DefaultWebViewDarkModeThemer(provideAppPrefsProvider.get());
    }

    private WebViewDarkModeThemer webViewDarkModeThemer() {
      return ConfluenceModule_ProvideWebViewDarkModeThemerFactory.provideWebViewDarkModeThemer(confluenceModule, defaultWebViewDarkModeThemer());
    }

    private LogoutErrorHandler logoutErrorHandler() {
      return new LogoutErrorHandler(MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(mobilekitApplicationServices));
    }

    private DefaultMobiusErrorHandler defaultMobiusErrorHandler() {
      // Argument order fixes the handler order: logout, then no-connectivity, then HTTP; a new
      // logout handler and use case are built on each call.
      return new DefaultMobiusErrorHandler(logoutErrorHandler(), displayErrorNoConnectivityErrorHandler(), new HttpErrorHandler());
    }

    private ErrorHandler mobiusErrorsErrorHandler() {
      // The base module receives the default handler and decides which ErrorHandler is returned
      // for Mobius errors.
      return BaseModule_MobiusErrorHandlerFactory.mobiusErrorHandler(baseModule, defaultMobiusErrorHandler());
    }

  }
}
