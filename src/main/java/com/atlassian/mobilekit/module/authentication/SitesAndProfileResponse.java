/*
 * Holds a product list, an account profile and a remote id in final fields. It gives them
 * value-based equality and hashing, plus a Parcelable form so the object can cross Android
 * component boundaries. The fields are set once, either from constructor arguments or by reading a
 * Parcel in the same order writeToParcel writes them.
 */
package com.atlassian.mobilekit.module.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct;

import java.util.List;

/**
 * Response containing the products and profile of a freshly logged in account
 */
public class SitesAndProfileResponse implements Parcelable {
    private final List<AuthProduct> products;
    private final AuthAccountProfile profile;
    private final String remoteId;

    public SitesAndProfileResponse(List<AuthProduct> products, AuthAccountProfile profile, String remoteId) {
        this.products = products;
        this.profile = profile;
        this.remoteId = remoteId;
    }

    public List<AuthProduct> getProducts() {
        return products;
    }

    public AuthAccountProfile getProfile() {
        return profile;
    }

    public String getRemoteId() {
        return remoteId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SitesAndProfileResponse{");
        sb.append("products=").append(products);
        sb.append("profile=").append(profile);
        sb.append("remoteId=").append(remoteId);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SitesAndProfileResponse that = (SitesAndProfileResponse) o;

        // Two responses are equal only when all three fields are equal. The class check rejects
        // subclasses.
        if (!products.equals(that.products)) return false;
        return profile.equals(that.profile) && remoteId.equals(that.remoteId);

    }

    @Override
    public int hashCode() {
        // A standard 31-multiplier fold over the same three fields that equals compares. For
        // example, field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int result = products.hashCode();
        result = 31 * result + profile.hashCode();
        result = 31 * result + remoteId.hashCode();
        return result;
    }

    public static final Creator<SitesAndProfileResponse> CREATOR = new Creator<SitesAndProfileResponse>() {
        @Override
        public SitesAndProfileResponse createFromParcel(Parcel source) {
            return new SitesAndProfileResponse(source);
        }

        @Override
        public SitesAndProfileResponse[] newArray(int size) {
            return new SitesAndProfileResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is list, profile, string. The Parcel constructor must read in exactly this
        // order.
        dest.writeTypedList(products);
        dest.writeParcelable(profile, flags);
        dest.writeString(remoteId);
    }

    protected SitesAndProfileResponse(Parcel in) {
        // Rebuilds the list with AuthProduct.CREATOR, so products come back as a new ArrayList of
        // AuthProduct.
        this.products = in.createTypedArrayList(AuthProduct.CREATOR);
        // The profile is read with the AuthAccountProfile class loader so that its concrete class
        // can be resolved.
        this.profile = in.readParcelable(AuthAccountProfile.class.getClassLoader());
        this.remoteId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
