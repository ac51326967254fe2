/*
 * A view model with no state; clean has nothing to release.
 */
package com.melnonex.module_natives.viewmodel

import basenew.BaseViewModel

class TapeChatViewModel : BaseViewModel() {
    override fun clean() {

    }
}
