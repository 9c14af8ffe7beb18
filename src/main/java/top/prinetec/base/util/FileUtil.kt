/*
 * Small helpers for copying an InputStream into a file and for creating or deleting files and
 * directories.
 */
package top.prinetec.base.util

import android.os.Build
import android.os.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
fun InputStream.copyStreamTo(outputFile: File) {
    // Only the output stream is closed here; the receiver input stream stays open for the caller.
    FileOutputStream(outputFile).use { outputStream ->
        // 确保文件被正确关闭且节省资源消耗
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {  // Android 10
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
        } else {
            FileUtils.copy(this, outputStream)
        }
    }
}

@Throws(IOException::class)
fun File.ensureFile(): File {
    if (!this.exists()) this.createNewFile()
    return this
}

fun File.ensureDir(): File {
    // mkdir creates only the last path segment, and its result is ignored.
    if (!this.exists()) this.mkdir()
    return this
}

fun File?.safeDelete() {
    try {
        if (this != null && this.exists()) delete()
    } catch (e: Exception) {
    }
}
