/*
 * Callback pair that delivers a list of Driving result entries or an error code and message.
 */
package com.solnerel.eutzclryk.jiakao.api.listener;

import com.solnerel.eutzclryk.jiakao.api.ui.entity.Driving;

import java.util.List;

public interface OnDrivingListener{

    public void onDrivingSuccess(List<Driving.ResultBean>  list);

    public void onDrivingFail(int error, String msg);
}
