/*
 * Keeps a user's emoji preferences in a key-value Storage: the chosen skin tone for each emoji,
 * stored under that emoji's id, and a usage-frequency list, stored under the FREQUENCY_LIST key in
 * the same storage. The constructor restores the frequency tracker from that list. Each
 * trackFrequency call rewrites the list and then notifies subscribers. getSharedInstance prefers
 * preferences supplied by an EmojiFactory found through the context, and otherwise falls back to
 * one lazily built process-wide instance.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.atlassian.mobilekit.servicelocator.ContextSearch;

import java.util.ArrayList;
import java.util.List;

public class DefaultEmojiPreferences implements EmojiPreferences {
    private final FrequencyTracker<String> frequencyTracker;
    private final Storage storage;
    private final List<Subscriber> frequencySubscribers = new ArrayList<>();

    /**
     * Process-wide fallback, created by the first getSharedInstance call that finds no
     * factory-provided preferences; later calls reuse it whatever context they pass.
     */
    private static EmojiPreferences emojiPreferences;

    public DefaultEmojiPreferences(Storage storage, FrequencyTracker<String> frequencyTracker) {
        this.storage = storage;
        this.frequencyTracker = frequencyTracker;
        loadTrackedFrequencyIds();
    }

    public DefaultEmojiPreferences(Context context, FrequencyTracker<String> frequencyTracker) {
        this(new CompositeStorage(context), frequencyTracker);
    }

    @NonNull
    public static EmojiPreferences getSharedInstance(Context context) {
        EmojiPreferences preferenceFromContext = tryGetPreferenceFromContext(context);
        if (preferenceFromContext == null) {
            preferenceFromContext = getStaticSharedInstance(context);
        }
        return preferenceFromContext;
    }

    @NonNull
    private static EmojiPreferences getStaticSharedInstance(Context context) {
        if (emojiPreferences == null) {
            emojiPreferences = new DefaultEmojiPreferences(context, new FrequencyTracker<>());
        }
        return emojiPreferences;
    }

    private static EmojiPreferences tryGetPreferenceFromContext(Context context) {
        EmojiFactory retrievedFromContext =
                ContextSearch.getDiContextAsOrNull(context, EmojiFactory.class);
        if (retrievedFromContext != null) {
            EmojiPreferences prefs = retrievedFromContext.createEmojiPreferences();
            if (prefs != null) {
                return prefs;
            }
        }
        return null;
    }

    private void loadTrackedFrequencyIds() {
        String frequencyAsString = storage.getString("FREQUENCY_LIST", null);
        // isEmpty covers both a missing key (null) and an empty string, so the tracker is left
        // untouched then; ids are joined with '@' in trackFrequency, so for example "a@b" loads as
        // [a, b], and the round trip holds only for ids without '@'.
        if (!TextUtils.isEmpty(frequencyAsString)) {
            String[] ids = frequencyAsString.split("@");
            frequencyTracker.load(ids);
        }
    }

    @Override
    public Emoji getSkinTone(Emoji emoji) {
        if (!emoji.hasSkinVariants()) {
            return emoji;
        }
        String storedSkinVariant = storage.getString(emoji.getId(), null);
        if (storedSkinVariant == null) {
            return emoji;
        }
        Emoji skinToneVariant = emoji.getSkinVariantById(storedSkinVariant);
        return skinToneVariant != null ? skinToneVariant : emoji;
    }

    @Override
    public void setSkinTone(Emoji chosenSkinEmoji, Emoji newSkinToneEmoji) {
        // Reference comparison: picking the emoji itself removes the stored choice, which makes
        // getSkinTone return the base emoji again.
        if (chosenSkinEmoji == newSkinToneEmoji) {
            storage.delete(chosenSkinEmoji.getId());
        } else {
            storage.putString(chosenSkinEmoji.getId(), newSkinToneEmoji.getId());
        }
    }

    @Override
    public void trackFrequency(Emoji emoji) {
        frequencyTracker.track(emoji.getId());
        // Persists the whole tracker on every call, in tracker order rather than sorted order, in
        // the '@'-separated form that loadTrackedFrequencyIds splits.
        String value = TextUtils.join("@", frequencyTracker.getAllWithoutSort());
        storage.putString("FREQUENCY_LIST", value);

        // Subscribers run synchronously, in subscription order, and only after the new list has
        // been stored.
        for (Subscriber subscriber : frequencySubscribers) {
            subscriber.onPreferenceChanged(emoji);
        }
    }

    @Override
    public List<String> getFrequentlyUsedEmojis() {
        return frequencyTracker.getSortedList();
    }

    @Override
    public void subscribeOnFrequencyTracking(Subscriber frequencySubscriber) {
        frequencySubscribers.add(frequencySubscriber);
    }

    @Override
    public void unsubscribeFromFrequencyTracking(Subscriber frequencySubscriber) {
        frequencySubscribers.remove(frequencySubscriber);
    }
}
