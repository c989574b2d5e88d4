/*
 * Fills a HouseKeepingActivity's routing fields from its launch intent when ARouter injects it:
 * inject casts the target, then reads each extra by its key.
 */
package top.torrovio.housekeeping;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras "type", "id" and "fragment" into the activity's fields.
 */
public class HouseKeepingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseKeepingActivity substitute = (HouseKeepingActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // A missing "id" extra leaves businessId at the value the activity already held, because that
    // value is passed as the default.
    substitute.businessId = substitute.getIntent().getIntExtra("id", substitute.businessId);
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
  }
}
