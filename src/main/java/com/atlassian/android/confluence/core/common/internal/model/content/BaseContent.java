/*
 * Holds the fields shared by every content item (id, type, title, author, space and the time the
 * data was received) and lets it travel between Android components as a Parcelable. Freshness is
 * judged by comparing receivedDate with the Expirable default expiry. Equality uses only id, type
 * and title, so the same item fetched at different times, or with different author or space data,
 * compares equal. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them.
 */
package com.atlassian.android.confluence.core.common.internal.model.content;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.android.common.model.utils.Expirable;
import com.atlassian.android.confluence.core.common.internal.account.model.User;
import com.atlassian.android.confluence.core.common.internal.model.Space;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * The core fields that are common to all content types.
 * All other fields are handled by subclasses.
 */
public class BaseContent implements Expirable, Parcelable {
    @Nullable
    protected final Long id;

    @Nullable
    protected final ContentType contentType;

    @NonNull
    protected final String title;

    @NonNull
    protected final Author author;

    @NonNull
    protected final DateTime receivedDate;

    @Nullable
    protected final Space space;

    public BaseContent(@Nullable Long id, @Nullable ContentType contentType,
                       @NonNull String title, @NonNull Author author,
                       @Nullable Space space,  @NonNull DateTime receivedDate) {
        this.id = id;
        this.contentType = contentType;
        this.title = title;
        this.author = author;
        this.space = space;
        this.receivedDate = receivedDate;
    }

    @Nullable
    public Long getId() {
        return id;
    }

    @Nullable
    public ContentType getContentType() {
        return contentType;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public Author getAuthor() {
        return author;
    }

    @NonNull
    public DateTime getReceivedDate() {
        return receivedDate;
    }

    @Nullable
    public Space getSpace() {
        return space;
    }


    @Override
    public boolean expiredAt(@NonNull DateTime date) {
        // Content counts as expired once more than DEFAULT_EXPIRY milliseconds have passed since
        // receipt. A date earlier than receivedDate gives a negative duration, so it never counts
        // as expired.
        return new Duration(receivedDate, date).getMillis() > DEFAULT_EXPIRY;
    }

    @Override
    public String toString() {
        return "BaseContent{" +
                "id=" + id +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", author=" + author +
                ", space=" + space +
                ", receivedDate=" + receivedDate +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseContent that = (BaseContent) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // Enum constants are singletons, so comparing references is enough and also handles null.
        if (contentType != that.contentType) return false;
        return title != null ? title.equals(that.title) : that.title == null;

    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields as equals, in the same order, so equal objects hash
        // alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    //region Parcelable

    public BaseContent(Parcel in) {
        // readValue pairs with writeValue, which records whether id was null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        final int contentTypeIndex = in.readInt();
        // -1 marks a null type, and any other value is an ordinal. The ordinal written by
        // writeToParcel must therefore index the same constant here.
        contentType = contentTypeIndex == -1 ? null : ContentType.values()[contentTypeIndex];
        title = in.readString();
        author = in.readParcelable(User.class.getClassLoader());
        receivedDate = new DateTime(in.readString());
        space = in.readParcelable(Space.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        // The type is written as its ordinal, or as -1 for null, and the Parcel constructor relies
        // on this encoding.
        dest.writeInt(contentType == null ? -1 : contentType.ordinal());
        dest.writeString(title);
        dest.writeParcelable(author, flags);
        // The date travels in its string form and is rebuilt with new DateTime when read.
        dest.writeString(receivedDate == null ? null : receivedDate.toString());
        dest.writeParcelable(space, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BaseContent> CREATOR = new Parcelable.Creator<BaseContent>() {
        @Override
        public BaseContent createFromParcel(Parcel in) {
            return new BaseContent(in);
        }

        @Override
        public BaseContent[] newArray(int size) {
            return new BaseContent[size];
        }
    };

    //endregion
}
