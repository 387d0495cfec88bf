/*
 * Implements EmojiRepository over the EmojiService Retrofit client, built once in the constructor
 * from the shared OkHttpClient, cloud id and base URL. The list methods and the token refresh run
 * blocking requests on the calling thread and turn I/O failures or an empty body into an empty
 * list or null. Single lookups either block and return the first match or go through the future
 * adapter and map the reply.
 */
package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FabricEmojiRepository implements EmojiRepository {

    private final OkHttpClient okHttpClient;
    private final String cloudId;
    private final EmojiService service;

    public FabricEmojiRepository(CloudConfig cloudConfig) {

        okHttpClient = cloudConfig.getOkHttpClient();
        cloudId = cloudConfig.getCloudId();
        // The future call adapter must be registered so Retrofit can build fetchByIdOrShortname;
        // Gson converts the JSON bodies into EmojiResponse and MediaInfo.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(cloudConfig.getBaseUrl().createServiceBaseUrl("emoji"))
                .client(okHttpClient)
                .addCallAdapterFactory(FutureCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        service = retrofit.create(EmojiService.class);

    }

    @Override
    public List<Emoji> requestStandardEmojis() {
        return requestEmojisOrEmpty(service.standardEmojis("XXXHDPI", "IMAGE"));

    }

    @Override
    public List<Emoji> requestSiteEmojis() {
        Call<EmojiResponse> call = service.siteEmojis(cloudId, "XXXHDPI");
        return requestEmojisOrEmpty(call);
    }

    @Override
    public MediaInfo refreshMediaInfo() {
        Call<MediaInfo> call = service.refreshMediaInfo(cloudId);
        try {
            // Retrofit leaves the body null on a non-2xx reply, so that case also returns null, as
            // does an IOException.
            return call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Emoji requestByIdOrShortName(String requestString) {
        try {
            // Catches every Exception, not just IOException, so any failure in the request or the
            // conversion returns null.
            EmojiResponse ro = service.queryByIdOrShortname(cloudId, requestString).execute().body();
            if (ro != null) {
                List<Emoji> emojis = ro.getEmojis();
                // A lookup can match several emojis; only the first in the reply is returned, or
                // null when the list is empty.
                return emojis.size() > 0 ? emojis.get(0) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Future<Emoji> fetchEmojiByIdOrShortName(final String identifier) {
        SimpleCompletableFuture<EmojiResponse> call = service.fetchByIdOrShortname(cloudId, identifier);
        // map calls get() on the calling thread, so this method waits for the response and returns
        // a future that is already complete.
        return call.map(emojiResponse -> {
            if (emojiResponse != null) {
                List<Emoji> emojis = emojiResponse.getEmojis();
                return emojis.size() > 0 ? emojis.get(0) : null;
            }
            // Thrown inside the mapper, so map stores it in the returned future and get() reports
            // it as the cause of an ExecutionException.
            throw new IllegalStateException("Invalid response");
        });
    }

    /**
     * Blocks on the request; an IOException or a null body, as from a non-2xx reply, gives an
     * empty list, while runtime exceptions still propagate.
     */
    private List<Emoji> requestEmojisOrEmpty(Call<EmojiResponse> call) {
        try {
            EmojiResponse ro = call.execute().body();
            if (ro != null) {
                return ro.getEmojis();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

}
