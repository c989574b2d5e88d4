/*
 * Copies the launching intent's "fragment", "type" and "title" strings and its "id" int into the
 * activity's fields; inject must run before those fields are read.
 */
package top.torrovio.equipment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras "fragment", "id", "type" and "title" into the activity's fields.
 */
public class EquipmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EquipmentActivity substitute = (EquipmentActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // A missing "id" extra leaves the field at its current value, while a missing string extra
    // sets that field to null.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
