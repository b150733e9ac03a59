/*
 * Every test gets a new editor that was opened through the launcher with the red 40x30 picture.
 * The tests drive it by clicking views by id and by dispatching touch events through the activity.
 * When a dialog is answered, the main looper is drained, so posted work has run before the checks.
 * The tests read the editor's fields selectedImage, bitmapHistory, canvasLayout and mIntAdd
 * directly, so these must stay visible to the package. Saved pictures are checked in the "Ronaldo
 * Selfie" folder on external storage.
 */
package com.belbetec.cristiano.ronaldo.selfiewithronaldo.wallpapers.football.photoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Men_Suit_ActivityTest {
    private Men_Suit_Activity editor;
    private ImageView overlay;

    @Before
    public void openEditor() {
        // Going through the launcher's own path means Man_Suit_Image.image is set and the editor
        // gets the launcher's intent.
        this.editor = Man_Suit_ImageTest.openEditor();
        this.overlay = (ImageView) this.editor.findViewById(R.id.setimagemalitry);
    }

    private void click(int id) {
        this.editor.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return this.editor.findViewById(id).getVisibility();
    }

    /**
     * getIdentifier returns 0 when no resource has that name and type; findViewById(0) then gives
     * null and the caller fails with a NullPointerException.
     */
    private int id(String name, String type) {
        return this.editor.getResources().getIdentifier(name, type, this.editor.getPackageName());
    }

    private Bitmap shown() {
        return ((BitmapDrawable) this.editor.selectedImage.getDrawable()).getBitmap();
    }

    /**
     * Idling the main looper after the click means that work the button handler posted has run
     * before the test checks its effects.
     */
    private void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Ronaldo Selfie").listFiles();
        // listFiles returns null while the folder does not exist, as before the first save; the
        // empty array lets callers just check the length.
        return files == null ? new File[0] : files;
    }

    @Test
    public void tabsShowOnlyTheirOwnLayer() {
        // Tab i must show layer i alone; the other three must be INVISIBLE, not GONE.
        int[] tabs = {R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4};
        int[] layers = {R.id.frames, R.id.dresses_2, R.id.frames_glass, R.id.frames_hats};
        for (int tab = 0; tab < tabs.length; tab++) {
            click(tabs[tab]);
            for (int layer = 0; layer < layers.length; layer++) {
                assertEquals(tab == layer ? View.VISIBLE : View.INVISIBLE, visibility(layers[layer]));
            }
        }
    }

    @Test
    public void eachItemPutsTheArtItShowsOnTheOverlay() {
        // Art and items pair by number. Art 1..10 goes with suit_dress_1..10, art 11..20 with
        // suit_dress_13..22, art 21..30 with glass_1..10, and art 31..40 with hats_1..10. For
        // example, art 15 gives suit_dress_17 and drawable a15. No suit_dress_11 or suit_dress_12
        // is checked.
        for (int art = 1; art <= 40; art++) {
            String item = art <= 10 ? "suit_dress_" + art : art <= 20 ? "suit_dress_" + (art + 2) : art <= 30 ? "glass_" + (art - 20) : "hats_" + (art - 30);
            int drawable = id("a" + art, "drawable");
            ImageView view = (ImageView) this.editor.findViewById(id(item, "id"));
            // The item itself must show art aN; clicking it must copy that same resource to the
            // overlay and show the done button.
            assertEquals(item, drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
            view.performClick();
            assertEquals(item, drawable, shadowOf(this.overlay.getDrawable()).getCreatedFromResId());
            assertEquals(View.VISIBLE, this.overlay.getVisibility());
            assertEquals(View.VISIBLE, visibility(R.id.done));
        }
    }

    @Test
    public void somePicksShowTheLoadedAdAndItsCloseLoadsAFreshOne() {
        // The editor's first ad must already be loaded after setup; the InterstitialAd here loads
        // as soon as loadAd is called.
        InterstitialAd first = this.editor.mIntAdd;
        assertTrue(first.isLoaded());
        click(R.id.suit_dress_2);
        assertSame(first, this.editor.mIntAdd);
        // After suit_dress_1 the editor must already hold a different, unloaded ad. That ad must
        // become loaded only after the looper runs the onAdClosed that show posted. suit_dress_2
        // must leave the ad untouched.
        click(R.id.suit_dress_1);
        assertNotSame(first, this.editor.mIntAdd);
        assertFalse(this.editor.mIntAdd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(this.editor.mIntAdd.isLoaded());
    }

    /**
     * Builds one pointer per (x, y) pair, with ids 0, 1 and so on in order, and sends it through
     * the activity, so the overlay's listener gets it as a user's touch. The coordinates are in
     * window space, which is why callers start from getLocationInWindow.
     */
    private void touch(int action, float... points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i];
            coords[i].y = points[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Both times are now. The trailing arguments are meta state and button state 0, x and y
        // precision 1, and device, edge flags, source and flags 0.
        this.editor.dispatchTouchEvent(MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void placedItemFollowsOneFingerAndTwoFingersScaleAndTurnIt() {
        click(R.id.suit_dress_2);
        int[] location = new int[2];
        this.overlay.getLocationInWindow(location);
        // Aims at the overlay's centre in window coordinates, so the touch lands on the overlay.
        float x = location[0] + this.overlay.getWidth() / 2f;
        float y = location[1] + this.overlay.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // A one-finger move of (30, 20) must translate the overlay by exactly that. This holds
        // because the listener maps the points back through the view's own move.
        touch(MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(MotionEvent.ACTION_UP, x + 30, y + 20);
        assertEquals(30f, this.overlay.getTranslationX(), 0.01f);
        assertEquals(20f, this.overlay.getTranslationY(), 0.01f);

        // Second finger 20px right of the first, then 40px below it: twice as far, a quarter turn.
        x += 30;
        y += 20;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The action carries pointer index 1 in its index bits, which marks the new finger as the
        // second pointer.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 20, y);
        touch(MotionEvent.ACTION_MOVE, x, y, x, y + 40);
        assertEquals(2f, this.overlay.getScaleX(), 0.01f);
        assertEquals(2f, this.overlay.getScaleY(), 0.01f);
        assertEquals(90f, this.overlay.getRotation(), 0.01f);

        // Lifting the second finger keeps the item; the first drags it on from where it is.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x, y + 40);
        // After the lift, the first finger's move of (10, 0) from its stored point takes
        // translation X from 30 to 40. Y, scale and rotation stay as they were.
        touch(MotionEvent.ACTION_MOVE, x + 10, y);
        assertEquals(40f, this.overlay.getTranslationX(), 0.01f);
        assertEquals(20f, this.overlay.getTranslationY(), 0.01f);
        assertEquals(2f, this.overlay.getScaleX(), 0.01f);
        assertEquals(90f, this.overlay.getRotation(), 0.01f);
    }

    @Test
    public void doneCommitsTheCanvasAfterEveryPick() {
        click(R.id.suit_dress_1);
        click(R.id.done);
        // Done must hide itself (GONE) and the overlay (INVISIBLE), and push one canvas-sized
        // bitmap onto bitmapHistory. The main image must then show that very object.
        assertEquals(View.GONE, visibility(R.id.done));
        assertEquals(View.INVISIBLE, this.overlay.getVisibility());
        assertEquals(1, this.editor.bitmapHistory.size());
        assertSame(this.editor.bitmapHistory.get(0), shown());
        assertEquals(this.editor.canvasLayout.getWidth(), shown().getWidth());
        assertEquals(this.editor.canvasLayout.getHeight(), shown().getHeight());

        // A second pick shows done again, and its commit appends to the history rather than
        // replacing it, giving two entries with the newest one shown.
        click(R.id.hats_2);
        assertEquals(View.VISIBLE, visibility(R.id.done));
        click(R.id.done);
        assertEquals(View.GONE, visibility(R.id.done));
        assertEquals(2, this.editor.bitmapHistory.size());
        assertSame(this.editor.bitmapHistory.get(1), shown());
    }

    @Test
    public void undoHidesAPendingItemThenStepsBackToTheStartingPicture() {
        // An undo with an item placed but not committed only hides the overlay (GONE) and leaves
        // the history alone.
        click(R.id.glass_2);
        click(R.id.change_back);
        assertEquals(View.GONE, this.overlay.getVisibility());

        click(R.id.suit_dress_1);
        click(R.id.done);
        Bitmap first = shown();
        click(R.id.hats_2);
        click(R.id.done);
        // Each further undo drops the newest commit and shows the one before it. With the history
        // empty, the launcher's original Man_Suit_Image.image is shown again.
        click(R.id.change_back);
        assertSame(first, shown());
        click(R.id.change_back);
        assertSame(Man_Suit_Image.image, shown());
        assertEquals(0, this.editor.bitmapHistory.size());
    }

    @Test
    public void saveYesWritesTheCanvasToANewPicture() {
        click(R.id.save);
        answer(DialogInterface.BUTTON_POSITIVE);
        File[] saved = saved();
        assertEquals(1, saved.length);
        // Saved files are named IMG_, then digits, then .png, and must decode back to the canvas's
        // size.
        assertTrue(saved[0].getName(), saved[0].getName().matches("IMG_\\d+\\.png"));
        Bitmap written = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(this.editor.canvasLayout.getWidth(), written.getWidth());
        assertEquals(this.editor.canvasLayout.getHeight(), written.getHeight());
        assertEquals("saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheNewestSavedPicture() throws Exception {
        click(R.id.save);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The pause between the two saves lets their names differ, since the test expects two
        // files in the folder.
        SystemClock.sleep(5);
        click(R.id.save);
        answer(DialogInterface.BUTTON_POSITIVE);
        click(R.id.share);
        Intent sent = shadowOf(this.editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The picture must be sent as a content URI from the app's own authority (package name +
        // ".provider"), not as a file URI.
        assertEquals(this.editor.getPackageName() + ".provider", stream.getAuthority());
        File[] saved = saved();
        assertEquals(2, saved.length);
        // File sorts by path text, so with digit parts of equal length the later save comes last;
        // that newest file must be the one shared.
        Arrays.sort(saved);
        assertEquals(saved[1].getName(), stream.getLastPathSegment());
        // Reading the picture back through the content resolver checks that the provider serves
        // exactly the saved bytes.
        try (InputStream in = this.editor.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(saved[1].toPath()), in.readAllBytes());
        }
    }

    @Test
    public void shareBeforeAnySaveAsksToSaveFirst() {
        click(R.id.save);
        // Answering No to the save dialog writes nothing, so share finds no saved picture and only
        // shows a toast.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, saved().length);
        click(R.id.share);
        assertNull(shadowOf(this.editor).getNextStartedActivity());
        assertEquals("First save picture then click to share !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeClosingTheEditor() {
        // Back must raise a dialog titled "Closing Editor"; No keeps the editor open and Yes
        // finishes it.
        this.editor.onBackPressed();
        assertEquals("Closing Editor", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(this.editor.isFinishing());
        this.editor.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(this.editor.isFinishing());
    }
}
