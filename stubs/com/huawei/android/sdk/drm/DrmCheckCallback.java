/*
 * Stand-in for the app store's licence check callback: how Drm.check answers.
 */
package com.huawei.android.sdk.drm;

public interface DrmCheckCallback {
    void onCheckSuccess();

    void onCheckFailed();
}
