/*
 * Static app-wide settings: a fixed page size and a mutable debug flag.
 */
package com.torsanor.app.renwochong.app;

/**
 * 配置类
 */
public class AppDataUtils {

    public static final int pageSize = 10;//分页数量

    public static boolean isDeBug = true;//是否启用debug

}
