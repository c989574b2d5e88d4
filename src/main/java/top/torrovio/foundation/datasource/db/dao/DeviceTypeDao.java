/*
 * Room DAO for DeviceType with only the writes inherited from BaseDao.
 */
package top.torrovio.foundation.datasource.db.dao;

import androidx.room.Dao;

import top.torrovio.foundation.datasource.db.entity.DeviceType;

@Dao
public interface DeviceTypeDao extends BaseDao<DeviceType>
{
}
