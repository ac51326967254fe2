/*
 * Fills groupId, targetUserId and typePage from the target activity's intent extras, reading
 * typePage under the GROUP_OR_PRIVATE key. Absent extras leave the fields null.
 */
package com.zennerix.module_im.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ActivityComplaintFeedback$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException for any other target.
    val substitute = target as ActivityComplaintFeedback
    substitute.groupId = substitute.intent.getStringExtra("groupId")
    substitute.targetUserId = substitute.intent.getStringExtra("targetUserId")
    substitute.typePage = substitute.intent.getStringExtra(GROUP_OR_PRIVATE)
  }
}
