/*
 * A Dagger module for the full page editor subcomponent. It binds interfaces to their default
 * implementations, builds a few objects by hand, and registers the editor fragment and a qualified
 * FragmentFactory. Bindings marked @FullPageEditorScope are created once per component and shared
 * by everything that injects them within it, which is how the fragment and the menu view work on
 * one menu delegate. Unscoped bindings are built again at each injection. Set and map
 * contributions are added to collections that their consumers receive whole.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.CompactEditorConfig
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaUploadFailedListener
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MentionProviderDelegate
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SpaceIdProvider
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore
import com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.DefaultEditPageMenuViewDelegate
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate
import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.HybridEditorDarkModeThemer
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.DIFragmentFactory
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.drafts.usecase.ClearLocalDraftsUseCase
import com.atlassian.android.confluence.core.feature.drafts.usecase.DeleteRemoteDraftUseCase
import com.atlassian.android.confluence.core.feature.editors.R
import com.atlassian.android.confluence.core.feature.editors.analytics.track.DefaultEditorEventsLogger
import com.atlassian.android.confluence.core.feature.editors.analytics.track.EditorEventsLogger
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequestExecutor
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.FullPageEditorFragment
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.eventsource.MediaUploadEventSource
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseExistingDraftUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseExistingPageUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseNewDraftUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseNewUnpublishedPageUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultRefreshDraftUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.EditPageDeleteRemoteDraftUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingDraftUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingPageUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewDraftUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewUnpublishedPageUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.RefreshDraftUseCase
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NoOpNavigationHelper
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.toAnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
class FullPageEditorModule {

    /**
     * One CompositeDisposables per component, shared by every injection inside it.
     */
    @FullPageEditorScope
    @Provides
    fun provideCompositeDisposables(): CompositeDisposables {
        return CompositeDisposables()
    }

    /**
     * Unscoped, so each injection gets a new analytics context, built from the user screen tracker
     * for the edit page screen name.
     */
    @Provides
    fun provideAnalyticsContextProvider(atlassianUserTracking: AtlassianUserTracking): AnalyticsContextProvider {
        return atlassianUserTracking.userScreenTracker(Screen.EditPageScreen.name).toAnalyticsContextProvider()
    }

    @Provides
    fun provideEditorTrackEventsLogger(connieUserTracker: ConnieUserTracker): EditorEventsLogger {
        // Passes the tracker and the fixed "v2" argument to the default logger.
        return DefaultEditorEventsLogger(connieUserTracker, "v2")
    }

    @Provides
    fun provideNavigationHelper(): NavigationHelper {
        // The fragment receives this no-op helper and passes it to its renderer delegate in
        // onCreateView.
        return NoOpNavigationHelper()
    }

    @Provides
    fun provideEditPageRequestExecutor(
        editPageProvider: EditPageProvider,
        editPageRequestFactory: EditPageRequestFactory,
        draftProvider: DraftProvider,
        draftPageStore: DraftPageStore,
        editPageUploadStore: EditPageUploadStore
    ): EditPageRequestExecutor {

        // Built by hand from the edit page provider, request factory, draft provider, draft page
        // store and upload store.
        return EditPageRequestExecutor(
            editPageProvider, editPageRequestFactory,
            draftProvider, draftPageStore,
            editPageUploadStore
        )
    }

    @Provides
    fun provideEditPageDeleteRemoteDraftUseCase(
        remotePageIdProvider: RemotePageIdProvider,
        deleteRemoteDraftUseCase: DeleteRemoteDraftUseCase
    ): EditPageDeleteRemoteDraftUseCase {
        // Pairs the page id source bound in pageIdProvider below with the general remote draft
        // deletion use case.
        return EditPageDeleteRemoteDraftUseCase(remotePageIdProvider, deleteRemoteDraftUseCase)
    }

    @Provides
    fun provideClearLocalDraftsUseCase(
        draftProvider: DraftProvider,
        @SiteCoroutineScope coroutineScope: CoroutineScope,
        @Io ioDispatcher: CoroutineDispatcher
    ): ClearLocalDraftsUseCase {
        // Gets the site-qualified coroutine scope, not the view-model scope bound on the component
        // builder, together with the IO dispatcher.
        return ClearLocalDraftsUseCase(draftProvider, coroutineScope, ioDispatcher)
    }

    /**
     * Adds the fragment to the Fragment map under its class key. The fragment's own dependencies
     * come through its constructor.
     */
    @Provides
    @IntoMap
    @FragmentKey(FullPageEditorFragment::class)
    fun providesFullPageEditorFragment(impl: FullPageEditorFragment): Fragment {
        return impl
    }

    /**
     * The FragmentFactory that FullPageEditorComponent.fragmentFactory() returns under the same
     * qualifier.
     */
    @FullPageEditorQualifier
    @Provides
    fun fragmentFactory(impl: DIFragmentFactory): FragmentFactory {
        return impl
    }

    /**
     * FullPageEditorIdProvider answers both RemotePageIdProvider here and ContentIdProvider below.
     */
    @Provides
    fun pageIdProvider(fpeIdProvider: FullPageEditorIdProvider): RemotePageIdProvider {
        return fpeIdProvider
    }

    @Provides
    fun provideContentIdProvider(fullPageEditorIdProvider: FullPageEditorIdProvider): ContentIdProvider {
        return fullPageEditorIdProvider
    }

    /**
     * One editor factory per component. The fragment receives it and passes it to the renderer
     * delegate.
     */
    @FullPageEditorScope
    @Provides
    fun provideEditorFactory(impl: DefaultEditorFactory): EditorFactory {
        return impl
    }

    /**
     * The four initialise use case bindings map each interface to its default implementation.
     */
    @Provides
    fun provideInitialiseExistingPageUseCase(impl: DefaultInitialiseExistingPageUseCase): InitialiseExistingPageUseCase {
        return impl
    }

    @Provides
    fun provideInitialiseNewUnpublishedPageUseCase(impl: DefaultInitialiseNewUnpublishedPageUseCase): InitialiseNewUnpublishedPageUseCase {
        return impl
    }

    @Provides
    fun provideInitialiseExistingDraftUseCase(impl: DefaultInitialiseExistingDraftUseCase): InitialiseExistingDraftUseCase {
        return impl
    }

    @Provides
    fun provideInitialiseNewDraftUseCase(impl: DefaultInitialiseNewDraftUseCase): InitialiseNewDraftUseCase {
        return impl
    }

    /**
     * The hybrid editor themer is the WebViewDarkModeThemer for this component.
     */
    @Provides
    fun provideHybridEditorDarkModeThemer(impl: HybridEditorDarkModeThemer): WebViewDarkModeThemer {
        return impl
    }

    /**
     * This binding and the next both go into the Set of MediaUploadFailedListener. Code that
     * injects the set gets the event source and the logging listener together.
     */
    @Provides
    @IntoSet
    fun provideLoggingMediaUploadEventSource(impl: MediaUploadEventSource): MediaUploadFailedListener {
        return impl
    }

    @Provides
    @IntoSet
    fun provideLoggingMediaUploadFailedListener(impl: LoggingMediaUploadFailedListener): MediaUploadFailedListener {
        return impl
    }

    @Provides
    fun provideMediaUploaderListener(impl: DefaultMediaUploaderListener): MediaUploaderListener {
        return impl
    }

    /**
     * One mention delegate per component, shared by every injection inside it.
     */
    @FullPageEditorScope
    @Provides
    fun provideMentionProviderDelegate(impl: DefaultMentionProviderDelegate): MentionProviderDelegate {
        return impl
    }

    /**
     * One menu delegate per component. The fragment sets its view in onCreate, clears it in
     * onDestroy, and calls it for menu and button state in between.
     */
    @FullPageEditorScope
    @Provides
    fun provideMenuViewDelegate(impl: DefaultEditPageMenuViewDelegate): EditPageMenuViewDelegate {
        return impl
    }

    /**
     * Binds the refresh use case interface to its default implementation.
     */
    @Provides
    fun provideRefreshDraftUseCase(impl: DefaultRefreshDraftUseCase): RefreshDraftUseCase {
        return impl
    }

    /**
     * Binds the space id interface to its default implementation.
     */
    @Provides
    fun provideSpaceIdProvider(spaceIdProvider: DefaultSpaceIdProvider): SpaceIdProvider {
        return spaceIdProvider
    }

    @Provides
    fun provideCompactEditorConfig(): CompactEditorConfig {
        // The config is given the root_v view id from this module's resources.
        return CompactEditorConfig(R.id.root_v)
    }
}
