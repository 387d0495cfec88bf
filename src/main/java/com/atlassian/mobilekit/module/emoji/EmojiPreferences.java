package com.atlassian.mobilekit.module.emoji;

import java.util.List;

/**
 * Declares skin tone choices and frequency tracking for emoji; subscribers registered for
 * frequency tracking receive the emoji whose preference changed.
 */
public interface EmojiPreferences {
    Emoji getSkinTone(Emoji emoji);

    void setSkinTone(Emoji chosenSkinEmoji, Emoji newSkinToneEmoji);

    void trackFrequency(Emoji emoji);

    List<String> getFrequentlyUsedEmojis();

    void subscribeOnFrequencyTracking(Subscriber frequencySubscriber);

    void unsubscribeFromFrequencyTracking(Subscriber frequencySubscriber);

    interface Subscriber {
        void onPreferenceChanged(Emoji emoji);
    }
}
