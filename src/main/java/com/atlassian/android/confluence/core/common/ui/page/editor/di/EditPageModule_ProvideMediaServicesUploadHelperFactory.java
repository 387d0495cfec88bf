/*
 * Wires a MediaServicesUploadHelper from eleven dependencies: the local draft and remote page id
 * providers, a FileStoreDelegate, the EditPageUploadStore, an ErrorDispatcher,
 * CompositeDisposables, a MediaServicesConfiguration, a FileStoreMetadataCache, a SiteConfig and
 * two RxJava Schedulers. The constructor and create() only store Providers. get() resolves every
 * one of them in a single call and forwards them, in order, to
 * EditPageModule.provideMediaServicesUploadHelper. The id providers it takes are the same types
 * that the module's draftIdProvider and pageIdProvider methods return.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.LocalDraftIdProvider;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreDelegate;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreMetadataCache;
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesUploadHelper;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EditPageModule_ProvideMediaServicesUploadHelperFactory implements Factory<MediaServicesUploadHelper> {
  private final EditPageModule module;

  private final Provider<LocalDraftIdProvider> localDraftIdProvider;

  private final Provider<RemotePageIdProvider> pageIdProvider;

  private final Provider<FileStoreDelegate> fileStoreDelegateProvider;

  private final Provider<EditPageUploadStore> editPageUploadStoreProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

  private final Provider<FileStoreMetadataCache> fileStoreMetadataCacheProvider;

  /**
   * Despite its name, this field supplies the SiteConfig binding; it reaches the module as the
   * fabricEditorConfig argument.
   */
  private final Provider<SiteConfig> fabricEditorConfigProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider have the same type, Provider<Scheduler>, so only
   * their position tells them apart. Swapping them in the constructor, in create() or in get()
   * would still compile but would pass the io scheduler where the main one is expected.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * The parameter order here must match create() and the static provideMediaServicesUploadHelper
   * one for one. When adding a dependency, update all three together.
   */
  public EditPageModule_ProvideMediaServicesUploadHelperFactory(EditPageModule module,
      Provider<LocalDraftIdProvider> localDraftIdProvider,
      Provider<RemotePageIdProvider> pageIdProvider,
      Provider<FileStoreDelegate> fileStoreDelegateProvider,
      Provider<EditPageUploadStore> editPageUploadStoreProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<FileStoreMetadataCache> fileStoreMetadataCacheProvider,
      Provider<SiteConfig> fabricEditorConfigProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.localDraftIdProvider = localDraftIdProvider;
    this.pageIdProvider = pageIdProvider;
    this.fileStoreDelegateProvider = fileStoreDelegateProvider;
    this.editPageUploadStoreProvider = editPageUploadStoreProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
    this.fileStoreMetadataCacheProvider = fileStoreMetadataCacheProvider;
    this.fabricEditorConfigProvider = fabricEditorConfigProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public MediaServicesUploadHelper get() {
    // The providers are invoked left to right, so a failure in one stops the later ones from being
    // called. Each get() resolves all eleven again, and the helper receives whatever instances
    // those bindings return.
    return provideMediaServicesUploadHelper(module, localDraftIdProvider.get(), pageIdProvider.get(), fileStoreDelegateProvider.get(), editPageUploadStoreProvider.get(), errorDispatcherProvider.get(), compositeDisposablesProvider.get(), mediaServicesConfigurationProvider.get(), fileStoreMetadataCacheProvider.get(), fabricEditorConfigProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument and adds no logic of its own.
   */
  public static EditPageModule_ProvideMediaServicesUploadHelperFactory create(
      EditPageModule module, Provider<LocalDraftIdProvider> localDraftIdProvider,
      Provider<RemotePageIdProvider> pageIdProvider,
      Provider<FileStoreDelegate> fileStoreDelegateProvider,
      Provider<EditPageUploadStore> editPageUploadStoreProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<FileStoreMetadataCache> fileStoreMetadataCacheProvider,
      Provider<SiteConfig> fabricEditorConfigProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new EditPageModule_ProvideMediaServicesUploadHelperFactory(module, localDraftIdProvider, pageIdProvider, fileStoreDelegateProvider, editPageUploadStoreProvider, errorDispatcherProvider, compositeDisposablesProvider, mediaServicesConfigurationProvider, fileStoreMetadataCacheProvider, fabricEditorConfigProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static MediaServicesUploadHelper provideMediaServicesUploadHelper(EditPageModule instance,
      LocalDraftIdProvider localDraftIdProvider, RemotePageIdProvider pageIdProvider,
      FileStoreDelegate fileStoreDelegate, EditPageUploadStore editPageUploadStore,
      ErrorDispatcher errorDispatcher, CompositeDisposables compositeDisposables,
      MediaServicesConfiguration mediaServicesConfiguration,
      FileStoreMetadataCache fileStoreMetadataCache, SiteConfig fabricEditorConfig,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // A null from the module throws here rather than being returned as the helper.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaServicesUploadHelper(localDraftIdProvider, pageIdProvider, fileStoreDelegate, editPageUploadStore, errorDispatcher, compositeDisposables, mediaServicesConfiguration, fileStoreMetadataCache, fabricEditorConfig, ioScheduler, mainScheduler));
  }
}
