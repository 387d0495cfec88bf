/*
 * An immutable, parcelable holder for an optional message explaining why sign-in credentials are
 * requested, built through Builder and restorable from a Parcel.
 */
package com.atlassian.mobilekit.module.authentication.config.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthSignInConfig implements Parcelable {

    private final String dialogMessage;

    /**
     * Private, so apart from the parcel path, only Builder creates instances.
     */
    private AuthSignInConfig(String forcedDialogMessage) {
        dialogMessage = forcedDialogMessage;
    }

    /**
     * A message to describe why the user needs to provide their credentials
     *
     * @return the forced dialog message
     */
    public String getForcedDialogMessage() {
        return dialogMessage;
    }

    protected AuthSignInConfig(Parcel in) {
        dialogMessage = in.readString();
    }

    /**
     * The parcel holds just this one string, and the Parcel constructor must read it back in the
     * same order; a null message survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dialogMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthSignInConfig> CREATOR = new Creator<AuthSignInConfig>() {
        @Override
        public AuthSignInConfig createFromParcel(Parcel in) {
            return new AuthSignInConfig(in);
        }

        @Override
        public AuthSignInConfig[] newArray(int size) {
            return new AuthSignInConfig[size];
        }
    };

    public static class Builder {

        private String forcedDialogMessage;

        public Builder setForcedDialogMessage(String preSignInNotice) {
            this.forcedDialogMessage = preSignInNotice;
            return this;
        }

        /**
         * If setForcedDialogMessage was never called, the message is null.
         */
        public AuthSignInConfig build() {
            return new AuthSignInConfig(forcedDialogMessage);
        }
    }
}
