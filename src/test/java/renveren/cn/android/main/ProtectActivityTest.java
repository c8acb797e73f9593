/*
 * Robolectric tests for the screen named by the package's launcher intent, each started through
 * launch(). With no shadow, the Drm stub answers unpaid: the screen must show its placeholder
 * image, finish, and start nothing. With PaidDrm installed through @Config, the check passes: the
 * screen must send the store its package name and its own DRM constants, start UnityPlayerActivity
 * for a result, and finish. PaidDrm.asked is static state that check writes and the second test
 * reads.
 */
package renveren.cn.android.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.huawei.android.sdk.drm.Drm;
import com.huawei.android.sdk.drm.DrmCheckCallback;
import com.renveren.android.Horse.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProtectActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the launcher intent names, as Android's launcher does. */
    private Activity launch() throws Exception {
        // Null if the manifest declares no launcher activity, in which case the next line throws
        // and both tests fail.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create through resume, so a check that answers at once has already finished
        // or started the game before this returns.
        return Robolectric.buildActivity(screen, launcher).setup().get();
    }

    @Test
    public void launchWithCheckRefusedFinishesWithoutGame() throws Exception {
        Activity protect = launch();

        ImageView holder = protect.findViewById(R.id.protect_holder);
        // Compares the resource the drawable was inflated from, so the placeholder must be shown
        // even when the check is refused.
        assertEquals(R.drawable.protect_holder, shadowOf(holder.getDrawable()).getCreatedFromResId());
        assertTrue(protect.isFinishing());
        assertNull(shadowOf(protect).getNextStartedActivity());
    }

    @Test
    @Config(shadows = PaidDrm.class)
    public void launchWithCheckPassedStartsGame() throws Exception {
        Activity protect = launch();

        // Order matters: package, drmId, publicKey, matched against the screen's private
        // constants.
        assertArrayEquals(new Object[] {app.getPackageName(), constant("DRM_ID"), constant("DRM_PUBLIC_KEY")},
                PaidDrm.asked);
        // Null if the game was started without a result, which would make the next line throw.
        ShadowActivity.IntentForResult game = shadowOf(protect).getNextStartedActivityForResult();
        assertEquals(123456, game.requestCode);
        assertEquals(UnityPlayerActivity.class.getName(), game.intent.getComponent().getClassName());
        // Fails if the manifest does not declare the game screen.
        assertNotNull(app.getPackageManager().resolveActivity(game.intent, 0));
        assertTrue(protect.isFinishing());
        assertNotNull(Robolectric.buildActivity(UnityPlayerActivity.class, game.intent).setup().get());
    }

    private static Object constant(String name) throws Exception {
        // Throws NoSuchFieldException if the constant is renamed; get(null) needs a static field.
        java.lang.reflect.Field field = ProtectActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** The store answering paid; it records what it was asked. */
    @Implements(Drm.class)
    public static class PaidDrm {
        /**
         * Stays null if check never runs, which makes the array comparison fail.
         */
        static Object[] asked;

        @Implementation
        protected static void check(Activity activity, String packageName, String drmId, String publicKey,
                DrmCheckCallback callback) {
            asked = new Object[] {packageName, drmId, publicKey};
            callback.onCheckSuccess();
        }
    }
}
