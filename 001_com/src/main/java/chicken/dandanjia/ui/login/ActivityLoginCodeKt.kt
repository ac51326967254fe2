/*
 * Holds the top-level log tag used by the code-login auth listener.
 */
package chicken.dandanjia.ui.login

const val TAG = "ActivityLoginCode"
