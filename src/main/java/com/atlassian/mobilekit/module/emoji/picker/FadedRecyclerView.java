/*
 * A RecyclerView that draws its fading edges in the theme's navContainerBackground colour instead
 * of the default.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.androidextensions.ContextExtensionsKt;
import com.atlassian.mobilekit.module.emoji.R;

public class FadedRecyclerView extends RecyclerView {

    public FadedRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    @Override
    public int getSolidColor() {
        // Looked up from the context's theme attributes each time the view asks for its solid
        // colour.
        return ContextExtensionsKt.getColorFromAttributes(getContext(), R.attr.navContainerBackground);
    }
}
