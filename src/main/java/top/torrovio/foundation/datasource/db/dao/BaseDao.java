package top.torrovio.foundation.datasource.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

/**
 * 数据库操作基类
 *
 * @param <T> 表
 */
public interface BaseDao<T>
{
    /**
     * 插入一条
     *
     * @param t 实例
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T t);

    /**
     * 插入多条
     *
     * @param t 实例集合
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<T> t);

    /**
     * 删除
     *
     * @param t 实例
     */
    @Delete
    void delete(T t);

    /**
     * 更新
     *
     * @param t 实例
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(T t);

    /**
     * 更新
     *
     * @param t 实例
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<T> t);

}
