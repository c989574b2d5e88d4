/*
 * Declares device_info access: BaseDao's writes plus an observable full-table query and two
 * single-row lookups.
 */
package top.torrovio.foundation.datasource.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.DeviceInfo;

@Dao
public interface DeviceDao extends BaseDao<DeviceInfo>
{
    /**
     * 查询所有
     *
     * @return 设备详情
     */
    @Query("SELECT * FROM device_info")
    LiveData<List<DeviceInfo>> queryDeviceInfo();

    /**
     * Return null when no row matches; if several match, only the first is read.
     */
    @Query("SELECT * FROM device_info where qrCode = :qrCode")
    DeviceInfo queryOne(String qrCode);

    @Query("SELECT * FROM device_info where deviceId = :deviceId")
    DeviceInfo queryOneById(int deviceId);
}
