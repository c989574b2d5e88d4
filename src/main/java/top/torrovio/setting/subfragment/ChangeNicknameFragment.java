/*
 * Edits one profile text field, the name by default, through a fixed flow. setupUI loads the field
 * from the cached UserInfoEntity into the view model's name LiveData, the clear button empties it,
 * and save sends editUserInfo. Subclasses change only the hooks getField, getKey, getResultCode,
 * getValue, getHint and getTitle to reuse the flow for other fields. On success the returned
 * entity replaces the cached one, the trimmed value goes back through setFragmentResult, and the
 * page closes.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.api.SettingApi;
import top.torrovio.setting.databinding.SettingChangeNicknameBinding;
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

/**
 * Edits the user's name. Empty text is refused here; a saved value goes back to the profile page
 * as result 1001 with "name". InputPhoneFragment and RemarkFragment edit their field the same way.
 */
public class ChangeNicknameFragment extends BaseSupportFragment<SettingChangeNicknameBinding, ChangeNicknameViewModel> {

  /**
   * The arguments bundle is empty; nothing in this page reads arguments.
   */
  public static ChangeNicknameFragment newInstance() {
    Bundle args = new Bundle();
    ChangeNicknameFragment fragment = new ChangeNicknameFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /** The editUserInfo field this page changes. */
  protected String getField() {
    // Request parameter that save puts alongside the fixed avatar and sex values.
    return "realName";
  }

  /** The result's key and code for the profile page. */
  protected String getKey() {
    return "name";
  }

  /**
   * The receiving page tells the three editors apart by this code: 1001 here, 1002 for remark,
   * 1003 for phone.
   */
  protected int getResultCode() {
    return 1001;
  }

  /**
   * Seeds the editor; a null field leaves the LiveData null, which the save check treats as empty.
   */
  protected String getValue(UserInfoEntity entity) {
    return entity.getName();
  }

  /**
   * The same string resource serves as the label text and as the toast shown for empty input.
   */
  protected int getHint() {
    return R.string.setting_input_name;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.setting_change_name);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.setting_change_nickname;
  }

  @Override
  protected int getVariable() {
    return BR.ChangeNicknameFragmentVM;
  }

  @Override
  protected ChangeNicknameViewModel getModel() {
    return ViewModelProviders.of(this).get(ChangeNicknameViewModel.class);
  }

  @Override
  protected void setupUI() {
    // The text starts from the account service's cached entity, not from a network load; loadData
    // does nothing.
    mBaseViewModel.name.setValue(getValue(ServiceFactory.getInstance().getAccountService().getUserInfoEntity()));
    mBinding.settingTextview.setText(getHint());
    // Clearing sets an empty string, which the save check then refuses.
    mBinding.settingDel.setOnClickListener(v -> mBaseViewModel.name.setValue(""));
    mBinding.settingSave.setText(R.string.setting_save);
    mBinding.settingSave.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        String value = mBaseViewModel.name.getValue();
        // A whitespace-only value counts as empty: "  " trims to "" and only the hint toast is
        // shown.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
          ToastUtil.show(getString(getHint()));
          return;
        }
        // Leading and trailing spaces are dropped before sending, so " Ann " is saved as "Ann".
        save(value.trim());
      }
    });
  }

  private void save(String value) {
    // Every save also sends avatar as an empty string and sex as -1 besides the edited field.
    enqueue(getApi(SettingApi.class).editUserInfo(ParamsBuilder.builder().put("avatar", "").put("sex", -1).put(getField(), value).buildBody()),
        new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
          @Override
          public void onSuccess(ResponseBean<UserInfoEntity> bean) {
            // The cache is replaced only when the response carries data; the result and navigation
            // happen either way.
            if (null != bean.getData()) {
              ServiceFactory.getInstance().getAccountService().setUserInfoEntity(bean.getData());
            }
            Bundle bundle = new Bundle();
            // Returns the trimmed value sent to the server, not the server's copy.
            bundle.putString(getKey(), value);
            setFragmentResult(getResultCode(), bundle);
            // Closes this page after the result is set, so the previous page receives it on
            // return.
            _mActivity.onBackPressedSupport();
          }

          @Override
          public void onFailure(Throwable e, ResponseBean<UserInfoEntity> bean) {
            // On failure the page stays open with the typed text and shows the server message.
            ToastUtil.show(bean.getMsg());
          }
        });
  }

  @Override
  protected void loadData() {
  }
}
