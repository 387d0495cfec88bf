/*
 * Loads emoji from a list of fetchers into a LiveData list, combines it with the user's frequently
 * used emoji ids, and publishes the result as an EmojiProvider for the UI. Loading starts on the
 * first getLiveData() call, which must run on the main thread because it sets a LiveData value
 * directly. Each change to the emoji list, and each non-empty change to the frequent ids once
 * emoji have loaded, builds a new BaseEmojiProvider on a single background executor and posts it
 * to the mediator. Single emoji fetched later through the repository are appended to the list on
 * the main thread, which causes another rebuild.
 */
package com.atlassian.mobilekit.module.emoji;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * View model for emoji.
 */
@SuppressWarnings("WeakerAccess")
public class EmojiViewModel extends AndroidViewModel implements EmojiSource {

    /**
     * Latest emoji list, always replaced by a new list and never changed in place, so a list
     * already handed to a provider keeps its contents.
     */
    private final MutableLiveData<List<Emoji>> emojiLiveData = new MutableLiveData<>();
    private final MediatorLiveData<EmojiProvider> providerLiveData = new MediatorLiveData<>();
    private final List<EmojiFetcher> emojiFetchers;
    /**
     * Single thread, so provider rebuilds and repository refreshes run one at a time in the order
     * they were submitted.
     */
    private final Executor executor = TaskExecutors.newSingleThreadExecutor();
    private final EmojiRepository emojiRepository;
    private final EmojiPreferences emojiPreferences;
    private final FrequentLiveData frequentLiveData;
    /**
     * Keeps the load from starting twice; it is not synchronized, so it relies on getLiveData()
     * being called only from the main thread.
     */
    private boolean emojiTaskExecuted = false;

    @SuppressWarnings("unused")
    public EmojiViewModel(Application application, List<EmojiFetcher> loaders, EmojiRepository emojiRepository) {
        this(application, loaders, emojiRepository, DefaultEmojiPreferences.getSharedInstance(application));
    }

    EmojiViewModel(Application application,
                   List<EmojiFetcher> loaders,
                   EmojiRepository emojiRepository,
                   EmojiPreferences emojiPreferences) {
        super(application);
        this.emojiFetchers = loaders;
        this.emojiRepository = emojiRepository;
        this.emojiPreferences = emojiPreferences;
        this.frequentLiveData = new FrequentLiveData(emojiPreferences);

        // Every new emoji list rebuilds the provider with whatever frequent ids are current, which
        // may still be null.
        providerLiveData.addSource(emojiLiveData, emojiList ->
                executor.execute(() -> postEmojiProvider(emojiList, frequentLiveData.getValue())));

        providerLiveData.addSource(frequentLiveData, frequentIds -> {
            // Null or empty frequent ids, or no emoji loaded yet, cause no rebuild; the next emoji
            // list post picks up the current frequent ids instead.
            if (frequentIds != null && !frequentIds.isEmpty()) {
                if (emojiLiveData.getValue() != null) {
                    executor.execute(() -> postEmojiProvider(emojiLiveData.getValue(), frequentIds));
                }
            }
        });
    }

    private void postEmojiProvider(List<Emoji> emojiList, List<String> frequentIds) {
        providerLiveData.postValue(new BaseEmojiProvider(emojiList, frequentIds));
    }

    /**
     * Groups follow Category.values() order and categories with no emoji are left out; a null
     * provider gives an empty list.
     */
    public static List<Group> toGroups(EmojiProvider emojiProvider) {
        if (emojiProvider == null) {
            return Collections.emptyList();
        }
        List<Group> groups = new ArrayList<>();
        for (Category category : Category.values()) {
            List<Emoji> emojies = emojiProvider.queryByCategory(category);
            if (!emojies.isEmpty()) {
                groups.add(new Group(category, emojies));
            }
        }
        return groups;
    }

