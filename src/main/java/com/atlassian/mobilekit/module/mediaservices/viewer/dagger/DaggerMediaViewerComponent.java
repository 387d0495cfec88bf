/*
 * Wires the media viewer's object graph in two levels: a long-lived component built from a
 * MediaViewerModule and, from it, any number of per-activity components built from a
 * MediaViewerActivityModule. The outer component creates one shared copy each of the event sink,
 * fullscreen manager, Retrofit creator, caches and ExecuteOnceOnReady. Each activity component
 * reaches into those through its enclosing instance and adds activity-scoped objects such as the
 * item loader and download receiver. Callers must build the outer component, then an activity
 * component, then call inject on the activity and its fragments, which fills their fields from
 * these providers.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;
import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryCache;
import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryCache_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport_Factory;
import com.atlassian.mobilekit.module.mediaservices.common.util.NotificationUtils;
import com.atlassian.mobilekit.module.mediaservices.viewer.LoadingHelperFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaPagerAdapter;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity_MembersInjector;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment_MembersInjector;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItemsProvider;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItemsProvider_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.Connectivity;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.Connectivity_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.DownloadStatusBroadcastReceiver;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.DownloadStatusBroadcastReceiver_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.PublicDownloaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.PublicDownloaderFactory_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.MetadataLoaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.MetadataLoaderFactory_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.PreviewDownloaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.PreviewDownloaderFactory_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.FileSharer;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareActivityStarter;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareDownloaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareDownloaderFactory_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewRenderer;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.AnalyticsEventListenerFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.AnalyticsEventListenerFactory_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.AudioVideoPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExecuteOnceOnReady;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExecuteOnceOnReady_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExoPlayerCreator;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExoPlayerCreator_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExoPlayerFullscreenHelper;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExoPlayerFullscreenHelper_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document.DocumentPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImageConstraintTransformation_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImageLoader;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImageLoader_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImagePresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImageSizeConstrainer_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading.LoadingPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable.NotViewablePresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Providers wrapped in DoubleCheck.provider return the instance made on the first get() for the
 * whole life of this component; unwrapped ones build a new instance, or call the module again, on
 * every get().
 */
public final class DaggerMediaViewerComponent implements MediaViewerComponent {
   /**
    * The context, tracking and authenticator providers are unscoped, so every get() asks the
    * MediaViewerModule again rather than caching the value here.
    */
   private Provider<Context> context$viewer_releaseProvider;
   private Provider<AtlassianUserTracking> atlassianUserTracking$viewer_releaseProvider;
   /**
    * Held as fields rather than locals because the inner activity component reads them through
    * DaggerMediaViewerComponent.this, so activities share these singletons.
    */
   private Provider<FullscreenManager> fullscreenManagerProvider;
   private Provider<MediaViewerEvents> mediaViewerEventsProvider;
   private Provider<MediaAuthenticator> mediaAuthenticator$viewer_releaseProvider;
   private Provider<MediaInterceptor> mediaInterceptorProvider;
   private Provider<RetrofitCreator> retrofitCreatorProvider;
   private Provider<MetadataCache> metadataCacheProvider;
   private Provider<ImageCache> imageCacheProvider;
   private Provider<BinaryCache> binaryCacheProvider;
   private Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider;

   /**
    * Private so that the only way in is through Builder, which guarantees a non-null module before
    * initialize runs.
    */
   private DaggerMediaViewerComponent(MediaViewerModule module) {
      this.initialize(module);
   }

   /**
    * Each call returns a fresh, empty Builder; nothing is shared between builders.
    */
   public static DaggerMediaViewerComponent.Builder builder() {
      return new DaggerMediaViewerComponent.Builder();
   }

