/*
 * Handles clicks for two scanner actions picked by mode. Mode 0 opens the photo gallery through
 * the fragment's image picker launcher. Any other mode copies the fragment's current scan result
 * to the clipboard and shows a toast.
 */
package app.qrcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

class ActionClickListener(private val fragment: ScannerFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(mode){
            SCAN_IMG_BTN -> {
                // open photo gallery to scan qr image
                val gallery = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                fragment.imagePickerLauncher.launch(gallery)
            }
            else -> {
                // copy scanned text
                fragment.scannedResult?.let { scan ->
                    val clipboardManager = fragment.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // This block only runs when scannedResult is non-null, so a click with no
                    // result copies nothing and shows no toast.
                    val clipData = ClipData.newPlainText("QR result", scan)
                    clipboardManager.setPrimaryClip(clipData)
                    Toast.makeText(fragment.activity, "Result content copied to clipboard.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    companion object {
        /**
         * Only this value opens the gallery; every other mode, for example 1, falls through to the
         * copy branch.
         */
        private const val SCAN_IMG_BTN = 0
    }
}
