/*
 * Reuses ChangeNicknameFragment's edit-and-save flow for the mobile number. It overrides only the
 * hooks: it sends the "mobile" field, returns the value under "phone" with code 1003, and starts
 * from getMobile, with its own hint and title.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.setting.R;

/**
 * Edits the user's phone number; result 1003 with "phone".
 */
public class InputPhoneFragment extends ChangeNicknameFragment {

  public static InputPhoneFragment newInstance() {
    Bundle args = new Bundle();
    InputPhoneFragment fragment = new InputPhoneFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Sent as the editUserInfo parameter name in place of "realName".
   */
  @Override
  protected String getField() {
    return "mobile";
  }

  @Override
  protected String getKey() {
    return "phone";
  }

  @Override
  protected int getResultCode() {
    return 1003;
  }

  @Override
  protected String getValue(UserInfoEntity entity) {
    return entity.getMobile();
  }

  @Override
  protected int getHint() {
    return R.string.setting_input_phone;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.setting_phone);
  }
}
