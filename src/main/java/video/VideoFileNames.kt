/*
 * Names a download's file from its request uid plus ".mp4".
 */
package video

import app.download4.DownloadRequest

abstract class VideoFileNames {

    companion object {

        fun DownloadRequest.toFileName():String {
           return "${this.uid}.mp4"
        }
    }
}
