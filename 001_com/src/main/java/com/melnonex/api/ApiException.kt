/*
 * IOException carrying a message and a privately held integer code.
 */
package com.melnonex.api

import java.io.IOException

class ApiException(private val code: Int, val msg: String) : IOException(msg)
