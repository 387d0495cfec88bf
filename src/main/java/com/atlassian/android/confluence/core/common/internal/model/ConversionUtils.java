/*
 * Static helpers for turning REST-side values into model values. They walk a nested metadata
 * chain, map each element of a collection or each value of a map through an RxJava Func1 while
 * dropping null results, and log unexpected nulls. Each convert method returns a new container
 * rather than the input, and an empty one when there is nothing to convert.
 */
package com.atlassian.android.confluence.core.common.internal.model;

import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestMetadata;
import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestViewed;
import com.atlassian.mobile.confluence.rest.model.picture.RestPicture;
import com.atlassian.mobilekit.infrastructure.common.CollectionUtils;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

@Deprecated
public class ConversionUtils {
    private static final String TAG = ConversionUtils.class.getSimpleName();

    private static String getResolvedUrl(RestPicture restPicture) {
        // There are no null checks here, so restPicture and its URL must be non-null or this
        // throws NullPointerException.
        return restPicture.getUrl().getResolvedUrl();
    }

    public static RestViewed getLastViewed(RestMetadata metadata) {
        // If any link is missing (the metadata, the current user or viewed), the result is null
        // instead of an exception.
        return metadata != null && metadata.getCurrentUser() != null && metadata.getCurrentUser().getViewed() != null
                ? metadata.getCurrentUser().getViewed()
                : null;
    }

    public static <IN,OUT> List<OUT> convert(Collection<IN> data, Func1<IN, OUT> convert) {
        if (!CollectionUtils.isEmpty(data)) {
            List<OUT> converted = new ArrayList<>(data.size());
            for (IN d : data) {
                // Null results are skipped, so the output can be shorter than the input: three
                // items where one converts to null give a list of two.
                OUT result = convert.call(d);
                if (result != null) {
                    converted.add(result);
                }
            }

            return converted;
        }

        return new ArrayList<>();
    }

    public static <T, V, OUT> Map<T, OUT> convert(Map<T, V> data, Func1<V, OUT> converter) {
        // This check runs before the empty test, so a null converter fails even when data is null
        // or empty.
        StateUtils.checkNotNull(converter, "ConversionUtils::convert() converter cannot be null");

        if (data == null || data.isEmpty())  {
            return new HashMap<>();
        }

        Map<T, OUT> result = new HashMap<>(data.size());
        for (Map.Entry<T, V> entry : data.entrySet()) {
            final OUT entryValue = converter.call(entry.getValue());
            if (null != entryValue)
            {
                result.put(entry.getKey(), entryValue);
            }
        }
        return result;
    }


    /**
     * Logs an unexpected null and returns true if the object is null, false otherwise.
     */
    public static boolean logIfNull(Object object, String valueName) {
        if (object == null) {
            // The Throwable carries the value name and a stack trace into the log. Returning true
            // lets callers bail out in one line.
            Sawyer.safe.wtf(TAG, new Throwable(String.format("%s is null", valueName)), "Unexpected null!");
            return true;
        } else return false;
    }
}
