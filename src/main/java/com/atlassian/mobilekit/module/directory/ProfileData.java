/*
 * Holds a user's profile and presence as Gson reads them from the "User" and "Presence" keys.
 * getUser merges the two into a new Profile.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.model.Presence;
import com.atlassian.mobilekit.module.directory.model.Profile;
import com.google.gson.annotations.SerializedName;

public class ProfileData {
    @SerializedName("User")
    private final Profile user = null;

    @SerializedName("Presence")
    private final PresenceStatus presenceStatus = null;

    /**
     * Builds a new Profile on each call; when no presence was present, presence is UNKNOWN and the
     * message is null.
     */
    public Profile getUser() {
        final Presence presence = getPresence();
        final Profile.Builder builder = new Profile.Builder(user);
        builder.setPresence(presence);
        builder.setMessage(getPresenceMessage());

        return builder.build();
    }

    private String getPresenceMessage() {
        return presenceStatus == null ? null : presenceStatus.getMessage();
    }

    private Presence getPresence() {
        if (presenceStatus == null) {
            return Presence.UNKNOWN;
        }
        return presenceStatus.toPresence();
    }
}
