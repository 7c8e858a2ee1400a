/*
 * Wraps the download database's DAO to read one download record by file id and to set that
 * record's download flag.
 */
package app.download.store

import app.download.file.DownloadFileInfo
import com.talbevio.aparat.android.download.db.DownloadDatabase
import javax.inject.Inject

class DownloadRecordStore @Inject constructor(private val downloadDatabase: DownloadDatabase) {

    /**
     * The nullable result leaves callers to handle an id with no record.
     */
    fun getDownloadRecord(fileId: String): DownloadFileInfo? {
        return downloadDatabase.downloadDao.getDownloadRecord(fileId)
    }

    fun updateDownloadFlag(fileId: String, flag: Boolean) {
        // The flag is stored as an integer, so true is written as 1 and false as 0.
        downloadDatabase.downloadDao.updateDownloadFlag(fileId, if (flag) 1 else 0)
    }
}
