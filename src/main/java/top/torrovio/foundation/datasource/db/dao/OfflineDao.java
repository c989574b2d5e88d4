package top.torrovio.foundation.datasource.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.OfflineTable;

/**
 * Results recorded offline. The inherited insert and update replace on conflict.
 */
@Dao
public interface OfflineDao extends BaseDao<OfflineTable>
{
    /**
     * 查询所有, 表变化时重新查询
     */
    @Query("SELECT * FROM offline_table")
    LiveData<List<OfflineTable>> queryAll();

    /**
     * 查询所有 (不可在主线程调用)
     */
    @Query("SELECT * FROM offline_table")
    List<OfflineTable> queryAllSync();
}
