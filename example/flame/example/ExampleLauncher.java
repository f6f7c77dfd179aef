package flame.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs ExampleActivity under Robolectric, the Android host here, with the log on stdout. It is
 * the example's launcher, not a test: run it with `mvn -B -q -Pexample test`.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(ExampleActivity.class).setup();
        // Ad loads post their results to the main thread: run them, and what they set going.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
