/*
 * Builds MediaViewRenderer instances for Dagger from six providers: coroutine dispatchers, plus
 * one presenter factory each for audio/video, images, documents, loading and not-viewable content.
 * The constructor and create only store the providers, so nothing is resolved until get runs. Each
 * get call asks every provider for a value at that moment and passes the six values to
 * newInstance, in the fixed order of the renderer constructor. Whether those values are shared or
 * new on each call depends on how each provider is bound, not on this class.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter;

import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.AudioVideoPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document.DocumentPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImagePresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading.LoadingPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable.NotViewablePresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MediaViewRenderer_Factory implements Factory<MediaViewRenderer> {
  // Resolved on every get call rather than at construction, so the dispatchers come from whatever
  // this provider yields at that time.
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<AudioVideoPresenterFactory> audioVideoPresenterFactoryProvider;

  private final Provider<ImagePresenterFactory> imagePresenterFactoryProvider;

  private final Provider<DocumentPresenterFactory> documentPresenterFactoryProvider;

  private final Provider<LoadingPresenterFactory> loadingPresenterFactoryProvider;

  private final Provider<NotViewablePresenterFactory> notViewablePresenterFactoryProvider;

  // Stores the six providers as given without a null check, so a null provider only fails later,
  // with a NullPointerException when get dereferences it.
  public MediaViewRenderer_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<AudioVideoPresenterFactory> audioVideoPresenterFactoryProvider,
      Provider<ImagePresenterFactory> imagePresenterFactoryProvider,
      Provider<DocumentPresenterFactory> documentPresenterFactoryProvider,
      Provider<LoadingPresenterFactory> loadingPresenterFactoryProvider,
      Provider<NotViewablePresenterFactory> notViewablePresenterFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.audioVideoPresenterFactoryProvider = audioVideoPresenterFactoryProvider;
    this.imagePresenterFactoryProvider = imagePresenterFactoryProvider;
    this.documentPresenterFactoryProvider = documentPresenterFactoryProvider;
    this.loadingPresenterFactoryProvider = loadingPresenterFactoryProvider;
    this.notViewablePresenterFactoryProvider = notViewablePresenterFactoryProvider;
  }

  @Override
  public MediaViewRenderer get() {
    // The providers are asked in argument order, dispatchers first and the not-viewable factory
    // last; if one of them throws, the renderer is not built and the later providers are not
    // asked.
    return newInstance(coroutineDispatchersProvider.get(), audioVideoPresenterFactoryProvider.get(), imagePresenterFactoryProvider.get(), documentPresenterFactoryProvider.get(), loadingPresenterFactoryProvider.get(), notViewablePresenterFactoryProvider.get());
  }

  // Static entry point equivalent to the constructor; it returns a new factory on each call rather
  // than a shared one.
  public static MediaViewRenderer_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<AudioVideoPresenterFactory> audioVideoPresenterFactoryProvider,
      Provider<ImagePresenterFactory> imagePresenterFactoryProvider,
      Provider<DocumentPresenterFactory> documentPresenterFactoryProvider,
      Provider<LoadingPresenterFactory> loadingPresenterFactoryProvider,
      Provider<NotViewablePresenterFactory> notViewablePresenterFactoryProvider) {
    return new MediaViewRenderer_Factory(coroutineDispatchersProvider, audioVideoPresenterFactoryProvider, imagePresenterFactoryProvider, documentPresenterFactoryProvider, loadingPresenterFactoryProvider, notViewablePresenterFactoryProvider);
  }

  // Builds a renderer directly from values that are already resolved, bypassing the providers; the
  // parameter order must match the MediaViewRenderer constructor exactly.
  public static MediaViewRenderer newInstance(CoroutineDispatchers coroutineDispatchers,
      AudioVideoPresenterFactory audioVideoPresenterFactory,
      ImagePresenterFactory imagePresenterFactory,
      DocumentPresenterFactory documentPresenterFactory,
      LoadingPresenterFactory loadingPresenterFactory,
      NotViewablePresenterFactory notViewablePresenterFactory) {
    return new MediaViewRenderer(coroutineDispatchers, audioVideoPresenterFactory, imagePresenterFactory, documentPresenterFactory, loadingPresenterFactory, notViewablePresenterFactory);
  }
}
