/*
 * Copies the groupId, privateId and groupNum string extras from the target activity's intent into
 * its matching fields.
 */
package com.zennerix.module_im.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ActivityChatGroupInfo$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException here.
    val substitute = target as ActivityChatGroupInfo
    // A missing extra leaves the field null.
    substitute.groupId = substitute.intent.getStringExtra("groupId")
    substitute.privateId = substitute.intent.getStringExtra("privateId")
    substitute.groupNum = substitute.intent.getStringExtra("groupNum")
  }
}
