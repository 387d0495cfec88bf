/*
 * Keeps a list screen's data next to the base view state so it survives state saving and is pushed
 * back to the view. setData stores the list and switches to the content state. saveInstanceState
 * and restoreInstanceState carry the list through a Bundle under a single key, and apply hands the
 * list to the view while that state is current.
 */
package com.atlassian.android.confluence.core.common.internal.model.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.atlassian.android.confluence.core.common.ui.base.BaseMvpViewState;
import com.atlassian.android.confluence.core.common.ui.base.MvpListStateView;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.util.Arrays;
import java.util.List;

/**
 * Used to represent a ViewState for a MvpListStateView store, as well as any relevant data
 */
@Deprecated
public class ListMvpViewState<T, V extends MvpListStateView> extends BaseMvpViewState<V> {

    private static final String LIST_DATA_KEY = "LIST_DATA_KEY";

    private List<T> data;

    public void setData(List<T> data) {
        this.data = data;
        setStateShowContent();
    }

    @Override public void saveInstanceState(Bundle out) {
        super.saveInstanceState(out);
        if (data != null) {
            // The elements are copied into a LineItem array, which Java accepts only when each
            // element is a LineItem.
            out.putParcelableArray(LIST_DATA_KEY, data.toArray(new LineItem[0]));
        }
    }

    @Override
    public RestorableViewState<V> restoreInstanceState(Bundle in) {
        Parcelable[] parcelables = in.getParcelableArray(LIST_DATA_KEY);
        if (parcelables != null) {
            // Arrays.asList gives a fixed-size list backed by the restored array; if the key is
            // absent, data keeps its previous value.
            data = (List<T>) Arrays.asList(parcelables);
        }
        return super.restoreInstanceState(in);
    }

    @Override public void apply(V view, boolean retained) {
        // 1 is the show-content state
        if (currentViewState == 1 && data != null) {
            view.setData(data);
        } else {
            // Any other state, or the content state with no list, falls back to the base class's
            // handling.
            super.apply(view, retained);
        }
    }

    @Override public String toString() {
        return "ListMvpViewState{"
                + "data=" + data
                + "}";
    }
}
