// Stand-in for mobius-android 1.5's MobiusLoopViewModel (com.spotify.mobius:mobius-android), which is not served
// (only 1.3.0 is, without it): a ViewModel that keeps a MobiusLoop running across configuration changes.
package com.spotify.mobius.android;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.spotify.mobius.First;
import com.spotify.mobius.Init;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.android.runners.MainThreadWorkRunner;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;
import com.spotify.mobius.runners.WorkRunner;

/**
 * The loop is built once, from the start model passed through init; models are published on the main thread
 * through {@link #getModels()}, and the view effects that the loop's effect handlers send through the given
 * consumer are queued in {@link #getViewEffects()}.
 */
public class MobiusLoopViewModel<M, E, F, V> extends ViewModel {

    private static final int DEFAULT_VIEW_EFFECT_QUEUE_CAPACITY = 100;

    private final MutableLiveData<M> modelData = new MutableLiveData<>();
    private final MutableLiveQueue<V> viewEffectQueue;
    private final WorkRunner mainThreadRunner;
    private final MobiusLoop<M, E, F> loop;

    protected MobiusLoopViewModel(
            Function<Consumer<V>, MobiusLoop.Factory<M, E, F>> loopFactoryProvider,
            M modelToStartFrom,
            Init<M, F> init,
            WorkRunner mainLoopWorkRunner,
            int maxEffectQueueSize) {
        this.mainThreadRunner = mainLoopWorkRunner;
        this.viewEffectQueue = new MutableLiveQueue<>(mainLoopWorkRunner, maxEffectQueueSize);
        final MobiusLoop.Factory<M, E, F> factory = loopFactoryProvider.apply(new Consumer<V>() {
            @Override
            public void accept(V value) {
                viewEffectQueue.post(value);
            }
        });
        final First<M, F> first = init.init(modelToStartFrom);
        this.loop = factory.startFrom(first.model(), first.effects());
        this.loop.observe(new Consumer<M>() {
            @Override
            public void accept(final M model) {
                mainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        modelData.setValue(model);
                    }
                });
            }
        });
    }

    public static <M, E, F, V> MobiusLoopViewModel<M, E, F, V> create(
            Function<Consumer<V>, MobiusLoop.Factory<M, E, F>> loopFactoryProvider,
            M modelToStartFrom,
            Init<M, F> init) {
        return new MobiusLoopViewModel<>(loopFactoryProvider, modelToStartFrom, init,
                MainThreadWorkRunner.create(), DEFAULT_VIEW_EFFECT_QUEUE_CAPACITY);
    }

    @NonNull
    public final M getModel() {
        final M model = loop.getMostRecentModel();
        if (model == null) {
            throw new IllegalStateException("The loop has no model");
        }
        return model;
    }

    @NonNull
    public final LiveData<M> getModels() {
        return modelData;
    }

    @NonNull
    public final LiveQueue<V> getViewEffects() {
        return viewEffectQueue;
    }

    public final void dispatchEvent(E event) {
        loop.dispatchEvent(event);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        loop.dispose();
        mainThreadRunner.dispose();
    }
}
