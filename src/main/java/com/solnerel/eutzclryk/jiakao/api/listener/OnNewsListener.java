/*
 * Callback pair that delivers a list of news data entries or an error code and message.
 */
package com.solnerel.eutzclryk.jiakao.api.listener;

import com.solnerel.eutzclryk.jiakao.api.news.entity.News;

import java.util.List;

public interface OnNewsListener {
    public void onNewsSuccess(List<News.ResultBean.Data> list);
    public void onNewsFail(int error, String msg);
}
