/*
 * Handles touch events with a Handler on the main looper. ACTION_DOWN posts longPress after the
 * system long-press timeout; if it fires, it sets longPressed, reports onLongPress and runs
 * repeat, which reports onRepeatedEvent and posts itself again every REPEAT_INTERVAL_MILLIS.
 * ACTION_UP and ACTION_CANCEL clear the pressed state and remove both callbacks, and ACTION_UP
 * reports onSingleTap only when longPressed is still false. That flag is the only state shared
 * between onTouch and the runnables.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns touches on a view into a single tap, or, when held past the long-press timeout, one long
 * press followed by repeated events until the finger is lifted.
 */
class RepeatableTouchListener implements View.OnTouchListener {

    /**
     * With a long-press timeout T, repeats fire at T, T + 50, T + 100 and so on, about twenty a
     * second.
     */
    private static final long REPEAT_INTERVAL_MILLIS = 50;

    private final Handler handler;
    private final OnEventListener listener;
    private boolean longPressed;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            listener.onRepeatedEvent();
            handler.postDelayed(this, REPEAT_INTERVAL_MILLIS);
        }
    };

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            listener.onLongPress();
            // The first repeat runs at once, together with the long press.
            repeat.run();
        }
    };

    RepeatableTouchListener(Context context, OnEventListener listener) {
        this.handler = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset for each gesture, so an earlier long press does not suppress this tap.
                longPressed = false;
                view.setPressed(true);
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                // Every action returns true, which consumes the gesture so that later events reach
                // this listener.
                return true;
            case MotionEvent.ACTION_UP:
                stop(view);
                if (!longPressed) {
                    listener.onSingleTap();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture reports nothing, not even a tap.
                stop(view);
                return true;
            default:
                return true;
        }
    }

    private void stop(View view) {
        view.setPressed(false);
        // Both are removed: without the first, a pending long press could fire after the finger
        // lifts; without the second, repeat would go on posting itself.
        handler.removeCallbacks(longPress);
        handler.removeCallbacks(repeat);
    }

    interface OnEventListener {
        void onSingleTap();

        void onLongPress();

        void onRepeatedEvent();
    }
}
