/*
 * Holds one page of results together with its paging numbers: the start offset, the limit, the
 * total size and the count of items on the page. The four-argument constructor derives that count
 * from the list, while the five-argument form takes it as given, so getPageResultSize and getSize
 * can disagree in the second case. Equality and hashing cover all five fields and accept a null in
 * any of them.
 */
package com.atlassian.android.confluence.core.common.internal.model;

import java.util.List;

/**
 * Container for paged data.
 */
public class BoundedResultHolder<T> {

    private final Integer limit;

    private final Integer start;

    private final List<T> results;

    private final Integer totalSize;

    private final Integer pageResultSize;

    public BoundedResultHolder(List<T> results, Integer start, Integer limit, Integer totalSize) {
        // pageResultSize comes from the list: 25 results give 25, and a null list gives 0 instead
        // of failing.
        this(results, start, limit, totalSize, results != null ? results.size() : 0);
    }

    public BoundedResultHolder(List<T> results, Integer start, Integer limit,
            Integer totalSize, Integer pageResultSize) {
        this.limit = limit;
        this.start = start;
        this.results = results;
        this.totalSize = totalSize;
        this.pageResultSize = pageResultSize;
    }

    public List<T> getResults() {
        return results;
    }

    public Integer getStart() {
        return start;
    }

    public Integer getLimit() {
        return limit;
    }

    /**
     * This is computed from the list at call time rather than read from pageResultSize, and a null
     * list counts as 0.
     */
    public Integer getSize() {
        return results == null ? 0 : results.size();
    }

    public Integer getPageResultSize() {
        return pageResultSize;
    }

    public Integer getTotalSize() {
        return totalSize;
    }

    @Override
    public String toString() {
        return "BoundedResultHolder{" +
                "results=" + results +
                ", start=" + start +
                ", limit=" + limit +
                ", totalSize=" + totalSize +
                ", pageResultSize=" + pageResultSize +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoundedResultHolder that = (BoundedResultHolder) o;

        if (results != null ? !results.equals(that.results) : that.results != null) return false;
        if (start != null ? !start.equals(that.start) : that.start != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        if (totalSize != null ? !totalSize.equals(that.totalSize) : that.totalSize != null)
            return false;
        // This is the last of five null-safe field checks. Two nulls count as equal, but a null
        // and a value do not.
        return pageResultSize != null ? pageResultSize.equals(that.pageResultSize) : that.pageResultSize == null;

    }

    @Override
    public int hashCode() {
        int result = results != null ? results.hashCode() : 0;
        // Each field is folded in with the multiplier 31 in the same order equals uses, and a null
        // field adds 0.
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (totalSize != null ? totalSize.hashCode() : 0);
        result = 31 * result + (pageResultSize != null ? pageResultSize.hashCode() : 0);
        return result;
    }
}
