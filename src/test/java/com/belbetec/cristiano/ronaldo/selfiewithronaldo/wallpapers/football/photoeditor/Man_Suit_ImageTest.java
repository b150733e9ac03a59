/*
 * Robolectric tests for the launcher. start drives the real pick request and answers it with a
 * generated PNG served through the shadow content resolver. openEditor then builds the editor from
 * the intent the launcher queued, which leaves Man_Suit_Image.image and imgUri set the way a real
 * pick would. Men_Suit_ActivityTest reuses openEditor, so every editor test begins from this
 * picture.
 */
package com.belbetec.cristiano.ronaldo.selfiewithronaldo.wallpapers.football.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Man_Suit_ImageTest {
    /** What a picker hands back; with no provider behind it, the picture is read as a stream. */
    private static final Uri PICKED = Uri.parse("content://picker.test/picture/1");

    /** Starts the app from its launcher and answers its picture request with a red 40x30 picture. */
    static Man_Suit_Image start(int resultCode) {
        // setup() runs onCreate, so the pick request is already queued as the next started
        // activity.
        Man_Suit_Image launcher = Robolectric.buildActivity(Man_Suit_Image.class).setup().get();
        Intent request = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // A solid red 40x30 picture lets the editor test check its size and a middle pixel,
        // (20,15), after decoding.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier hands out a fresh stream on each open, so the launcher closing its stream
        // does not spoil later reads.
        shadowOf(launcher.getContentResolver()).registerInputStreamSupplier(PICKED, () -> new ByteArrayInputStream(png.toByteArray()));
        // receiveResult calls onActivityResult at once, which decodes the picture, queues the
        // editor intent and finishes the launcher.
        shadowOf(launcher).receiveResult(request, resultCode, new Intent().setData(PICKED));
        return launcher;
    }

    /** Opens the editor as the launcher does, with the picked picture. */
    static Men_Suit_Activity openEditor() {
        // Robolectric does not start the queued activity by itself, so the editor is built here
        // from that intent.
        Intent editor = shadowOf(start(Activity.RESULT_OK)).getNextStartedActivity();
        return Robolectric.buildActivity(Men_Suit_Activity.class, editor).setup().get();
    }

    @Test
    public void pickedPictureOpensTheEditorShowingIt() {
        Men_Suit_Activity editor = openEditor();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.selected_image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(20, 15));
        assertEquals(PICKED, Man_Suit_Image.imgUri);
    }

    @Test
    public void cancelledPickOpensNothing() {
        // With RESULT_CANCELED the launcher skips decoding and only finishes, so nothing is
        // queued.
        Man_Suit_Image launcher = start(Activity.RESULT_CANCELED);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }
}
