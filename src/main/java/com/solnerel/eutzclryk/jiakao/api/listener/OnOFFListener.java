/*
 * Callback pair that reports an integer value or an error code and message.
 */
package com.solnerel.eutzclryk.jiakao.api.listener;

public interface OnOFFListener{

    public void onOffSuccess(int value);
    public void onOffFail(int error , String msg);
}
