/*
 * Builds EditPagePresenter objects for Dagger from twenty-seven javax.inject Providers held by one
 * Factory. On each get(), the first twenty-one providers are resolved and passed to the presenter
 * constructor in a fixed order. The last six are resolved afterwards and handed to
 * BaseMvpPresenter_MembersInjector, which sets the base-class schedulers, error dispatcher and
 * disposers on the finished instance. The static create() wraps providers in a factory, and
 * newInstance() builds a presenter from already-resolved values without any providers. The only
 * state is the final provider fields, so one factory can serve any number of get() calls.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageIdProvider;
import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatter;
import com.atlassian.android.confluence.core.common.ui.page.editor.publish.PublishErrorHandler;
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesUploadHelper;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.editors.analytics.track.EditorEventsLogger;
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequestExecutor;
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger calls get() whenever an EditPagePresenter is needed, and each call runs the constructor
 * again through newInstance(). Sharing one presenter therefore depends on how the binding that
 * uses this factory is scoped, not on anything stored here.
 */
public final class EditPagePresenter_Factory implements Factory<EditPagePresenter> {
  /**
   * The providers from here through disposableDisposerProvider feed the constructor. get() reads
   * them in declaration order, which must match the order of the EditPagePresenter constructor
   * parameters.
   */
  private final Provider<EditPageIdProvider> idProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<UploadInfoProvider> uploadInfoProvider;

  private final Provider<MediaServicesUploadHelper> mediaServicesUploadHelperProvider;

  private final Provider<DraftDeletionHelper> draftDeletionHelperProvider;

  private final Provider<EditPageUploadStore> editPageUploadStoreProvider;

  private final Provider<EditorFormatStore> editorFormatStoreProvider;

  private final Provider<EditorFormatter> editorFormatterProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<DraftPageStore> draftPageStoreProvider;

  private final Provider<PublishErrorHandler> publishErrorHandlerProvider;

  private final Provider<EditPageRequestExecutor> editPageRequestExecutorProvider;

  private final Provider<EditorEventsLogger> editorEventsLoggerProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  /**
   * The three Scheduler providers for io, main and computation share one type and differ only by
   * position. Swapping two of them in the constructor or in create() still compiles but silently
   * sends work to the wrong scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  /**
   * These six members providers are kept apart from the constructor's scheduler, error-dispatcher
   * and disposer providers. They are used only after construction, for base-class member
   * injection, so the presenter receives those kinds of dependency twice: once through its
   * constructor and once through the injector.
   */
  private final Provider<Scheduler> membersIoSchedulerProvider;

  private final Provider<Scheduler> membersMainSchedulerProvider;

  private final Provider<Scheduler> membersComputationSchedulerProvider;

  private final Provider<ErrorDispatcher> membersErrorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> membersDisposerProvider;

  private final Provider<CompositeDisposableDisposer> membersDisposableDisposerProvider;

  /**
   * The constructor only stores the providers and calls get() on none of them. No dependency is
   * created until this factory's get() runs, so building the factory early costs nothing and
   * cannot fail on a missing dependency value.
   */
  public EditPagePresenter_Factory(Provider<EditPageIdProvider> idProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<DraftProvider> draftProvider,
      Provider<UploadInfoProvider> uploadInfoProvider,
      Provider<MediaServicesUploadHelper> mediaServicesUploadHelperProvider,
      Provider<DraftDeletionHelper> draftDeletionHelperProvider,
      Provider<EditPageUploadStore> editPageUploadStoreProvider,
      Provider<EditorFormatStore> editorFormatStoreProvider,
      Provider<EditorFormatter> editorFormatterProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<DraftPageStore> draftPageStoreProvider,
      Provider<PublishErrorHandler> publishErrorHandlerProvider,
      Provider<EditPageRequestExecutor> editPageRequestExecutorProvider,
      Provider<EditorEventsLogger> editorEventsLoggerProvider,
      Provider<SiteConfig> siteConfigProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<Scheduler> membersIoSchedulerProvider,
      Provider<Scheduler> membersMainSchedulerProvider,
      Provider<Scheduler> membersComputationSchedulerProvider,
      Provider<ErrorDispatcher> membersErrorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> membersDisposerProvider,
      Provider<CompositeDisposableDisposer> membersDisposableDisposerProvider) {
    this.idProvider = idProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.draftProvider = draftProvider;
    this.uploadInfoProvider = uploadInfoProvider;
    this.mediaServicesUploadHelperProvider = mediaServicesUploadHelperProvider;
    this.draftDeletionHelperProvider = draftDeletionHelperProvider;
    this.editPageUploadStoreProvider = editPageUploadStoreProvider;
    this.editorFormatStoreProvider = editorFormatStoreProvider;
    this.editorFormatterProvider = editorFormatterProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.draftPageStoreProvider = draftPageStoreProvider;
    this.publishErrorHandlerProvider = publishErrorHandlerProvider;
    this.editPageRequestExecutorProvider = editPageRequestExecutorProvider;
    this.editorEventsLoggerProvider = editorEventsLoggerProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.membersIoSchedulerProvider = membersIoSchedulerProvider;
    this.membersMainSchedulerProvider = membersMainSchedulerProvider;
    this.membersComputationSchedulerProvider = membersComputationSchedulerProvider;
    this.membersErrorDispatcherProvider = membersErrorDispatcherProvider;
    this.membersDisposerProvider = membersDisposerProvider;
    this.membersDisposableDisposerProvider = membersDisposableDisposerProvider;
  }

