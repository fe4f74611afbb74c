/*
 * Maps each pushed message to one Room row. Lombok @Data supplies the accessors Room uses, and
 * Serializable lets the whole object be written out.
 */
package com.torsanor.app.renwochong.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.Data;

/**
 * 推送消息, 保存在 push.db 的 pushinfo 表中. type 1-4 为订单消息, 5 为活动/咨询消息.
 */
@Data
@Entity(tableName = "pushinfo")
public class PushBean implements Serializable {

    /**
     * With autoGenerate, Room assigns a new uid on insert when the field is 0, which is its
     * default for a new object.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "type")
    private String type;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "orderNo")
    private String orderNo;

    @ColumnInfo(name = "msg")
    private String msg;

    @ColumnInfo(name = "pictureUrl")
    private String pictureUrl;

    @ColumnInfo(name = "url")
    private String url;

    @ColumnInfo(name = "beginTime")
    private String beginTime;

    @ColumnInfo(name = "endTime")
    private String endTime;

    @ColumnInfo(name = "siteId")
    private String siteId;

    /**
     * 收到消息的时间(毫秒时间戳), 数据库版本 2 加入
     */
    @ColumnInfo(name = "nowTime")
    private String nowTime;
}
