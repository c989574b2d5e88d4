/*
 * Copies launch extras from the activity's Intent into its public fields. The extras read are
 * "fragment", "id", "type" and "title". The target passed to inject must be an
 * UndertakeInspectionActivity, or the cast throws ClassCastException.
 */
package top.torrovio.undertakeinspection;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UndertakeInspectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UndertakeInspectionActivity substitute = (UndertakeInspectionActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // When the "id" extra is absent, the field's current value is passed as the default, so it
    // keeps what it held.
    substitute.businessId = substitute.getIntent().getIntExtra("id", substitute.businessId);
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
