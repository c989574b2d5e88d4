/*
 * Fills a GroupInspectionActivity's fields from the intent that started it when ARouter injects
 * into it.
 */
package top.torrovio.groupinspection;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras "fragment", "type", "title" and "id" into the activity's fields.
 */
public class GroupInspectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that activity; anything else fails this cast.
    GroupInspectionActivity substitute = (GroupInspectionActivity)target;
    // A missing string extra sets the field to null.
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // A missing id keeps the field's current value, since that value is passed as the default.
    substitute.businessId = substitute.getIntent().getIntExtra("id", substitute.businessId);
  }
}
