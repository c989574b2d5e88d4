package top.torrovio.foundation.datasource.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.UpdateTable;

/**
 * Offline packages per community. The inherited insert and update replace on conflict.
 */
@Dao
public interface UpdateDao extends BaseDao<UpdateTable>
{
    /**
     * 查询所有, 表变化时重新查询
     */
    @Query("SELECT * FROM update_table")
    LiveData<List<UpdateTable>> queryAllAsync();

    /**
     * 查询所有 (不可在主线程调用)
     */
    @Query("SELECT * FROM update_table")
    List<UpdateTable> queryAllSync();
}
