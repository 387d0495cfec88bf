/*
 * Groups a list of product ids with the list of sites they apply to. It compares by value and can
 * go through an Android Parcel, with each site written as a typed Parcelable.
 */
package com.atlassian.mobilekit.module.authentication.redux.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class AuthProduct implements Parcelable {
    @NonNull public final List<String> productIds;
    @NonNull public final List<AuthSite> siteList;

    public AuthProduct(@NonNull List<String> productIds, @NonNull List<AuthSite> siteList) {
        this.productIds = productIds;
        this.siteList = siteList;
    }

    @Override public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        AuthProduct that = (AuthProduct) o;

        // Lists are compared element by element in order, so the same ids in a different order
        // make the products unequal.
        if (!productIds.equals(that.productIds)) { return false; }
        return siteList.equals(that.siteList);
    }

    @Override public int hashCode() {
        // The null checks never apply for instances made through the public constructor, whose
        // arguments are marked NonNull.
        int result = productIds != null ? productIds.hashCode() : 0;
        result = 31 * result + (siteList != null ? siteList.hashCode() : 0);
        return result;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor below.
        dest.writeStringList(this.productIds);
        dest.writeTypedList(this.siteList);
    }

    protected AuthProduct(Parcel in) {
        this.productIds = in.createStringArrayList();
        // Sites are rebuilt through AuthSite.CREATOR, matching writeTypedList on the writing side.
        this.siteList = in.createTypedArrayList(AuthSite.CREATOR);
    }

    public static final Parcelable.Creator<AuthProduct> CREATOR = new Parcelable.Creator<AuthProduct>() {
        @Override public AuthProduct createFromParcel(Parcel source) {
            return new AuthProduct(source);
        }

        @Override public AuthProduct[] newArray(int size) {
            return new AuthProduct[size];
        }
    };
}
