/*
 * A RecyclerView subclass with no added behavior, giving the filmstrip list its own type for
 * layouts and code to name; each constructor forwards its arguments unchanged to RecyclerView.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list a media filmstrip is shown in; MediaRecyclerViewController fills it.
 */
public class MediaRecyclerView extends RecyclerView {

    public MediaRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument form, so using this view from XML depends on it.
     */
    public MediaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
