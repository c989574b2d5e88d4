package top.torrovio.feature.process;

import java.io.Serializable;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.feature.R;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * The repair kinds of a process form ("entity"), the tapped one answered as 1215.
 */
public class RepairKindList extends AuditUserListPage {

    @Override
    protected int resultCode() {
        return 1215;
    }

    @Override
    protected String name(Serializable item) {
        return ((ProcessEntity.RepairKindListBean) item).getName();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.repairservice_type_first);
    }
}
