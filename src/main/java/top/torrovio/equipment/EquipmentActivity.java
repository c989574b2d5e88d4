/*
 * Hosts the equipment module's screens in one container. The screen is chosen by the "fragment"
 * route argument that ARouter injects, and activity results are forwarded to the fragment on top.
 */
package top.torrovio.equipment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.equipment.subfragment.DeviceRepairDetailsFragment;
import top.torrovio.equipment.subfragment.DeviceRepairPage;
import top.torrovio.equipment.subfragment.UpcomingList;
import top.torrovio.equipment.subfragment.UploadHomePage;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.serviceinterface.CommunityService;

@Route(path = ARouterPath.Business.EQUIPMENT_MODULE)
public class EquipmentActivity extends BaseSupportActivity {

  /**
   * ARouter.inject fills these fields from extras whose keys match the field names; a field keeps
   * its default (null or 0) when its extra is absent.
   */
  @Autowired
  public String fragment;

  @Autowired
  public int id;

  @Autowired
  public String type;

  @Autowired
  public String title;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The theme is applied before setContentView so the layout inflates with it.
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.equipment_root);
    // Injection has to happen before the fields are read below.
    ARouter.getInstance().inject(this);
    // After recreation the fragment stack is restored from the saved state, so loading a root
    // fragment again would stack a duplicate.
    if (savedInstanceState != null) {
      return;
    }
    // A null or empty name opens EquipmentHome; an unrecognised name loads nothing and leaves the
    // container empty.
    if (TextUtils.isEmpty(fragment)) {
      loadRootFragment(R.id.container, EquipmentHome.newInstance());
    } else if ("DeviceRepairDetailsFragment".equals(fragment)) {
      loadRootFragment(R.id.container, DeviceRepairDetailsFragment.newInstance(id));
    } else if ("UpcomingList".equals(fragment)) {
      loadRootFragment(R.id.container, UpcomingList.newInstance(type, title));
    } else if ("DeviceRepairPage".equals(fragment)) {
      // The community id and name are read from the service at launch and passed in along with the
      // route's title and type.
      CommunityService communityService = ServiceFactory.getInstance().getCommunityService();
      loadRootFragment(R.id.container, DeviceRepairPage.newInstance(communityService.getCommunityId(), communityService.getCName(), title, type));
    } else if ("UploadHomePage".equals(fragment)) {
      loadRootFragment(R.id.container, UploadHomePage.newInstance());
    }
  }

  // Hides the soft keyboard when a touch lands outside the focused EditText.
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (v instanceof EditText) {
        Rect outRect = new Rect();
        v.getGlobalVisibleRect(outRect);
        // Raw coordinates are screen-based, matching the global visible rectangle, so touches
        // inside the field keep their focus.
        if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
          v.clearFocus();
          InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
    }
    // The event is always passed on, so the tapped view still receives the touch after the
    // keyboard is dismissed.
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes the request code, result code and result extras to whichever fragment is on top, with
    // null extras when no Intent came back.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
}
