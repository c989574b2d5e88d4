package top.torrovio.foundation.datasource.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.Inspection;

/**
 * Inspection check items of the offline package. The inherited insert and update replace on
 * conflict.
 */
@Dao
public interface InspectionDao extends BaseDao<Inspection>
{
    /**
     * 清空
     */
    @Query("DELETE FROM inspection")
    void clean();

    /**
     * Returns an empty list when the device type has no items.
     */
    @Query("SELECT * FROM inspection WHERE deviceTypeId = :deviceTypeId")
    List<Inspection> queryInspectionList(int deviceTypeId);
}
