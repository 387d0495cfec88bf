/*
 * Shows an adapter's emoji in a list popup anchored to a view and built through a Builder. A click
 * on an item closes the popup, passes the click to the caller's listener if one was given, and
 * then records the adapter's parent emoji for that position with the preferences' frequency
 * tracking.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.annotation.Keep;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.MaxSizeListPopUpWindow;

public class PopupEmojiView implements EmojiView {

    private final ListPopupWindow popupView;
    private final View anchor;
    private final OnSelectedListener clickListener;
    private final EmojiAdapter adapter;
    private final EmojiPreferences emojiPreferences;

    /**
     * One wrapper handles both item clicks and dismissal; the anchor and adapter come from the
     * builder.
     */
    private PopupEmojiView(Builder builder) {
        this.popupView = builder.popup;
        this.adapter = builder.adapter;
        this.anchor = builder.anchor;
        this.clickListener = new OnSelectedListener(builder.listener);
        this.popupView.setOnItemClickListener(clickListener);
        this.popupView.setOnDismissListener(clickListener);
        this.popupView.setAnchorView(this.anchor);
        this.popupView.setAdapter(this.adapter);
        this.emojiPreferences = builder.emojiPreferences;
    }

    public static class Builder {

        private final View anchor;
        private ListPopupWindow popup;
        private AdapterView.OnItemClickListener listener;
        private EmojiAdapter adapter;
        private EmojiPreferences emojiPreferences;

        /**
         * The popup and the preferences are both created from the anchor's context, leaving only
         * the listener and the adapter to set.
         */
        public Builder(View anchor) {
            this.anchor = anchor;
            Context context = anchor.getContext();
            this.popup = new MaxSizeListPopUpWindow(context);
            this.emojiPreferences = DefaultEmojiPreferences.getSharedInstance(context);
        }

        /**
         * Optional: a null listener is skipped on click.
         */
        public Builder withItemClickListener(AdapterView.OnItemClickListener clickListener) {
            this.listener = clickListener;
            return this;
        }

        public Builder withAdapter(EmojiAdapter emojiAdapter) {
            this.adapter = emojiAdapter;
            return this;
        }

        public PopupEmojiView create() {
            return new PopupEmojiView(this);
        }
    }

    private void doDismissPopup() {
        popupView.dismiss();
    }

    /**
     * Wraps the caller's listener so every click also closes the popup and updates frequency
     * tracking.
     */
    private class OnSelectedListener implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

        private final AdapterView.OnItemClickListener wrapped;
        @Keep
        private long startTime;

        private OnSelectedListener(AdapterView.OnItemClickListener wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Closed before the caller's listener runs, and tracking comes last, after that
            // listener returns.
            doDismissPopup();
            if (this.wrapped != null) {
                this.wrapped.onItemClick(parent, view, position, id);
            }
            emojiPreferences.trackFrequency(adapter.getParentEmoji(position));
        }

        @Override
        public void onDismiss() {
            // nothing to do when the popup is dismissed
        }
    }
}