   /**
    * Each factory's create call keeps the provider objects it is handed, so a field must be
    * assigned before it is passed on; moving a line above the one that assigns its dependency
    * would hand a null provider to the factory.
    */
   private void initialize(MediaViewerModule module) {
      // Assigned first because both the events provider and the interceptor provider are created
      // from it just below.
      this.atlassianUserTracking$viewer_releaseProvider = MediaViewerModule_AtlassianUserTracking$viewer_releaseFactory.create(module);
      // Scoped so that the activity, every fragment and every presenter factory see the same
      // FullscreenManager and therefore the same fullscreen state.
      this.fullscreenManagerProvider = DoubleCheck.provider(FullscreenManager_Factory.create());
      // One MediaViewerEvents per outer component, built from the tracking provider and the shared
      // fullscreen manager, so events from all activity components go through a single instance.
      this.mediaViewerEventsProvider = DoubleCheck.provider(MediaViewerEvents_Factory.create(this.atlassianUserTracking$viewer_releaseProvider, this.fullscreenManagerProvider));
      this.mediaAuthenticator$viewer_releaseProvider = MediaViewerModule_MediaAuthenticator$viewer_releaseFactory.create(module);
      // Left unscoped, so each get() makes a new interceptor; within this class the only consumer
      // is the Retrofit creator factory on the next line.
      this.mediaInterceptorProvider = MediaInterceptor_Factory.create(this.atlassianUserTracking$viewer_releaseProvider, this.mediaAuthenticator$viewer_releaseProvider);
      // Scoped, so the interceptor, progress support and logging creator are pulled once, when the
      // single RetrofitCreator is first requested, and all services share it.
      this.retrofitCreatorProvider = DoubleCheck.provider(RetrofitCreator_Factory.create(this.mediaInterceptorProvider, ProgressSupport_Factory.create(), LoggingInterceptorCreator_Factory.create()));
      // Assigned here, after the network chain and before the three caches that are built from it.
      this.context$viewer_releaseProvider = MediaViewerModule_Context$viewer_releaseFactory.create(module);
      // Each cache is a single instance per outer component, so data cached during one activity
      // stays available to later activity components built from the same outer one.
      this.metadataCacheProvider = DoubleCheck.provider(MetadataCache_Factory.create(this.context$viewer_releaseProvider));
      this.imageCacheProvider = DoubleCheck.provider(ImageCache_Factory.create(this.context$viewer_releaseProvider));
      this.binaryCacheProvider = DoubleCheck.provider(BinaryCache_Factory.create(this.context$viewer_releaseProvider));
      // Shared at the outer level, so every audio/video presenter factory in every activity
      // receives the same ExecuteOnceOnReady.
      this.executeOnceOnReadyProvider = DoubleCheck.provider(ExecuteOnceOnReady_Factory.create());
   }

   /**
    * Each call starts a new activity component builder bound to this outer instance; the builder
    * must be given a MediaViewerActivityModule before build.
    */
   public MediaViewerActivityComponent.Builder newMediaViewerActivityComponent() {
      return new DaggerMediaViewerComponent.MediaViewerActivityComponentBuilder();
   }

   /**
    * Collects the one required module; build fails if it was never set.
    */
   public static final class Builder {
      private MediaViewerModule mediaViewerModule;

      private Builder() {
      }

      /**
       * A null module is rejected here with a NullPointerException rather than failing later
       * inside initialize.
       */
      public DaggerMediaViewerComponent.Builder mediaViewerModule(MediaViewerModule module) {
         this.mediaViewerModule = (MediaViewerModule)Preconditions.checkNotNull(module);
         return this;
      }

      public MediaViewerComponent build() {
         // Throws IllegalStateException if mediaViewerModule was never called, so a component
         // cannot exist without its module.
         Preconditions.checkBuilderRequirement(this.mediaViewerModule, MediaViewerModule.class);
         return new DaggerMediaViewerComponent(this.mediaViewerModule);
      }
   }

   /**
    * Non-static inner class, so each instance is tied to the outer component that created it and
    * uses its shared providers; its own DoubleCheck fields are singletons only within one activity
    * component.
    */
   private final class MediaViewerActivityComponentImpl implements MediaViewerActivityComponent {
      /**
       * Fragment manager, file locators, context, activity and layout inflater come from the
       * activity module and are cached on first use, so repeated injections within this component
       * reuse the same values.
       */
      private Provider<FragmentManager> fragmentManagerProvider;
      private Provider<Context> context$viewer_releaseProvider;
      private Provider<FileLocators> fileLocatorsProvider;
      private Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider;
      private Provider<MetadataService> provideMetadataServiceProvider;
      private Provider<MetadataLoaderFactory> metadataLoaderFactoryProvider;
      private Provider<ImageService> imageServiceProvider;
      private Provider<BinaryService> binaryServiceProvider;
      private Provider<PreviewDownloaderFactory> previewDownloaderFactoryProvider;
      private Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider;
      private Provider<PublicDownloaderFactory> publicDownloaderFactoryProvider;
      private Provider<ShareDownloaderFactory> shareDownloaderFactoryProvider;
      private Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;
      private Provider<MediaViewerActivity> mediaViewerActivityProvider;
      private Provider<Connectivity> connectivityProvider;
      private Provider<MediaViewerItemsProvider> mediaViewerItemsProvider;
      private Provider<LayoutInflater> layoutInflater$viewer_releaseProvider;
      private Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider;
      private Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider;
      private Provider<ExoPlayerCreator> exoPlayerCreatorProvider;
      private Provider<ImageLoader> imageLoaderProvider;
      private Provider<FileDownloader> fileDownloaderProvider;

