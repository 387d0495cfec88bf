/*
 * Describes one site: its URL, cloud id, optional icon and name, a creation or joining status with
 * a progress URI, and a local notification id. The two shorter constructors delegate to the full
 * one, which validates the status against the URI and drops the URI for available sites. A display
 * name falls back to the URL's host when no name is set. Sites compare by value and travel through
 * an Android Parcel, with status encoded as its enum ordinal.
 */
package com.atlassian.mobilekit.module.authentication.redux.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.authentication.account.ui.view.model.ViewModel;

import java.net.MalformedURLException;
import java.net.URL;

public class AuthSite implements Parcelable, ViewModel {

    @NonNull public final String url;
    @NonNull public final String cloudId;
    @Nullable public final String iconUrl;
    @Nullable public final String siteName;
    @Nullable public final String progressUri;
    @NonNull public final SiteStatus status;
    /**
     * Defaults to NONE when built through the shorter constructors.
     */
    public final int notificationId;

    public AuthSite(@NonNull String url, @NonNull String cloudId, @Nullable String iconUrl, @Nullable String siteName) {
        this(url, cloudId, iconUrl, siteName, SiteStatus.AVAILABLE, null);
    }

    public AuthSite(@NonNull String url, @NonNull String cloudId, @Nullable String iconUrl, @Nullable String siteName, @NonNull SiteStatus status, @Nullable String uri) {
        this(url, cloudId, iconUrl, siteName, status, uri, NONE);
    }

    public AuthSite(@NonNull String url, @NonNull String cloudId, @Nullable String iconUrl, @Nullable String siteName, @NonNull SiteStatus status, @Nullable String uri, int notificationId) {
        // Creation states need a progress URI, so PENDING_CREATION or ERROR_DURING_CREATION with a
        // null uri throws; joining states are not checked.
        if ((status == SiteStatus.PENDING_CREATION || status == SiteStatus.ERROR_DURING_CREATION) && (uri == null)) {
            throw new IllegalStateException("Progress Uri not available");
        }

        // The URI is kept only for non-available states; for example, AVAILABLE with a uri of "x"
        // stores null, while JOINING_SITE with "x" stores "x".
        String progressUri = status == null || status == SiteStatus.AVAILABLE ? null : uri;
        this.url = url;
        this.iconUrl = iconUrl;
        this.siteName = siteName;
        this.cloudId = cloudId;
        this.status = status;
        this.progressUri = progressUri;
        this.notificationId = notificationId;

    }

    @NonNull
    public String getDisplayName() {
        String displayName = siteName;
        if (TextUtils.isEmpty(displayName)) {
            // Without a site name, use the first label of the url's host, capitalised
            Uri uri = Uri.parse(url);
            String authority = uri.getAuthority();
            String regex = "\\.";
            String firstSubdomain = authority.split(regex)[0];
            displayName = firstSubdomain.substring(0, 1).toUpperCase() + firstSubdomain.substring(1);
        }

        return displayName;
    }

    public boolean isSiteUrlHostSameAs(URL siteToBeMatched) throws MalformedURLException {
        // Only hosts are compared, so a different scheme, port or path still matches; this throws
        // MalformedURLException when this site's url cannot be parsed as a URL.
        return new URL(url).getHost().equals(siteToBeMatched.getHost());
    }

    @Override
    public String toString() {
        return "AuthSite{" +
                "url='" + url + '\'' +
                ", cloudId='" + cloudId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", siteName='" + siteName + '\'' +
                ", status='" + status + '\'' +
                ", progressUri='" + progressUri + '\'' +
                ", notificationId='" + notificationId + '\'' +
                '}';
    }

    @Override public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        AuthSite authSite = (AuthSite) o;

        // All seven fields take part, so two sites with the same url but a different status or
        // notification id are unequal.
        if (notificationId != authSite.notificationId) { return false; }
        if (url != null ? !url.equals(authSite.url) : authSite.url != null) { return false; }
        if (iconUrl != null ? !iconUrl.equals(authSite.iconUrl) : authSite.iconUrl != null) { return false; }
        if (siteName != null ? !siteName.equals(authSite.siteName) : authSite.siteName != null) { return false; }
        if (cloudId != null ? !cloudId.equals(authSite.cloudId) : authSite.cloudId != null) { return false; }
        if (status != authSite.status) { return false; }
        return progressUri != null ? progressUri.equals(authSite.progressUri) : authSite.progressUri == null;

    }

    @Override public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (siteName != null ? siteName.hashCode() : 0);
        result = 31 * result + (cloudId != null ? cloudId.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (progressUri != null ? progressUri.hashCode() : 0);
        result = 31 * result + notificationId;
        return result;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.iconUrl);
        dest.writeString(this.siteName);
        dest.writeString(this.cloudId);
        // Status is written as its ordinal, with -1 for null; the Parcel constructor depends on
        // this encoding.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.progressUri);
        dest.writeInt(this.notificationId);
    }

    protected AuthSite(Parcel in) {
        this.url = in.readString();
        this.iconUrl = in.readString();
        this.siteName = in.readString();
        this.cloudId = in.readString();
        int tmpStatus = in.readInt();
        // Both -1 and ordinal 0 decode to AVAILABLE; any other value indexes SiteStatus.values(),
        // so reordering that enum changes how parcels are read back. This path skips the progress
        // URI check in the public constructor.
        this.status = tmpStatus == -1 || tmpStatus == 0 ? SiteStatus.AVAILABLE : SiteStatus.values()[tmpStatus];
        this.progressUri = in.readString();
        this.notificationId = in.readInt();
    }

    public static final Creator<AuthSite> CREATOR = new Creator<AuthSite>() {
        @Override public AuthSite createFromParcel(Parcel source) {
            return new AuthSite(source);
        }

        @Override public AuthSite[] newArray(int size) {
            return new AuthSite[size];
        }
    };

    /**
     * Parcels store these by ordinal, so new constants must be appended to keep existing encodings
     * valid.
     */
    public enum SiteStatus {AVAILABLE, PENDING_CREATION, ERROR_DURING_CREATION, JOINING_SITE, ERROR_JOINING_SITE}

    /**
     * Notification id used when none is given.
     */
    public final static int NONE = 0;
}
