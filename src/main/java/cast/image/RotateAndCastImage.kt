package cast.image

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CastControlsImageActivity.rotateAndCastImage() {
    val bitmap =
        MediaStore.Images.Media.getBitmap(contentResolver, currentUri)

    // Create a matrix for rotation
    val matrix = Matrix()
    matrix.setRotate(90F) // Rotate 90 degrees clockwise

    // Rotating by 90 degrees swaps the sides, so a 400x300 source gives a 300x400 bitmap; true
    // turns on filtering while it is resampled.
    val rotatedBitmap: Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    val rootPath =
        File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString())

    // No file when the pictures folder can neither be found nor created
    val sfile: File? =
        if (!rootPath.exists() && !rootPath.mkdirs()) {
            null
        } else {
            val sdf = SimpleDateFormat("ddMMyyyy_HHmmss")
            val currentDateandTime = sdf.format(Date())
            // The name is fixed, so each rotation overwrites the file written by the previous one.
            File(rootPath.path + File.separator + "cast_image.png")
        }

    // Without the rotated file nothing is cast: the dialog closes and the current image stays.
    try {
        val os = FileOutputStream(sfile ?: throw FileNotFoundException("no pictures folder"))
        // PNG is lossless, so the quality value 100 has no effect on the output.
        rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        os.close()
    } catch (e: FileNotFoundException) {
        Log.d("TAG", "File not found: " + e.message)
        withContext(Dispatchers.Main) { progressDialog?.dismiss() }
        return
    } catch (e: IOException) {
        Log.d("TAG", "Error accessing file: " + e.message)
        withContext(Dispatchers.Main) { progressDialog?.dismiss() }
        return
    }


    val path = sfile?.path.toString()
    val rotatedFile = File(path)
    val rotatedUri: Uri = Uri.fromFile(rotatedFile)
    // Later calls read this rotated file, so each call adds another 90 degrees to the one before.
    currentUri = rotatedUri

    // All metadata comes from the queue entry at startPosition; only the file URI and file name
    // are replaced, and the type is the PNG's.
    val mediaItem = CastControlsImageActivity.mediaQueue!![startPosition].copy(uri = rotatedUri, filename = rotatedFile.name, mimeType = "image/png")
    // sendCastImage dismisses the progress dialog, so it is switched to the main thread.
    withContext(Dispatchers.Main) { sendCastImage(mediaItem) }
}
