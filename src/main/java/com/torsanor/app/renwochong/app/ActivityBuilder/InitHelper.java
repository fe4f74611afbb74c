/*
 * Setup hooks a screen implements; InitBuilderImpl calls them in the order initData, initView,
 * setViewClickListener, getDataLoc, showView, getDataNet, so showView runs after the local load.
 */
package com.torsanor.app.renwochong.app.ActivityBuilder;

public interface InitHelper {

    /**
     * 初始化数据
     */
    public void initData();

    /**
     * 初始化控件
     */
    public void initView();

    /**
     * 设置控件监听
     */
    public void setViewClickListener();

    /**
     * 显示
     */
    public void showView();

    /**
     * 执行耗时操作 如数据库查询
     */
    public void getDataLoc();

    /**
     * 执行网络请求
     */
    public void getDataNet();

}
