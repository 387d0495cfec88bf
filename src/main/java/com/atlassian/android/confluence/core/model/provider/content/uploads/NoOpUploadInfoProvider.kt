/*
 * Implements UploadInfoProvider without storing anything: every write completes at once and every
 * lookup reports that nothing exists.
 */
package com.atlassian.android.confluence.core.model.provider.content.uploads

import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadStatus

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class NoOpUploadInfoProvider : UploadInfoProvider {
  override fun saveUpload(uploadInfo: UploadInfo): Completable = Completable.complete()

  override fun deleteUpload(uploadId: String): Completable = Completable.complete()

  override fun updateUploadItem(key: String, uploadStatus: UploadStatus): Completable =
    Completable.complete()

  override fun updateUploadItem(
    key: String,
    uploadStatus: UploadStatus,
    uploadId: String,
    data: String
  ): Completable = Completable.complete()

  /**
   * Nothing is stored, so no upload is found.
   */
  override fun getUploadById(uploadId: String): Single<UploadInfo?> =
    Single.error(NoSuchElementException("No upload with id $uploadId"))

  /**
   * Unlike the single-argument overload, this one signals absence by completing empty, with no
   * error.
   */
  override fun getUploadById(
    uploadId: String,
    uploadStatus: UploadStatus
  ): Maybe<UploadInfo?> = Maybe.empty()

  /**
   * Succeeds with an empty list, so callers see a draft with no uploads.
   */
  override fun getUploadsForDraft(draftId: String): Single<List<UploadInfo>> =
    Single.just(emptyList())

  override fun clearUploads(draftId: String): Completable = Completable.complete()

}
