package workdata

import androidx.work.Data
import app.download4.DownloadRequest

/**
 * The download request a DownloadWorker's input data carries under "uid" and "url".
 */
fun fromWorkData(data: Data): DownloadRequest =
    DownloadRequest(uid = requireNotNull(data.getString("uid")), url = requireNotNull(data.getString("url")))
