package com.atlassian.mobilekit.module.editor;

import android.view.View;

import rx.Observable;

/**
 * An editing view that reports its selection and text changes as a stream.
 *
 * @param <V> the view that holds the text
 */
public interface Editor<V extends View> {

    V getEditorView();

    Observable<SelectionChangedEvent> getTextInputStream();
}
