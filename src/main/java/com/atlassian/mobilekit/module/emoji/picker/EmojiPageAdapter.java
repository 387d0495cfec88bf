/*
 * Binds a list of emojis to grid cells whose images Glide loads. Each cell shows the emoji that
 * emojiPreferences.getSkinTone returns for the listed emoji, plus a dropdown marker when that
 * emoji has skin variants. A tap reports analytics, records the frequency of the listed emoji and
 * passes the shown emoji to the listener. A long press on an emoji with variants opens a
 * RecyclerPopupWindow filled by SkinVariantAdapter; picking a variant stores it, rebinds the cell
 * and then runs the same path as a tap. The click listener and tracker are optional and are
 * checked for null on each use.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.emoji.DefaultEmojiPreferences;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker;
import com.atlassian.mobilekit.module.emoji.EmojiPreferences;
import com.atlassian.mobilekit.module.emoji.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

/**
 * The grid of one picker page. Each cell shows the emoji in its stored skin tone; a long press on
 * an emoji with skin variants opens the variants in a popup, and the one picked there is stored
 * as the emoji's skin tone.
 */
class EmojiPageAdapter extends RecyclerView.Adapter<EmojiPageAdapter.EmojiHolder> {

    private final Context context;
    private final EmojiPreferences emojiPreferences;
    private List<Emoji> emojis = Collections.emptyList();
    /**
     * May stay null, as may analyticsTracker below; each use checks first.
     */
    private EmojiPickerView.OnEmojiClickListener onEmojiClickListener;
    private EmojiAnalyticsTracker analyticsTracker;

    EmojiPageAdapter(Context context) {
        this.context = context;
        // Skin tone reads and writes and frequency counts all go through this preferences object.
        this.emojiPreferences = DefaultEmojiPreferences.getSharedInstance(context);
    }

    void setEmojis(List<Emoji> emojis) {
        this.emojis = emojis;
        notifyDataSetChanged();
    }

    void setOnEmojiClickListener(EmojiPickerView.OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
    }

    void setAnalyticsTracker(EmojiAnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @NonNull
    @Override
    public EmojiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_picker_item, parent, false);
        return new EmojiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiHolder holder, int position) {
        Emoji parentEmoji = emojis.get(position);
        // The shown emoji may be a variant, so both are kept: analytics and frequency use
        // parentEmoji, while the listener receives the shown emoji.
        Emoji emoji = emojiPreferences.getSkinTone(parentEmoji);
        loadEmoji(emoji, holder.image);
        holder.dropdown.setVisibility(parentEmoji.hasSkinVariants() ? View.VISIBLE : View.GONE);
        // These lambdas capture this bind's emojis; a new skin tone reaches the click only after
        // notifyItemChanged rebinds the cell.
        holder.itemView.setOnClickListener(v -> onEmojiSelected(emoji, parentEmoji));
        holder.itemView.setOnLongClickListener(v -> {
            if (!parentEmoji.hasSkinVariants()) {
                // Returning false leaves the long press unconsumed, and no popup opens.
                return false;
            }
            // The position is taken at long-press time so the later rebind targets the cell's
            // current index; it may be NO_POSITION, which showSkinVariants checks.
            showSkinVariants(v, emoji, parentEmoji, holder.getBindingAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    @Override
    public void onViewRecycled(@NonNull EmojiHolder holder) {
        // Clearing cancels any pending load, so a recycled ImageView does not receive an image
        // requested for its previous item.
        Glide.with(context).clear(holder.image);
    }

    private void onEmojiSelected(Emoji emoji, Emoji parentEmoji) {
        if (analyticsTracker != null) {
            analyticsTracker.trackEmojiClickInPicker(emoji, parentEmoji);
        }
        // The listed emoji is counted rather than the picked variant, so picks of any of its skin
        // tones add to one count.
        emojiPreferences.trackFrequency(parentEmoji);
        if (onEmojiClickListener != null) {
            onEmojiClickListener.onEmojiClick(emoji);
        }
    }

    private void showSkinVariants(View anchor, Emoji emoji, Emoji parentEmoji, int position) {
        if (analyticsTracker != null) {
            analyticsTracker.trackSkinToneSelectorOpen(emoji, parentEmoji);
        }
        // A new popup is made for each long press; the variant pick and a touch outside each
        // dismiss it.
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(anchor.getContext());
        popupWindow.setAdapter(new SkinVariantAdapter(parentEmoji.getSkinVariants(), variant -> {
            popupWindow.dismiss();
            if (analyticsTracker != null) {
                analyticsTracker.trackEmojiClickInSkinToneSelector(variant, parentEmoji);
            }
            // Stored before the rebind so onBindViewHolder reads the new tone through getSkinTone.
            emojiPreferences.setSkinTone(parentEmoji, variant);
            // The item may have left the adapter after the popup opened; then there is no rebind.
            if (position != RecyclerView.NO_POSITION) {
                notifyItemChanged(position);
            }
            // Picking a variant counts as a tap on that variant.
            onEmojiSelected(variant, parentEmoji);
        }));
        popupWindow.setOnTouchOutsideDismissListener(() -> {
            popupWindow.dismiss();
            if (analyticsTracker != null) {
                analyticsTracker.trackSkinToneSelectorCancel();
            }
        });
        popupWindow.show(anchor);
    }

    private void loadEmoji(Emoji emoji, ImageView imageView) {
        Glide.with(context)
                .load(emoji.getImageUri(context))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_emoji_placeholder))
                .into(imageView);
    }

    static class EmojiHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View dropdown;

        EmojiHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            dropdown = itemView.findViewById(R.id.dropdown);
        }
    }

    /**
     * Lets SkinVariantAdapter hand the picked variant back to the lambda in showSkinVariants.
     */
    interface OnVariantClickListener {
        void onVariantClick(Emoji variant);
    }

    /**
     * The skin variants of one emoji, base emoji first, as a row of icons.
     */
    private class SkinVariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Emoji> variants;
        private final OnVariantClickListener listener;

        SkinVariantAdapter(List<Emoji> variants, OnVariantClickListener listener) {
            this.variants = variants;
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_icon, parent, false);
            // An anonymous subclass because RecyclerView.ViewHolder is abstract; the row needs no
            // fields, since the icon is looked up on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Emoji variant = variants.get(position);
            loadEmoji(variant, holder.itemView.findViewById(R.id.icon));
            holder.itemView.setOnClickListener(v -> listener.onVariantClick(variant));
        }

        @Override
        public int getItemCount() {
            return variants.size();
        }
    }
}
