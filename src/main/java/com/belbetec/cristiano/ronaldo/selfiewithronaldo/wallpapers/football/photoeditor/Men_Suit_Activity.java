/*
 * Runs a photo editing screen where the user places accessory pictures over a base photo, fixes
 * each placement into the photo, steps back through those placements, saves the result as a PNG
 * and shares the newest saved file. onCreate reads the base image from static fields of
 * Man_Suit_Image and wires every button to the single onClick switch. Tapping an item shows the
 * draggable overlay editImage and an animated done button. Done captures canvasLayout into a new
 * bitmap, shows it as the base and pushes it onto bitmapHistory, and change_back pops that
 * history. Save writes a capture of canvasLayout through saveBitmap, and share needs a successful
 * save first because it sends savedFile. An interstitial ad is created at startup and shown, when
 * loaded, on some item taps and after each save attempt.
 */
package com.belbetec.cristiano.ronaldo.selfiewithronaldo.wallpapers.football.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.belbetec.cristiano.ronaldo.selfiewithronaldo.wallpapers.football.photoeditor.collageviews.MultiTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The activity is its own click listener for every view registered in initialization, so one
 * switch on the view id handles all taps.
 */
public class Men_Suit_Activity extends Activity implements View.OnClickListener {
    HorizontalScrollView hatsScroll;
    Animation dropAnimation;
    HorizontalScrollView suitDressScroll;
    /**
     * Copied from Man_Suit_Image.imgUri in onCreate and shown once in selectedImage; the undo path
     * falls back to Man_Suit_Image.image, not to this URI.
     */
    Uri imageUri;
    ImageView saveButton;
    ImageView shareButton;
    /**
     * Counts completed saves only; the share case tests it for at least one before building an
     * intent from savedFile.
     */
    int saveCount = 0;
    ImageView changeBackButton;
    /**
     * The interstitial currently in use; showIntAdd swaps in a fresh instance after each show, so
     * this reference changes over time.
     */
    InterstitialAd mIntAdd;
    float SCALE_FACTOR = 0.0f;
    ImageView doneButton;
    /**
     * Set by saveBitmap after a write succeeds and read by createShareIntent; it stays null until
     * the first successful save.
     */
    File savedFile;
    Matrix matrix = new Matrix();
    ImageView tab1Button;
    ImageView tab2Button;
    ImageView tab3Button;
    ImageView tab4Button;
    /**
     * The base picture: first the image from Man_Suit_Image, then each capture made by done, or an
     * earlier one after an undo.
     */
    ImageView selectedImage;
    /**
     * The overlay the user moves with touch; each item tap loads that item's drawable into it and
     * makes it visible.
     */
    ImageView editImage;
    /**
     * The container whose drawing cache is captured both by done and by takeScreenshot for saving.
     */
    RelativeLayout canvasLayout;
    ImageView suitDress1;
    ImageView suitDress2;
    ImageView suitDress3;
    ImageView suitDress4;
    ImageView suitDress5;
    ImageView suitDress6;
    ImageView suitDress7;
    ImageView suitDress8;
    ImageView suitDress9;
    ImageView suitDress10;
    ImageView suitDress13;
    ImageView suitDress14;
    ImageView suitDress15;
    ImageView suitDress16;
    ImageView suitDress17;
    ImageView suitDress18;
    ImageView suitDress19;
    ImageView suitDress20;
    ImageView suitDress21;
    ImageView suitDress22;

    /**
     * The four item panels switched by the tab cases in onClick; after any tab tap exactly one of
     * them is visible.
     */
    RelativeLayout framesLayer;
    RelativeLayout dressesLayer;
    RelativeLayout glassLayer;
    RelativeLayout hatsLayer;
    /**
     * Captures in the order done produced them; the last entry is the one on screen, and
     * change_back removes from the end.
     */
    ArrayList<Bitmap> bitmapHistory= new ArrayList<Bitmap>();
    Bitmap currentBitmap;
    /**
     * True after done or after change_back, false after an item is picked. change_back reads it to
     * decide between undoing a capture and just hiding the overlay that has not been fixed yet.
     */
    boolean canUndo=false;



