/*
 * Runs once per activity injection and reads all four values from the launch intent. The two
 * string extras become null when absent, while the boolean and int extras fall back to the field's
 * current value.
 */
package top.torrovio.complaintservice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras "type", "isFromMain", "fragment" and "id" into the activity's fields.
 */
public class ComplaintServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintServiceActivity substitute = (ComplaintServiceActivity)target;
    substitute.blockType = substitute.getIntent().getStringExtra("type");
    // Passing the field as default keeps its initial value when the extra is missing.
    substitute.isFromMain = substitute.getIntent().getBooleanExtra("isFromMain", substitute.isFromMain);
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.businessId = substitute.getIntent().getIntExtra("id", substitute.businessId);
  }
}
