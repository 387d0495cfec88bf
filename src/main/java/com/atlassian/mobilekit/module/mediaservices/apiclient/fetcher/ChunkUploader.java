/*
 * Uploads a file's content to the media service in 5 MiB chunks through an upload session,
 * reporting every outcome to a ChunkUploaderListener. uploadToUploadEndpoint drives the flow: it
 * creates the session, splits the stream into hashed chunks unless the configuration already has
 * chunks whose states are all known, and probes the service in batches of 100 to learn which
 * chunks already exist. It then either posts only the chunk list or re-reads the stream, PUTs the
 * missing chunks and appends the list in batches. Helpers report failures through onFailed and
 * return null or false, while network exceptions rise to uploadToUploadEndpoint. One shared
 * byteBuffer holds the current chunk through reading, hashing and uploading, and the inherited
 * cancelled flag is checked between steps.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.fetcher;

import com.atlassian.media.model.ChunkProbeRequestModel;
import com.atlassian.media.model.FileUploadRequestModel;
import com.atlassian.media.model.PutChunkListModel;
import com.atlassian.media.model.UploadSessionModel;
import com.atlassian.media.request.CreateChunkProbeRequest;
import com.atlassian.media.request.CreateFileUploadRequest;
import com.atlassian.media.request.CreateUploadRequest;
import com.atlassian.media.request.UpdateChunkRequest;
import com.atlassian.media.request.UpdateUploadChunksRequest;
import com.atlassian.media.response.CreateChunkProbeResponse;
import com.atlassian.media.response.CreateFileUploadResponse;
import com.atlassian.media.response.CreateUploadResponse;
import com.atlassian.media.response.UpdateChunkResponse;
import com.atlassian.media.response.UpdateUploadChunksResponse;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth;
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.Chunk;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus;
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError;
import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

public class ChunkUploader extends ApiClientBase {
    /**
     * 5242880 is 5 * 1024 * 1024 bytes, the size every chunk has except possibly the last.
     */
    private static final int CHUNK_SIZE = 5242880;
    private static final String TAG = "ChunkUploader";
    /**
     * Holds one chunk at a time: readChunk fills it, chunkFile clones it before hashing, and
     * putChunk sends it as the request body. Because it is instance state, uploads on one instance
     * must run one after another.
     */
    private final ByteBuffer byteBuffer = ByteBuffer.allocate(5242880);
    private final ChunkUploaderListener chunkUploaderListener;
    /**
     * Replaced at the start of each uploadToUploadEndpoint call, so the chunking, upload and
     * progress helpers need that call to have run first.
     */
    private ProgressTracker progressTracker;
    /**
     * Equal to the batch size of 100 chunks used when probing and posting chunk lists.
     */
    private final int UPDATE_OFFSET = 100;

    /**
     * getInputStream may be called twice per upload, once for chunking and once for sending, and
     * each stream is closed after use. Each call must therefore return a new stream from the start
     * of the same bytes, and getSize must be the total byte count that the progress fractions
     * divide by.
     */
    public interface UploadConfiguration {
        List<Chunk> getChunks();

        InputStream getInputStream();

        long getSize();
    }

    /** Stream over the chunk buffer that reports upload progress as the request body is read. */
    private class UploadInputStream extends ByteArrayInputStream {
        public UploadInputStream(byte[] buf, int offset, int length) {
            super(buf, offset, length);
        }

        @Override
        public int read(byte[] b, int off, int len) {
            int readSize = super.read(b, off, len);
            // The tracker is set by uploadToUploadEndpoint; the check covers a read made before
            // any upload has started.
            if (ChunkUploader.this.progressTracker != null) {
                ChunkUploader.this.progressTracker.publishPrimaryProgress(readSize);
            }
            return readSize;
        }
    }

    /**
     * The listener must not be null: ProgressTracker.publish and every failure path call it
     * without a check.
     */
    public ChunkUploader(MediaServicesAuth mediaServicesAuth, String baseUrl, ApiClientBase.MediaApiClientConfiguration mediaApiClientConfig, ChunkUploaderListener listener) {
        super(mediaServicesAuth, baseUrl, mediaApiClientConfig);
        this.chunkUploaderListener = listener;
    }

    /**
     * Runs the whole upload on the calling thread and returns nothing; results arrive only through
     * the listener. A plain return after a helper means that helper already called onFailed, or
     * that the upload was cancelled, in which case no callback fires.
     */
    public void uploadToUploadEndpoint(UploadConfiguration uploadConfiguration) {
        this.progressTracker = new ProgressTracker(uploadConfiguration.getSize());
        try {
            this.progressTracker.publish(MediaStatus.FETCHING_UPLOAD_ID);
            UUID uploadId = getUploadId();
            if (uploadId == null) {
                return;
            }
            // Reported before chunking, so the listener has the session id even if a later step
            // fails.
            this.chunkUploaderListener.onUploadIdFetched(uploadId);
            List<Chunk> chunks = chunkFileAndVerifyChunks(uploadConfiguration);
            if (chunks == null || chunks.isEmpty()) {
                return;
            }
            // When every chunk already exists, no bytes are sent and only the chunk list is
            // posted; otherwise the stream is read again to upload the missing chunks.
            if (hasOnlyExistingChunks(chunks)) {
                postFullChunkListToUploadEndpoint(uploadId, chunks);
            } else {
                uploadChunksForUploadEndpoint(chunks, uploadId, uploadConfiguration);
            }
        } catch (TimeoutException | SocketTimeoutException | ConnectException | UnknownHostException | RuntimeException e) {
            // RuntimeException is caught here too, so cast or index errors while reading responses
            // are also reported as NETWORK_ERROR.
            DebugUtils.printExceptionStackTrace(e);
            this.chunkUploaderListener.onFailed(MediaServicesError.NETWORK_ERROR);
        } catch (Exception e2) {
            // Covers the remaining checked exceptions, such as NoSuchAlgorithmException from
            // hashing a chunk.
            DebugUtils.printExceptionStackTrace(e2);
            this.chunkUploaderListener.onFailed(MediaServicesError.UNKNOWN);
        }
    }

    /**
     * Returns true for an empty list, but the caller has already returned on empty.
     */
    private boolean hasOnlyExistingChunks(List<Chunk> chunks) {
        for (Chunk chunk : chunks) {
            if (chunk.getState() != Chunk.State.EXISTING) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null or empty list means chunking is needed; an UNKNOWN state means that chunk was never
     * probed. EXISTING and NOT_EXISTING both count as verified.
     */
    private boolean hasOnlyVerifiedChunks(List<Chunk> chunks) {
        if (chunks == null || chunks.isEmpty()) {
            return false;
        }
        for (Chunk chunk : chunks) {
            if (chunk.getState() == Chunk.State.UNKNOWN) {
                return false;
            }
        }
        return true;
    }

    /**
     * When the configuration's chunks are all verified, chunking and probing are skipped.
     * Otherwise the listener gets the hashed chunks after chunking and again with their states
     * after probing. A null result means failure was already reported or the upload was cancelled.
     */
    private List<Chunk> chunkFileAndVerifyChunks(UploadConfiguration uploadConfiguration) throws SocketTimeoutException, TimeoutException, ConnectException, UnknownHostException, NoSuchAlgorithmException {
        if (hasOnlyVerifiedChunks(uploadConfiguration.getChunks())) {
            return uploadConfiguration.getChunks();
        }
        List<Chunk> chunks = chunkFile(uploadConfiguration);
        if (chunks == null || chunks.isEmpty()) {
            return null;
        }
        this.chunkUploaderListener.onUpdateChunks(chunks);
        List<Chunk> verifiedChunks = verifyChunks(chunks);
        if (verifiedChunks == null || verifiedChunks.isEmpty()) {
            return null;
        }
        this.chunkUploaderListener.onUpdateChunks(verifiedChunks);
        return verifiedChunks;
    }

    private UUID getUploadId() throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException {
        // Asks for a single session; request is an inherited field that always holds the most
        // recent request.
        this.request = new CreateUploadRequest().withAuthorizationProvider(this.mediaServicesAuth).withCreateUpTo(1);
        CreateUploadResponse createUploadResponse = this.mediaApiClient.getUploadsModule().createUpload((CreateUploadRequest) this.request);
        if (createUploadResponse == null || createUploadResponse.getOutcome() == null) {
            this.chunkUploaderListener.onFailed(MediaServicesError.API_ERROR);
            return null;
        }
        int statusCode = createUploadResponse.getOutcome().getStatusCode();
        // Only 201 counts as success. 403 maps to AUTHENTICATION_ERROR, and any other status to
        // API_ERROR carrying that status.
        if (statusCode != 201) {
            if (statusCode == 403) {
                MediaServicesError error = MediaServicesError.AUTHENTICATION_ERROR;
                // setErrorCode writes onto the shared enum constant, so the code stays on it after
                // this call.
                error.setErrorCode(403);
                this.chunkUploaderListener.onFailed(error);
                return null;
            }
            MediaServicesError error2 = MediaServicesError.API_ERROR;
            error2.setErrorCode(createUploadResponse.getOutcome().getStatusCode());
            this.chunkUploaderListener.onFailed(error2);
            return null;
        } else if (createUploadResponse.getPayload() != null && createUploadResponse.getPayload().getData() != null) {
            // Takes the first session in data; an empty data list throws
            // IndexOutOfBoundsException, which the caller reports as NETWORK_ERROR.
            return ((UploadSessionModel.DataModel) createUploadResponse.getPayload().getData().get(0)).getId();
        } else {
            this.chunkUploaderListener.onFailed(MediaServicesError.API_ERROR);
            return null;
        }
    }

    /**
     * Pipelines reading and hashing: each chunk is hashed on its own thread while the next one is
     * read into the shared buffer, then the thread is joined. For a 12 MiB file the reads give 5
     * MiB, 5 MiB, 2 MiB and then -1, so three chunks are returned.
     */
    private List<Chunk> chunkFile(UploadConfiguration uploadConfiguration) throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException, NoSuchAlgorithmException {
        this.progressTracker.publish(MediaStatus.CHUNKING);
        final InputStream inputStream = uploadConfiguration.getInputStream();
        if (inputStream == null) {
            this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
            return null;
        }
        try {
            final List<Chunk> chunks = new ArrayList<>();
            // The -1 stays in place when the first read throws, so an unreadable stream and an
            // empty one both end with CLIENT_ERROR.
            int byteLength = -1;
            byte[] byteBufferArray = this.byteBuffer.array();
            int arrayOffset = this.byteBuffer.arrayOffset();
            try {
                byteLength = readChunk(inputStream, byteBufferArray, arrayOffset);
            } catch (IOException e) {
                DebugUtils.printExceptionStackTrace(e);
            }
            if (byteLength == -1) {
                this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                return null;
            }
            while (!this.cancelled) {
                int currentSize = chunks.size();
                // The clone is needed because the next readChunk overwrites the buffer while the
                // thread is still hashing. The whole 5 MiB array is copied even for a short final
                // chunk, and byteLength2 tells fromByteBuffer how many bytes are valid.
                final byte[] clonedBuffer = this.byteBuffer.array().clone();
                final int byteLength2 = byteLength;
                // Hash the current chunk in the background while the next one is read.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            chunks.add(Chunk.fromByteBuffer(clonedBuffer, byteLength2));
                        } catch (NoSuchAlgorithmException e2) {
                            DebugUtils.printExceptionStackTrace(e2);
                        }
                    }
                });
                thread.start();
                // Counts bytes read rather than hashed. For the 12 MiB example the fractions are
                // 5/12, 10/12 and then 12/12.
                this.progressTracker.publishSecondaryProgress(byteLength);
                try {
                    byteLength = readChunk(inputStream, byteBufferArray, arrayOffset);
                } catch (IOException e2) {
                    DebugUtils.printExceptionStackTrace(e2);
                    this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                    return null;
                }
                try {
                    thread.join();
                } catch (InterruptedException e3) {
                    DebugUtils.printExceptionStackTrace(e3);
                    this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                    return null;
                }
                // An unchanged size means the hashing thread caught NoSuchAlgorithmException and
                // added nothing.
                if (currentSize == chunks.size()) {
                    this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                    return null;
                } else if (byteLength == -1) {
                    if (chunks.isEmpty()) {
                        this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                        return null;
                    }
                    this.progressTracker.finishSecondaryProgress();
                    return chunks;
                }
            }
            // Reached only on cancellation, with no listener call.
            return null;
        } finally {
            // Closes the stream on every exit, including failures and cancellation.
            closeQuietly(inputStream);
        }
    }

    /**
     * Sends the ids of one batch (each Chunk's toString) with fileOffset, the position of the
     * batch's first chunk in the whole list. Only status 200 returns true; 403 and other statuses
     * are reported as in getUploadId.
     */
    private boolean postPartChunkListForUploadEndpoint(UUID uploadId, List<Chunk> chunks, int fileOffset) throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException {
        List<String> chunksIDs = new ArrayList<>();
        for (Chunk chunk : chunks) {
            chunksIDs.add(chunk.toString());
        }
        PutChunkListModel payload = new PutChunkListModel().withChunks(chunksIDs).withOffset(fileOffset);
        this.request = new UpdateUploadChunksRequest().withAuthorizationProvider(this.mediaServicesAuth).withUploadId(uploadId).withPayload(payload);
        UpdateUploadChunksResponse response = this.mediaApiClient.getUploadsModule().updateUploadChunks((UpdateUploadChunksRequest) this.request);
        // A missing response reports API_ERROR to the listener and returns false.
        if (response == null || response.getOutcome() == null) {
            this.chunkUploaderListener.onFailed(MediaServicesError.API_ERROR);
            return false;
        }
        int statusCode = response.getOutcome().getStatusCode();
        if (statusCode != 200) {
            if (statusCode == 403) {
                MediaServicesError error = MediaServicesError.AUTHENTICATION_ERROR;
                error.setErrorCode(403);
                this.chunkUploaderListener.onFailed(error);
                return false;
            }
            MediaServicesError error2 = MediaServicesError.API_ERROR;
            error2.setErrorCode(response.getOutcome().getStatusCode());
            this.chunkUploaderListener.onFailed(error2);
            return false;
        }
        return true;
    }

    /**
     * Posts the list in windows of 100. For 250 chunks the windows are [0,100) at offset 0,
     * [100,200) at offset 100 and [200,250) at offset 200, then the list and success are reported.
     * Cancellation between windows returns with no callback.
     */
    private void postFullChunkListToUploadEndpoint(UUID uploadId, List<Chunk> chunks) throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException {
        int fileOffset = 0;
        while (!this.cancelled) {
            int startIndex = fileOffset;
            int endIndex = startIndex + 100;
            // Clamps the final window to the list size.
            if (endIndex >= chunks.size()) {
                endIndex = chunks.size();
            }
            List<Chunk> subList = chunks.subList(startIndex, endIndex);
            if (!postPartChunkListForUploadEndpoint(uploadId, subList, fileOffset)) {
                return;
            }
            // Each posted batch is counted as full 5 MiB chunks; a batch of 100 gives 524,288,000
            // bytes.
            this.progressTracker.publishPrimaryProgress((endIndex - startIndex) * 5242880);
            // fileOffset serves as both the start of the next window and the offset sent with it.
            if (endIndex < chunks.size()) {
                fileOffset = endIndex;
            } else {
                this.progressTracker.finishPrimaryProgress();
                this.chunkUploaderListener.onUpdateChunks(chunks);
                this.chunkUploaderListener.onSuccess();
                return;
            }
        }
    }

    /**
     * Reads the stream again from the start in chunk order, so read i must produce the same bytes
     * that chunk i was hashed from. Each chunk is skipped or PUT by updateOrSkipChunk. Every 100th
     * accepted chunk posts the previous 100, and the remainder is posted after the loop. For 250
     * chunks that is [0,100) at 0, [100,200) at 100, then [200,250) at 200.
     */
    private void uploadChunksForUploadEndpoint(List<Chunk> chunks, UUID uploadId, UploadConfiguration uploadConfiguration) throws SocketTimeoutException, TimeoutException, ConnectException, UnknownHostException {
        byte[] byteBufferArray = this.byteBuffer.array();
        int arrayOffset = this.byteBuffer.arrayOffset();
        InputStream inputStream = uploadConfiguration.getInputStream();
        if (inputStream == null) {
            this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
            return;
        }
        try {
            int fileOffset = 0;
            List<Chunk> newOrExistingChunks = new ArrayList<>();
            for (Chunk chunk : chunks) {
                if (this.cancelled) {
                    return;
                }
                int byteLength;
                try {
                    byteLength = readChunk(inputStream, byteBufferArray, arrayOffset);
                } catch (IOException e) {
                    DebugUtils.printExceptionStackTrace(e);
                    this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                    return;
                }
                Chunk newOrExistingChunk = updateOrSkipChunk(chunk, byteLength);
                if (newOrExistingChunk != null) {
                    newOrExistingChunks.add(newOrExistingChunk);
                    if (newOrExistingChunks.size() % 100 == 0) {
                        int startIndex = fileOffset;
                        int endIndex = startIndex + 100;
                        // Indices line up with chunks because each processed chunk is either added
                        // or ends the method, so the count equals the number of chunks handled.
                        List<Chunk> subList = chunks.subList(startIndex, endIndex);
                        if (!postPartChunkListForUploadEndpoint(uploadId, subList, fileOffset)) {
                            return;
                        }
                        fileOffset = newOrExistingChunks.size();
                    }
                } else {
                    return;
                }
            }
            // When the count is an exact multiple of 100, for example 200, fileOffset is already
            // 200, so the tail sublist is empty and an empty list is posted at offset 200.
            if (!newOrExistingChunks.isEmpty()) {
                int startIndex2 = fileOffset;
                List<Chunk> subList2 = chunks.subList(startIndex2, newOrExistingChunks.size());
                if (!postPartChunkListForUploadEndpoint(uploadId, subList2, fileOffset)) {
                    return;
                }
            }
            // Forces the primary fraction to exactly 1.0, whatever the byte counts added up to.
            this.progressTracker.finishPrimaryProgress();
            this.chunkUploaderListener.onUpdateChunks(newOrExistingChunks);
            this.chunkUploaderListener.onSuccess();
        } finally {
            closeQuietly(inputStream);
        }
    }

    /** Reads until CHUNK_SIZE bytes are in the buffer or the stream ends; -1 if nothing was read. */
    private static int readChunk(InputStream inputStream, byte[] buffer, int offset) throws IOException {
        int total = 0;
        // Loops because one read may return fewer bytes than asked. Reads of 3 MiB and then 2 MiB
        // still fill one 5 MiB chunk, so chunk boundaries fall every 5 MiB unless the stream ends.
        while (total < CHUNK_SIZE) {
            int read = inputStream.read(buffer, offset + total, CHUNK_SIZE - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        // A short final chunk returns its real length; only a read that got no bytes at all
        // becomes -1.
        return total == 0 ? -1 : total;
    }

    /**
     * Callers pass a stream they have already checked for null. A close failure is only logged, so
     * it cannot replace the result already chosen.
     */
    private static void closeQuietly(InputStream inputStream) {
        try {
            inputStream.close();
        } catch (IOException e) {
            DebugUtils.printExceptionStackTrace(e);
        }
    }

    /**
     * Probes batches of up to 100 chunks. Each result entry maps a chunk string to a map whose
     * "exists" Boolean sets the state. Entries are appended in the iteration order of the returned
     * map, and the method finishes once it has as many results as input chunks.
     */
    private List<Chunk> verifyChunks(List<Chunk> chunks) throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException {
        int startIndex = 0;
        List<Chunk> result = new ArrayList<>();
        while (!this.cancelled) {
            int currentPartOfChunksSize = startIndex + 100;
            if (currentPartOfChunksSize >= chunks.size()) {
                currentPartOfChunksSize = chunks.size();
            }
            List<Chunk> currentPartOfChunks = chunks.subList(startIndex, currentPartOfChunksSize);
            // Happens when the service returns fewer entries than were probed. For 150 chunks with
            // a first reply of 99 entries and a second of 50, the total is 149, startIndex reaches
            // 150, and this empty window reports CLIENT_ERROR.
            if (currentPartOfChunks.isEmpty()) {
                this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                return null;
            }
            this.progressTracker.publish(MediaStatus.VERIFYING_CHUNKS);
            // Copies the view so the request payload does not depend on the backing chunks list.
            ArrayList currentPartOfChunksList = new ArrayList<>(currentPartOfChunks);
            ChunkProbeRequestModel payload = new ChunkProbeRequestModel().withChunks(currentPartOfChunksList);
            this.request = new CreateChunkProbeRequest().withAuthorizationProvider(this.mediaServicesAuth).withPayload(payload);
            CreateChunkProbeResponse response = this.mediaApiClient.getChunksModule().createChunkProbe((CreateChunkProbeRequest) this.request);
            if (response == null || response.getOutcome() == null) {
                this.chunkUploaderListener.onFailed(MediaServicesError.API_ERROR);
                return null;
            }
            int statusCode = response.getOutcome().getStatusCode();
            if (statusCode == 200) {
                if (response.getPayload() == null || response.getPayload().getData() == null) {
                    this.chunkUploaderListener.onFailed(MediaServicesError.API_ERROR);
                    return null;
                }
                Map<String, Object> data = response.getPayload().getData().getResults();
                if (data != null && !data.isEmpty()) {
                    for (Map.Entry<String, Object> entry : data.entrySet()) {
                        // A value that is not a Map, or a missing "exists" key, throws while
                        // casting or unboxing, and uploadToUploadEndpoint reports it as
                        // NETWORK_ERROR.
                        boolean exists = ((Boolean) ((Map) entry.getValue()).get("exists")).booleanValue();
                        result.add(Chunk.fromString(entry.getKey()).withStateFromBoolean(exists));
                    }
                    if (result.size() >= chunks.size()) {
                        if (result.isEmpty()) {
                            this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                            return null;
                        }
                        return result;
                    }
                    startIndex = currentPartOfChunksSize;
                } else {
                    this.chunkUploaderListener.onFailed(MediaServicesError.API_ERROR);
                    return null;
                }
            } else if (statusCode != 403) {
                MediaServicesError error = MediaServicesError.API_ERROR;
                error.setErrorCode(response.getOutcome().getStatusCode());
                this.chunkUploaderListener.onFailed(error);
                return null;
            } else {
                MediaServicesError error2 = MediaServicesError.AUTHENTICATION_ERROR;
                error2.setErrorCode(403);
                this.chunkUploaderListener.onFailed(error2);
                return null;
            }
        }
        return null;
    }

    /**
     * The shared buffer must already hold this chunk's readSize bytes. The chunk goes in as the
     * etag, and primary progress rises as UploadInputStream is read. A 200 or 201 returns the
     * chunk marked as existing; any other outcome returns null without calling the listener.
     */
    private Chunk putChunk(Chunk chunk, int readSize) throws TimeoutException, SocketTimeoutException, UnknownHostException, ConnectException {
        Sawyer.unsafe.d(TAG, "Upload chunk: %s", chunk.getSha1Hash());
        UploadInputStream uploadInputStream = new UploadInputStream(this.byteBuffer.array(), this.byteBuffer.arrayOffset(), readSize);
        this.request = new UpdateChunkRequest().withAuthorizationProvider(this.mediaServicesAuth).withPayload(uploadInputStream).withEtag(chunk);
        UpdateChunkResponse response = this.mediaApiClient.getChunksModule().updateChunk((UpdateChunkRequest) this.request);
        if (response == null || response.getOutcome() == null) {
            return null;
        }
        int statusCode = response.getOutcome().getStatusCode();
        if (statusCode == 200 || statusCode == 201) {
            return chunk.withStateFromBoolean(true);
        }
        return null;
    }

    /**
     * Creates a file in the named collection from the upload session. It uses neither the listener
     * nor the progress tracker and returns the raw response, so the caller must check its outcome.
     */
    public CreateFileUploadResponse finalizeFileForUploadEndpoint(UUID uploadId, String mimeType, String name, String collectionName) throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException {
        FileUploadRequestModel requestModel = new FileUploadRequestModel().withUploadId(uploadId).withMimeType(mimeType).withName(name);
        this.request = new CreateFileUploadRequest().withAuthorizationProvider(this.mediaServicesAuth).withCollection(collectionName).withPayload(requestModel);
        return this.mediaApiClient.getFilesModule().createFileUpload((CreateFileUploadRequest) this.request);
    }

    /**
     * EXISTING chunks send nothing but still add their bytes to progress. NOT_EXISTING chunks are
     * PUT, and a failed PUT is reported as API_ERROR. Any other state is reported as CLIENT_ERROR.
     * A null return means the failure was already reported.
     */
    private Chunk updateOrSkipChunk(Chunk chunk, int readSize) throws SocketTimeoutException, TimeoutException, ConnectException, UnknownHostException {
        switch (chunk.getState()) {
            case EXISTING:
                this.progressTracker.publishPrimaryProgress(readSize);
                return chunk.withStateFromBoolean(true);
            case NOT_EXISTING: {
                Chunk putChunkResult = putChunk(chunk, readSize);
                if (putChunkResult != null) {
                    return putChunkResult.withStateFromBoolean(true);
                }
                this.chunkUploaderListener.onFailed(MediaServicesError.API_ERROR);
                return null;
            }
            default:
                this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                return null;
        }
    }

    /**
     * Runs the same per-chunk loop without posting any chunk lists. Each chunk is read with one
     * read call instead of readChunk, so its size is whatever that single call returns.
     */
    private void uploadChunksForChunkEndpoint(List<Chunk> chunks, UploadConfiguration uploadConfiguration) throws SocketTimeoutException, TimeoutException, ConnectException, UnknownHostException {
        byte[] byteBufferArray = this.byteBuffer.array();
        int arrayOffset = this.byteBuffer.arrayOffset();
        InputStream inputStream = uploadConfiguration.getInputStream();
        if (inputStream == null) {
            this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
            return;
        }
        List<Chunk> newOrExistingChunks = new ArrayList<>();
        for (Chunk chunk : chunks) {
            if (this.cancelled) {
                return;
            }
            int byteLength;
            try {
                byteLength = inputStream.read(byteBufferArray, arrayOffset, 5242880);
            } catch (IOException e) {
                DebugUtils.printExceptionStackTrace(e);
                this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                return;
            }
            Chunk newOrExistingChunk = updateOrSkipChunk(chunk, byteLength);
            if (newOrExistingChunk != null) {
                newOrExistingChunks.add(newOrExistingChunk);
            } else {
                return;
            }
        }
        this.progressTracker.finishPrimaryProgress();
        this.chunkUploaderListener.onUpdateChunks(newOrExistingChunks);
        this.chunkUploaderListener.onSuccess();
    }

    /**
     * During one upload onUpdateChunks may fire up to three times: after hashing, after probing
     * and on success. onFailed may fire several times only if the caller keeps going after a
     * failure; within this class each failure ends the flow.
     */
    public interface ChunkUploaderListener {
        void onFailed(MediaServicesError mediaServicesError);

        void onProgress(MediaUploader.UploaderProgress uploaderProgress);

        void onSuccess();

        void onUpdateChunks(List<Chunk> list);

        void onUploadIdFetched(UUID uuid);
    }

    /**
     * Primary tracks bytes uploaded, or skipped as existing, and secondary tracks bytes chunked,
     * each as a fraction of size. The last* fields hold the published values, which only grow
     * until a finish call sets them to 1.0. With a size of zero, any positive count gives positive
     * infinity.
     */
    private class ProgressTracker {
        double lastPrimaryProgress = 0.0d;
        double lastSecondaryProgress = 0.0d;
        long primaryProgress = 0;
        long secondaryProgress = 0;
        long size = 0;

        public ProgressTracker(long size) {
            this.size = size;
        }

        /**
         * For a 12 MiB size, a 5 MiB chunk gives 5/12, about 0.417. When
         * postFullChunkListToUploadEndpoint counts 3 full chunks for that file, the fraction is
         * 1.25, so values above 1.0 can be published before finishPrimaryProgress resets it.
         */
        public void publishPrimaryProgress(int readSize) {
            this.primaryProgress += readSize;
            double primaryProgress = (double) this.primaryProgress / this.size;
            if (ChunkUploader.this.chunkUploaderListener != null && primaryProgress > this.lastPrimaryProgress) {
                this.lastPrimaryProgress = primaryProgress;
                publish(MediaStatus.UPLOADING);
            }
        }

        /**
         * Publishes 1.0 even if that value was already sent.
         */
        public void finishPrimaryProgress() {
            this.primaryProgress = this.size;
            this.lastPrimaryProgress = 1.0d;
            publish(MediaStatus.UPLOADING);
        }

        public void publishSecondaryProgress(int readSize) {
            this.secondaryProgress += readSize;
            double secondaryProgress = (double) this.secondaryProgress / this.size;
            if (ChunkUploader.this.chunkUploaderListener != null && secondaryProgress > this.lastSecondaryProgress) {
                this.lastSecondaryProgress = secondaryProgress;
                publish(MediaStatus.CHUNKING);
            }
        }

        public void finishSecondaryProgress() {
            this.secondaryProgress = this.size;
            this.lastSecondaryProgress = 1.0d;
            publish(MediaStatus.CHUNKING);
        }

        /**
         * Sends the last published fractions rather than the raw counts. The early
         * FETCHING_UPLOAD_ID and CHUNKING statuses therefore carry 0.0 for both.
         */
        private void publish(MediaStatus mediaStatus) {
            MediaUploader.UploaderProgress uploadProgress = new MediaUploader.UploaderProgress(mediaStatus, this.lastPrimaryProgress, this.lastSecondaryProgress);
            ChunkUploader.this.chunkUploaderListener.onProgress(uploadProgress);
        }
    }
}
