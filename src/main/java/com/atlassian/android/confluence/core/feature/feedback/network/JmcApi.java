/*
 * Retrofit interface that creates an issue with one multipart POST to a path resolved against the
 * client's base URL, sending query parameters plus the issue, attachment and metadata parts.
 */
package com.atlassian.android.confluence.core.feature.feedback.network;

import com.atlassian.android.confluence.core.feature.feedback.model.CreateIssueRequest;
import com.atlassian.android.confluence.core.feature.feedback.model.CreateIssueResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface JmcApi {
    /**
     * The request object goes out as the issue part, serialized by the converter the client
     * registers; each list adds its parts unchanged.
     */
    @Multipart
    @POST("rest/jconnect/latest/issue/create")
    Call<CreateIssueResponse> createIssue(
        @QueryMap Map<String, String> query,
        @Part("issue") CreateIssueRequest request,
        @Part List<MultipartBody.Part> attachmentParts,
        @Part List<MultipartBody.Part> metaParts
    );
}
