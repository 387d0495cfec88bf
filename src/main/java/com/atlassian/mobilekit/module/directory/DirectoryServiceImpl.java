/*
 * Builds GraphQL-style query strings from the gql builder types and sends them through the
 * inherited API. It serves three kinds of request: directory search, paged room search, and bulk
 * presence lookup. Each public request subscribes on the RxJava io scheduler and is turned into a
 * Future whose get blocks until the mapped response data arrives. The stored userId and the cloud
 * id from the CloudConfig go into both search query builders.
 */
package com.atlassian.mobilekit.module.directory;

import androidx.annotation.Keep;

import com.atlassian.mobilekit.fabric.common.BaseUrl;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.directory.gql.ArrayValue;
import com.atlassian.mobilekit.module.directory.gql.Empty;
import com.atlassian.mobilekit.module.directory.gql.Entity;
import com.atlassian.mobilekit.module.directory.gql.Function;
import com.atlassian.mobilekit.module.directory.gql.NameValue;
import com.atlassian.mobilekit.module.directory.gql.PlainValue;
import com.atlassian.mobilekit.module.directory.gql.StringValue;
import com.atlassian.mobilekit.module.directory.model.Presence;
import com.atlassian.mobilekit.module.directory.model.Room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;

import rx.schedulers.Schedulers;

@Keep
public class DirectoryServiceImpl extends UserDirectoryServiceImpl implements UserDirectoryService {

    /**
     * Sent as the userId argument of both Search and RoomSearch queries.
     */
    private final String userId;

    /**
     * Creates a directory service without specifying a product id.
     */
    @Deprecated
    public DirectoryServiceImpl(final OkHttpClient client, final String userId, final String cloudId, final String baseUrl) {
        // The deprecated constructors wrap the client, base URL and cloud id in a CloudConfig;
        // this one passes a null product id.
        this(new CloudConfig(client, new BaseUrl(baseUrl), cloudId), userId, null);
    }

    /**
     * Creates a directory service for the given product id.
     */
    @Deprecated
    public DirectoryServiceImpl(final OkHttpClient client, final String userId, final String cloudId, final String baseUrl, final String productId) {
        this(new CloudConfig(client, new BaseUrl(baseUrl), cloudId), userId, productId);
    }

    /**
     * Creates a directory service from a CloudConfig.
     */
    public DirectoryServiceImpl(final CloudConfig configuration, final String userId, final String productId) {
        super(configuration, productId);
        this.userId = userId;
    }

    public Future<RoomSearchResult.Cursor> searchRooms(final String query, final String nextCursor, final int pageSize, final Room.RoomType... roomTypes) {
        // subscribeOn(io) runs the network call off the caller's thread; the Future yields the
        // cursor taken from the response data.
        return getApi().searchRooms(getRoomSearchRequest(query, nextCursor, pageSize, roomTypes)).subscribeOn(Schedulers.io())
                .map(response -> response.getData().getCursor()).toBlocking().toFuture();
    }

    public Future<List<Object>> search(String query, Room.RoomType... roomTypes) {
        // Same as passing excludeInactive as false, which leaves the users filter out.
        return search(query, false, roomTypes);
    }

    public Future<List<Object>> search(String query, boolean excludeInactive, Room.RoomType... roomTypes) {
        return getApi().search(getSearchQuery(query, excludeInactive, roomTypes)).subscribeOn(Schedulers.io())
                .map(response -> response.getData().getItems()).toBlocking().toFuture();
    }

    public Future<List<Object>> search(String query, Map<DirectoryUserFilter, Boolean> usersFilter, Room.RoomType... roomTypes) {
        return getApi().search(getSearchQuery(query, usersFilter, roomTypes)).subscribeOn(Schedulers.io())
                .map(response -> response.getData().getItems()).toBlocking().toFuture();
    }

    public Future<List<Presence>> bulkPresence(final List<String> userIds) {
        // The request carries the user ids, cloud id and product id, and is nested under an
        // unnamed root entity to produce the query text.
        final PresenceBulkRequest bulkRequest = new PresenceBulkRequest(userIds, getCloudConfig().getCloudId(), getProductId());
        final Entity root = new Entity(Empty.EMPTY);
        root.addField(bulkRequest);

        return getApi().bulkPresence(root.getQuery()).subscribeOn(Schedulers.io())
                .map(result -> result.getData().getPresence()).toBlocking().toFuture();
    }

    public String getSearchQuery(final String query, final boolean excludeInactive, final Room.RoomType... roomTypes) {
        // The map stays empty when excludeInactive is false, so the overload below adds no users
        // filter.
        Map<DirectoryUserFilter, Boolean> usersFilter = new HashMap<>();
        if (excludeInactive) {
            usersFilter.put(DirectoryUserFilter.EXCLUDE_INACTIVE, true);
        }
        return getSearchQuery(query, usersFilter, roomTypes);
    }

