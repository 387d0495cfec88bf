/*
 * Holds the users returned for a mention query. Gson fills mentions from either a mentions or a
 * recommendedUsers JSON key, so both response shapes map to this class, and the list is returned
 * as stored.
 */
package com.atlassian.mobilekit.module.mentions.rest;

import androidx.annotation.Keep;

import com.atlassian.mobilekit.module.mentions.Mention;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class MentionsResponse {

    @SerializedName(value = "mentions", alternate = "recommendedUsers")
    private final List<Mention> mentions;

    public MentionsResponse(List<Mention> mentions) {
        this.mentions = mentions;
    }

    public List<Mention> getMentions() {
        return mentions;
    }
}
