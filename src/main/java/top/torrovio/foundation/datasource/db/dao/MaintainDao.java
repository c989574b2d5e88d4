package top.torrovio.foundation.datasource.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.Maintain;

/**
 * Maintenance check items of the offline package. The inherited insert and update replace on
 * conflict.
 */
@Dao
public interface MaintainDao extends BaseDao<Maintain>
{
    /**
     * 清空
     */
    @Query("DELETE FROM maintain")
    void clean();

    /**
     * Returns an empty list when the device type has no items.
     */
    @Query("SELECT * FROM maintain WHERE deviceTypeId = :deviceTypeId")
    List<Maintain> queryMaintainList(int deviceTypeId);
}