    public String getSearchQuery(final String query, final Map<DirectoryUserFilter, Boolean> usersFilter, final Room.RoomType... roomTypes) {
        // Arguments are added in a fixed order: userId, cloudId and query, then the optional
        // filter.
        final List<NameValue> arguments = new ArrayList<>();
        arguments.add(new NameValue("userId", userId));
        arguments.add(new NameValue("cloudId", getCloudConfig().getCloudId()));
        arguments.add(new NameValue("query", query));

        final Entity filterEntity = new Entity(Empty.EMPTY);
        boolean addFilter = false;
        // The filter argument appears only if room types or user flags are given. For example, no
        // room types and an empty map yield a Search call with just userId, cloudId and query.
        if (roomTypes != null && roomTypes.length > 0) {
            filterEntity.addField(createRoomFilter(roomTypes));
            addFilter = true;
        }

        // usersFilter must not be null, because isEmpty is called on it here.
        if (!usersFilter.isEmpty()) {
            filterEntity.addField(createUsersFilter(usersFilter));
            addFilter = true;
        }
        if (addFilter) {
            arguments.add(new NameValue("filter", filterEntity));
        }

        final Entity function = new Entity(new Function("Search", arguments));
        // Asks for each result's id, type, title and cloud id, plus its meta key/value pairs.
        function.addField("id", "type", "title", "cloud_id");

        final Entity entityMetadata = new Entity("meta", Empty.EMPTY);
        entityMetadata.addField("key");
        entityMetadata.addField("value");

        function.addField(entityMetadata);

        final Entity root = new Entity(Empty.EMPTY);
        root.addField(function);

        return root.getQuery();
    }

    /**
     * Wraps the room type array under a rooms entry inside the filter.
     */
    private static NameValue createRoomFilter(final Room.RoomType... roomTypes) {
        final Entity type = new Entity(Empty.EMPTY);
        type.addField(createFilterType(roomTypes));
        return new NameValue("rooms", type);
    }

    private static NameValue createInactiveUsersFilter() {
        final Entity type = new Entity(Empty.EMPTY);
        type.addField(new NameValue("excludeInactive", new PlainValue(true)) );
        return new NameValue("users", type);
    }

    /**
     * Each room type contributes its getValue string to the array, in the order the types were
     * passed.
     */
    private static NameValue createFilterType(final Room.RoomType[] roomTypes) {
        ArrayValue arrayValue = new ArrayValue();

        for (int i = 0; i < roomTypes.length; i++) {
            StringValue s = new StringValue(roomTypes[i].getValue());
            arrayValue.add(s);
        }

        return new NameValue("type", arrayValue);
    }

    private static NameValue createUsersFilter(final Map<DirectoryUserFilter, Boolean> usersFilter) {
        final Entity type = new Entity(Empty.EMPTY);
        Set<Map.Entry<DirectoryUserFilter,Boolean>> entrySet = usersFilter.entrySet();
        List<Map.Entry<DirectoryUserFilter,Boolean>> list = new ArrayList<>(entrySet);
        // Entries are sorted by their key string so the query text does not depend on HashMap
        // iteration order; the same map always yields the same string.
        Collections.sort(list, (o1, o2) -> (o1.getKey().getValue()).compareTo(o2.getKey().getValue()));
        for ( Map.Entry<DirectoryUserFilter, Boolean> entry : list) {
            // Each flag is written as a plain boolean under its key, including entries whose value
            // is false.
            type.addField(new NameValue(entry.getKey().getValue(), new PlainValue(entry.getValue().booleanValue())));
        }

        return new NameValue("users", type);
    }

    private String getRoomSearchRequest(final String query, final String nextCursor, final int pageSize, final Room.RoomType... roomTypes) {

        final List<NameValue> arguments = new ArrayList<>();
        arguments.add(new NameValue("userId", new StringValue(userId)));
        arguments.add(new NameValue("cloudId", new StringValue(getCloudConfig().getCloudId())));
        arguments.add(new NameValue("query", new StringValue(query)));
        // A null cursor is sent as an empty string, as for the first page.
        arguments.add(new NameValue("cursor", new StringValue(nextCursor == null ? "" : nextCursor)));
        arguments.add(new NameValue("size", new PlainValue(pageSize)));
        // Unlike Search, the type array sits directly under filter, with no rooms wrapper.
        if (roomTypes != null && roomTypes.length > 0) {
            final Entity type = new Entity(Empty.EMPTY);
            type.addField(createFilterType(roomTypes));
            arguments.add(new NameValue("filter", type));
        }

        final Entity function = new Entity(new Function("RoomSearch", arguments));
        function.addField("cursor");
        function.addField("size");

        final Entity result = new Entity(new PlainValue("result"));
        result.addField("conversationId", "name", "privacy", "topic", "type", "modified", "avatarUrl", "creatorId", "isArchived");
        // The created timestamp is requested through a function call that carries the format
        // string as an argument.
        final Function created = new Function("created", new NameValue("format", new StringValue("DD/MM/YYYY hh:mm:ss")));
        result.addField(created);
        function.addField(result);

        final Entity root = new Entity(Empty.EMPTY);
        root.addField(function);

        return root.getQuery();
    }
}
