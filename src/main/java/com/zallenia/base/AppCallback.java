package com.zallenia.base;

/**
 * Layout and setup hooks that BaseActivity calls in onCreate.
 */
public interface AppCallback {

    /***
     * 引入布局
     * @return 布局R文件ID
     */
    int bindLayout();

    /***
     * 初始化View
     */
    void initView();

    /***
     * 初始化数据
     */
    void initData();

}
