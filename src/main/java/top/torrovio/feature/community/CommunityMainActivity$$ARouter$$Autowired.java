/*
 * Copies the launch Intent's extras into CommunityMainActivity's public fields when ARouter
 * injects that activity, so onCreate can read them. Primitive reads fall back to the field's
 * current value, while string reads give null for a missing key.
 */
package top.torrovio.feature.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityMainActivity substitute = (CommunityMainActivity)target;
    substitute.mAllCommunity = substitute.getIntent().getBooleanExtra("all_community", substitute.mAllCommunity);
    substitute.modify = substitute.getIntent().getBooleanExtra("modify", substitute.modify);
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // The key "type" is read twice, as an int here and as a String below; only the read that
    // matches the stored extra's kind picks up its value, and the other keeps its default.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.communityId = substitute.getIntent().getIntExtra("communityId", substitute.communityId);
    substitute.isHardbound = substitute.getIntent().getIntExtra("isHardbound", substitute.isHardbound);
    substitute.currentId = substitute.getIntent().getIntExtra("currentId", substitute.currentId);
    substitute.houseId = substitute.getIntent().getIntExtra("houseId", substitute.houseId);
    substitute.parentChoose = substitute.getIntent().getBooleanExtra("parentChoose", substitute.parentChoose);
    substitute.idPath = substitute.getIntent().getStringExtra("idPath");
    // The extra under key "id" lands in businessId, which the activity hands to the troubleshoot
    // details screen.
    substitute.businessId = substitute.getIntent().getIntExtra("id", substitute.businessId);
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
