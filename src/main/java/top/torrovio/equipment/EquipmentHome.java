/*
 * Entry page of the equipment module: each tile starts a sub-page, and the pending-task list is
 * reused for both task kinds through its type argument. The repair list reads the current
 * community from the community service at click time, so it follows whichever community is
 * selected when the tile is tapped.
 */
package top.torrovio.equipment;

import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.databinding.EquipmentHomeBinding;
import top.torrovio.equipment.subfragment.DeviceOffline;
import top.torrovio.equipment.subfragment.DeviceRepairPage;
import top.torrovio.equipment.subfragment.UpcomingList;
import top.torrovio.equipment.subfragment.UploadHomePage;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.serviceinterface.CommunityService;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * The equipment module's entries: pending inspections (type 1) and maintenance (type 2), the
 * community's repair orders, the offline packages and the upload of results recorded offline.
 */
public class EquipmentHome extends BaseSupportFragment<EquipmentHomeBinding, BaseViewModel> {

    public static EquipmentHome newInstance() {
        return new EquipmentHome();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.equipment_home;
    }

    @Override
    protected int getVariable() {
        return BR.EquipmentHomeVM;
    }

    @Override
    protected BaseViewModel getModel() {
        // A plain fragment-scoped BaseViewModel, since this page holds no data of its own.
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected void setupUI() {
        // The type is passed as the string "1" or "2", matching the type placed in the
        // upcoming-list request path, together with the page title.
        mBinding.inspection.setOnClickListener(v -> start(UpcomingList.newInstance("1", ResourceUtil.getString(R.string.equipment_inspection))));
        mBinding.maintain.setOnClickListener(v -> start(UpcomingList.newInstance("2", ResourceUtil.getString(R.string.equipment_maintain))));
        mBinding.repairList.setOnClickListener(v -> {
            // Read inside the click, not in setupUI, so a community change made after the page
            // opened is still picked up.
            CommunityService community = ServiceFactory.getInstance().getCommunityService();
            // Passes the community id and name, the repair list title, and an empty string as the
            // last argument.
            start(DeviceRepairPage.newInstance(community.getCommunityId(), community.getCName(), ResourceUtil.getString(R.string.equipment_repair_list), ""));
        });
        mBinding.offline.setOnClickListener(v -> start(DeviceOffline.newInstance()));
        mBinding.upload.setOnClickListener(v -> start(UploadHomePage.newInstance()));
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.equipment_home);
    }
}