    /**
     * Gets LiveData that provides asynchronous calls to fetch a set of emoji for various components.
     * Ensure that dispatch of calls from UI-thread.
     *
     * @return LiveData
     */
    public LiveData<EmojiProvider> getLiveData() {
        if (!emojiTaskExecuted) {
            emojiTaskExecuted = true;
            // Set before the load starts so the first provider build already sees the stored
            // frequent ids.
            frequentLiveData.setValue(emojiPreferences.getFrequentlyUsedEmojis());
            loadEmojiTask();
        }

        return providerLiveData;
    }

    private void loadEmojiTask() {
        // Runs on its own new thread, not on executor, so slow fetchers do not hold up rebuilds or
        // refreshes queued there.
        TaskExecutors.newSingleThreadExecutor().execute(() -> {
            List<Emoji> emojiList = new ArrayList<>();

            for (EmojiFetcher loader : emojiFetchers) {
                emojiList.addAll(loader.fetch());
                // A copy is posted after each fetcher so results appear step by step: fetchers
                // returning 3 and then 5 emoji post lists of 3 and then 8. The copy keeps later
                // addAll calls away from a list already posted. Posts made before the main thread
                // handles the previous one are merged, so only the latest may be seen.
                emojiLiveData.postValue(new ArrayList<>(emojiList));
            }
        });
    }

    /**
     * Requests asynchronous refresh of emoji data by id or short name
     *
     * @param idOrShortName id or short name
     */
    public void refreshEmojiByIdOrShortName(String idOrShortName) {
        // Null or empty input is ignored.
        if (TextUtils.isEmpty(idOrShortName)) {
            return;
        }
        String id = BaseEmojiProvider.cutColons(idOrShortName);
        // Submitted to executor because the repository lookup blocks on its future.
        executor.execute(() -> refreshEmojiMetadata(id, emojiLiveData, emojiRepository));
    }

    private static void refreshEmojiMetadata(String emojiId,
                                             MutableLiveData<List<Emoji>> emojiLiveData,
                                             EmojiRepository emojiRepository) {
        Emoji emoji;
        try {
            // A null result, an interruption or a failed lookup ends the refresh with no change.
            emoji = emojiRepository.fetchEmojiByIdOrShortName(emojiId).get();
            if (emoji == null) {
                return;
            }
        } catch (InterruptedException | ExecutionException e) {
            return;
        }
        // The list is read and replaced on the main thread, after values posted earlier.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Emoji> emojiList = emojiLiveData.getValue();
            // If no list has loaded yet, the fetched emoji is dropped.
            if (emojiList == null) {
                return;
            }
            List<Emoji> newEmojiSet = new ArrayList<>(emojiList);
            // An emoji whose short name is already present is not added. A new list is set instead
            // of changing the current one.
            for (Emoji emojiInList : newEmojiSet) {
                if (TextUtils.equals(emojiInList.getShortName(), emoji.getShortName())) {
                    return;
                }
            }
            newEmojiSet.add(emoji);
            // The new value reaches the mediator, which rebuilds the provider with the added
            // emoji.
            emojiLiveData.setValue(newEmojiSet);
        });
    }

    /**
     * Frequently used emoji ids; only while it has active observers does it listen to the
     * preferences and reread the ids each time they report a tracked emoji.
     */
    static class FrequentLiveData extends MutableLiveData<List<String>> {

        private final EmojiPreferences emojiPreferences;
        private final EmojiPreferences.Subscriber subscriber;

        private FrequentLiveData(EmojiPreferences emojiPreferences) {
            this.emojiPreferences = emojiPreferences;
            // The emoji passed to the subscriber is ignored; the whole list is read again each
            // time.
            this.subscriber = emoji -> setValue(emojiPreferences.getFrequentlyUsedEmojis());
        }

        @Override
        protected void onActive() {
            super.onActive();
            emojiPreferences.subscribeOnFrequencyTracking(subscriber);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            emojiPreferences.unsubscribeFromFrequencyTracking(subscriber);
        }
    }
}
