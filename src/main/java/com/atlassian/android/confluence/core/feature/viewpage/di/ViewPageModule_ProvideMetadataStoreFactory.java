/*
 * Builds a MetadataStore by pulling six dependencies from their providers and passing them to
 * ViewPageModule.provideMetadataStore. A container calls create once with the module and the
 * providers, then calls get whenever a MetadataStore is needed. No provider is resolved until get
 * runs, so building the factory touches none of the dependencies. The static provideMetadataStore
 * lets a caller skip the factory and pass ready instances. It is also the one place where a null
 * result from the module is rejected.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ViewPageModule_ProvideMetadataStoreFactory implements Factory<MetadataStore> {
    private final ViewPageModule module;
    private final Provider<ViewPageRequest> requestProvider;
    private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;
    /**
     * Supplies the Observable of PageMetadata that goes unchanged to the module; the Observable is
     * fetched only inside get, not when the factory is built.
     */
    private final Provider<Observable<PageMetadata>> viewPageObservableProvider;
    private final Provider<CompositeDisposables> compositeDisposablesProvider;
    private final Provider<PageMetadataProvider> pageMetadataProvider;
    private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

    /**
     * Only stores references and calls no provider, so the order in which a container wires
     * factories does not force any dependency to be created early.
     */
    public ViewPageModule_ProvideMetadataStoreFactory(ViewPageModule module, Provider<ViewPageRequest> requestProvider, Provider<ViewCreationNotifier> viewCreationNotifierProvider, Provider<Observable<PageMetadata>> viewPageObservableProvider, Provider<CompositeDisposables> compositeDisposablesProvider, Provider<PageMetadataProvider> pageMetadataProvider, Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.viewCreationNotifierProvider = viewCreationNotifierProvider;
        this.viewPageObservableProvider = viewPageObservableProvider;
        this.compositeDisposablesProvider = compositeDisposablesProvider;
        this.pageMetadataProvider = pageMetadataProvider;
        this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    }

    @Override
    public MetadataStore get() {
        // Each call resolves all six providers in parameter order and asks the module for a new
        // result. Whether two calls share one store depends on how the supplied providers and the
        // module's method behave, not on this class.
        return provideMetadataStore(module, requestProvider.get(), viewCreationNotifierProvider.get(), viewPageObservableProvider.get(), compositeDisposablesProvider.get(), pageMetadataProvider.get(), signedInAuthAccountProvider.get());
    }

    public static ViewPageModule_ProvideMetadataStoreFactory create(ViewPageModule module, Provider<ViewPageRequest> requestProvider, Provider<ViewCreationNotifier> viewCreationNotifierProvider, Provider<Observable<PageMetadata>> viewPageObservableProvider, Provider<CompositeDisposables> compositeDisposablesProvider, Provider<PageMetadataProvider> pageMetadataProvider, Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider) {
        return new ViewPageModule_ProvideMetadataStoreFactory(module, requestProvider, viewCreationNotifierProvider, viewPageObservableProvider, compositeDisposablesProvider, pageMetadataProvider, signedInAuthAccountProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so
     * callers of get or of this method never receive a null MetadataStore.
     */
    public static MetadataStore provideMetadataStore(ViewPageModule instance, ViewPageRequest request, com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier viewCreationNotifier, Observable<PageMetadata> viewPageObservable, CompositeDisposables compositeDisposables, PageMetadataProvider pageMetadataProvider, SignedInAuthAccountProvider signedInAuthAccountProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideMetadataStore(request, viewCreationNotifier, viewPageObservable, compositeDisposables, pageMetadataProvider, signedInAuthAccountProvider));
    }
}
