/*
 * Runs the same handoff from launcher to editor as the tests, but with a file: URI, so the content
 * resolver reads a real file instead of a registered stream. It then draws the editor's decor view
 * into an ARGB bitmap. The NATIVE graphics mode makes that drawing produce real pixels rather than
 * empty ones.
 */
package com.belbetec.cristiano.ronaldo.selfiewithronaldo.wallpapers.football.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in its host, Robolectric: opens the launcher, answers its picture request with
 * the file named by -Dpicture, and writes what the editor then shows to target/screen.png. Not a
 * test: the default run leaves it out (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Man_Suit_Image launcher = Robolectric.buildActivity(Man_Suit_Image.class).setup().get();
        Intent request = shadowOf(launcher).getNextStartedActivity();
        // Without -Dpicture, getProperty returns null and new File(null) throws a
        // NullPointerException, so the run stops before the launcher is answered.
        Uri picture = Uri.fromFile(new File(System.getProperty("picture")));
        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
        Intent editor = shadowOf(launcher).getNextStartedActivity();
        View screen = Robolectric.buildActivity(Men_Suit_Activity.class, editor).setup().get().getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height, so the screen must be
        // laid out by this point.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The relative path is resolved against the working directory; FileOutputStream does not
        // create the target folder.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The editor's screen is in target/screen.png");
    }
}
