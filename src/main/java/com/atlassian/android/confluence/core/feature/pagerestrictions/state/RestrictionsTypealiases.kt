/*
 * Short names for the loop's parts: the effect handler turns effects into events, the UI binder
 * turns a state stream into an event stream, and the provider supplies the result view model.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import com.spotify.mobius.Next
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import javax.inject.Provider

typealias RestrictionsEffectHandler = ObservableTransformer<RestrictionsEffect, RestrictionsEvent>
typealias RestrictionsNext = Next<RestrictionsState, RestrictionsEffect>
typealias RestrictionsUi = ObservableSource<RestrictionsEvent>
typealias RestrictionsUiBinder = (ObservableSource<RestrictionsState>) -> RestrictionsUi
typealias RestrictionsViewModelProvider = Provider<RestrictionsResultViewModel>
