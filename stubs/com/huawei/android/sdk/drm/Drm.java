/*
 * Stand-in for the app store's licence check library, which no registry serves.
 * It reaches no store and always answers unpaid.
 */
package com.huawei.android.sdk.drm;

import android.app.Activity;

public class Drm {
    public static void check(Activity activity, String packageName, String drmId, String publicKey,
            DrmCheckCallback callback) {
        callback.onCheckFailed();
    }
}
