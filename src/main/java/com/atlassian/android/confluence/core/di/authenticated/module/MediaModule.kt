/*
 * Wires media file access and media token handling for a signed-in account. Both REST clients are
 * created from the `@RetrofitWithTimeout` Retrofit. The file store client feeds both the file
 * provider and the metadata provider, and the metadata provider also reads the
 * `DbFileStoreMetadataDbClient` from the database module. `FileStoreDelegate` joins the file,
 * metadata and upload info providers; the metadata cache wraps the delegate, the client-id auth
 * factory wraps the cache, and the token manager combines that factory with the token cache and
 * the token provider. Account-scoped bindings give one instance per account component, so unscoped
 * bindings that depend on them still share those instances.
 */
package com.atlassian.android.confluence.core.di.authenticated.module

import android.content.Context

import com.atlassian.android.confluence.core.common.db.content.media.DbFileStoreMetadataDbClient
import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfoClient
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher
import com.atlassian.android.confluence.core.common.internal.account.provider.DefaultAccountMatcher
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSessionCache
import com.atlassian.android.confluence.core.common.internal.media.DefaultContentMediaSessionCache
import com.atlassian.android.confluence.core.common.internal.media.DownloadContentMediaSessionCache
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionStore
import com.atlassian.android.confluence.core.common.network.qualifier.RetrofitWithTimeout
import com.atlassian.android.confluence.core.common.ui.page.media.DefaultFileStoreDelegate
import com.atlassian.android.confluence.core.common.ui.page.media.DefaultFileStoreMetadataCache
import com.atlassian.android.confluence.core.common.ui.page.media.DefaultMediaServicesClientIdAuthFactory
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreDelegate
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreMetadataCache
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesClientIdAuthFactory
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.DefaultMediaTokenCache
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.DefaultMediaTokenManager
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.MediaTokenCache
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.MediaTokenManager
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.DefaultRestMediaTokenClient
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.RestMediaTokenClient
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.DefaultMediaTokenProvider
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.MediaTokenProvider
import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.DefaultRestFileStoreClient
import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.RestFileStoreClient
import com.atlassian.android.confluence.core.model.provider.content.file.DefaultFileProvider
import com.atlassian.android.confluence.core.model.provider.content.file.FileProvider
import com.atlassian.android.confluence.core.model.provider.content.filestore.DefaultFileStoreMetadataProvider
import com.atlassian.android.confluence.core.model.provider.content.filestore.FileStoreInfoProvider
import com.atlassian.android.confluence.core.model.provider.content.uploads.DefaultUploadInfoProvider
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider
import com.atlassian.mobilekit.editor.mini.MiniEditorConfigurationCapabilities
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.editor.FLAG_CONTENT_ENABLED_EMOJIS
import com.atlassian.mobilekit.module.editor.FLAG_CONTENT_ENABLED_MEDIA
import com.atlassian.mobilekit.module.editor.FLAG_CONTENT_ENABLED_MENTIONS

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import retrofit2.Retrofit

@Module
class MediaModule {

    /**
     * `provideFileProvider` and `provideFileStoreMetadataProvider` both receive this one
     * account-scoped instance.
     */
    @AccountScope
    @Provides
    fun provideRestFileStoreClient(
        @RetrofitWithTimeout retrofit: Retrofit
    ): RestFileStoreClient = DefaultRestFileStoreClient(retrofit)

    /**
     * Returns the `FileStoreInfoProvider` interface. The constructor takes the database client
     * first and the REST client second, the reverse of the parameter order here.
     */
    @AccountScope
    @Provides
    fun provideFileStoreMetadataProvider(
        restFileStoreClient: RestFileStoreClient,
        dbFileStoreMetadataDbClient: DbFileStoreMetadataDbClient
    ): FileStoreInfoProvider = DefaultFileStoreMetadataProvider(
            dbFileStoreMetadataDbClient,
            restFileStoreClient
    )

    /**
     * Takes `FileProvider` and `UploadInfoProvider`, which are declared further down. Dagger
     * resolves bindings by type, so their order in the module does not matter.
     */
    @AccountScope
    @Provides
    fun provideFileStoreDelegate(
        fileProvider: FileProvider,
        fileStoreInfoProvider: FileStoreInfoProvider,
        uploadInfoProvider: UploadInfoProvider
    ): FileStoreDelegate =
            DefaultFileStoreDelegate(fileProvider, fileStoreInfoProvider, uploadInfoProvider)