      /**
       * Constructed only through MediaViewerActivityComponentBuilder, which has already checked
       * that the module is non-null.
       */
      private MediaViewerActivityComponentImpl(MediaViewerActivityModule module) {
         this.initialize(module);
      }

      /**
       * As in the outer initialize, each provider is assigned before any factory that depends on
       * it is created, for example context before the receiver, the services and Connectivity.
       */
      private void initialize(MediaViewerActivityModule module) {
         this.fragmentManagerProvider = DoubleCheck.provider(MediaViewerActivityModule_FragmentManager$viewer_releaseFactory.create(module));
         this.fileLocatorsProvider = DoubleCheck.provider(MediaViewerActivityModule_FileLocators$viewer_releaseFactory.create(module));
         this.context$viewer_releaseProvider = DoubleCheck.provider(MediaViewerActivityModule_Context$viewer_releaseFactory.create(module));
         // One receiver per activity component, built from the activity-level context and the
         // shared event sink; the same instance is injected into the activity.
         this.downloadStatusBroadcastReceiverProvider = DoubleCheck.provider(DownloadStatusBroadcastReceiver_Factory.create(this.context$viewer_releaseProvider, DaggerMediaViewerComponent.this.mediaViewerEventsProvider));
         // The metadata, image and binary services are unscoped: each get() creates a new service
         // object, but all of them reuse the outer component's single RetrofitCreator and caches.
         this.provideMetadataServiceProvider = MetadataService_Factory.create(DaggerMediaViewerComponent.this.retrofitCreatorProvider, DaggerMediaViewerComponent.this.metadataCacheProvider);
         this.metadataLoaderFactoryProvider = MetadataLoaderFactory_Factory.create(this.provideMetadataServiceProvider);
         this.imageServiceProvider = ImageService_Factory.create(this.context$viewer_releaseProvider, DaggerMediaViewerComponent.this.retrofitCreatorProvider, DaggerMediaViewerComponent.this.imageCacheProvider);
         this.binaryServiceProvider = BinaryService_Factory.create(this.context$viewer_releaseProvider, DaggerMediaViewerComponent.this.retrofitCreatorProvider, DaggerMediaViewerComponent.this.binaryCacheProvider);
         // Preview downloads combine the image and binary services; the public and share
         // downloader factories below take other inputs, the authenticated URI builder and the
         // binary service.
         this.previewDownloaderFactoryProvider = PreviewDownloaderFactory_Factory.create(this.imageServiceProvider, this.binaryServiceProvider);
         this.authenticatedUriBuilderProvider = AuthenticatedUriBuilder_Factory.create(DaggerMediaViewerComponent.this.mediaAuthenticator$viewer_releaseProvider);
         this.publicDownloaderFactoryProvider = PublicDownloaderFactory_Factory.create(this.context$viewer_releaseProvider, this.authenticatedUriBuilderProvider, DaggerMediaViewerComponent.this.mediaViewerEventsProvider, this.downloadStatusBroadcastReceiverProvider);
         this.shareDownloaderFactoryProvider = ShareDownloaderFactory_Factory.create(this.binaryServiceProvider);
         // Scoped, so the item loader and the four loader factories it holds are created once per
         // activity component and shared by the items provider, file sharer, file downloaders and
         // loading helpers.
         this.mediaViewerItemLoaderProvider = DoubleCheck.provider(MediaViewerItemLoader_Factory.create(this.metadataLoaderFactoryProvider, this.previewDownloaderFactoryProvider, this.publicDownloaderFactoryProvider, this.shareDownloaderFactoryProvider));
         this.mediaViewerActivityProvider = DoubleCheck.provider(MediaViewerActivityModule_MediaViewerActivity$viewer_releaseFactory.create(module));
         // Unscoped, so every get() through the loading helper factory's provider creates a new
         // Connectivity from the activity context.
         this.connectivityProvider = Connectivity_Factory.create(this.context$viewer_releaseProvider);
         // Scoped, pairing the activity's file locators with the shared item loader so all
         // fragments of one activity read the same items provider.
         this.mediaViewerItemsProvider = DoubleCheck.provider(MediaViewerItemsProvider_Factory.create(this.fileLocatorsProvider, this.mediaViewerItemLoaderProvider));
         this.layoutInflater$viewer_releaseProvider = DoubleCheck.provider(MediaViewerActivityModule_LayoutInflater$viewer_releaseFactory.create(module));
         this.exoPlayerFullscreenHelperProvider = ExoPlayerFullscreenHelper_Factory.create(this.context$viewer_releaseProvider, DaggerMediaViewerComponent.this.fullscreenManagerProvider);
         this.analyticsEventListenerFactoryProvider = AnalyticsEventListenerFactory_Factory.create(DaggerMediaViewerComponent.this.mediaViewerEventsProvider);
         this.exoPlayerCreatorProvider = ExoPlayerCreator_Factory.create(this.context$viewer_releaseProvider);
         // The image loader gets a transformation built around a size constrainer; the chain is
         // unscoped, so each get() builds a new loader and transformation.
         this.imageLoaderProvider = ImageLoader_Factory.create(this.context$viewer_releaseProvider, ImageConstraintTransformation_Factory.create(ImageSizeConstrainer_Factory.create()));
         // Used only by NotViewablePresenterFactory; each get() makes a new FileDownloader around
         // the same cached activity and item loader.
         this.fileDownloaderProvider = FileDownloader_Factory.create(this.mediaViewerActivityProvider, this.mediaViewerItemLoaderProvider);
      }

