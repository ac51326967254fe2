package com.melnonex.framework.ext

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import androidx.core.content.ContextCompat

/** Copies text to the clipboard. */
fun Context.copy(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
}

/** The colour of this colour resource id. */
fun Int.colorInt(context: Context): Int = ContextCompat.getColor(context, this)

/** dp to pixels, rounded. */
fun Int.dpToPixel(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dpToPixelOf")
fun dpToPixel(dp: Int, context: Context): Int = dp.dpToPixel(context)

/** The device's ANDROID_ID. */
@SuppressLint("HardwareIds")
fun Context.getDeviceId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
