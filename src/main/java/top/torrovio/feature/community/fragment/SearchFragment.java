/*
 * Builds a four-step filter of community, area, house and part, and hands the choices back to the
 * calling activity. mData holds one QueryEntity per step at indexes 0 to 3. Each row opens a
 * picker with startForResult using request codes 1 to 4, and onFragmentResult writes the pick into
 * its slot, clears the dependent slots and refreshes the labels. The confirm button returns the
 * whole list under "data" with RESULT_CODE and finishes the activity.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.feature.community.entity.QueryEntity;
import top.torrovio.feature.community.viewmodel.SearchViewModel;
import top.torrovio.feature.databinding.FeatureSearchBinding;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class SearchFragment extends BaseSupportFragment<FeatureSearchBinding, SearchViewModel> {

    /**
     * The confirm button passes this value to setResult, and the caller tells this screen's answer
     * apart by it.
     */
    public static int RESULT_CODE = 20;
    /**
     * Expected to hold four entries, with 0 for community, 1 for area, 2 for house and 3 for part;
     * setUIStatus and the click handlers index into it directly.
     */
    private ArrayList<QueryEntity> mData;

    private int mType;

    public static SearchFragment newInstance(ArrayList<QueryEntity> data, int type) {
        final Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putInt("type", type);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_search;
    }

    @Override
    protected int getVariable() {
        return BR.SearchFragmentVM;
    }

    @Override
    protected SearchViewModel getModel() {
        return ViewModelProviders.of(this).get(SearchViewModel.class);
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            mData = (ArrayList<QueryEntity>) getArguments().getSerializable("data");
            mType = getArguments().getInt("type");
        }
        // Reset replaces every slot with a blank QueryEntity and redraws all four labels.
        mFixStatusBarToolbar.setRightText("重置", new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                mData.clear();
                for (int i = 0; i < 4; i++) {
                    QueryEntity queryEntity = new QueryEntity();
                    mData.add(queryEntity);
                }
                setUIStatus();
            }
        });

        // With no prior selection, four blank slots are created and the labels keep their layout
        // text; a passed-in selection is shown right away.
        if (ObjectUtils.isEmpty(mData)) {
            mData = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                QueryEntity queryEntity = new QueryEntity();
                mData.add(queryEntity);
            }
        } else {
            setUIStatus();
        }
        mBinding.community.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startForResult(CommunityFragment.newInstance(false, false), 1);
            }
        });
        mBinding.area.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                final QueryEntity communityEntity = mData.get(0);
                // An area can be picked only after a community has been chosen, and the area
                // slot's id is passed along as the picker's current id.
                if (communityEntity.getId() > 0) {
                    final QueryEntity areaEntity = mData.get(1);
                    startForResult(SelectAreaFragment.newInstance(communityEntity.getId(), areaEntity.getId(), false), 2);
                } else {
                    ToastUtil.show("请选择社区");
                }
            }
        });
        mBinding.house.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                final QueryEntity communityEntity = mData.get(0);
                if (communityEntity.getId() > 0) {
                    final QueryEntity areaEntity = mData.get(1);
                    if (areaEntity.getId() > 0) {
                        // This reads slot 1, the area, whose ext holds the idPath stored when the
                        // area was picked; that path is what the house picker receives.
                        final QueryEntity houseEntity = mData.get(1);
                        startForResult(SelectHouseFragment.newInstance(communityEntity.getId(), houseEntity.getExt(), false), 3);
                    } else {
                        ToastUtil.show("请选择区域");
                    }
                } else {
                    ToastUtil.show("请选择社区");
                }
            }
        });
        mBinding.part.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The part picker does not need any earlier step. finish false makes it answer
                // through a fragment result, isHardbound is fixed at 2, and parent true lets
                // top-level parts be chosen.
                startForResult(SelectPartFragment.newInstance(mType, false, 2, true), 4);
            }
        });
        mBinding.determineBtn.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("data", mData);
            _mActivity.setResult(RESULT_CODE, data);
            _mActivity.finish();
        });

    }

    @Override
    protected String getTitle() {
        return getString(R.string.foundation_searc);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Blanks the slots from id onward, but the bound size - 1 stops before the last slot, so the
     * part choice survives. For example, removeStatus(1) on four slots resets indexes 1 and 2 and
     * leaves 0 and 3.
     */
    private void removeStatus(int id) {
        for (int i = 0; i < mData.size() - 1; i++) {
            if (i >= id) {
                mData.set(i, new QueryEntity());
            }
        }
    }

    /**
     * Reads indexes 0 to 3, so mData must hold at least four entries.
     */
    private void setUIStatus() {
        mBinding.community.setText(mData.get(0).getName());
        mBinding.area.setText(mData.get(1).getName());
        mBinding.house.setText(mData.get(2).getName());
        mBinding.part.setText(mData.get(3).getName());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (null != data) {
            if (requestCode == 1) {
                final CommunityEntity.ListBean communityEntity = (CommunityEntity.ListBean) data.getSerializable("my_community");
                if (null != communityEntity) {
                    int communityId = communityEntity.getId();
                    // A new community blanks the community, area and house slots before the new id
                    // and name go into slot 0.
                    removeStatus(0);
                    mData.get(0).setId(communityId);
                    mData.get(0).setName(communityEntity.getName());
                    setUIStatus();
                }
            } else if (requestCode == 2) {
                // Missing keys give id 0 and null strings; an id of 0 means the house row will ask
                // for an area again.
                int areaId = data.getInt("id");
                String areaName = data.getString("name");
                String areaIdPath = data.getString("idPath");
                removeStatus(1);
                mData.get(1).setId(areaId);
                mData.get(1).setName(areaName);
                mData.get(1).setExt(areaIdPath);
                setUIStatus();
            } else if (requestCode == 3) {
                final HouseEntity houseEntity = (HouseEntity) data.getSerializable("entity");
                if (null != houseEntity) {
                    removeStatus(2);
                    mData.get(2).setId(houseEntity.getId());
                    mData.get(2).setName(houseEntity.getName());
                    setUIStatus();
                }
            } else if (requestCode == 4) {
                PartEntity partEntity = (PartEntity) data.getSerializable("entity");
                if (null != partEntity) {
                    // The part's value, not its id, becomes the slot id, and no other slot is
                    // cleared because part is the last step.
                    mData.get(3).setId(partEntity.getValue());
                    mData.get(3).setName(partEntity.getFullName());
                    mData.get(3).setExt(partEntity.getIdPath());
                    setUIStatus();
                }
            }
        }
    }
}