  @Override
  public EditPagePresenter get() {
    // Every constructor provider is resolved once per call, in argument order, before the
    // presenter exists. With twenty-one arguments, a provider that throws stops the whole call
    // before any member injection happens, and no presenter is returned.
    EditPagePresenter instance = newInstance(idProvider.get(), userTrackerProvider.get(), draftProvider.get(), uploadInfoProvider.get(), mediaServicesUploadHelperProvider.get(), draftDeletionHelperProvider.get(), editPageUploadStoreProvider.get(), editorFormatStoreProvider.get(), editorFormatterProvider.get(), compositeDisposablesProvider.get(), draftPageStoreProvider.get(), publishErrorHandlerProvider.get(), editPageRequestExecutorProvider.get(), editorEventsLoggerProvider.get(), siteConfigProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), computationSchedulerProvider.get(), errorDispatcherProvider.get(), disposerProvider.get(), disposableDisposerProvider.get());
    // Member injection runs only after newInstance() returns, because the injector needs a built
    // instance. The six calls then set io, main and computation schedulers, the error dispatcher,
    // the lifecycle disposer and the composite disposer from the members providers, each resolved
    // at the moment it is injected.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, membersIoSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, membersMainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, membersComputationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, membersErrorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, membersDisposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, membersDisposableDisposerProvider.get());
    // The presenter is returned with both its constructor dependencies and its base-class members
    // filled in.
    return instance;
  }

  /**
   * Takes the same twenty-seven providers, in the same order as the constructor, and builds a
   * factory from them. Several parameters share a type: six Scheduler providers, two
   * ErrorDispatcher, two LifecycleEventSubscriptionDisposer and two CompositeDisposableDisposer. A
   * misordered call can therefore compile yet wire the wrong provider.
   */
  public static EditPagePresenter_Factory create(Provider<EditPageIdProvider> idProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<DraftProvider> draftProvider,
      Provider<UploadInfoProvider> uploadInfoProvider,
      Provider<MediaServicesUploadHelper> mediaServicesUploadHelperProvider,
      Provider<DraftDeletionHelper> draftDeletionHelperProvider,
      Provider<EditPageUploadStore> editPageUploadStoreProvider,
      Provider<EditorFormatStore> editorFormatStoreProvider,
      Provider<EditorFormatter> editorFormatterProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<DraftPageStore> draftPageStoreProvider,
      Provider<PublishErrorHandler> publishErrorHandlerProvider,
      Provider<EditPageRequestExecutor> editPageRequestExecutorProvider,
      Provider<EditorEventsLogger> editorEventsLoggerProvider,
      Provider<SiteConfig> siteConfigProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<Scheduler> membersIoSchedulerProvider,
      Provider<Scheduler> membersMainSchedulerProvider,
      Provider<Scheduler> membersComputationSchedulerProvider,
      Provider<ErrorDispatcher> membersErrorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> membersDisposerProvider,
      Provider<CompositeDisposableDisposer> membersDisposableDisposerProvider) {
    return new EditPagePresenter_Factory(idProvider, userTrackerProvider, draftProvider, uploadInfoProvider, mediaServicesUploadHelperProvider, draftDeletionHelperProvider, editPageUploadStoreProvider, editorFormatStoreProvider, editorFormatterProvider, compositeDisposablesProvider, draftPageStoreProvider, publishErrorHandlerProvider, editPageRequestExecutorProvider, editorEventsLoggerProvider, siteConfigProvider, ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, membersIoSchedulerProvider, membersMainSchedulerProvider, membersComputationSchedulerProvider, membersErrorDispatcherProvider, membersDisposerProvider, membersDisposableDisposerProvider);
  }

  /**
   * Builds a presenter from already-resolved values and does no member injection. A caller that
   * uses this directly gets an object whose base-class schedulers, dispatcher and disposers have
   * not been set through BaseMvpPresenter_MembersInjector.
   */
  public static EditPagePresenter newInstance(EditPageIdProvider idProvider,
      ConnieUserTracker userTracker, DraftProvider draftProvider,
      UploadInfoProvider uploadInfoProvider, MediaServicesUploadHelper mediaServicesUploadHelper,
      DraftDeletionHelper draftDeletionHelper, EditPageUploadStore editPageUploadStore,
      EditorFormatStore editorFormatStore, EditorFormatter editorFormatter,
      CompositeDisposables compositeDisposables, DraftPageStore draftPageStore,
      PublishErrorHandler publishErrorHandler, EditPageRequestExecutor editPageRequestExecutor,
      EditorEventsLogger editorEventsLogger, SiteConfig siteConfig, Scheduler ioScheduler,
      Scheduler mainScheduler, Scheduler computationScheduler, ErrorDispatcher errorDispatcher,
      LifecycleEventSubscriptionDisposer disposer,
      CompositeDisposableDisposer disposableDisposer) {
    // The twenty-one values are passed straight to the EditPagePresenter constructor in parameter
    // order.
    return new EditPagePresenter(idProvider, userTracker, draftProvider, uploadInfoProvider, mediaServicesUploadHelper, draftDeletionHelper, editPageUploadStore, editorFormatStore, editorFormatter, compositeDisposables, draftPageStore, publishErrorHandler, editPageRequestExecutor, editorEventsLogger, siteConfig, ioScheduler, mainScheduler, computationScheduler, errorDispatcher, disposer, disposableDisposer);
  }
}
