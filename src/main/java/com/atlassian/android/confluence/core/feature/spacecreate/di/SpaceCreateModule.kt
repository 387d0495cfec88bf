/*
 * A Dagger module that binds the space-create implementations to their interfaces, adds the
 * fragment and the CreateSpace effect handler to their multibound maps, and builds the Mobius
 * loop. The loop is returned as a function of a view-effect consumer. Each call wraps the keyed
 * effect-handler map in a CompositeEffectHandler, passes that into an AnalyticsEffectHandler, and
 * passes that into a ViewEffectDispatchEffectHandler. Only this outermost handler is given to
 * Mobius together with the updater.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.spacecreate.DefaultSpaceKeyGenerator
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceKeyGenerator
import com.atlassian.android.confluence.core.feature.spacecreate.network.DefaultSpaceCreateApolloClient
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApiInterface
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApolloClient
import com.atlassian.android.confluence.core.feature.spacecreate.provider.DefaultSpaceLocalUpdater
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RestSpaceCreateProvider
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RoomSpaceEntityInserter
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceCreateProvider
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceEntityInserter
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceLocalUpdater
import com.atlassian.android.confluence.core.feature.spacecreate.state.DefaultSpaceCreateUpdater
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffectHandlerKey
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.CreateSpaceEffectHandler
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.DefaultSpaceRequestValidator
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.SpaceRequestValidator
import com.atlassian.android.confluence.mobius.CompositeEffectHandler
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.android.confluence.mobius.ViewEffectDispatchEffectHandler
import com.atlassian.android.confluence.mobius.analytics.AnalyticsEffectHandler
import com.spotify.mobius.Mobius
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import retrofit2.Retrofit

@Module
class SpaceCreateModule {

    /**
     * Adds the injected SpaceCreateFragment to the multibound Fragment map under its own class, so
     * anything consuming that map can look it up by class.
     */
    @FragmentKey(SpaceCreateFragment::class)
    @IntoMap
    @Provides
    fun spaceCreateFragment(impl: SpaceCreateFragment): Fragment = impl

    /**
     * AccountScope keeps one Retrofit-created API proxy per account scope rather than creating a
     * new one for each injection.
     */
    @AccountScope
    @Provides
    fun provideSpaceApi(retrofit: Retrofit): SpaceCreateApiInterface = retrofit.create(SpaceCreateApiInterface::class.java)

    /**
     * These unscoped bindings only expose each concrete implementation under its interface, so
     * consumers depend on the interface alone.
     */
    @Provides
    fun provideUpdater(impl: DefaultSpaceCreateUpdater): Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect> = impl

    @Provides
    fun provideKeyGenerator(impl: DefaultSpaceKeyGenerator): SpaceKeyGenerator = impl

    @Provides
    fun provideSpaceCreateClient(impl: DefaultSpaceCreateApolloClient): SpaceCreateApolloClient = impl

    @Provides
    fun provideValidator(impl: DefaultSpaceRequestValidator): SpaceRequestValidator = impl

    @Provides
    fun provideSpaceCreateProvider(impl: RestSpaceCreateProvider): SpaceCreateProvider = impl

    @Provides
    fun provideSpaceEntityInserter(impl: RoomSpaceEntityInserter): SpaceEntityInserter = impl

    @Provides
    fun provideTreeUpdater(impl: DefaultSpaceLocalUpdater): SpaceLocalUpdater = impl

    /**
     * Registers CreateSpaceEffectHandler in the effect-handler map under the CreateSpace effect
     * class; another effect type needs its own keyed entry like this one to be part of that map.
     */
    @SpaceCreateEffectHandlerKey(SpaceCreateEffect.CreateSpace::class)
    @IntoMap
    @Provides
    fun createSpaceEffectHandler(impl: CreateSpaceEffectHandler): EffectHandler<out SpaceCreateEffect, SpaceCreateEvent> = impl

    /**
     * A function is returned instead of a factory because the view-effect consumer must be
     * supplied by the caller when the loop is built.
     */
    @Provides
    fun provideSpaceCreateLoop(
        spaceCreateUpdater: Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>,
        effectHandlers: Map<Class<out SpaceCreateEffect>, @JvmSuppressWildcards EffectHandler<out SpaceCreateEffect, SpaceCreateEvent>>,
        userTracker: ConnieUserTracker
    ): Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>> =
        Function { viewEffectDispatcher ->
            val compositeEffectHandler = CompositeEffectHandler(effectHandlers)
            // The same userTracker fills all four tracker parameters, and the composite handler is
            // passed in as the next handler in the chain.
            val analyticsEffectHandler = AnalyticsEffectHandler(
                userTracker,
                userTracker,
                userTracker,
                userTracker,
                compositeEffectHandler
            )

            // The SpaceCreateViewEffect class passed here ties viewEffectDispatcher to that effect
            // type, while the analytics handler is wrapped as the next handler.
            val viewEffectHandler = ViewEffectDispatchEffectHandler(
                viewEffectDispatcher,
                SpaceCreateViewEffect::class.java,
                analyticsEffectHandler
            )

            // Every call builds a new handler chain and loop factory bound to the dispatcher it
            // was given, so loops built for different dispatchers share no handler instances.
            Mobius.loop(spaceCreateUpdater, viewEffectHandler)
        }
}
