/*
 * Shared base for media loaders that holds the media-services configuration, exposes the product
 * name and version to the API client, and brokers authentication. requestAuth forwards to the
 * configuration, and AuthRequestResultHandler reduces its callback to either a non-null auth with
 * a host-validated base URL string, or a single failure. Subclasses run their work in LoaderTask,
 * which tracks its own PENDING, RUNNING and FINISHED status and can cancel an attached
 * ChunkUploader. The collection helpers treat a MediaCollection without collection information as
 * absent, producing null or a failure instead of passing it on.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders;

import android.net.Uri;
import android.os.AsyncTask;

import com.atlassian.mobilekit.module.core.analytics.model.Product;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth;
import com.atlassian.mobilekit.module.mediaservices.apiclient.fetcher.ApiClientBase;
import com.atlassian.mobilekit.module.mediaservices.apiclient.fetcher.ChunkUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaApiUtils;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaCollectionUtils;

class BaseLoader {
    private final MediaServicesConfiguration mediaServicesConfiguration;
    protected final ApiClientBase.MediaApiClientConfiguration mediaApiClientConfiguration;
    /**
     * Read through wasCancelled; this class never changes it from false, so subclasses decide when
     * it flips.
     */
    protected boolean cancelled = false;

    protected BaseLoader(MediaServicesConfiguration mediaServicesConfiguration) {
        this.mediaServicesConfiguration = mediaServicesConfiguration;
        // The product is captured once here; ClientConfiguration reads its name and version from
        // it on every call.
        mediaApiClientConfiguration = new ClientConfiguration(mediaServicesConfiguration.getAtlassianUserTracking().product());
    }

    public MediaServicesConfiguration getMediaServicesConfiguration() {
        return mediaServicesConfiguration;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    public void requestAuth(MediaAuthContext mediaAuthContext, AuthAndBaseUrlRequest request) {
        // The caller's request is wrapped so it only ever sees a non-null auth with a validated
        // base URL, or onFailed.
        mediaServicesConfiguration.authRequest(mediaAuthContext, new AuthRequestResultHandler(request));
    }

    private class ClientConfiguration implements ApiClientBase.MediaApiClientConfiguration {
        private final Product product;

        private ClientConfiguration(Product product) {
            this.product = product;
        }

        @Override
        public String getProductName() {
            return product.getName();
        }

        @Override
        public String getProductVersion() {
            return product.getVersion();
        }
    }

    protected interface AuthAndBaseUrlRequest {
        void onSuccess(MediaServicesAuth auth, String baseUrl);

        void onFailed();
    }

    private class AuthRequestResultHandler implements MediaServicesConfiguration.MediaServicesAuthRequest {
        private final AuthAndBaseUrlRequest authAndBaseUrlRequest;

        private AuthRequestResultHandler(AuthAndBaseUrlRequest authAndBaseUrlRequest) {
            this.authAndBaseUrlRequest = authAndBaseUrlRequest;
        }

        @Override
        public void onSuccess(MediaServicesAuth auth, Uri baseUri) {
            // Either value missing counts as a failure, so downstream onSuccess never receives a
            // null auth or URL.
            if (baseUri == null || auth == null) {
                authAndBaseUrlRequest.onFailed();
                return;
            }
            // validateHost yields null for a base URI it rejects; that case is reported as a
            // failure rather than passed on.
            Uri.Builder baseUrl = MediaApiUtils.validateHost(baseUri);
            if (baseUrl != null) {
                authAndBaseUrlRequest.onSuccess(auth, baseUrl.toString());
            } else {
                authAndBaseUrlRequest.onFailed();
            }
        }

        @Override
        public void onFailed() {
            authAndBaseUrlRequest.onFailed();
        }
    }

    protected class LoaderTask extends AsyncTask<String, Object, Object> {
        protected ChunkUploader chunkUploader;
        protected final MediaServicesAuth mediaServicesAuth;
        protected final String baseUrl;
        /**
         * Tracked here instead of reading AsyncTask's status, so cancelTask can set FINISHED
         * immediately; onPreExecute and onPostExecute move it to RUNNING and FINISHED.
         */
        private Status status = Status.PENDING;

        protected LoaderTask(MediaServicesAuth mediaServicesAuth, String baseUrl) {
            this.mediaServicesAuth = mediaServicesAuth;
            this.baseUrl = baseUrl;
        }

        protected Status getTaskStatus() {
            return status;
        }

        protected void cancelTask() {
            // Passing true lets AsyncTask interrupt a running doInBackground. Status is set here
            // because after cancel AsyncTask calls onCancelled instead of onPostExecute.
            cancel(true);
            status = Status.FINISHED;
            // chunkUploader is only assigned by subclasses, so it can still be null here.
            if (chunkUploader != null) {
                chunkUploader.cancel();
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            status = Status.RUNNING;
        }

        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            status = Status.FINISHED;
        }

        protected Object doInBackground(String... params) {
            // Does no work by default and returns null; subclasses override it with the actual
            // load.
            return null;
        }
    }

    /**
     * Answers every collection request at once with the collection given at construction, with no
     * lookup.
     */
    protected class DefaultCollectionRequest implements MediaCollectionRequest {
        private final MediaCollection mediaCollection;

        public DefaultCollectionRequest(MediaCollection mediaCollection) {
            this.mediaCollection = mediaCollection;
        }

        @Override
        public void collectionRequest(Response response) {
            response.onSuccess(mediaCollection);
        }
    }

    protected class CollectionRequestResultHandler implements MediaCollectionRequest.Response {
        private final MediaCollectionRequest.Response response;

        public CollectionRequestResultHandler(MediaCollectionRequest.Response response) {
            this.response = response;
        }

        @Override
        public void onSuccess(MediaCollection mediaCollection) {
            // A collection lacking collection information becomes onFailed, so the wrapped
            // response only receives usable collections.
            if (!MediaCollectionUtils.hasCollectionInformation(mediaCollection)) {
                onFailed();
                return;
            }
            response.onSuccess(mediaCollection);
        }

        @Override
        public void onFailed() {
            response.onFailed();
        }
    }

    protected String getCollectionName(MediaCollection mediaCollection) {
        // Null when hasCollectionInformation rejects the collection, otherwise the collection's
        // name.
        return !MediaCollectionUtils.hasCollectionInformation(mediaCollection) ? null : mediaCollection.getName();
    }

    MediaCollectionRequest getDefaultCollectionRequestOrNull(MediaCollection mediaCollection) {
        // Applies the same check as getCollectionName: null for a collection without information,
        // otherwise a request that hands that collection back directly.
        return !MediaCollectionUtils.hasCollectionInformation(mediaCollection) ? null : new DefaultCollectionRequest(mediaCollection);
    }
}
