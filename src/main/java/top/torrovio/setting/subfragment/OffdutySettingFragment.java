/*
 * Adds an off-duty span for a user. setupUI fills the start row with the current minute and the
 * end row with the same time a day later, all in "yyyy-MM-dd HH:mm". pick() lets each row be
 * replaced from a time picker. The rows' right-hand strings are the only state: save reads both
 * back, refuses an end that is not after the start, and posts saveOffduty with the user id from
 * the arguments. On success it returns result 0x01 and closes.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.allen.library.SuperTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jaaksi.pickerview.picker.TimePicker;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.picker.BasePickerDialog;
import top.torrovio.base.widget.picker.TimePickerHelper;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.api.SettingApi;
import top.torrovio.setting.databinding.SettingOffdutySettingBinding;
import top.torrovio.setting.viewmodel.OffdutySettingViewModel;

/**
 * Adds an off-duty span for the person passed to newInstance: start and end (from now until the
 * same time tomorrow unless picked). A saved span returns result 0x01 so the list reloads.
 */
public class OffdutySettingFragment extends BaseSupportFragment<SettingOffdutySettingBinding, OffdutySettingViewModel> {

  /**
   * Picker columns from year down to minute, with no seconds, to match the minute-level format
   * used for the rows.
   */
  private static final int TYPE = TimePicker.TYPE_YEAR | TimePicker.TYPE_MONTH | TimePicker.TYPE_DAY | TimePicker.TYPE_HOUR | TimePicker.TYPE_MINUTE;

  /**
   * The user id travels in the arguments under "id" and is read back when saving.
   */
  public static OffdutySettingFragment newInstance(int id) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", id);
    OffdutySettingFragment fragment = new OffdutySettingFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.setting_offduty_setting;
  }

  @Override
  protected int getVariable() {
    return BR.OffdutySettingFragmentVM;
  }

  @Override
  protected OffdutySettingViewModel getModel() {
    return ViewModelProviders.of(this).get(OffdutySettingViewModel.class);
  }

  @Override
  protected String getTitle() {
    return getString(R.string.setting_offduty_add);
  }

  @Override
  protected void setupUI() {
    // Fixed-width, zero-padded fields make later string order match time order.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    long now = System.currentTimeMillis();
    mBinding.settingOffdutyStart.setRightString(format.format(new Date(now)));
    // 24 * 3600 * 1000L is 86,400,000 ms, one day; the L keeps the product in long arithmetic.
    mBinding.settingOffdutyEnd.setRightString(format.format(new Date(now + 24 * 3600 * 1000L)));
    pick(mBinding.settingOffdutyStart);
    pick(mBinding.settingOffdutyEnd);
    mBinding.settingSave.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        String start = mBinding.settingOffdutyStart.getRightString();
        String end = mBinding.settingOffdutyEnd.getRightString();
        // String comparison stands in for time comparison, for example "09:05" sorts before
        // "10:00"; equal start and end are refused too.
        if (start.compareTo(end) >= 0) {
          ToastUtil.show(getString(R.string.setting_offduty_end_early));
          return;
        }
        // With no arguments the id falls back to 0.
        int id = getArguments() == null ? 0 : getArguments().getInt("id");
        enqueue(getApi(SettingApi.class).saveOffduty(ParamsBuilder.builder().put("userId", id).put("startTime", start).put("endTime", end).buildBody()),
            new NetWorkDelegate.BaseEnqueueCall<Integer>() {
              @Override
              public void onSuccess(ResponseBean<Integer> bean) {
                ToastUtil.show(bean.getMsg());
                // Result code 0x01 with an empty bundle tells the list page to reload.
                setFragmentResult(0x01, new Bundle());
                _mActivity.onBackPressedSupport();
              }

              @Override
              public void onFailure(Throwable e, ResponseBean<Integer> bean) {
                // On failure the page stays open with the chosen times.
                ToastUtil.show(bean.getMsg());
              }
            });
      }
    });
  }

  /**
   * Attaches a picker to one row; the row object is captured so the picked text lands in the row
   * that was tapped.
   */
  private void pick(SuperTextView row) {
    row.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        TimePickerHelper.createDialogNoLimit(mContext, 1, TYPE, getString(R.string.setting_offduty_pick),
            (picker, date, text) -> {
              // The picker's text replaces the row value, then the dialog is dismissed by hand.
              row.setRightString(text);
              ((BasePickerDialog) picker.dialog()).dismiss();
            }).show();
      }
    });
  }

  @Override
  protected void loadData() {
  }
}
