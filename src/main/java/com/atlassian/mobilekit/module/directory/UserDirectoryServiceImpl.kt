/*
 * Builds GraphQL query strings for the directory service and sends them through a Retrofit
 * DirectoryApi, which is created once per instance from the CloudConfig's base URL and OkHttp
 * client. Each public lookup composes a query and subscribes to the Rx call on the io scheduler.
 * It returns a Future whose get() waits for the response, then unwraps the user or user list from
 * the response data. The search variants differ only in the boolean filters handed to
 * UserSearchRequest. They share composeUserSearchQuery, which adds the requested fields and the
 * nested privacy entity.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.directory.gql.Empty
import com.atlassian.mobilekit.module.directory.gql.Entity
import com.atlassian.mobilekit.module.directory.gql.Function
import com.atlassian.mobilekit.module.directory.gql.GraphQlExpression
import com.atlassian.mobilekit.module.directory.gql.GraphQlPagedRequest
import com.atlassian.mobilekit.module.directory.gql.NameValue
import com.atlassian.mobilekit.module.directory.gql.PlainValue
import com.atlassian.mobilekit.module.directory.gql.StringValue
import com.atlassian.mobilekit.module.directory.model.Profile
import com.google.gson.Gson
import java.util.concurrent.Future
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.schedulers.Schedulers

open class UserDirectoryServiceImpl(
        protected val cloudConfig: CloudConfig,
        protected val productId: String? = null
        ) : UserDirectoryService {

    constructor(
            client: OkHttpClient,
            cloudId: String,
            host: BaseUrl,
            productId: String? = null
            ) : this(CloudConfig(client, host, cloudId), productId)

    constructor(
            client: OkHttpClient,
            cloudId: String,
            host: String,
            productId: String? = null
            ) : this(CloudConfig(client, BaseUrl(host), cloudId), productId)

    /**
     * This is initialised after the constructor properties, so cloudConfig is already set here.
     * The Rx adapter lets DirectoryApi calls be converted to Futures by the methods below.
     */
    protected val api: DirectoryApi = Retrofit.Builder()
            .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl("directory"))
            .client(cloudConfig.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(DirectoryApi::class.java)

    override fun getUser(userId: String): Future<Profile> {
        // Errors raised by the request or the map step are not thrown here. They surface when the
        // caller invokes get() on the returned Future.
        return api.queryUser(getProfileQuery(userId, cloudConfig.cloudId))
                .subscribeOn(Schedulers.io())
                .map { response -> response.data.user }
                .toBlocking()
                .toFuture()
    }

    fun searchUsers(query: String, offset: Int, limit: Int): Future<List<Profile>> {
        return api.searchUsers(getUserSearchQuery(query, offset, limit))
                .subscribeOn(Schedulers.io())
                .map { response -> (response.data as UserSearchData).users }
                .toBlocking()
                .toFuture()
    }

    /**
     * This works like searchUsers, but the query carries the excludeInactive filter set to true.
     */
    fun searchActiveUsers(query: String, offset: Int, limit: Int): Future<List<Profile>> {
        return api.searchUsers(getActiveUserSearchQuery(query, offset, limit))
                .subscribeOn(Schedulers.io())
                .map { response -> (response.data as UserSearchData).users }
                .toBlocking()
                .toFuture()
    }

    /**
     * Each entry becomes a boolean filter on the search. For example, mapOf("excludeInactive" to
     * true) builds the same filter map that searchActiveUsers uses.
     */
    fun searchUsers(query: String, offset: Int, limit: Int, booleanFilters : Map<String, Boolean>): Future<List<Profile>> {
        return api.searchUsers(getUserSearchQuery(query, offset, limit, booleanFilters))
                .subscribeOn(Schedulers.io())
                .map { response -> (response.data as UserSearchData).users }
                .toBlocking()
                .toFuture()
    }

    /**
     * The profile fields and the presence request are placed under one root entity built on
     * Empty.EMPTY, so a single query asks for both.
     */
    private fun getProfileQuery(userId: String, cloudId: String): String {
        val accountProfileRequest = ProfileRequest(userId, cloudId).apply {
            addField(
                    "fullName",
                    "nickname",
                    "email",
                    "title",
                    "timezone",
                    "locale",
                    "preferredLanguage",
                    "location",
                    "companyName",
                    "department",
                    "position",
                    "isBot",
                    "isNotMentionable"
            )
            // The avatar size goes to avatarUrl as the string "500", not as a number.
            addField(Function.func("avatarUrl", "size", 500.toString()))
            // This requests localTime with a format argument of "DD/MM/YYYY", wrapped in a
            // NameValue named timeFormatted.
            addField(NameValue("timeFormatted", Function("localTime", NameValue("format", StringValue("DD/MM/YYYY")))))
        }

        // Presence is scoped by productId, which is passed along unchanged even when it is null.
        val presenceRequest = PresenceRequest(userId, cloudId, productId)
        val entity: Entity = Entity(Empty.EMPTY).apply {
            addField(accountProfileRequest)
            addField(presenceRequest)
        }

        return entity.query
    }

    private fun getUserSearchQuery(query: String, offset: Int, limit: Int): String{
        return composeUserSearchQuery(UserSearchRequest(cloudConfig.cloudId, query, offset, limit))
    }

    private fun getActiveUserSearchQuery(query: String, offset: Int, limit: Int): String{
        val booleanFilters = mutableMapOf<String, PlainValue>(
                FILTER_EXCLUDE_INACTIVE to PlainValue(true)
        )
        return composeUserSearchQuery(UserSearchRequest(cloudConfig.cloudId, query, offset, limit, booleanFilters))
    }

    private fun getUserSearchQuery(query: String, offset: Int, limit: Int, booleanFilters: Map<String, Boolean>): String {
        // A LinkedHashMap keeps the caller's iteration order while each Boolean is wrapped as a
        // PlainValue.
        val filters = LinkedHashMap<String, PlainValue>(booleanFilters.size)
        for ((k,v) in booleanFilters) {
            filters[k] = PlainValue(v)
        }
        return composeUserSearchQuery(UserSearchRequest(cloudConfig.cloudId, query, offset, limit, filters))
    }

    /**
     * This mutates the passed request by adding the shared field list and a privacy entity with
     * its level. It then wraps the request in a root entity and returns the rendered query string.
     */
    private fun composeUserSearchQuery(request: GraphQlPagedRequest): String {
        request.addField("isCurrentUser", "fullName", "nickname", "email", "title", "timezone", "location", "companyName", "department", "position", "avatarUrl", "isBot", "isNotMentionable")
        // The same Empty.EMPTY expression serves as the narrowing expression for both the privacy
        // entity and the root entity.
        val narrowingGql: GraphQlExpression = Empty.EMPTY
        val privacyEntity: Entity = Entity("privacy", narrowingGql).apply {
            addField("level")
        }
        request.addField(privacyEntity)
        val entity: Entity = Entity(narrowingGql).apply {
            addField(request)
        }
        return entity.query
    }

    companion object {
        /**
         * This is the filter key that getActiveUserSearchQuery sets to true.
         */
        private const val FILTER_EXCLUDE_INACTIVE = "excludeInactive"
    }
}
