/*
 * Holds one directory user's profile in final fields, built through the nested Builder or read by
 * Gson from a directory reply. Builder fields are public and mutable; build copies them into a new
 * Profile, and Builder(Profile) copies a profile back so that a few fields can be changed and a
 * new profile built. getLastActiveString derives display text from lastActive on each call.
 */
package com.atlassian.mobilekit.module.directory.model;

import android.text.format.DateUtils;

import com.google.gson.annotations.SerializedName;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Profile {
    private final String id;
    private final String fullName;
    private final String nickname;
    private final String title;
    private final String email;
    /**
     * Gson maps this field to the reply key timeFormatted rather than to localTime.
     */
    @SerializedName("timeFormatted")
    private final String localTime;
    private final String location;
    private final String companyName;
    private final String department;
    private final String position;
    private final String avatarUrl;
    /**
     * It is compared against System.currentTimeMillis, so it holds epoch milliseconds; zero or
     * below means not set.
     */
    private final long lastActive;
    private final Presence presenceStatus;
    private final String message;
    private final boolean isBot;
    private final boolean isNotMentionable;
    /**
     * Profiles made through the constructor always get a non-null unmodifiable map here.
     */
    private final Map<String, Object> customAttributes;

    /**
     * Copies every builder field as is, with no checks, so any field, id and fullName included,
     * may be null.
     */
    protected Profile(Builder builder) {
        id = builder.id;
        fullName = builder.fullName;
        nickname = builder.nickname;
        title = builder.title;
        email = builder.email;
        localTime = builder.localTime;
        location = builder.location;
        companyName = builder.companyName;
        department = builder.department;
        position = builder.position;
        avatarUrl = builder.avatarUrl;
        lastActive = builder.lastActive;
        presenceStatus = builder.presence;
        message = builder.message;
        isBot = builder.bot;
        isNotMentionable = builder.notMentionable;
        // Because the map is copied first, later edits to the builder's map, or to the map it was
        // given, do not reach this profile; a null map becomes an empty one.
        customAttributes = builder.customAttributes == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(builder.customAttributes));
    }

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public String getLocalTime() {
        return localTime;
    }

    public String getLocation() {
        return location;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartment() {
        return department;
    }

    public String getPosition() {
        return position;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getLastActive() {
        return lastActive;
    }

    /**
     * Returns locale text such as "5 minutes ago", never finer than minutes, computed against the
     * clock on each call; returns null when lastActive is zero or negative.
     */
    public String getLastActiveString() {
        if (lastActive <= 0) {
            return null;
        }
        return DateUtils.getRelativeTimeSpanString(lastActive, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public Presence getPresenceStatus() {
        return presenceStatus;
    }

    public String getMessage() {
        return message;
    }

    public boolean isBot() {
        return isBot;
    }

    public boolean isNotMentionable() {
        return isNotMentionable;
    }

    public Map<String, Object> getCustomAttributes() {
        // Checks for null again because an instance that Gson creates without running the
        // constructor can leave the field unset.
        return customAttributes == null ? Collections.<String, Object>emptyMap() : customAttributes;
    }

    /**
     * Fields are public and can be set directly or through the chained setters; nothing is checked
     * until build, which may be called more than once.
     */
    public static class Builder {
        public String id;
        public String fullName;
        public String nickname;
        public String title;
        public String email;
        public String localTime;
        public String location;
        public String companyName;
        public String department;
        public String position;
        public String avatarUrl;
        public long lastActive;
        public Presence presence;
        public String message;
        public boolean bot;
        public boolean notMentionable;
        /**
         * The wildcard value type accepts any Map<String, V>; the Profile constructor copies it
         * into a Map<String, Object>.
         */
        public Map<String, ?> customAttributes;

        /**
         * Sets only id and fullName; the other fields start as null, zero or false.
         */
        public Builder(String id, String fullName) {
            this.id = id;
            this.fullName = fullName;
        }

        /**
         * Copies every field of profile so that a few can be changed before build; a null profile
         * leaves every field unset.
         */
        public Builder(Profile profile) {
            if (profile == null) {
                return;
            }
            id = profile.getId();
            fullName = profile.getFullName();
            nickname = profile.getNickname();
            title = profile.getTitle();
            email = profile.getEmail();
            localTime = profile.getLocalTime();
            location = profile.getLocation();
            companyName = profile.getCompanyName();
            department = profile.getDepartment();
            position = profile.getPosition();
            avatarUrl = profile.getAvatarUrl();
            lastActive = profile.getLastActive();
            presence = profile.getPresenceStatus();
            message = profile.getMessage();
            bot = profile.isBot();
            notMentionable = profile.isNotMentionable();
            // This is the profile's own unmodifiable map, shared rather than copied; build copies
            // it again, so the two profiles stay separate.
            customAttributes = profile.getCustomAttributes();
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setLocalTime(String localTime) {
            this.localTime = localTime;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Builder setDepartment(String department) {
            this.department = department;
            return this;
        }

        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder setLastActive(long lastActive) {
            this.lastActive = lastActive;
            return this;
        }

        public Builder setPresence(Presence presence) {
            this.presence = presence;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setBot(boolean bot) {
            this.bot = bot;
            return this;
        }

        public Builder setNotMentionable(boolean notMentionable) {
            this.notMentionable = notMentionable;
            return this;
        }

        public Builder setCustomAttributes(Map<String, ?> customAttributes) {
            this.customAttributes = customAttributes;
            return this;
        }

        /**
         * Each call makes a new Profile from the current values; later changes to the builder do
         * not affect it.
         */
        public Profile build() {
            return new Profile(this);
        }
    }
}
