package dao

import app.download.file.DownloadFileInfo

/**
 * The download records of the extra_download_info table; the flag is 1 once the file is complete.
 */
interface ExtraDownloadInfoDao {
    fun getDownloadRecord(fileId: String): DownloadFileInfo?

    fun updateDownloadFlag(fileId: String, flag: Int)
}
