/*
 * A Fragment base class that runs a Mobius loop inside a MobiusLoopViewModel, so the loop and its
 * model outlive the fragment instance. In onCreate it gets or creates that view model. The loop is
 * built from the provider and the subclass's startModel, and its init receives the fragment
 * arguments and saved state. Each view effect goes to handleViewEffect, and each model emitted
 * after onViewCreated goes to render. currentModel and dispatchEvent read a lateinit field, so
 * they need onCreate to have run first.
 */
package com.atlassian.android.confluence.mobius

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.spotify.mobius.First
import com.spotify.mobius.Init
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.android.MobiusLoopViewModel
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

abstract class MobiusBaseFragment<M : Any, E : Any, F : Any, V : Any>(
    private val loopBuilderProvider: (Fragment) -> Function<Consumer<V>, MobiusLoop.Factory<M, E, F>>,
    private val init: (M, InitParams) -> First<M, F> = { model, _ -> First.first(model) }
) : Fragment() {

    // Wraps a fixed loop builder in a provider that ignores the fragment it is given.
    constructor(
        loopBuilder: Function<Consumer<V>, MobiusLoop.Factory<M, E, F>>,
        init: (M, InitParams) -> First<M, F> = { model, _ -> First.first(model) }
    ) : this({ loopBuilder }, init)

    private lateinit var mobiusLoopViewModel: MobiusLoopViewModel<M, E, F, V>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mobiusLoopViewModel = ViewModelProviders.of(
            this, makeMobiusLoopViewModelFactory(savedInstanceState)
        ).get(MobiusLoopViewModel::class.java) as MobiusLoopViewModel<M, E, F, V>

        // Both observers hand each effect to handleViewEffect in order; the second receives
        // effects as a group.
        mobiusLoopViewModel.viewEffects.setObserver(
            this,
            // singular Observer
            Observer { handleViewEffect(it) },
            // Iterable Observer
            Observer { vs -> vs.forEach { handleViewEffect(it) } }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties rendering to the view, so no observers pile up
        // when the view is rebuilt.
        mobiusLoopViewModel.models.observe(
            viewLifecycleOwner,
            Observer { render(it) }
        )
    }

    private fun makeMobiusLoopViewModelFactory(savedInstanceState: Bundle?) =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory runs only when no view model exists yet, so init and startModel see
                // the arguments and saved state from that first onCreate only.
                val mobiusInit = Init<M, F> { model ->
                    init(model, InitParams(arguments, savedInstanceState))
                }
                @Suppress("UNCHECKED_CAST")
                return MobiusLoopViewModel.create(
                    loopBuilderProvider(this@MobiusBaseFragment),
                    startModel(savedInstanceState),
                    mobiusInit
                ) as T
            }
        }

    // Returns the loop's latest model; throws before onCreate because the field is still unset.
    fun currentModel(): M {
        return mobiusLoopViewModel.model
    }

    fun dispatchEvent(event: E) {
        mobiusLoopViewModel.dispatchEvent(event)
    }

    abstract fun startModel(savedInstanceState: Bundle?): M

    abstract fun render(model: M)

    abstract fun handleViewEffect(viewEffect: V)
}
