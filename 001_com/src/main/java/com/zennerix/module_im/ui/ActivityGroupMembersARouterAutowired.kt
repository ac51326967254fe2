/*
 * Copies the "groupId" string extra from the launching intent into ActivityGroupMembers.groupId
 * when ARouter.inject runs on that activity. The field becomes null if the extra is absent, and
 * any other target type fails the cast.
 */
package com.zennerix.module_im.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityGroupMembers$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ActivityGroupMembers
        substitute.groupId = substitute.intent.getStringExtra("groupId")
    }
}
