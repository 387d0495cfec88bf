/*
 * Builds StarredSpacesObserver instances for Dagger around a SpaceEntityDao provider. Nothing is
 * resolved when the factory is created; each get() fetches the DAO from the provider and wraps it
 * in a new observer, while newInstance lets a caller pass a DAO it already has.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred.flight;

import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredSpacesObserver_Factory implements Factory<StarredSpacesObserver> {
    private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

    public StarredSpacesObserver_Factory(Provider<SpaceEntityDao> spaceEntityDaoProvider) {
        this.spaceEntityDaoProvider = spaceEntityDaoProvider;
    }

    @Override
    public StarredSpacesObserver get() {
        return newInstance(spaceEntityDaoProvider.get());
    }

    public static StarredSpacesObserver_Factory create(
        Provider<SpaceEntityDao> spaceEntityDaoProvider) {
        return new StarredSpacesObserver_Factory(spaceEntityDaoProvider);
    }

    public static StarredSpacesObserver newInstance(SpaceEntityDao spaceEntityDao) {
        return new StarredSpacesObserver(spaceEntityDao);
    }
}
