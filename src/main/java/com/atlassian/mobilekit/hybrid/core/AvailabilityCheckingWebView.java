/*
 * Holds one web view that is created later and queues work asked of it until then. Callers pass
 * actions to withWebView; setWebViewFactory builds the view, mounts it as the only child, runs the
 * queued actions in order and then marks the view available through LiveData.
 */
package com.atlassian.mobilekit.hybrid.core;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AvailabilityCheckingWebView<T extends WebView> extends FrameLayout {
    private final MutableLiveData<Boolean> available = new MutableLiveData<>(false);
    private final List<Function1<? super T, Unit>> pendingActions = new ArrayList<>();
    @Nullable
    private T webView;

    public AvailabilityCheckingWebView(@NonNull Context context) {
        super(context);
    }

    public void setWebViewFactory(@NonNull Function1<? super Context, ? extends T> factory) {
        T created = factory.invoke(getContext());
        // A view can have only one parent, so the created view is first detached from any other.
        if (created.getParent() instanceof ViewGroup) {
            ((ViewGroup) created.getParent()).removeView(created);
        }
        removeAllViews();
        addView(created, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView = created;
        // The queue is copied and cleared first; by then webView is set, so an action asking for
        // the web view again runs at once.
        List<Function1<? super T, Unit>> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Function1<? super T, Unit> action : actions) {
            action.invoke(created);
        }
        // Set only after the queued actions have run; LiveData setValue must be called on the main
        // thread.
        available.setValue(true);
    }

    @Nullable
    public T getWebView() {
        return webView;
    }

    @NonNull
    public LiveData<Boolean> getAvailable() {
        return available;
    }

    public void withWebView(@NonNull Function1<? super T, Unit> action) {
        T current = webView;
        if (current != null) {
            action.invoke(current);
        } else {
            pendingActions.add(action);
        }
    }
}
