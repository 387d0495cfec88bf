/*
 * Fills the injectable fields of an EditPagePresenter from the Dagger providers it was built with.
 * Construction only stores the providers, and values are fetched in injectMembers with one get()
 * call per field on every injection. The six scheduler, error and disposer values go to
 * BaseMvpPresenter_MembersInjector, and the user tracker goes to
 * BaseAuthenticatedPresenter_MembersInjector. The thirteen editor-specific values go to the public
 * static setters below, each of which writes one presenter field. Because the injector holds only
 * final provider references, it can be reused across presenters.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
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

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EditPagePresenter_MembersInjector implements MembersInjector<EditPagePresenter> {
  /**
   * This field and the next two share the type Provider<Scheduler>, so only name and position
   * distinguish the io, main and computation schedulers.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<ConnieAccount> accountProvider;

  /**
   * Holds a Provider of EditPageIdProvider. The presenter's field named idProvider receives the
   * value get() returns, not this Provider.
   */
  private final Provider<EditPageIdProvider> idProvider;

  /**
   * Same naming pattern as idProvider: the injected type already ends in Provider, so the
   * presenter's draftProvider field gets get()'s result.
   */
  private final Provider<DraftProvider> draftProvider;

  /**
   * Like the two fields above, the name ends in Provider because the injected type does;
   * injectMembers unwraps it with get().
   */
  private final Provider<UploadInfoProvider> uploadInfoProvider;

  private final Provider<MediaServicesUploadHelper> mediaServicesUploadHelperProvider;

  private final Provider<DraftDeletionHelper> draftDeletionHelperProvider;

  /**
   * EditPageUploadStore is used without an import, so it resolves to a type in this same package.
   */
  private final Provider<EditPageUploadStore> editPageUploadStoreProvider;

  private final Provider<EditorFormatStore> editorFormatStoreProvider;

  private final Provider<EditorFormatter> editorFormatterProvider;

  /**
   * Distinct from disposableDisposerProvider. This value lands in the presenter's own
   * compositeDisposables field, while the CompositeDisposableDisposer is set through
   * BaseMvpPresenter_MembersInjector.
   */
  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<DraftPageStore> draftPageStoreProvider;

  private final Provider<PublishErrorHandler> publishErrorHandlerProvider;

  private final Provider<EditPageRequestExecutor> editPageRequestExecutorProvider;

  private final Provider<EditorEventsLogger> editorEventsLoggerProvider;

  /**
   * Twenty-one positional parameters, stored one-to-one in the fields below. Only the three
   * Provider<Scheduler> parameters can be swapped without a compile error; doing so would silently
   * give the presenter the wrong schedulers. create must keep this same order.
   */
  public EditPagePresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<ConnieAccount> accountProvider,
      Provider<EditPageIdProvider> idProvider, Provider<DraftProvider> draftProvider,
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
      Provider<EditorEventsLogger> editorEventsLoggerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.accountProvider = accountProvider;
    this.idProvider = idProvider;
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
  }

  /**
   * Static factory equivalent to calling the constructor; it forwards every argument unchanged and
   * in the same order.
   */
  public static MembersInjector<EditPagePresenter> create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<ConnieAccount> accountProvider,
      Provider<EditPageIdProvider> idProvider, Provider<DraftProvider> draftProvider,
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
      Provider<EditorEventsLogger> editorEventsLoggerProvider) {
    return new EditPagePresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider,
        computationSchedulerProvider, errorDispatcherProvider, disposerProvider,
        disposableDisposerProvider, userTrackerProvider, accountProvider, idProvider, draftProvider,
        uploadInfoProvider, mediaServicesUploadHelperProvider, draftDeletionHelperProvider,
        editPageUploadStoreProvider, editorFormatStoreProvider, editorFormatterProvider,
        compositeDisposablesProvider, draftPageStoreProvider, publishErrorHandlerProvider,
        editPageRequestExecutorProvider, editorEventsLoggerProvider);
  }

  /**
   * Order matters only in what is set first: BaseMvpPresenter fields, then the user tracker from
   * BaseAuthenticatedPresenter, then the editor-specific fields. No value is checked for null. If
   * any get() throws, the fields already written stay set and every later field keeps its previous
   * value.
   */
  @Override
  public void injectMembers(EditPagePresenter instance) {
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance,
        computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance,
        disposableDisposerProvider.get());
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance,
        userTrackerProvider.get());
    // The presenter's own fields follow, in the same order the provider fields are declared in
    // this class.
    injectIdProvider(instance, idProvider.get());
    injectDraftProvider(instance, draftProvider.get());
    injectUploadInfoProvider(instance, uploadInfoProvider.get());
    injectMediaServicesUploadHelper(instance, mediaServicesUploadHelperProvider.get());
    injectDraftDeletionHelper(instance, draftDeletionHelperProvider.get());
    injectEditPageUploadStore(instance, editPageUploadStoreProvider.get());
    injectEditorFormatStore(instance, editorFormatStoreProvider.get());
    injectEditorFormatter(instance, editorFormatterProvider.get());
    injectCompositeDisposables(instance, compositeDisposablesProvider.get());
    injectDraftPageStore(instance, draftPageStoreProvider.get());
    injectPublishErrorHandler(instance, publishErrorHandlerProvider.get());
    injectEditPageRequestExecutor(instance, editPageRequestExecutorProvider.get());
    injectEditorEventsLogger(instance, editorEventsLoggerProvider.get());
  }

  /**
   * Each setter from here down assigns one presenter field directly. That compiles because
   * EditPagePresenter is in this package and the field is not private. Calling a setter after
   * injectMembers replaces the injected value.
   */
  public static void injectIdProvider(EditPagePresenter instance,
      EditPageIdProvider idProvider) {
    instance.idProvider = idProvider;
  }

  public static void injectDraftProvider(EditPagePresenter instance,
      DraftProvider draftProvider) {
    instance.draftProvider = draftProvider;
  }

  public static void injectUploadInfoProvider(EditPagePresenter instance,
      UploadInfoProvider uploadInfoProvider) {
    instance.uploadInfoProvider = uploadInfoProvider;
  }

  /**
   * Public and static, so a caller can set the upload helper alone without building a whole
   * injector.
   */
  public static void injectMediaServicesUploadHelper(EditPagePresenter instance,
      MediaServicesUploadHelper mediaServicesUploadHelper) {
    instance.mediaServicesUploadHelper = mediaServicesUploadHelper;
  }

  public static void injectDraftDeletionHelper(EditPagePresenter instance,
      DraftDeletionHelper draftDeletionHelper) {
    instance.draftDeletionHelper = draftDeletionHelper;
  }

  /**
   * Takes the same-package EditPageUploadStore type; like the other setters it overwrites the
   * field without any check.
   */
  public static void injectEditPageUploadStore(EditPagePresenter instance,
      EditPageUploadStore editPageUploadStore) {
    instance.editPageUploadStore = editPageUploadStore;
  }

  public static void injectEditorFormatStore(EditPagePresenter instance,
      EditorFormatStore editorFormatStore) {
    instance.editorFormatStore = editorFormatStore;
  }

  public static void injectEditorFormatter(EditPagePresenter instance,
      EditorFormatter editorFormatter) {
    instance.editorFormatter = editorFormatter;
  }

  /**
   * Stores the CompositeDisposables instance only; nothing here adds to it or disposes it.
   */
  public static void injectCompositeDisposables(EditPagePresenter instance,
      CompositeDisposables compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }

  public static void injectDraftPageStore(EditPagePresenter instance,
      DraftPageStore draftPageStore) {
    instance.draftPageStore = draftPageStore;
  }

  public static void injectPublishErrorHandler(EditPagePresenter instance,
      PublishErrorHandler publishErrorHandler) {
    instance.publishErrorHandler = publishErrorHandler;
  }

  public static void injectEditPageRequestExecutor(EditPagePresenter instance,
      EditPageRequestExecutor editPageRequestExecutor) {
    instance.editPageRequestExecutor = editPageRequestExecutor;
  }

  /**
   * Runs last in injectMembers, so if any earlier get() throws, this logger field is left as it
   * was.
   */
  public static void injectEditorEventsLogger(EditPagePresenter instance,
      EditorEventsLogger editorEventsLogger) {
    instance.editorEventsLogger = editorEventsLogger;
  }
}