      /**
       * A new adapter on every call, built from the cached fragment manager, file locators and
       * shared event sink.
       */
      private MediaPagerAdapter getMediaPagerAdapter() {
         return new MediaPagerAdapter(this.fragmentManagerProvider.get(), this.fileLocatorsProvider.get(), (MediaViewerEvents)DaggerMediaViewerComponent.this.mediaViewerEventsProvider.get());
      }

      /**
       * Builds a fresh FileSharer each call; the context and item loader are the scoped ones,
       * while the notification, share-starter and dispatcher helpers are new instances each time.
       */
      private FileSharer getFileSharer() {
         return new FileSharer(this.context$viewer_releaseProvider.get(), this.mediaViewerItemLoaderProvider.get(), new NotificationUtils(), new ShareActivityStarter(), new CoroutineDispatchers());
      }

      /**
       * Builds the downloader directly from the two scoped values, so it holds the same activity
       * and item loader as the ones made by fileDownloaderProvider.
       */
      private FileDownloader getFileDownloader() {
         return new FileDownloader(this.mediaViewerActivityProvider.get(), this.mediaViewerItemLoaderProvider.get());
      }

      /**
       * Passes providers instead of instances, so LoadingHelperFactory decides when to resolve
       * them; only the events, item loader and items provider are cached, so each connectivity or
       * dispatcher request yields a new object.
       */
      private LoadingHelperFactory getLoadingHelperFactory() {
         return new LoadingHelperFactory(CoroutineDispatchers_Factory.create(), this.connectivityProvider, DaggerMediaViewerComponent.this.mediaViewerEventsProvider, this.mediaViewerItemLoaderProvider, this.mediaViewerItemsProvider);
      }

      /**
       * Receives seven providers and resolves them when it needs them; ExecuteOnceOnReady and the
       * fullscreen manager behind the helper come from the outer component, so they are shared
       * across activities.
       */
      private AudioVideoPresenterFactory getAudioVideoPresenterFactory() {
         return new AudioVideoPresenterFactory(this.context$viewer_releaseProvider, this.layoutInflater$viewer_releaseProvider, this.exoPlayerFullscreenHelperProvider, this.analyticsEventListenerFactoryProvider, DaggerMediaViewerComponent.this.executeOnceOnReadyProvider, this.exoPlayerCreatorProvider, this.authenticatedUriBuilderProvider);
      }

      /**
       * Shares the layout inflater, fullscreen manager and event sink with the other presenter
       * factories; only the image loader is new on each get().
       */
      private ImagePresenterFactory getImagePresenterFactory() {
         return new ImagePresenterFactory(this.layoutInflater$viewer_releaseProvider, DaggerMediaViewerComponent.this.fullscreenManagerProvider, this.imageLoaderProvider, DaggerMediaViewerComponent.this.mediaViewerEventsProvider);
      }

      private DocumentPresenterFactory getDocumentPresenterFactory() {
         return new DocumentPresenterFactory(this.layoutInflater$viewer_releaseProvider, DaggerMediaViewerComponent.this.mediaViewerEventsProvider, DaggerMediaViewerComponent.this.fullscreenManagerProvider);
      }

      private LoadingPresenterFactory getLoadingPresenterFactory() {
         return new LoadingPresenterFactory(this.layoutInflater$viewer_releaseProvider, DaggerMediaViewerComponent.this.fullscreenManagerProvider);
      }

