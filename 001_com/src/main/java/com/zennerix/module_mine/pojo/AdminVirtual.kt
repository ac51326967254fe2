/*
 * Holds one virtual identity's login flag, head image, id, nickname and user id.
 */
package com.zennerix.module_mine.pojo

class AdminVirtual {
    var isLogin: Boolean = false
    var virtualHeadImg = ""
    var virtualId = ""
    var virtualNickName = ""
    var userId = ""
}
