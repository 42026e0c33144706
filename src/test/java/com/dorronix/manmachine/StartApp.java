package com.dorronix.manmachine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorronix.manmachine.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): boots App and the launcher activity against the stand-in server, lets the
 * splash run, follows each activity that is started, prints its class and writes a PNG of it under target/.
 * Its name keeps it out of the test run; `-Dtest=StartApp` runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        File out = new File(System.getProperty("screens.dir", "target/screens"));
        out.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dorronix.manmachine", SplashActivity.class.getName());
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = launch(type, intent);
            // the splash waits three seconds; other screens load from the server meanwhile
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                idleFor(100);
                Thread.sleep(20);
            }
            File png = new File(out, screen + "-" + type.getSimpleName() + ".png");
            screenshot(activity.getWindow().getDecorView(), png);
            System.out.println("screen " + screen + ": " + type.getName() + " -> " + png);
            idleFor(3000);
            intent = nextStarted();
        }
    }

    private static void screenshot(View view, File png) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
