// Stand-in for Umeng push (the served 6.0.1 lacks the calls the code makes, and the push service is remote): told the device token once registration is done.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
