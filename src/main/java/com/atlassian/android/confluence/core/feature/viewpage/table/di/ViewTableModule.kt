/*
 * Supplies the table view's navigation and web helpers within ViewTableScope. ViewTableDelegate is
 * created once per component and also serves as the NavigationLauncher. The media link opener and
 * the link and mention handlers all receive it. DefaultNavigationHelper combines the site URL with
 * those handlers and the content action provider. The logger and interceptor bindings expose their
 * default implementations.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultAuthWebRequestInterceptor
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultUnsupportedWebViewRequestLogger
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger
import com.atlassian.android.confluence.core.feature.viewpage.media.DefaultMediaLinkOpener
import com.atlassian.android.confluence.core.feature.viewpage.media.MediaLinkOpener
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.LinkActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.MediaLinkActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.MentionsActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.NoOpActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLinkStore
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableDelegate
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.DefaultNavigationHelper
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHandlers
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider
import dagger.Module
import dagger.Provides

@Module
open class ViewTableModule {

    @Provides
    @ViewTableScope
    open fun provideViewTabDelegate(): ViewTableDelegate {
        return ViewTableDelegate()
    }

    @Provides
    @ViewTableScope
    open fun provideNavigationHelper(
        site: Site,
        contentActionProvider: ContentActionProvider,
        navigationActionHandlers: NavigationHandlers
    ): NavigationHelper {
        return DefaultNavigationHelper(site.siteUrl, navigationActionHandlers, contentActionProvider)
    }

    @Provides
    @ViewTableScope
    open fun provideViewPageNavigationHandlers(
        navigationLauncher: NavigationLauncher,
        mediaLinkOpener: MediaLinkOpener
    ): NavigationHandlers {
        // Every handler that launches navigation shares the one scoped launcher.
        // MentionsActionHandler receives null as its second argument.
        return NavigationHandlers(
            listOf(
                NoOpActionHandler(),
                LinkActionHandler(navigationLauncher),
                MediaLinkActionHandler(mediaLinkOpener),
                MentionsActionHandler(navigationLauncher, null)
            )
        )
    }

    /**
     * Scoped, so the media handler and any other injection point get the same opener.
     */
    @Provides
    @ViewTableScope
    open fun provideMediaLinkOpener(navigationLauncher: NavigationLauncher): MediaLinkOpener {
        return DefaultMediaLinkOpener(navigationLauncher)
    }

    /**
     * One TableLinkStore per component, so every class it injects shares the same store.
     */
    @Provides
    @ViewTableScope
    open fun provideTableLinkStore(): TableLinkStore = TableLinkStore()

    /**
     * Returns the scoped delegate itself, so navigation launched by the handlers reaches the same
     * ViewTableDelegate instance injected elsewhere in this component.
     */
    @Provides
    @ViewTableScope
    open fun provideNavigationLauncher(viewTableDelegate: ViewTableDelegate): NavigationLauncher =
        viewTableDelegate

    /**
     * Not scoped here, so whether injections share one instance depends on how
     * DefaultUnsupportedWebViewRequestLogger itself is provided.
     */
    @Provides
    open fun provideUnsupportedWebViewRequestLogger(
        impl: DefaultUnsupportedWebViewRequestLogger
    ): UnsupportedWebViewRequestLogger = impl

    @Provides
    open fun provideWebRequestInterceptor(
        impl: DefaultAuthWebRequestInterceptor
    ): AuthenticatedWebRequestInterceptor = impl
}
