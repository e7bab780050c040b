// Stand-in for the Umeng push SDK (com.umeng.umsdk:push): result of the alias calls on PushAgent.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
