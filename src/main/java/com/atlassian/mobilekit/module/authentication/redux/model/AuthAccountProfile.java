/*
 * Immutable user profile of name, email and picture URL, each of which may be null. It compares by
 * value and can be sent through an Android Parcel.
 */
package com.atlassian.mobilekit.module.authentication.redux.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class AuthAccountProfile implements Parcelable {
    @Nullable public final String name;
    @Nullable public final String email;
    @Nullable public final String pictureUrl;

    public AuthAccountProfile(@Nullable String name, @Nullable String email,
        @Nullable String pictureUrl) {
        this.name = name;
        this.email = email;
        this.pictureUrl = pictureUrl;
    }

    @Override public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        AuthAccountProfile that = (AuthAccountProfile) o;

        // Each field is compared null-safely: two nulls count as equal, while a null and a
        // non-null never do.
        if (name != null ? !name.equals(that.name) : that.name != null) { return false; }
        if (email != null ? !email.equals(that.email) : that.email != null) { return false; }
        return pictureUrl != null ? pictureUrl.equals(that.pictureUrl) : that.pictureUrl == null;

    }

    @Override public int hashCode() {
        // Null fields contribute 0, which keeps hashCode consistent with the null-tolerant equals.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (pictureUrl != null ? pictureUrl.hashCode() : 0);
        return result;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order of name, email, pictureUrl must match the read order in the Parcel
     * constructor, because a Parcel is read back positionally.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.pictureUrl);
    }

    private AuthAccountProfile(Parcel in) {
        this.name = in.readString();
        this.email = in.readString();
        this.pictureUrl = in.readString();
    }

    public static final Creator<AuthAccountProfile> CREATOR = new Creator<AuthAccountProfile>() {
        @Override public AuthAccountProfile createFromParcel(Parcel source) {
            return new AuthAccountProfile(source);
        }

        @Override public AuthAccountProfile[] newArray(int size) {
            return new AuthAccountProfile[size];
        }
    };
}
