/*
 * Declares Room access to the t_site_info table: an insert that replaces on conflict, setting
 * enable to 0 on every row, deleting all rows, and listing rows whose enable equals the given
 * flag.
 */
package com.torsanor.app.renwochong.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torsanor.app.renwochong.bean.SiteInfoPo;

import java.util.List;

@Dao
public interface SiteInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final SiteInfoPo siteInfo);

    @Query(value = "update t_site_info set `enable`=0")
    void disableAll();

    @Query(value = "delete from t_site_info ")
    void deleteAll();

    @Query(value = "select * from t_site_info where `enable`= :enable")
    List<SiteInfoPo> getSites(Boolean enable);
}
