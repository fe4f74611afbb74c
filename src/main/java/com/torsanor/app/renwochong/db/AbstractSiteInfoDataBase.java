/*
 * Declares the Room database for site data: one abstract accessor for the DAO, plus the file name
 * constant.
 */
package com.torsanor.app.renwochong.db;

import androidx.room.RoomDatabase;

import com.torsanor.app.renwochong.dao.SiteInfoDao;

public abstract class AbstractSiteInfoDataBase extends RoomDatabase {

    public static final String SITE_INFO_DATE_BASE_NAME = "siteInfoDataBase2";

    public abstract SiteInfoDao getSiteInfoDao();

}
