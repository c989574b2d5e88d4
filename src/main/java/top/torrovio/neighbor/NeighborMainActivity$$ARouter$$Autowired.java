/*
 * ARouter injector: inject casts the target to NeighborMainActivity and fills its fields from the
 * activity's intent. Int extras fall back to the field's current value when absent, so defaults
 * set in the activity survive. String and serializable extras become null when absent.
 */
package top.torrovio.neighbor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras into the activity's fields; "page_from" lands in from.
 */
public class NeighborMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if the target is anything other than a NeighborMainActivity.
    NeighborMainActivity substitute = (NeighborMainActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.postId = substitute.getIntent().getIntExtra("postId", substitute.postId);
    substitute.from = substitute.getIntent().getIntExtra("page_from", substitute.from);
    substitute.commentId = substitute.getIntent().getIntExtra("commentId", substitute.commentId);
    // An unchecked cast of the serializable extra; a missing "imageList" leaves the field null.
    substitute.imageList = (java.util.ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("imageList");
    substitute.communityId = substitute.getIntent().getIntExtra("communityId", substitute.communityId);
    substitute.communityName = substitute.getIntent().getStringExtra("communityName");
  }
}
