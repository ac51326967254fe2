/*
 * Fills ActivityGroupNotice.noticeBean from the "noticeBean" Serializable extra of the launching
 * intent when ARouter.inject runs on that activity.
 */
package com.zennerix.module_im.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import pojo.login.NoticeBean

class `ActivityGroupNotice$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ActivityGroupNotice
        // The nullable cast gives null when the extra is missing, but throws if the extra holds a
        // different Serializable type.
        substitute.noticeBean =
            substitute.intent.getSerializableExtra("noticeBean") as NoticeBean?
    }
}
