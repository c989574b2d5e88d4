/*
 * Shows the detail of one pass record fetched by id and lets property staff or a guard approve or
 * reject it. newInstance stores the id in the arguments, and setupUI reads it back. loadData
 * fetches the record, fills the layout and picks the status colour, the reject section and the
 * bottom buttons. Button clicks open confirm or input dialogs whose confirm side posts guardCheck
 * or propertyCheck; on success the screen pops back and writes the home fragment's name into the
 * constant service. The guard's reject button opens NotPassFragment for a result and reloads when
 * it returns needRefresh as true.
 */
package top.torrovio.carpass.subfragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;
import top.torrovio.carpass.api.CarPassApi;
import top.torrovio.carpass.databinding.CarpassDetailFragmentBinding;
import top.torrovio.carpass.entity.CarPassImageEntity;
import top.torrovio.carpass.entity.CarPassListItemEntity;
import top.torrovio.carpass.viewmodel.CarPassViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.InputDialog;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class CarPassDetailFragment extends BaseSupportFragment<CarpassDetailFragmentBinding, CarPassViewModel> {

  /**
   * Record id sent with every request; it stays 0 if the fragment has no arguments.
   */
  private int mId;

  /**
   * The id is stored under the key "id", the same key setupUI reads.
   */
  public static CarPassDetailFragment newInstance(int id) {
    Bundle args = new Bundle();
    args.putInt("id", id);
    CarPassDetailFragment fragment = new CarPassDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getVariable() {
    return BR.CarPassDetailVM;
  }

  @Override
  protected CarPassViewModel getModel() {
    // Scoped to this fragment, so the provider returns the same instance for as long as this
    // fragment's store lives.
    return new ViewModelProvider(this).get(CarPassViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.carpass_detail_fragment;
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.carpass_detail);
  }

  @Override
  protected void setupUI() {
    // Without arguments, mId keeps its default of 0.
    if (getArguments() != null) {
      mId = getArguments().getInt("id");
    }

  }

  @Override
  protected void loadData() {
    enqueue(getApi(CarPassApi.class).passDetail(mId), new NetWorkDelegate.BaseEnqueueCall<CarPassListItemEntity>() {
      @Override
      public void onFailure(Throwable t, ResponseBean<CarPassListItemEntity> errorResponse) {
        // Only the message from errorResponse is shown; the screen keeps whatever it showed
        // before.
        ToastUtil.show(errorResponse.getMsg());
      }

      @Override
      public void onSuccess(ResponseBean<CarPassListItemEntity> success) {
        CarPassListItemEntity listItemEntity = success.getData();
        if (listItemEntity != null) {
          mBinding.houseName.setText(listItemEntity.getHouseName());
          // dealString turns null into empty text, so a null name with phone "123" displays ",
          // 123".
          mBinding.userInfo.setText(dealString(listItemEntity.getUserName()) + ", " + dealString(listItemEntity.getPhone()));
          mBinding.content.setText(listItemEntity.getCarryThings());
          setImageList(mBinding.imageGridLayout, listItemEntity.getUserImage());
          // The remark row is hidden when the remark is null or empty, rather than showing a blank
          // line.
          if (TextUtils.isEmpty(listItemEntity.getMark())) {
            mBinding.remark.setVisibility(View.GONE);
          } else {
            mBinding.remark.setVisibility(View.VISIBLE);
            mBinding.remark.setText(listItemEntity.getMark());
          }

          mBinding.releaseTime.setText("放行日期：" + listItemEntity.getPassDate());
          mBinding.carNumber.setText("放行车牌：" + listItemEntity.getCarNumber());
          mBinding.createTime.setText(listItemEntity.getCtDate());

          mBinding.state.setText(listItemEntity.getStatusName());

          ColorStateList colorStateList;
          // Statuses 0 to 3 each get their own colour resource; any other value falls back to
          // foundation_color_080808.
          switch (listItemEntity.getStatusId()) {
            case 2:
              colorStateList = ColorStateList
                  .valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_FF5A47));
              break;

            case 1:
              colorStateList = ColorStateList
                  .valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_35A752));
              break;

            case 0:
              colorStateList = ColorStateList
                  .valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_437CFD));
              break;

            case 3:
              colorStateList = ColorStateList
                  .valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_646874));
              break;
            default:
              colorStateList = ColorStateList
                  .valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_080808));
              break;
          }
          mBinding.state.setTextColor(colorStateList);
        }
        // With no data, the reject section and buttons keep their previous visibility.
        if (listItemEntity == null) {
          return;
        }
        int statusId = listItemEntity.getStatusId();
        // Only status 2 shows the reject reason and reject images; every other status hides that
        // group.
        if (statusId == 2) {
          mBinding.bottomGroup.setVisibility(View.VISIBLE);
          mBinding.notPassReasonContent.setText(listItemEntity.getRejectReason());
          setImageList(mBinding.notPassImgList, listItemEntity.getRejectImage());
        } else {
          mBinding.bottomGroup.setVisibility(View.GONE);
        }
        // Runs on each load, so the bottom bar and listeners follow the latest flags.
        setBottomButton(listItemEntity.isShowWuye(), listItemEntity.isShowGuard());
      }
    }, false);
  }

  /**
   * The property flag is checked first, so if both flags are true the property labels and handlers
   * win; with neither, the bar is hidden. setOnClickListener replaces any earlier listener, so
   * reloads do not stack handlers.
   */
  private void setBottomButton(boolean showProperty, boolean showGuard) {
    if (showProperty) {
      mBinding.bottomLl.setVisibility(View.VISIBLE);
      mBinding.notPass.setText(getString(R.string.carpass_not_pass_property));
      mBinding.pass.setText(getString(R.string.carpass_pass_property));
      mBinding.pass.setOnClickListener(new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
          showPropertyDialog();
        }
      });
      mBinding.notPass.setOnClickListener(new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
          showPropertyNotPassDialog();
        }
      });
    } else if (showGuard) {
      mBinding.bottomLl.setVisibility(View.VISIBLE);
      mBinding.notPass.setText(getString(R.string.carpass_not_pass));
      mBinding.pass.setText(getString(R.string.carpass_pass));
      mBinding.pass.setOnClickListener(new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
          showGuardPassDialog();
        }
      });
      mBinding.notPass.setOnClickListener(new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
          // Request code 12110 is the one onFragmentResult checks before reloading.
          startForResult(NotPassFragment.newInstance(mId), 12110);
        }
      });
    } else {
      mBinding.bottomLl.setVisibility(View.GONE);
    }
  }

  /**
   * Only the right-hand button submits; it dismisses the dialog first and then calls guardPass.
   */
  private void showGuardPassDialog() {
    MyDialog dialog = new MyDialog(_mActivity);
    dialog.setContent(getString(R.string.carpass_sure_pass)).setLeftText(getString(R.string.foundation_cancel)).setRightText(getString(R.string.foundation_determine)).setBottomListener(new MyDialog.OnClickBottomListener() {
      @Override
      public void onLeftClick() {
        dialog.dismiss();
      }

      @Override
      public void onRightClick() {
        dialog.dismiss();
        guardPass();
      }
    });
    dialog.show();
  }

  private void guardPass() {
    // Guard approval sends statusId 3 together with the record id.
    RequestBody requestBody = ParamsBuilder.builder().put("id", mId).put("statusId", 3).buildBody();
    enqueue(getApi(CarPassApi.class).guardCheck(requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>() {
      @Override
      public void onFailure(Throwable t, ResponseBean<Object> errorResponse) {
        ToastUtil.show(errorResponse.getMsg());
      }

      @Override
      public void onSuccess(ResponseBean<Object> success) {
        ToastUtil.show(success.getMsg());
        // After a successful submit, this screen closes and the home fragment's class name is
        // written as a value under that same key.
        _mActivity.onBackPressedSupport();
        ServiceFactory.getInstance().getConstantService().with("top.torrovio.carpass.CarPassHomeFragment").setValue("top.torrovio.carpass.CarPassHomeFragment");
      }
    }, true);
  }

  private void showPropertyNotPassDialog() {
    InputDialog dialog = new InputDialog(_mActivity);
    dialog.setTitleVisible(true, getString(R.string.carpass_not_pass_property)).setEdittextHint(R.string.carpass_not_pass_property_reason).setLeftText(getString(R.string.foundation_cancel)).setRightText(getString(R.string.foundation_determine)).setBottomListener(new InputDialog.OnClickBottomListener() {
      @Override
      public void onLeftClick() {
        dialog.dismiss();
      }

      @Override
      public void onRightClick() {
        String content = dialog.getContent();
        // An empty reason keeps the dialog open and repeats the hint as a toast, so no request is
        // sent.
        if (TextUtils.isEmpty(content)) {
          ToastUtil.show(getString(R.string.carpass_not_pass_property_reason));
          return;
        }
        dialog.dismiss();
        // Property rejection posts statusId 2 with the typed reason.
        propertyCheck(2, content);
      }
    });
    dialog.show();
  }

  private void showPropertyDialog() {
    MyDialog dialog = new MyDialog(_mActivity);
    dialog.setContent(getString(R.string.carpass_sure_pass_property)).setLeftText(getString(R.string.foundation_cancel)).setRightText(getString(R.string.foundation_determine)).setBottomListener(new MyDialog.OnClickBottomListener() {
      @Override
      public void onLeftClick() {
        dialog.dismiss();
      }

      @Override
      public void onRightClick() {
        dialog.dismiss();
        // Property approval posts statusId 1 with a null reason, so propertyCheck omits the
        // rejectReason key.
        propertyCheck(1, null);
      }
    });
    dialog.show();
  }

  private void propertyCheck(int i, String rejectReason) {
    ParamsBuilder.Builder builder = ParamsBuilder.builder().put("id", mId).put("statusId", i);
    // rejectReason is added only when non-empty, so approvals send just id and statusId.
    if (!TextUtils.isEmpty(rejectReason)) {
      builder.put("rejectReason", rejectReason);
    }
    RequestBody requestBody = builder.buildBody();
    enqueue(getApi(CarPassApi.class).propertyCheck(requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>() {
      @Override
      public void onFailure(Throwable t, ResponseBean<Object> errorResponse) {
        ToastUtil.show(errorResponse.getMsg());
      }

      @Override
      public void onSuccess(ResponseBean<Object> success) {
        ToastUtil.show(success.getMsg());
        _mActivity.onBackPressedSupport();
        ServiceFactory.getInstance().getConstantService().with("top.torrovio.carpass.CarPassHomeFragment").setValue("top.torrovio.carpass.CarPassHomeFragment");
      }
    }, true);
  }

  /**
   * A null grid does nothing; a null or empty list hides the grid; otherwise each URL is wrapped
   * in a CarPassImageEntity and shown.
   */
  private void setImageList(NineGridView imageGridLayout, List<String> list) {
    if (imageGridLayout == null) {
      return;
    }
    if (CollectionUtil.isEmpty(list)) {
      imageGridLayout.setVisibility(View.GONE);
    } else {
      imageGridLayout.setVisibility(View.VISIBLE);
      List<NineGridView.UI> uiList = new ArrayList<>();
      for (String string : list) {
        uiList.add(new CarPassImageEntity(string));
      }
      imageGridLayout.setImageList(uiList, true);
    }
  }

  /**
   * Returns the input unchanged unless it is null or empty, in which case it returns "".
   */
  private String dealString(String userName) {
    return TextUtils.isEmpty(userName) ? "" : userName;
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Results that carry no data never trigger a reload.
    if (data == null) {
      return;
    }
    if (requestCode == 12110) {
      // A missing needRefresh key counts as false, so only an explicit true reloads the record.
      if (data.getBoolean("needRefresh", false)) {
        loadData();
      }
    }
  }
}
