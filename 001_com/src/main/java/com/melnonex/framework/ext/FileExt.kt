/*
 * Makes sure a path is a directory, replacing any plain file there.
 */
package com.melnonex.framework.ext

import android.util.Log

import java.io.File

private const val TAG = "FileExt"

/**
 * 若目录无效，创建之
 */
fun File.ensureDir(): Boolean {
    try {
        if (!isDirectory) {
            when {
                // A regular file at the path would make mkdirs fail, so it is deleted first; the
                // delete result is ignored.
                isFile -> delete()
            }
            return mkdirs()
        }
        return true
    } catch (e: Exception) {
        Log.w(TAG, e.message)
    }
    return false
}
