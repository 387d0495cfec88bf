/*
 * Dagger module that wires the legacy page editor, with most bindings held as one instance per
 * FullPageEditorScope so that stores, disposables and delegates are shared within an editor
 * session. The three id-provider bindings all hand out the same EditPageIdProvider, so the upload
 * helper and content lookups read the presenter that the editor sets on it. The upload helper and
 * its upload listener point at each other, so the helper is built first and the listener is
 * attached to the uploader afterwards. Bindings marked LegacyEditorQualifier must be requested
 * with that qualifier.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore
import com.atlassian.android.confluence.core.common.ui.page.editor.LegacyEditorFragment
import com.atlassian.android.confluence.core.common.ui.page.editor.LocalDraftIdProvider
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.DefaultEditPageMenuViewDelegate
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageViewDelegate
import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatStore
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatter
import com.atlassian.android.confluence.core.common.ui.page.editor.format.PageEditorFormatter
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract
import com.atlassian.android.confluence.core.common.ui.page.editor.publish.PublishErrorHandler
import com.atlassian.android.confluence.core.common.ui.page.editor.upload.EditPageUploadListener
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreDelegate
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreMetadataCache
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesUploadHelper
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.editors.analytics.track.DefaultEditorEventsLogger
import com.atlassian.android.confluence.core.feature.editors.analytics.track.EditorEventsLogger
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequestExecutor
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorScope
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

/**
 * The class and every provider are open, so a subclass can replace any single binding.
 */
@Module
open class EditPageModule {

    /**
     * Scoped, so this is also the instance that provideMenuViewCallback returns as the menu
     * callback within the same scope.
     */
    @LegacyEditorQualifier
    @FullPageEditorScope
    @Provides
    open fun provideEditPageDelegate(): EditPageViewDelegate = EditPageViewDelegate()

    /**
     * Builds one uploader per scope and shares it between the helper, which starts uploads, and
     * the listener, which reacts to their results.
     */
    @FullPageEditorScope
    @Provides
    open fun provideMediaServicesUploadHelper(
        @LegacyEditorQualifier localDraftIdProvider: LocalDraftIdProvider,
        @LegacyEditorQualifier pageIdProvider: RemotePageIdProvider,
        fileStoreDelegate: FileStoreDelegate,
        editPageUploadStore: EditPageUploadStore,
        errorDispatcher: ErrorDispatcher,
        compositeDisposables: CompositeDisposables,
        mediaServicesConfiguration: MediaServicesConfiguration,
        fileStoreMetadataCache: FileStoreMetadataCache,
        fabricEditorConfig: SiteConfig,
        @Io ioScheduler: Scheduler,
        @Main mainScheduler: Scheduler
    ): MediaServicesUploadHelper {
        // useProxyUri follows the site's newMediaUploader flag.
        val uploader = MediaUploader(
            mediaServicesConfiguration,
            useProxyUri = fabricEditorConfig.newMediaUploader
        )
        val helper = MediaServicesUploadHelper(
            localDraftIdProvider,
            pageIdProvider,
            fileStoreDelegate,
            editPageUploadStore,
            uploader,
            ioScheduler,
            mainScheduler
        )
        // The listener is attached only after the helper exists, because the listener needs the
        // helper. It receives the same scoped upload store, disposables and schedulers as the
        // helper.
        uploader.withMediaUploaderListener(
            EditPageUploadListener(
                editPageUploadStore,
                errorDispatcher,
                helper,
                compositeDisposables,
                ioScheduler,
                mainScheduler
            )
        )
        return helper
    }

    /**
     * Scoped, so the upload helper, its listener and each request executor share one upload store
     * per scope.
     */
    @FullPageEditorScope
    @Provides
    open fun provideEditPageStore(): EditPageUploadStore = EditPageUploadStore()

    @FullPageEditorScope
    @Provides
    open fun provideEditorFormatStore(): EditorFormatStore = EditorFormatStore()

    /**
     * One container per scope, which the upload listener receives.
     */
    @FullPageEditorScope
    @Provides
    open fun provideCompositeDisposables(): CompositeDisposables = CompositeDisposables()

    @FullPageEditorScope
    @Provides
    open fun providePageEditorFormatter(): EditorFormatter = PageEditorFormatter()

    /**
     * Scoped, so PublishErrorHandler and every EditPageRequestExecutor use the same draft store.
     */
    @FullPageEditorScope
    @Provides
    open fun provideDraftPageStore(draftProvider: DraftProvider): DraftPageStore = DraftPageStore(draftProvider)

    @FullPageEditorScope
    @Provides
    open fun providePublishErrorHandler(draftPageStore: DraftPageStore): PublishErrorHandler = PublishErrorHandler(draftPageStore)

    /**
     * Unscoped, so each injection gets a new executor, although the stores it holds are the scoped
     * shared ones.
     */
    @LegacyEditorQualifier
    @Provides
    open fun provideEditPageRequestExecutor(
        editPageProvider: EditPageProvider,
        editPageRequestFactory: EditPageRequestFactory,
        draftProvider: DraftProvider,
        draftPageStore: DraftPageStore,
        editPageUploadStore: EditPageUploadStore
    ): EditPageRequestExecutor = EditPageRequestExecutor(
        editPageProvider,
        editPageRequestFactory,
        draftProvider,
        draftPageStore,
        editPageUploadStore
    )

    /**
     * Unscoped. Each logger reports through the tracker with the fixed tag "legacyEditor".
     */
    @LegacyEditorQualifier
    @Provides
    open fun provideEditorEventsLogger(
        connieUserTracker: ConnieUserTracker
    ): EditorEventsLogger = DefaultEditorEventsLogger(connieUserTracker, "legacyEditor")

    /**
     * This binding and the next two return the object passed in unchanged. Because
     * EditPageIdProvider carries FullPageEditorScope, all three interfaces resolve to one object
     * and therefore to one presenter.
     */
    @LegacyEditorQualifier
    @Provides
    open fun draftIdProvider(editPageIdProvider: EditPageIdProvider): LocalDraftIdProvider = editPageIdProvider

    @LegacyEditorQualifier
    @Provides
    open fun pageIdProvider(editPageIdProvider: EditPageIdProvider): RemotePageIdProvider = editPageIdProvider

    @LegacyEditorQualifier
    @Provides
    open fun provideContentIdProvider(editPageIdProvider: EditPageIdProvider): ContentIdProvider = editPageIdProvider

    /**
     * The menu's callbacks reach the qualified, scoped EditPageViewDelegate, so menu actions and
     * the editor view act on the same delegate.
     */
    @FullPageEditorScope
    @Provides
    open fun provideMenuViewCallback(
        @LegacyEditorQualifier editPageViewDelegate: EditPageViewDelegate
    ): EditPageMenuContract.MenuViewCallback {
        return editPageViewDelegate
    }

    /**
     * Binds the interface to the injected DefaultEditPageMenuViewDelegate.
     */
    @LegacyEditorQualifier
    @FullPageEditorScope
    @Provides
    open fun provideMenuViewDelegate(impl: DefaultEditPageMenuViewDelegate): EditPageMenuViewDelegate = impl

    /**
     * Registers LegacyEditorFragment as a Fragment under a FragmentKey for its own class.
     */
    @FragmentKey(LegacyEditorFragment::class)
    @Provides
    open fun providesLegacyEditorFragment(impl: LegacyEditorFragment): Fragment = impl
}
