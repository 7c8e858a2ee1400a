/*
 * Reads and flags downloaded videos in the local download record store; a stored record is mapped
 * to DownloadExtraInfo, and an unknown id yields null.
 */
package video.download

import app.download.file.DownloadFileInfo
import app.download.store.DownloadRecordStore
import app.download4.DownloadExtraInfo
import mapper.Mapper

class VideoDownloadRepository(
    private val databaseVideoDataSource: DownloadRecordStore,
    private val downloadExtraInfoMapper: Mapper<DownloadFileInfo, DownloadExtraInfo>
) {

    fun getDownloadItem(id: String): DownloadExtraInfo? =
        databaseVideoDataSource.getDownloadRecord(id)?.let { downloadExtraInfoMapper.map(it) }

    fun setVideoFileState(fileId: String, state: Boolean) {
        databaseVideoDataSource.updateDownloadFlag(fileId, state)
    }
}
