/*
 * Fills a PropertyInspectionActivity's fields from its intent extras. Any other target throws
 * ClassCastException at the cast.
 */
package top.torrovio.propertyinspection;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras "fragment", "id", "type", "title" and "isFromMain" into the activity's fields.
 */
public class PropertyInspectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PropertyInspectionActivity substitute = (PropertyInspectionActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // The "id" extra goes to businessId. For this field and isFromMain the field's current value
    // is the default, so a missing extra leaves it unchanged, whereas a missing String extra sets
    // its field to null.
    substitute.businessId = substitute.getIntent().getIntExtra("id", substitute.businessId);
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isFromMain = substitute.getIntent().getBooleanExtra("isFromMain", substitute.isFromMain);
  }
}