      /**
       * The only presenter factory given a download path, through fileDownloaderProvider.
       */
      private NotViewablePresenterFactory getNotViewablePresenterFactory() {
         return new NotViewablePresenterFactory(this.layoutInflater$viewer_releaseProvider, this.fileDownloaderProvider, DaggerMediaViewerComponent.this.fullscreenManagerProvider, DaggerMediaViewerComponent.this.mediaViewerEventsProvider);
      }

      /**
       * Each call builds a new renderer along with five new presenter factories and a new
       * CoroutineDispatchers; nothing here is cached, so each fragment injection gets its own set.
       */
      private MediaViewRenderer getMediaViewRenderer() {
         return new MediaViewRenderer(new CoroutineDispatchers(), this.getAudioVideoPresenterFactory(), this.getImagePresenterFactory(), this.getDocumentPresenterFactory(), this.getLoadingPresenterFactory(), this.getNotViewablePresenterFactory());
      }

      /**
       * Must be called on the activity before it uses its injected fields; it fills them from this
       * activity component.
       */
      public void inject(MediaViewerActivity activity) {
         this.injectMediaViewerActivity(activity);
      }

      /**
       * Call once per fragment; every call builds a new sharer, downloader, loading helper factory
       * and renderer for that fragment.
       */
      public void inject(MediaViewerFragment fragment) {
         this.injectMediaViewerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MediaViewerActivity injectMediaViewerActivity(MediaViewerActivity activity) {
         // The events and fullscreen manager injected here are the same instances the fragments
         // receive, so activity and fragments share the same event sink and fullscreen manager.
         MediaViewerActivity_MembersInjector.injectMediaViewerEvents(activity, (MediaViewerEvents)DaggerMediaViewerComponent.this.mediaViewerEventsProvider.get());
         MediaViewerActivity_MembersInjector.injectMediaPagerAdapter(activity, this.getMediaPagerAdapter());
         MediaViewerActivity_MembersInjector.injectFullscreenManager(activity, (FullscreenManager)DaggerMediaViewerComponent.this.fullscreenManagerProvider.get());
         // The receiver is the cached per-activity instance that PublicDownloaderFactory was also
         // built with, so both use the same object.
         MediaViewerActivity_MembersInjector.injectDownloadStatusBroadcastReceiver(activity, this.downloadStatusBroadcastReceiverProvider.get());
         return activity;
      }

      @CanIgnoreReturnValue
      private MediaViewerFragment injectMediaViewerFragment(MediaViewerFragment fragment) {
         // Helpers that hold state of their own are created new per fragment, while the fullscreen
         // manager and event sink injected below are the shared singletons.
         MediaViewerFragment_MembersInjector.injectFileSharer(fragment, this.getFileSharer());
         MediaViewerFragment_MembersInjector.injectFileDownloader(fragment, this.getFileDownloader());
         MediaViewerFragment_MembersInjector.injectLoadingHelperFactory(fragment, this.getLoadingHelperFactory());
         MediaViewerFragment_MembersInjector.injectFullscreenManager(fragment, (FullscreenManager)DaggerMediaViewerComponent.this.fullscreenManagerProvider.get());
         MediaViewerFragment_MembersInjector.injectMediaViewRenderer(fragment, this.getMediaViewRenderer());
         MediaViewerFragment_MembersInjector.injectMediaViewerEvents(fragment, (MediaViewerEvents)DaggerMediaViewerComponent.this.mediaViewerEventsProvider.get());
         return fragment;
      }
   }

   /**
    * Non-static, so it can only create activity components bound to the outer instance that handed
    * it out.
    */
   private final class MediaViewerActivityComponentBuilder implements MediaViewerActivityComponent.Builder {
      private MediaViewerActivityModule mediaViewerActivityModule;

      public DaggerMediaViewerComponent.MediaViewerActivityComponentBuilder mediaViewerActivityModule(MediaViewerActivityModule module) {
         // Rejects a null module at once with a NullPointerException.
         this.mediaViewerActivityModule = (MediaViewerActivityModule)Preconditions.checkNotNull(module);
         return this;
      }

      public MediaViewerActivityComponent build() {
         // Throws IllegalStateException if no activity module was supplied; otherwise each build
         // call returns a new component with its own activity-scoped singletons.
         Preconditions.checkBuilderRequirement(this.mediaViewerActivityModule, MediaViewerActivityModule.class);
         return new DaggerMediaViewerComponent.MediaViewerActivityComponentImpl(this.mediaViewerActivityModule);
      }
   }
}
