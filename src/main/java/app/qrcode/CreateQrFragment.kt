/*
 * Builds a screen that turns typed text into a QR bitmap that the user can recolor, share, star
 * and download. Text edits are debounced on a main-thread handler: each change cancels the pending
 * generate runnable and posts it again, so only the last edit in the window redraws the code. Both
 * color callbacks rebuild the bitmap from the shared squareColor, backgroundColor and contentText
 * fields, then store the result in qrBitmap. Star changes run on an IO coroutine scope and use
 * scannedText as the saved or unsaved flag.
 */
package app.qrcode

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.qrcode2.QrBitmapUtils
import app.qrcode2.ScanRepository
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.gliesestudio.qrcode.R
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateQrFragment: Fragment() {

    lateinit var displayQr: ImageView
    private lateinit var qrCard: CardView
    /**
     * Holds the last bitmap built here, and download saves this value; it stays null until a
     * bitmap has been generated.
     */
    @JvmField var qrBitmap: Bitmap? = null
    /**
     * Non-null while the current content is starred; it holds the value returned by saveScan,
     * which removeScan later takes to unstar.
     */
    @JvmField var scannedText: String? = null
    /**
     * Color changes re-encode this text, so recoloring keeps the current content; InputRunnable
     * replaces it with the typed text.
     */
    @JvmField var contentText = "QR Code"
    private val qrRepository = ScanRepository
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var activity: FragmentActivity
    /**
     * Starting colors, also used to fill the two swatches and to set the picker defaults.
     */
    @JvmField var squareColor = Color.BLACK
    @JvmField var backgroundColor = Color.WHITE
    /**
     * Bound to the main looper so the debounced runnable runs on the UI thread and can update
     * displayQr.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflate xml layout
        val root = inflater.inflate(
            R.layout.fragment_create_qr,
            container,
            false
        )
        // Kept in a field because the callbacks, the helper listeners and the IO coroutine all use
        // it after inflation.
        activity = requireActivity()

        // find initial views
        val inputTextView = root.findViewById<TextInputEditText>(R.id.input_text)
        val shareBtn = root.findViewById<ImageButton>(R.id.btn_share)
        val starBtn = root.findViewById<ImageButton>(R.id.btn_star)
        val downloadBtn = root.findViewById<ImageButton>(R.id.btn_download)
        displayQr = root.findViewById<ImageView>(R.id.display_qr)
        qrCard = root.findViewById<CardView>(R.id.qr_card)
        val chooseColorView = root.findViewById<View>(R.id.choose_square_color)
        val chooseBgColorView = root.findViewById<View>(R.id.choose_bg_color)


        // background
        val chooseColorViewBackground = chooseColorView.background as GradientDrawable
        // Both casts assume shape drawable backgrounds; any other drawable type throws
        // ClassCastException here.
        val chooseBgColorViewBackground = chooseBgColorView.background as GradientDrawable
        chooseColorViewBackground.setColor(squareColor)
        chooseBgColorViewBackground.setColor(backgroundColor)

        // color picker dialog
        val colorDialogBuilder = ColorPickerDialog.Builder(activity).apply {
            setTitle("Pick square color")
            setColorShape(ColorShape.SQAURE)
            // The picker takes a hex string, so the int color goes through formatColor; black
            // becomes #000000.
            setDefaultColor(formatColor(squareColor))
        }

        val bgColorDialogBuilder = ColorPickerDialog.Builder(activity).apply {
            setTitle("Pick background color")
            setColorShape(ColorShape.SQAURE)
            setDefaultColor(formatColor(backgroundColor))
        }

        // color select callback
        val colorDialogClickCallback: (Int, String) -> Unit = { color, hex ->
            Log.i("COLOR SELECT", "Square color: $hex")
            colorDialogBuilder.setDefaultColor(hex)
            chooseColorViewBackground.setColor(color)
            squareColor = color
            // change qr bitmap
            val newQrBitmap = QrBitmapUtils.createQrBitmap(color, backgroundColor, contentText)
            displayQr.setImageBitmap(newQrBitmap)
            qrBitmap = newQrBitmap
        }

        // Like the square callback, it stores the hex as the new default so that reopening the
        // picker shows the chosen color. It then redraws using the stored square color and the new
        // background.
        val bgColorDialogClickCallback: (Int, String) -> Unit = { color, hex ->
            Log.i("COLOR SELECT", "Background color: $hex")
            bgColorDialogBuilder.setDefaultColor(hex)
            chooseBgColorViewBackground.setColor(color)
            backgroundColor = color
            // change qr bitmap
            val newQrBitmap = QrBitmapUtils.createQrBitmap(squareColor, color, contentText)
            displayQr.setImageBitmap(newQrBitmap)
            qrBitmap = newQrBitmap
        }

        // The listeners belong to the builders, so every dialog built from them later reports to
        // the same callbacks.
        colorDialogBuilder.setColorListener(colorDialogClickCallback)
        bgColorDialogBuilder.setColorListener(bgColorDialogClickCallback)

        chooseColorView.setOnClickListener {
            // A new dialog is built on each click, so it picks up the latest default color set by
            // the callback.
            colorDialogBuilder.build().show()
        }

        chooseBgColorView.setOnClickListener {
            bgColorDialogBuilder.build().show()
        }


        // Runs repository saves and removals on the IO dispatcher instead of the main thread.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        shareBtn.setOnClickListener(QrActionClickListener(1, this))


        starBtn.setOnClickListener(StarClickListener(this, starBtn, coroutineScope, 0))
        // Not set on the button: StarClickListener kind 0 does the same toggle and also tints it.
        val starLambda = View.OnClickListener {
            coroutineScope.launch {
                if (scannedText != null) {
                    // scanned text contains value, delete value
                    activity.runOnUiThread {
                        Toast.makeText(activity, "Scanned text removed from star", Toast.LENGTH_SHORT).show()
                    }
                    // Called after the toast is posted, so the toast can appear before the removal
                    // finishes.
                    qrRepository.removeScan(activity, scannedText!!)
                    // change scanned text to null
                    scannedText = null
                } else {
                    // save star
                    activity.runOnUiThread {
                        Toast.makeText(activity, "Scanned text saved successfully", Toast.LENGTH_SHORT).show()
                    }
                    // The returned value becomes the key that a later click passes to removeScan.
                    scannedText = qrRepository.saveScan(activity, contentText)
                }
            }

        }

        downloadBtn.setOnClickListener {
            // qrBitmap may still be null here; saving then fails with its toast.
            QrBitmapUtils.saveQrToGallery(activity, qrBitmap)
        }

        val generateQr: Runnable = QrGenerateRunnable(this, inputTextView, 0)
                val callback = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


            override fun afterTextChanged(s: Editable?) {
                Log.i(TAG, "text changed")
                handler.removeCallbacks(generateQr)
                // Removing before posting restarts the 800 ms wait on each keystroke. For example,
                // three characters typed 300 ms apart give a single regeneration, 800 ms after the
                // last one.
                handler.postDelayed(generateQr, 800)

            }


        }

        inputTextView.addTextChangedListener(callback)
        // Shows any bitmap the fragment already holds when the view is created; if qrBitmap is
        // null, the image is cleared.
        activity.runOnUiThread { displayQr.setImageBitmap(qrBitmap) }


        return root
    }

    companion object {
        @SuppressLint("DefaultLocale")
        fun formatColor(color: Int): String {
            // Masks off the alpha byte and prints six uppercase hex digits: 0xFF12AB34 gives
            // #12AB34 and Color.WHITE gives #FFFFFF.
            return String.format("#%06X", 0xFFFFFF and color)
        }
    }

    /**
     * Debounce target: it copies the field text into contentText and rebuilds the bitmap with the
     * current colors. If the text is null, nothing changes.
     */
    private inner class InputRunnable(private val inputText: TextInputEditText) : Runnable {
        override fun run() {
            inputText.text?.toString()?.let { text ->
                contentText = text
                val newQrBitmap: Bitmap = QrBitmapUtils.createQrBitmap(squareColor, backgroundColor, text)
                displayQr.setImageBitmap(newQrBitmap)
                qrBitmap = newQrBitmap
            }
        }

    }

}
