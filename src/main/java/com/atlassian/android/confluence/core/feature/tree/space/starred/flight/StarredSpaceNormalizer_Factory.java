/*
 * Builds StarredSpaceNormalizer instances for Dagger from a Site provider. Each get() resolves the
 * site at that moment and constructs a new normalizer with it, so the normalizer holds whichever
 * Site the binding yields at call time.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred.flight;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredSpaceNormalizer_Factory implements Factory<StarredSpaceNormalizer> {
    private final Provider<Site> siteProvider;

    public StarredSpaceNormalizer_Factory(Provider<Site> siteProvider) {
        this.siteProvider = siteProvider;
    }

    @Override
    public StarredSpaceNormalizer get() {
        return newInstance(siteProvider.get());
    }

    public static StarredSpaceNormalizer_Factory create(Provider<Site> siteProvider) {
        return new StarredSpaceNormalizer_Factory(siteProvider);
    }

    public static StarredSpaceNormalizer newInstance(Site site) {
        return new StarredSpaceNormalizer(site);
    }
}
