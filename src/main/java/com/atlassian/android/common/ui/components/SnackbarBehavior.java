/*
 * CoordinatorLayout behaviour that lifts its view while a Snackbar is on screen and animates the
 * view back down once the Snackbar is removed.
 */
package com.atlassian.android.common.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Needed so the behaviour can be named in a layout attribute; the context and attributes are
     * not used.
     */
    public SnackbarBehavior(Context c, AttributeSet a) {

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dep) {
        return dep instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dep) {
        // The offset is minus the Snackbar's visible height. For a height of 48, a translation of
        // 0 gives -48 and a translation of 48 (still sliding in) gives 0. Math.min stops the view
        // from ever moving down.
        float translationY = Math.min(0, dep.getTranslationY() - dep.getHeight());
        child.setTranslationY(translationY);

        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        // Animates back to the resting position rather than jumping there.
        child.animate()
                .translationY(0);

    }
}
