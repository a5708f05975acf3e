/*
 * Stand-in for the QuickGame billing and sign-in SDK (com.quickgamesdk), which this build can't have:
 * init and the silent login succeed; pay answers unpaid unless a test has called setPaid(true).
 */
package com.quickgamesdk.callback;

public interface QGCallBack
{
    void onSuccess();

    void onFailed(String msg);
}
