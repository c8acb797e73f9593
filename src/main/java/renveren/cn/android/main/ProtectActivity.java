/*
 * Gates the Unity player behind Huawei's DRM check. onCreate shows the protect layout and passes
 * the package name, app id and public key to Drm.check along with a callback. On success the
 * callback sets the purchase flag, starts UnityPlayerActivity and finishes this activity. On
 * failure it sets the flag and finishes without starting anything. The other lifecycle overrides
 * just call the superclass.
 */
package renveren.cn.android.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.huawei.android.sdk.drm.Drm;
import com.huawei.android.sdk.drm.DrmCheckCallback;
import com.renveren.android.Horse.huawei.R;

public class ProtectActivity extends Activity {
	private static final String DRM_ID = "YOUR_DRM_APP_ID";
    private static final String DRM_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjYKVqcRel4xoZy06RMpxlMiD7NuQfpmHAfKx8UInCk0Xt+JjC7XpAOTpp0eZpQB5xlv5ZTQOtRuWl/onDBjdiFDSO1XuEJskKrhW/bw49z7npzh1QnQbbPDwHCR//bSU1YbLSKKzjaH/1RMHWIGuXxDTQxcZfdsUpU3xhl9BuJG6ZuoUMy9eDkOD7lDK/afQ3ufQ/SZ0e5lI44GsoFtmAwjtoSvlAyRHZTGcgFVYSpRZax8ve1/HbSOZ7psX3JmCKnebVXYbw1m8qkSZlqqdEiEbqA/z4HLwipZ34dqIh1OvsT1nwvqAiZvMgCqAe1V/54h9RL0voGglF65KBPPBpQIDAQAB";

    /**
     * Holds null until a DRM callback runs, then true on success or false on failure.
     */
    private Boolean isAlreadyBuy = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is set before the check starts, so this screen is shown while the result is
        // pending.
        setContentView(R.layout.activity_protect);

        //检查
        Drm.check(this,
                this.getPackageName(),
                DRM_ID,
                DRM_PUBLIC_KEY,
                initHuaWeiCheckCallback());
    }

    /**
     * 华为防盗版回调函数
     * @return 回调函数对象
     */
    private DrmCheckCallback initHuaWeiCheckCallback() {
    	return new DrmCheckCallback() {

            /**
             * 检查成功的回调函数
             */
            @Override
            public void onCheckSuccess() {
            	
            	isAlreadyBuy = true;
            	
            	Intent intent = new Intent();
            	
            	intent.setClass(ProtectActivity.this, UnityPlayerActivity.class);
            	
                // Starts the player with request code 123456; no onActivityResult is overridden
                // here.
                ProtectActivity.this.startActivityForResult(intent, 123456);
    			
                // Finishing after the launch removes this screen from the back stack, so Back from
                // the player doesn't return to it.
                ProtectActivity.this.finish();
            }
            

            /**
             * 检查失败的回调函数
             */
            @Override
            public void onCheckFailed() { 
            	isAlreadyBuy = false;
            	
            	// On failure the activity closes with no message and no player launched.
            	ProtectActivity.this.finish();
        	}
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    return super.onKeyDown(keyCode, event);
		}

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
       
    	
    	super.finish();
    }
}
