/*
 * Assembles ViewPageInlineCommentDelegate for Dagger from seven collaborators. Together they cover
 * user messages, annotation presentation, launching inline comment threads, scroll position,
 * comment events, a metadata observable and view-page interactions. The constructor and create
 * store the seven providers. get resolves all of them in a fixed order and forwards them to
 * newInstance, which calls the delegate's constructor. Nothing is cached between get calls.
 */
package com.atlassian.android.confluence.core.feature.viewpage;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewPageInlineCommentDelegate_Factory implements Factory<ViewPageInlineCommentDelegate> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider;

  private final Provider<InlineCommentThreadLauncher> inlineCommentThreadLauncherProvider;

  private final Provider<ScrollPositionManager> scrollPositionManagerProvider;

  private final Provider<CommentEventsDelegate> eventsDelegateProvider;

  private final Provider<MetadataObservable> metadataObservableProvider;

  // The field name uses the singular "Interaction" while the type is
  // ViewPageInteractionsPresenter; the names differ but refer to the same dependency.
  private final Provider<ViewPageInteractionsPresenter> viewPageInteractionPresenterProvider;

  // Stores the providers without calling them, so constructing the factory never triggers any
  // collaborator to be built.
  public ViewPageInlineCommentDelegate_Factory(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider,
      Provider<InlineCommentThreadLauncher> inlineCommentThreadLauncherProvider,
      Provider<ScrollPositionManager> scrollPositionManagerProvider,
      Provider<CommentEventsDelegate> eventsDelegateProvider,
      Provider<MetadataObservable> metadataObservableProvider,
      Provider<ViewPageInteractionsPresenter> viewPageInteractionPresenterProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.annotationsPresenterProvider = annotationsPresenterProvider;
    this.inlineCommentThreadLauncherProvider = inlineCommentThreadLauncherProvider;
    this.scrollPositionManagerProvider = scrollPositionManagerProvider;
    this.eventsDelegateProvider = eventsDelegateProvider;
    this.metadataObservableProvider = metadataObservableProvider;
    this.viewPageInteractionPresenterProvider = viewPageInteractionPresenterProvider;
  }

  @Override
  public ViewPageInlineCommentDelegate get() {
    // Providers are resolved left to right in constructor-parameter order. If a collaborator has
    // side effects when built, those side effects happen in this order. Because each get call
    // re-queries every provider, an unscoped collaborator produces a new instance for every
    // delegate, while a scoped one is shared. When adding or reordering a dependency, this call,
    // newInstance's signature and the delegate constructor must all change together.
    return newInstance(messageDelegateProvider.get(), annotationsPresenterProvider.get(), inlineCommentThreadLauncherProvider.get(), scrollPositionManagerProvider.get(), eventsDelegateProvider.get(), metadataObservableProvider.get(), viewPageInteractionPresenterProvider.get());
  }

  // A static entry point equivalent to the constructor, used when wiring the factory into the
  // graph.
  public static ViewPageInlineCommentDelegate_Factory create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider,
      Provider<InlineCommentThreadLauncher> inlineCommentThreadLauncherProvider,
      Provider<ScrollPositionManager> scrollPositionManagerProvider,
      Provider<CommentEventsDelegate> eventsDelegateProvider,
      Provider<MetadataObservable> metadataObservableProvider,
      Provider<ViewPageInteractionsPresenter> viewPageInteractionPresenterProvider) {
    return new ViewPageInlineCommentDelegate_Factory(messageDelegateProvider, annotationsPresenterProvider, inlineCommentThreadLauncherProvider, scrollPositionManagerProvider, eventsDelegateProvider, metadataObservableProvider, viewPageInteractionPresenterProvider);
  }

  // Builds the delegate directly from already resolved collaborators, bypassing providers, which
  // is handy when dependencies are constructed by hand.
  public static ViewPageInlineCommentDelegate newInstance(MessageDelegate messageDelegate,
      HybridRendererAnnotationsPresenter annotationsPresenter,
      InlineCommentThreadLauncher inlineCommentThreadLauncher,
      ScrollPositionManager scrollPositionManager, CommentEventsDelegate eventsDelegate,
      MetadataObservable metadataObservable,
      ViewPageInteractionsPresenter viewPageInteractionPresenter) {
    return new ViewPageInlineCommentDelegate(messageDelegate, annotationsPresenter, inlineCommentThreadLauncher, scrollPositionManager, eventsDelegate, metadataObservable, viewPageInteractionPresenter);
  }
}