    ImageView hat1View;
    ImageView hat2View;
    ImageView hat3View;
    ImageView hat4View;
    ImageView hat5View;
    ImageView hat6View;
    ImageView hat7View;
    ImageView hat8View;
    ImageView hat9View;
    ImageView hat10View;
    HorizontalScrollView glassScroll;
    ImageView glass1View;
    ImageView glass2View;
    ImageView glass3View;
    ImageView glass4View;
    ImageView glass5View;
    ImageView glass6View;
    ImageView glass7View;
    ImageView glass8View;
    ImageView glass9View;
    ImageView glass10View;

    HorizontalScrollView dressesScroll;

    private static final String IMG_PNG = ".png";
    /**
     * Appears only in the save dialog's message; saveBitmap builds its real folder from the
     * external storage directory and APP_DIR.
     */
    private static final String SDCARD_DIR = "SDCard/";

    private static final String APP_DIR = "Ronaldo Selfie";

    private static final String SLASH = "/";
    private static final String PREFIX_IMG = "IMG_";
    private static final String MIME_TYPE = "text/plain";
    private static final String MIME_TYPE_IMAGE = "image/*";
    /**
     * Builds a new interstitial with the unit id from resources, without loading it. Its listener
     * reloads on close, so whatever instance the mIntAdd field holds at that moment gets a load
     * request.
     */
    private InterstitialAd createNewIntAd() {
        InterstitialAd mIntAdd = new InterstitialAd(Men_Suit_Activity.this);
        mIntAdd.setAdUnitId(Men_Suit_Activity.this.getString(R.string.ad_id_interstitial));
        mIntAdd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // This loads the field, not necessarily the ad that just closed. After showIntAdd
                // the field already holds the replacement, so closing the shown ad starts loading
                // the new instance.
                Men_Suit_Activity.this.loadIntAdd();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }
        });
        return mIntAdd;
    }

    /**
     * Needs mIntAdd to be non-null; onCreate creates the instance before the first call.
     */
    private void loadIntAdd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mIntAdd.loadAd(adRequest);
    }

    /**
     * When the ad isn't loaded yet, nothing is shown and no new load is started here, so the tap
     * simply goes on without an ad.
     */
    private void showIntAdd() {
        if (mIntAdd != null && mIntAdd.isLoaded()) {
            mIntAdd.show();
            // The load goes to the instance just shown, and the next line then replaces the field
            // with a fresh instance. That fresh one gets its load from the listener when the shown
            // ad closes.
            loadIntAdd();
            mIntAdd = createNewIntAd();
        }
    }

    /**
     * Turns on caching for canvasLayout and returns the view's cached bitmap. No copy is made,
     * unlike done, and caching is left on afterwards. saveBitmap compresses it straight away.
     */
    public Bitmap takeScreenshot() {
        this.canvasLayout.setDrawingCacheEnabled(true);
        return this.canvasLayout.getDrawingCache();
    }



    /**
     * Writes into a fixed folder under external storage and creates the folder on first use. The
     * name carries the current time in milliseconds, for example IMG_1234567890123.png, so
     * repeated saves do not overwrite each other. Returns whether the file was written.
     */
    public boolean saveBitmap(Bitmap bitmap) {
        // For example, with a storage root of /storage/emulated/0 the folder becomes
        // /storage/emulated/0/ plus APP_DIR plus a slash.
        String dirPath = Environment.getExternalStorageDirectory().toString() + SLASH + APP_DIR + SLASH;
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            // The mkdirs result is not checked. If the folder can't be made, opening the stream
            // below throws and the catch returns false.
            fileDir.mkdirs();
        }
        // savedFile is assigned only once the write has completed, so after a failed save it
        // still names the newest file that was written.
        File file = new File(fileDir, PREFIX_IMG + System.currentTimeMillis() + IMG_PNG);
        // The stream is closed by try-with-resources on both the success and the failure path.
        try (FileOutputStream outStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
        } catch (Exception e) {
            // Any failure lands here, including a null bitmap when the drawing cache could not be
            // built. The user sees a toast and savedFile keeps its previous value.
            e.printStackTrace();
            Toast.makeText(this, "could not save the picture", Toast.LENGTH_SHORT).show();
            return false;
        }
        this.savedFile = file;
        Toast.makeText(this, "saved successfully", Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Builds an ACTION_SEND intent carrying the last saved PNG plus a subject and a text body. It
     * needs savedFile to be non-null, which the share case guarantees by checking saveCount.
     */
    private Intent createShareIntent() {
        Environment.getExternalStorageDirectory();
        // FileProvider turns the file into a content URI. The authority, the package name plus
        // .provider, has to match a FileProvider declared for the app, and the file must lie
        // inside that provider's configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", savedFile);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(MIME_TYPE);
        share.setType(MIME_TYPE_IMAGE);
        String ShareSub = "Ronaldo Selfie";
        // The body text is built from this app's package name, so it follows the installed package
        // without further edits.
        String ShareBody = "Ronaldo Selfie \nLet me recommend you this application\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
        share.putExtra(Intent.EXTRA_SUBJECT, ShareSub);
        share.putExtra(Intent.EXTRA_TEXT, ShareBody);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        return share;
    }

    /**
     * Looks up every item, tab and action view and registers this activity as their click
     * listener. A view whose id has no case in onClick would reach the default branch and do
     * nothing.
     */
    private void initialization() {
        this.suitDress1 = (ImageView) findViewById(R.id.suit_dress_1);
        this.suitDress1.setOnClickListener(this);
        this.suitDress2 = (ImageView) findViewById(R.id.suit_dress_2);
        this.suitDress2.setOnClickListener(this);
        this.suitDress3 = (ImageView) findViewById(R.id.suit_dress_3);
        this.suitDress3.setOnClickListener(this);
        this.suitDress4 = (ImageView) findViewById(R.id.suit_dress_4);
        this.suitDress4.setOnClickListener(this);
        this.suitDress5 = (ImageView) findViewById(R.id.suit_dress_5);
        this.suitDress5.setOnClickListener(this);
        this.suitDress6 = (ImageView) findViewById(R.id.suit_dress_6);
        this.suitDress6.setOnClickListener(this);
        this.suitDress7 = (ImageView) findViewById(R.id.suit_dress_7);
        this.suitDress7.setOnClickListener(this);
        this.suitDress8 = (ImageView) findViewById(R.id.suit_dress_8);
        this.suitDress8.setOnClickListener(this);
        this.suitDress9 = (ImageView) findViewById(R.id.suit_dress_9);
        this.suitDress9.setOnClickListener(this);
        this.suitDress10 = (ImageView) findViewById(R.id.suit_dress_10);
        this.suitDress10.setOnClickListener(this);
        this.doneButton = (ImageView) findViewById(R.id.done);
        this.doneButton.setOnClickListener(this);
        this.saveButton = (ImageView) findViewById(R.id.save);
        this.saveButton.setOnClickListener(this);
        this.shareButton = (ImageView) findViewById(R.id.share);
        this.shareButton.setOnClickListener(this);
        this.changeBackButton = (ImageView) findViewById(R.id.change_back);
        this.changeBackButton.setOnClickListener(this);
        this.tab1Button = (ImageView) findViewById(R.id.image_1);
        this.tab1Button.setOnClickListener(this);
        this.tab2Button = (ImageView) findViewById(R.id.image_2);
        this.tab2Button.setOnClickListener(this);
        this.tab3Button = (ImageView) findViewById(R.id.image_3);
        this.tab3Button.setOnClickListener(this);
        this.tab4Button = (ImageView) findViewById(R.id.image_4);
        this.tab4Button.setOnClickListener(this);

        framesLayer = (RelativeLayout) findViewById(R.id.frames);
        dressesLayer = (RelativeLayout) findViewById(R.id.dresses_2);
        glassLayer = (RelativeLayout) findViewById(R.id.frames_glass);
        hatsLayer = (RelativeLayout) findViewById(R.id.frames_hats);

        // Looking these ids up again returns the same views, and setting the same listener again
        // replaces it with itself, so behavior is unchanged.
        this.suitDress1 = (ImageView) findViewById(R.id.suit_dress_1);
        this.suitDress1.setOnClickListener(this);
        this.suitDress2 = (ImageView) findViewById(R.id.suit_dress_2);
        this.suitDress2.setOnClickListener(this);
        this.suitDress3 = (ImageView) findViewById(R.id.suit_dress_3);
        this.suitDress3.setOnClickListener(this);
        this.suitDress4 = (ImageView) findViewById(R.id.suit_dress_4);
        this.suitDress4.setOnClickListener(this);
        this.suitDress5 = (ImageView) findViewById(R.id.suit_dress_5);
        this.suitDress5.setOnClickListener(this);
        this.suitDress6 = (ImageView) findViewById(R.id.suit_dress_6);
        this.suitDress6.setOnClickListener(this);
        this.suitDress7 = (ImageView) findViewById(R.id.suit_dress_7);
        this.suitDress7.setOnClickListener(this);
        this.suitDress8 = (ImageView) findViewById(R.id.suit_dress_8);
        this.suitDress8.setOnClickListener(this);
        this.suitDress9 = (ImageView) findViewById(R.id.suit_dress_9);
        this.suitDress9.setOnClickListener(this);
        this.suitDress10 = (ImageView) findViewById(R.id.suit_dress_10);
        this.suitDress10.setOnClickListener(this);
        // The ids skip 11 and 12, so the suit items run 1 to 10 and then 13 to 22.
        this.suitDress13 = (ImageView) findViewById(R.id.suit_dress_13);
        this.suitDress13.setOnClickListener(this);
        this.suitDress14 = (ImageView) findViewById(R.id.suit_dress_14);
        this.suitDress14.setOnClickListener(this);
        this.suitDress15 = (ImageView) findViewById(R.id.suit_dress_15);
        this.suitDress15.setOnClickListener(this);
        this.suitDress16 = (ImageView) findViewById(R.id.suit_dress_16);
        this.suitDress16.setOnClickListener(this);
        this.suitDress17 = (ImageView) findViewById(R.id.suit_dress_17);
        this.suitDress17.setOnClickListener(this);
        this.suitDress18 = (ImageView) findViewById(R.id.suit_dress_18);
        this.suitDress18.setOnClickListener(this);
        this.suitDress19 = (ImageView) findViewById(R.id.suit_dress_19);
        this.suitDress19.setOnClickListener(this);
        this.suitDress20 = (ImageView) findViewById(R.id.suit_dress_20);
        this.suitDress20.setOnClickListener(this);
        this.suitDress21 = (ImageView) findViewById(R.id.suit_dress_21);
        this.suitDress21.setOnClickListener(this);
        this.suitDress22 = (ImageView) findViewById(R.id.suit_dress_22);
        this.suitDress22.setOnClickListener(this);

        this.hat1View = (ImageView) findViewById(R.id.hats_1);
        this.hat1View.setOnClickListener(this);
        this.hat2View = (ImageView) findViewById(R.id.hats_2);
        this.hat2View.setOnClickListener(this);
        this.hat3View = (ImageView) findViewById(R.id.hats_3);
        this.hat3View.setOnClickListener(this);
        this.hat4View = (ImageView) findViewById(R.id.hats_4);
        this.hat4View.setOnClickListener(this);
        this.hat5View = (ImageView) findViewById(R.id.hats_5);
        this.hat5View.setOnClickListener(this);
        this.hat6View = (ImageView) findViewById(R.id.hats_6);
        this.hat6View.setOnClickListener(this);
        this.hat7View = (ImageView) findViewById(R.id.hats_7);
        this.hat7View.setOnClickListener(this);
        this.hat8View = (ImageView) findViewById(R.id.hats_8);
        this.hat8View.setOnClickListener(this);
        this.hat9View = (ImageView) findViewById(R.id.hats_9);
        this.hat9View.setOnClickListener(this);
        this.hat10View = (ImageView) findViewById(R.id.hats_10);
        this.hat10View.setOnClickListener(this);

        this.glass1View = (ImageView) findViewById(R.id.glass_1);
        this.glass1View.setOnClickListener(this);
        this.glass2View = (ImageView) findViewById(R.id.glass_2);
        this.glass2View.setOnClickListener(this);
        this.glass3View = (ImageView) findViewById(R.id.glass_3);
        this.glass3View.setOnClickListener(this);
        this.glass4View = (ImageView) findViewById(R.id.glass_4);
        this.glass4View.setOnClickListener(this);
        this.glass5View = (ImageView) findViewById(R.id.glass_5);
        this.glass5View.setOnClickListener(this);
        this.glass6View = (ImageView) findViewById(R.id.glass_6);
        this.glass6View.setOnClickListener(this);
        this.glass7View = (ImageView) findViewById(R.id.glass_7);
        this.glass7View.setOnClickListener(this);
        this.glass8View = (ImageView) findViewById(R.id.glass_8);
        this.glass8View.setOnClickListener(this);
        this.glass9View = (ImageView) findViewById(R.id.glass_9);
        this.glass9View.setOnClickListener(this);
        this.glass10View = (ImageView) findViewById(R.id.glass_10);
        this.glass10View.setOnClickListener(this);

        // editImage must already be assigned here. onCreate looks it up before calling
        // initialization, and swapping those two steps would throw a NullPointerException on this
        // line.
        this.editImage.setOnTouchListener(new MultiTouchListener());
    }

    /**
     * Finds the four scroll rows and the capture container. canvasLayout stays null until this
     * runs, but clicks are only delivered after onCreate returns, so running this after
     * initialization is enough.
     */
    private void layoutInitial() {
        this.suitDressScroll = (HorizontalScrollView) findViewById(R.id.layout_suit_dress_1);
        this.dressesScroll = (HorizontalScrollView) findViewById(R.id.layout_dresses_2);
        this.hatsScroll = (HorizontalScrollView) findViewById(R.id.layout_hats);
        this.glassScroll = (HorizontalScrollView) findViewById(R.id.layout_glass);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.ral1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mIntAdd = createNewIntAd();
        loadIntAdd();
        this.editImage = (ImageView) findViewById(R.id.setimagemalitry);
        this.selectedImage = (ImageView) findViewById(R.id.selected_image);
        // currentBitmap holds the Man_Suit_Image bitmap even though the URI set below may replace
        // what is shown.
        currentBitmap= Man_Suit_Image.image;
        this.selectedImage.setImageBitmap(currentBitmap);
        imageUri = Man_Suit_Image.imgUri;
        // When imgUri is set, its image replaces the bitmap set two lines up as the first thing
        // the user sees.
        this.selectedImage.setImageURI(imageUri);
        initialization();
        layoutInitial();

        // Loaded once and reused on every item tap. reset clears any earlier progress, and
        // setFillAfter keeps the done button at the animation's end position.
        this.dropAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_drop_button_a);
        this.dropAnimation.reset();
        this.dropAnimation.setFillAfter(true);

    }

    /**
     * Every case returns on its own, so no case falls through into the next. screenBitmap is
     * declared outside the switch because only the done case assigns it.
     */
    @Override
    public void onClick(View view) {
        Bitmap screenBitmap;
        switch (view.getId()) {
            case R.id.done:
                // Building the cache with autoscale true captures the container as currently
                // drawn, with the overlay at its dragged position.
                canvasLayout.setDrawingCacheEnabled(true);
                canvasLayout.buildDrawingCache(true);
                 // The cache is copied because turning caching off two lines down destroys the
                 // cached bitmap. Without the copy, selectedImage and bitmapHistory would keep a
                 // bitmap that is no longer valid.
                 screenBitmap = Bitmap.createBitmap(canvasLayout.getDrawingCache());
                 selectedImage.setImageBitmap(screenBitmap);
                 canvasLayout.setDrawingCacheEnabled(false);
                this.doneButton.clearAnimation();
                // Visibility 8 is GONE, so the done button stops taking space until the next item
                // tap shows it again.
                this.doneButton.setVisibility(8);
                // Visibility 4 is INVISIBLE: the overlay is hidden but keeps its layout slot, and
                // the captured picture in selectedImage is what remains on screen.
                this.editImage.setVisibility(4);
                // Each done adds one entry. Two dones in a row leave the history as [A, B], with B
                // on screen.
                bitmapHistory.add(screenBitmap);
                // With this set, the next change_back removes a capture instead of only hiding an
                // overlay.
                canUndo=true;

                return;
            case R.id.image_1:
                // Visibility 0 is VISIBLE and 4 is INVISIBLE, so each tab case shows its own panel
                // and hides the other three.
                this.framesLayer.setVisibility(0);
                this.dressesLayer.setVisibility(4);
                this.glassLayer.setVisibility(4);
                this.hatsLayer.setVisibility(4);
                // Caching stays on after a tab switch; done turns it off again after its capture.
                canvasLayout.setDrawingCacheEnabled(true);
                return;
            case R.id.image_2:
                this.framesLayer.setVisibility(4);
                this.dressesLayer.setVisibility(0);
                this.glassLayer.setVisibility(4);
                this.hatsLayer.setVisibility(4);
                canvasLayout.setDrawingCacheEnabled(true);
                return;
            case R.id.image_3:
                this.framesLayer.setVisibility(4);
                this.dressesLayer.setVisibility(4);
                this.glassLayer.setVisibility(0);
                this.hatsLayer.setVisibility(4);
                canvasLayout.setDrawingCacheEnabled(true);
                return;
            case R.id.image_4:
                this.framesLayer.setVisibility(4);
                this.dressesLayer.setVisibility(4);
                this.glassLayer.setVisibility(4);
                this.hatsLayer.setVisibility(0);
                canvasLayout.setDrawingCacheEnabled(true);
                return;

            // Every item case follows one pattern: an optional ad, the overlay shown with the
            // item's drawable, the done button shown and animated, the suit scroll row shown, and
            // canUndo cleared.
            case R.id.suit_dress_1:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a1);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                // Cleared so that a change_back before done discards this overlay rather than
                // undoing an earlier capture.
                canUndo=false;

                return;
            // This item shows no ad; among the suits only items 1, 3, 6, 8, 9, 13, 15, 16, 18, 20
            // and 22 call showIntAdd.
            case R.id.suit_dress_2:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a2);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.suit_dress_3:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a3);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.suit_dress_4:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a4);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.suit_dress_5:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a5);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.suit_dress_6:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a6);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.suit_dress_7:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a7);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.suit_dress_8:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a8);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.suit_dress_9:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a9);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.suit_dress_10:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a10);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            // From here the ids and drawables are offset by two: suit_dress_13 loads a11, and so
            // on up to suit_dress_22, which loads a20.
            case R.id.suit_dress_13:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a11);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.suit_dress_14:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a12);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.suit_dress_15:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a13);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.suit_dress_16:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a14);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.suit_dress_17:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a15);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.suit_dress_18:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a16);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.suit_dress_19:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a17);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.suit_dress_20:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a18);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.suit_dress_21:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a19);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.suit_dress_22:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a20);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;

            // Hats 1 to 10 load drawables a31 to a40, and the odd-numbered hats call showIntAdd.
            case R.id.hats_1:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a31);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                // Hat and glass items also make suitDressScroll visible, the same row the suit
                // items use.
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.hats_2:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a32);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.hats_3:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a33);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.hats_4:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a34);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.hats_5:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a35);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.hats_6:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a36);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.hats_7:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a37);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.hats_8:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a38);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.hats_9:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a39);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.hats_10:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a40);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;

            // Glasses 1 to 10 load drawables a21 to a30, and the odd-numbered glasses call
            // showIntAdd.
            case R.id.glass_1:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a21);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.glass_2:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a22);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.glass_3:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a23);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.glass_4:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a24);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.glass_5:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a25);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.glass_6:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a26);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;
                return;
            case R.id.glass_7:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a27);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.glass_8:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a28);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.glass_9:
                showIntAdd();
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a29);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;
            case R.id.glass_10:
                this.editImage.setVisibility(0);
                this.editImage.setImageResource(R.drawable.a30);
                this.doneButton.setVisibility(0);
                this.doneButton.startAnimation(this.dropAnimation);
                this.suitDressScroll.setVisibility(0);
                canUndo=false;

                return;

            case R.id.save:
                // Only the Yes button writes a file, and only a completed write counts.
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Save").setMessage("Are you sure you want to save it?\n" + SDCARD_DIR + APP_DIR).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // Runs only when the user taps Yes; the No button has a null listener and just
                    // closes the dialog.
                    public void onClick(DialogInterface dialog, int which) {
                        // The ad is offered after the save has been tried, so showing it never
                        // delays the save.
                        if (Men_Suit_Activity.this.saveBitmap(Men_Suit_Activity.this.takeScreenshot())) {
                            Men_Suit_Activity.this.saveCount++;
                        }
                        showIntAdd();
                    }
                }).setNegativeButton("No", null).show();
                return;
            case R.id.share:
                // Sharing goes ahead once any save has been made, with the newest saved file. Before
                // that the user only gets the toast. createShareIntent relies on savedFile from a
                // completed save.
                if (this.saveCount >= 1) {
                    startActivity(createShareIntent());
                    return;
                } else {
                    Toast.makeText(this, "First save picture then click to share !", Toast.LENGTH_SHORT).show();
                    return;
                }
            // Undo walks back through the history. With [A, B] on screen as B, the first tap
            // removes B and shows A, leaving [A]. The second tap finds one entry, shows the
            // Man_Suit_Image bitmap and empties the list. Later taps take that same branch again.
            case R.id.change_back:
                if(canUndo){
                    // A size of 1 or 0 both reach the else branch, so the oldest capture is never
                    // shown again by undo; the screen goes straight back to the base image.
                    if(bitmapHistory.size()>1){
                        bitmapHistory.remove(bitmapHistory.size()-1);
                        currentBitmap=bitmapHistory.get(bitmapHistory.size()-1);
                        selectedImage.setImageBitmap(currentBitmap);
                    }
                    else{
                        currentBitmap=Man_Suit_Image.image;
                        selectedImage.setImageBitmap(currentBitmap);
                        bitmapHistory.clear();
                    }
                }
                else{
                    // With no capture made since the item was picked, this just removes the
                    // pending overlay (8 is GONE) and leaves the history untouched.
                    this.editImage.setVisibility(8);
                }
                // Set on both branches, so a second change_back after discarding an overlay goes
                // on to remove captures.
                canUndo=true;
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Closing Editor").setMessage("Are you sure you want to close Ronaldo Selfie?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // finish ends only this activity; bitmapHistory and the captures go with it, and
                // files already saved stay on storage.
                Men_Suit_Activity.this.finish();
            }
        }).setNegativeButton("No", null).show();
    }
}
