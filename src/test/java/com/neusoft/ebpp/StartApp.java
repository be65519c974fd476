package com.neusoft.ebpp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start command (not one of the tests): starts the backend stand-in, then the app as
 * Android does (ClientApp, then the launcher activity), runs it until the screen settles, prints the
 * activity on top with the texts its views show, and saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Three seconds of app time lets the splash and its startup work finish before the top
        // activity is read and drawn.
        AppDriver app = AppDriver.launch().waitFor(Duration.ofSeconds(3));
        Activity top = app.top();
        View screen = top.getWindow().getDecorView();
        System.out.println("On top: " + top.getClass().getName());
        for (String text : AppDriver.texts(screen)) {
            System.out.println("  " + text);
        }
        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out by then.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The system property screen.png overrides the path; FileOutputStream does not create the
        // target directory.
        try (OutputStream out = new FileOutputStream(System.getProperty("screen.png", "target/screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + System.getProperty("screen.png", "target/screen.png"));
    }
}
