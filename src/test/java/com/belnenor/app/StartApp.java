package com.belnenor.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.belnenor.server.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (mvn -B -Pstart test): the store server stand-in, then the launcher activity as the system starts
 * it, following what each screen starts until the home tab has loaded; prints the texts on screen and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started here rather than in @Before, so the finally block below stops it even when the
        // start fails.
        StoreServer server = TestServer.start();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher activity is resolved from the manifest, the way the system finds it.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            Activity activity = TestServer.launch(launch);
            // Each screen must either finish or start another before the wait ends. The loop stops
            // at the first MainActivity.
            while (!(activity instanceof MainActivity)) {
                System.out.println("START " + activity.getClass().getSimpleName());
                Activity current = activity;
                // clickThrough always returns false; it sits in the condition only so the guide
                // button is pressed on each poll until a start follows.
                TestServer.waitFor(() -> current.isFinishing() || shadowOf(current).peekNextStartedActivity() != null
                        || clickThrough(current));
                activity = TestServer.launch(shadowOf(current).getNextStartedActivity());
            }
            System.out.println("START " + activity.getClass().getSimpleName());
            MainActivity main = (MainActivity) activity;
            // the recommended goods are the last part of the home tab to load
            TestServer.waitFor(() -> main.findViewById(com.wufu.R.id.grid_wntjitem_text) != null);
            // Gives late loads a moment to post their results; idling the main looper then runs
            // what they posted.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("---- screen ----");
            System.out.print(TestServer.screenText(main));
            System.out.println("----------------");
            View decor = main.getWindow().getDecorView();
            // Bitmap.createBitmap throws IllegalArgumentException if the decor has not been laid
            // out to a non-zero size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // The quality argument is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The first-run guide waits for its button: the start presses it as a person would. */
    private static boolean clickThrough(Activity activity) {
        View button = activity.findViewById(com.wufu.R.id.mButton);
        if (activity instanceof com.belnenor.app.activity.GuideActivity && button != null) {
            button.performClick();
        }
        return false;
    }
}
