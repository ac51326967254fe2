/*
 * Fills InvitationSuccessActivity's publishSuccess field from the launching intent when ARouter's
 * inject is called on that activity.
 */
package com.zennerix.module_community.publish.success;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.module_community.data.response.PublishSuccess;

public class InvitationSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationSuccessActivity substitute = (InvitationSuccessActivity)target;
    // The extra under this key must be a PublishSuccess. If the intent has no such extra, the
    // field is set to null.
    substitute.publishSuccess = (PublishSuccess) substitute.getIntent().getSerializableExtra("intent_publish_success_bean");
  }
}
