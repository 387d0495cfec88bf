/*
 * Declares the page tree subcomponent, which owns the page tree scope and exposes only the loop
 * builder function assembled by InternalMultilevelTreeModule.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeViewEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeState
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import dagger.Subcomponent

@MultilevelPageTreeScoped
@Subcomponent(modules = [InternalMultilevelTreeModule::class])
interface MultilevelPageTreeComponent {

    /**
     * Callers pass a view-effect consumer to get a loop factory; each call of the function builds
     * a fresh effect handler chain around that consumer.
     */
    fun loopBuilder(): Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>>

    @Subcomponent.Builder
    interface Builder {
        fun build(): MultilevelPageTreeComponent
    }
}
