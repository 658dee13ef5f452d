/*
 * Asks the media scanner to index one file: construction connects, the connected callback starts
 * the scan, and the completion callback disconnects.
 */
package app.media

import android.content.Context
import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.MediaScannerConnectionClient
import android.net.Uri

class MediaScanner(private val context: Context, private val filePath: String) :
    MediaScannerConnectionClient {
    private val connection: MediaScannerConnection =
        MediaScannerConnection(context, this)

    /**
     * Runs after the connection field is initialized, because Kotlin runs initializers in
     * declaration order.
     */
    init {
        connection.connect()

    }

    override fun onMediaScannerConnected() {
        connection.scanFile(filePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
    }

}
