/*
 * The launcher runs once per start: onCreate sends a get-content request for any image type, and
 * onActivityResult decodes the chosen stream into a bitmap before it opens the editor. The two
 * static fields are the only channel to the editor, so both are written before startActivity and
 * are read once the editor is running. BitmapFactory.decodeStream gives null for data it cannot
 * decode, and the editor is still opened with that null image.
 */
package com.belbetec.cristiano.ronaldo.selfiewithronaldo.wallpapers.football.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Launcher: asks the system for one picture and hands it to Men_Suit_Activity through image and
 * imgUri. A cancelled pick closes the app.
 */
public class Man_Suit_Image extends Activity {
    /**
     * Static, so the value outlives this activity and stays in the process until the next pick
     * overwrites it.
     */
    public static Bitmap image;
    public static Uri imgUri;

    private static final int PICK_IMAGE = 1;
    private static final String MIME_TYPE_IMAGE = "image/*";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(MIME_TYPE_IMAGE);
        startActivityForResult(pick, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK answer to this request that carries data goes on; any other answer falls
        // through to finish.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            imgUri = data.getData();
            // The try-with-resources block closes the stream whether decoding succeeds or not. An
            // IOException from opening it skips the editor, but imgUri is already set by then.
            try (InputStream picture = getContentResolver().openInputStream(imgUri)) {
                image = BitmapFactory.decodeStream(picture);
                startActivity(new Intent(this, Men_Suit_Activity.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs on every path, so the launcher never stays in the back stack behind the editor.
        finish();
    }
}
