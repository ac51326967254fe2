/*
 * Declares the intent extra key both login screens share for mode selection.
 */
@file:JvmName("ActivitySettingPassKt")

package chicken.dandanjia.ui.login

const val PARAM_KEY = "type"
