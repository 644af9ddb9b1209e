/*
 * Helps act on scan results by joining a Wi-Fi network described by a WIFI: string, or by sharing
 * a bitmap as a PNG through a FileProvider URI. saveImageToCache writes the image and returns the
 * URI that shareImage then sends. A null return means an IOException occurred and there is nothing
 * to share.
 */
package app.qrcode2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ShareUtils {
    @JvmStatic
    @SuppressLint("LogNotTimber")
    fun connectWifi(context: Activity, content: String) {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // When Wi-Fi is off, no suggestion is made and the user is sent to the Wi-Fi settings
        // screen instead.
        if (wifiManager.isWifiEnabled) {
            val stringObjectHashMap = HashMap<String, Any>()
            // For "WIFI:S:Home;T:WPA;P:a:b;;" the map gets S=Home, T=WPA and P=a:b, because only
            // the first colon splits a segment. The empty trailing segments add an empty key.
            content.removePrefix("WIFI:")
                .split(";").stream().forEach {
                    // Each segment has the form "KEY:value"
                    stringObjectHashMap[it.substringBefore(":")] = it.substringAfter(":")
                }
            // The passphrase ("P") is left out of the log
            Log.d(TAG, "Connecting to WiFi: " + (stringObjectHashMap - "P") + "}")
            val ssid = stringObjectHashMap["S"].toString();
            val pass = stringObjectHashMap["P"].toString();
            // Only the exact text "true" marks the network as hidden.
            val hidden = stringObjectHashMap["H"] == "true";
            val encryption = stringObjectHashMap["T"].toString()
            val suggestion = WifiNetworkSuggestion.Builder()
                .setSsid(ssid)
                .setIsHiddenSsid(hidden)
            // WPA maps to a WPA2 passphrase and SAE to a WPA3 passphrase. Any other type,
            // including a missing T, is built without a passphrase.
            val suggestionDone = when (encryption) {
                "WPA" -> {
                    suggestion.setWpa2Passphrase(pass)
                }

                "SAE" -> {
                    suggestion.setWpa3Passphrase(pass)
                }

                else -> {
                    suggestion
                }
            }.build()
            // The returned status code is only logged and is neither checked nor returned to the
            // caller.
            val status = wifiManager.addNetworkSuggestions(listOf(suggestionDone))
            Log.d(TAG, "status: $status")
        } else {
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    @JvmStatic
    fun saveImageToCache(context: Activity, bitmap: Bitmap): Uri? {
        val existCacheFolder = File(context.cacheDir, "images")
        try {
            existCacheFolder.mkdirs()
            // override the same file always to avoid multiple images generated.
            val image = File(existCacheFolder, "cache_images.png")
            val saveFile = FileOutputStream(image)
            val format = Bitmap.CompressFormat.PNG
            val quality = 100
            // PNG is lossless, so compress ignores the quality value.
            bitmap.compress(format, quality, saveFile)
            saveFile.flush()
            saveFile.close()

            // The authority must match a registered FileProvider, otherwise getUriForFile throws
            // instead of returning.
            val uri =  FileProvider.getUriForFile(
                context,
                "com.gliesestudio.qrcode.fileprovider",
                image
            )
            return uri
        } catch (e: IOException) {
            Log.d(TAG, "IOException while trying to write file for sharing: " + e.message)
        }
        return null
    }

    @JvmStatic
    fun shareImage(context: Activity, uri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // This grant lets the receiving app read the content URI without its own access to the
        // cache file.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        shareIntent.type = "image/png"
        context.startActivity(shareIntent)
    }

}
