/*
 * Declares the Room queries on the pushinfo table: read every row, read the rows whose type is one
 * of a given set, and insert rows.
 */
package com.torsanor.app.renwochong.utils;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.torsanor.app.renwochong.bean.PushBean;

import java.util.List;

/**
 * pushinfo 表的读写
 */
@Dao
public interface PushBeanDao {

    @Query("SELECT * FROM pushinfo")
    List<PushBean> getAll();

    /**
     * 按消息类型查询, 如 {"1", "2", "3", "4"} 为订单消息, {"5"} 为活动消息
     */
    @Query("SELECT * FROM pushinfo WHERE type IN (:types)")
    List<PushBean> loadAllByIds(String[] types);

    /**
     * All beans of one call are inserted in a single transaction, so if any row aborts, none of
     * them is kept.
     */
    @Insert
    void insertAll(PushBean... pushBeans);
}
