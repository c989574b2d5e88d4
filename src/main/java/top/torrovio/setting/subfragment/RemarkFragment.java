/*
 * Reuses ChangeNicknameFragment's edit-and-save flow for the remark. It sends the "remark" field,
 * returns the value under the "remark" key with code 1002, and starts from getRemark, with its own
 * hint and title.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.setting.R;

/**
 * Edits the user's remark; result 1002 with "remark".
 */
public class RemarkFragment extends ChangeNicknameFragment {

  public static RemarkFragment newInstance() {
    Bundle args = new Bundle();
    RemarkFragment fragment = new RemarkFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getField() {
    // Request parameter and result key share the name "remark".
    return "remark";
  }

  @Override
  protected String getKey() {
    return "remark";
  }

  @Override
  protected int getResultCode() {
    return 1002;
  }

  @Override
  protected String getValue(UserInfoEntity entity) {
    return entity.getRemark();
  }

  @Override
  protected int getHint() {
    return R.string.setting_input_remark;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.setting_remark);
  }
}