    /**
     * Receives the account-scoped `DbUploadInfoClient`, which already has the account's user set
     * when it arrives.
     */
    @AccountScope
    @Provides
    fun provideUploadInfoProvider(dbDraftUploadInfoClient: DbUploadInfoClient): UploadInfoProvider =
            DefaultUploadInfoProvider(dbDraftUploadInfoClient)

    /**
     * Wraps the same `RestFileStoreClient` instance that the metadata provider uses.
     */
    @AccountScope
    @Provides
    fun provideFileProvider(restFileStoreClient: RestFileStoreClient): FileProvider =
            DefaultFileProvider(restFileStoreClient)

    @AccountScope
    @Provides
    fun provideFileStoreMetadataCache(
        fileStoreDelegate: FileStoreDelegate
    ): FileStoreMetadataCache = DefaultFileStoreMetadataCache(fileStoreDelegate)

    /**
     * Unscoped, so each injection point gets a new factory, but every one of them wraps the same
     * account-scoped `FileStoreMetadataCache`.
     */
    @Provides
    fun provideMediaServicesClientIdAuthFactory(
        fileStoreMetadataCache: FileStoreMetadataCache
    ): MediaServicesClientIdAuthFactory =
            DefaultMediaServicesClientIdAuthFactory(fileStoreMetadataCache)

    /**
     * Account-scoped, so every consumer in the account component shares one token cache instance.
     */
    @AccountScope
    @Provides
    fun provideMediaTokenCache(): MediaTokenCache = DefaultMediaTokenCache()

    @AccountScope
    @Provides
    fun provideMediaTokenProvider(restMediaTokenClient: RestMediaTokenClient): MediaTokenProvider =
            DefaultMediaTokenProvider(restMediaTokenClient)

    @AccountScope
    @Provides
    fun provideMediaTokenManager(
        mediaTokenCache: MediaTokenCache,
        mediaServicesClientIdAuthFactory: MediaServicesClientIdAuthFactory,
        mediaTokenProvider: MediaTokenProvider,
        errorDispatcher: ErrorDispatcher,
        @Io ioScheduler: Scheduler,
        @Main mainScheduler: Scheduler,
        applicationScopedDisposable: ApplicationScopedDisposable
    ): MediaTokenManager = DefaultMediaTokenManager(
            mediaTokenCache,
            mediaServicesClientIdAuthFactory,
            mediaTokenProvider,
            errorDispatcher,
            ioScheduler,
            mainScheduler,
            applicationScopedDisposable
    )

    /**
     * Matches on the account's `remoteId`, whereas the database clients are given `uniqueUserId`.
     * Both ids come from the same `ConnieAccount`.
     */
    @AccountScope
    @Provides
    fun provideAccountPredicate(connieAccount: ConnieAccount): AccountMatcher {
        return DefaultAccountMatcher(connieAccount.remoteId)
    }

    @AccountScope
    @Provides
    fun provideRestMediaTokenClient(
        @RetrofitWithTimeout retrofit: Retrofit
    ): RestMediaTokenClient = DefaultRestMediaTokenClient(retrofit)

    @MediaSessionStore
    @AccountScope
    @Provides
    fun provideMediaSessionStore(context: Context): PreferenceStore =
            SharedPreferenceStore(context, "ConfluenceContentMediaSessionPrefs")

    /**
     * Builds a single bitmask by OR-ing the three content flags, so one configuration carries
     * mentions, emojis and media together. Another flag would be OR-ed into the same expression.
     */
    @AccountScope
    @Provides
    fun provideMiniEditorCapabilities(): MiniEditorConfigurationCapabilities =
            MiniEditorConfigurationCapabilities(
                    FLAG_CONTENT_ENABLED_MENTIONS or FLAG_CONTENT_ENABLED_EMOJIS or FLAG_CONTENT_ENABLED_MEDIA
            )

    /**
     * Dagger keys generic bindings on the full type, so this download-only session cache and the
     * upload one below are distinct bindings of `ContentMediaSessionCache`.
     */
    @Provides
    fun provideDownloadContentMediaSessionCache(impl: DownloadContentMediaSessionCache): ContentMediaSessionCache<ContentMediaSession.DownloadOnlyContentMediaSession> =
            impl

    /**
     * Binds the upload-session variant to `DefaultContentMediaSessionCache`. The method is
     * unscoped, so instance reuse depends only on how that class itself is scoped.
     */
    @Provides
    fun provideUploadTokenMediaSessionCache(impl: DefaultContentMediaSessionCache): ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession> =
            impl
}
