/*
 * Hook that ActivityDirector calls in onCreate before any content view is set.
 */
package com.torsanor.app.renwochong.app.ActivityBuilder;

public interface ViewShowHelper {

    /**
     * 在初始化控件之前处理
     */
    public void beforeInit();

}
