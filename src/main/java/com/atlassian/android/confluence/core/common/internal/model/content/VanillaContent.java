/*
 * Adds status, creation time, last-seen time, last editor and last edit time to the base content
 * fields, and reports the last-seen time as its LastUsage date. Equality adds status, creation
 * time and last-seen time to the base checks and compares dates by instant, while the editor
 * fields stay out of equality and hashing. Parceling writes the base fields first through the
 * superclass and then this class's five fields, and the Parcel constructor reads them back in the
 * same order.
 */
package com.atlassian.android.confluence.core.common.internal.model.content;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.android.confluence.core.common.internal.account.model.User;
import com.atlassian.android.confluence.core.common.internal.model.LastUsage;
import com.atlassian.android.confluence.core.common.internal.model.Space;
import com.atlassian.mobile.confluence.rest.model.util.DateTimeUtils;

import org.joda.time.DateTime;

/**
 * Subclass of BaseContent that adds status, creation, last seen and last edit details.
 */
public class VanillaContent extends BaseContent implements LastUsage {

    @NonNull
    private final String status;
    @NonNull
    private final DateTime createdDate;
    @NonNull
    private final DateTime lastSeen;
    @NonNull
    private final User lastEditedBy;
    @NonNull
    private final DateTime lastEditedTime;

    public VanillaContent(@Nullable Long id,
                          @Nullable ContentType contentType,
                          @NonNull String status,
                          @NonNull String title,
                          @Nullable Space space,
                          @NonNull Author author,
                          @NonNull DateTime createdDate,
                          @NonNull DateTime lastSeen,
                          @NonNull User lastEditedBy,
                          @NonNull DateTime lastEditedTime,
                          @NonNull DateTime receivedDate) {
        super(id, contentType, title, author, space, receivedDate);
        this.status = status;
        this.createdDate = createdDate;
        this.lastSeen = lastSeen;
        this.lastEditedBy = lastEditedBy;
        this.lastEditedTime = lastEditedTime;
    }

    @NonNull
    public String getStatus() {
        return status;
    }

    @NonNull
    public DateTime getCreatedDate() {
        return createdDate;
    }

    @NonNull
    public DateTime getLastSeen() {
        return lastSeen;
    }

    @NonNull
    public User getLastEditedBy() {
        return lastEditedBy;
    }

    @NonNull
    public DateTime getLastEditedTime() {
        return lastEditedTime;
    }

    //region LastUsage methods

    @Override
    public DateTime getLastUsageDate() {
        // Last usage is taken to be lastSeen, not lastEditedTime.
        return getLastSeen();
    }


    //endregion

    //region toString() and equals

    @Override
    public String toString() {
        // Unlike the BaseContent string, this one does not include receivedDate.
        return "VanillaContent{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", author=" + author +
                ", space=" + space +
                ", contentType=" + contentType +
                ", status='" + status + '\'' +
                ", createdDate=" + createdDate +
                ", lastSeen=" + lastSeen +
                ", lastEditedBy=" + lastEditedBy +
                ", lastEditedTime=" + lastEditedTime +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base check runs first, so id, type and title must match before the added fields are
        // compared.
        if (!super.equals(o)) return false;

        VanillaContent that = (VanillaContent) o;

        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        // isEqual compares instants, so the same moment expressed in different time zones counts
        // as equal.
        if (createdDate != null ? !createdDate.isEqual(that.createdDate) : that.createdDate != null)
            return false;
        return lastSeen != null ? lastSeen.isEqual(that.lastSeen) : that.lastSeen == null;

    }

    @Override
    public int hashCode() {
        // The hash starts from the base hash and adds the same fields equals checks. The date
        // hashes must agree for any dates that isEqual treats as equal.
        int result = super.hashCode();
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (createdDate != null ? DateTimeUtils.hashCode(createdDate) : 0);
        result = 31 * result + (lastSeen != null ? DateTimeUtils.hashCode(lastSeen) : 0);
        return result;
    }

    //endregion

    //region Parcelable

    protected VanillaContent(Parcel in) {
        // The superclass must read its fields first, because writeToParcel writes them first.
        super(in);
        status = in.readString();
        // Each date is rebuilt from the string that writeToParcel wrote.
        createdDate = new DateTime(in.readString());
        lastSeen = new DateTime(in.readString());
        lastEditedBy = in.readParcelable(User.class.getClassLoader());
        lastEditedTime = new DateTime(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so the Parcel constructor can hand off to super(in) before it reads
        // this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(status);
        dest.writeString(createdDate == null ? null : createdDate.toString());
        dest.writeString(lastSeen == null ? null : lastSeen.toString());
        dest.writeParcelable(lastEditedBy, flags);
        dest.writeString(lastEditedTime == null ? null : lastEditedTime.toString());
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<VanillaContent> CREATOR = new Parcelable.Creator<VanillaContent>() {
        public VanillaContent createFromParcel(Parcel in) {
            return new VanillaContent(in);
        }

        public VanillaContent[] newArray(int size) {
            return new VanillaContent[size];
        }
    };

    //endregion

}
