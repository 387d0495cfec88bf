/*
 * Wraps one fetched list of expirable items with three flags: whether it is the first page,
 * whether it is known to be the last, and whether it came from the database. Expiry is delegated
 * entirely to the wrapped list. Equality and hashing consider only the list and the first-page
 * flag.
 */
package com.atlassian.android.confluence.core.common.internal.model;

import com.atlassian.android.common.model.utils.Expirable;
import com.atlassian.android.common.model.utils.ExpirableList;

import org.joda.time.DateTime;

/**
 * Container for non pagination metadata related to a list of data.  For pagination data see {@link BoundedResultHolder}
 */
public class ResultHolder<T extends Expirable> implements Expirable {
    private final ExpirableList<T> returnedResults;
    private boolean isFirstPage;
    private boolean isDefinitelyLastPage;
    private boolean isFromDb;

    public ResultHolder(ExpirableList<T> returnedResults, boolean isFirstPage, boolean isDefinitelyLastPage, boolean isFromDb) {
        this.returnedResults = returnedResults;
        this.isFirstPage = isFirstPage;
        this.isDefinitelyLastPage = isDefinitelyLastPage;
        this.isFromDb = isFromDb;
    }

    public ExpirableList<T> getReturnedResults() {
        return returnedResults;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    /**
     * @return true if we know we are definitely on the last page,
     *         false if we don't know (might still be the last page)
     */
    public boolean isDefinitelyLastPage() {
        return isDefinitelyLastPage;
    }

    public boolean isFromDb() {
        return isFromDb;
    }

    @Override
    public boolean expiredAt(DateTime date) {
        // This delegates straight to the list, so returnedResults must be non-null for expiry
        // checks.
        return returnedResults.expiredAt(date);
    }

    @Override
    public String toString() {
        return "ResultHolder{" +
                "returnedResults=" + returnedResults +
                ", isFirstPage=" + isFirstPage +
                ", isDefinitelyLastPage=" + isDefinitelyLastPage +
                ", isFromDb=" + isFromDb +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResultHolder that = (ResultHolder) o;

        // isDefinitelyLastPage and isFromDb are not compared, so holders that differ only in those
        // flags are equal.
        if (isFirstPage != that.isFirstPage) return false;
        return returnedResults != null ? returnedResults.equals(that.returnedResults) : that.returnedResults == null;

    }

    @Override
    public int hashCode() {
        int result = returnedResults != null ? returnedResults.hashCode() : 0;
        // This mirrors equals: only the list and isFirstPage feed the hash, so equal holders
        // always hash alike.
        result = 31 * result + (isFirstPage ? 1 : 0);
        return result;
    }
}
