/*
 * Checks the playlist screen as the launcher opens it. The tests cover the 99-row list and its
 * first row, the shared font and header animation, the permission requests and their toasts, and
 * the folder icon. They also cover the options menu, the back key and the banner slot. Each test
 * starts its own screen through AppTestBase.start, and the permission tests call
 * onRequestPermissionsResult directly with chosen grant arrays.
 */
package com.welraro.karaokepopmp3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PlaylistScreenTest extends AppTestBase {

    @Test
    public void launcherOpensThePlaylistOfNinetyNineSongs() throws Exception {
        PlaylistActivity activity = start();
        ListView list = activity.findViewById(R.id.list);
        // The count comes from the adapter's title array, and rows exist only after layout, which
        // the idle below brings about.
        assertEquals(99, list.getAdapter().getCount());
        // Idling the main looper lets the list lay out, so it gets a height and child rows to
        // inspect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getHeight() > 0);
        assertEquals(0, list.getFirstVisiblePosition());
        assertTrue(list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The title keeps its trailing space as stored; only AppLauncher trims it when printing.
        assertEquals("Dunia Tipu - Tipu ", ((TextView) row.findViewById(R.id.item)).getText().toString());
        assertEquals("Yura Yunita", ((TextView) row.findViewById(R.id.artist)).getText().toString());
        assertEquals(R.drawable.play_t, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        Typeface font = ((TextView) activity.findViewById(R.id.play)).getTypeface();
        assertNotNull(font);
        // The font is not DEFAULT, and the same instance is on all three views, so one loaded
        // typeface is shared by these headings.
        assertNotSame(Typeface.DEFAULT, font);
        assertSame(font, ((TextView) activity.findViewById(R.id.textView1)).getTypeface());
        assertSame(font, ((TextView) activity.findViewById(R.id.textView2)).getTypeface());
        // The animation attached to textView2 shows that the header is set to animate when the
        // screen starts.
        assertNotNull(activity.findViewById(R.id.textView2).getAnimation());
    }

    @Test
    public void grantedPermissionsAreToldAtStart() throws Exception {
        // Granting both permissions before launch makes the start-up check toast instead of
        // asking.
        grantPermissions();
        PlaylistActivity activity = start();
        assertTrue(ShadowToast.showedToast("Permission Granted"));
        // A null last request means that no permission request was made.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionsAreRequestedAndEachRefusalIsTold() throws Exception {
        PlaylistActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // This order fixes the meaning of the result arrays below: index 0 is storage and index 1
        // is record audio.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                request.requestedPermissions);
        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        // Denied storage with granted audio gives only the storage toast; the reverse case gives
        // only the audio toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {denied, granted});
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {granted, denied});
        assertEquals("Record audio permission denied", ShadowToast.getTextOfLatestToast());
        // Both denied gives two toasts, one for each refusal, counted from this baseline.
        int shown = ShadowToast.shownToastCount();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {denied, denied});
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {granted, granted});
        // The combined text appears only when both are granted.
        assertEquals("Permissions granted", ShadowToast.getTextOfLatestToast());
        shown = ShadowToast.shownToastCount();
        // A different request code and an empty result array both leave the toast count unchanged.
        activity.onRequestPermissionsResult(request.requestCode + 1, request.requestedPermissions, new int[] {granted, granted});
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void folderIconTellsOfTheNextVersion() throws Exception {
        PlaylistActivity activity = start();
        activity.findViewById(R.id.imageFolder).performClick();
        assertEquals("Versi Berikutnya", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerAnimatesOnlyWhileTheWindowHasFocus() throws Exception {
        PlaylistActivity activity = start();
        // The focus callback is called directly: gaining focus starts animAnimation and losing
        // focus stops it.
        activity.onWindowFocusChanged(true);
        assertTrue(activity.animAnimation.isRunning());
        activity.onWindowFocusChanged(false);
        assertFalse(activity.animAnimation.isRunning());
    }

    @Test
    public void settingsItemIsConsumed() throws Exception {
        PlaylistActivity activity = start();
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        // True means that the settings item is handled here and not passed on.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void backKeyFinishesTheScreen() throws Exception {
        PlaylistActivity activity = start();
        // onKeyDown returns true for BACK, consuming it, and the screen is left finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerSlotHoldsTheAdView() throws Exception {
        PlaylistActivity activity = start();
        LinearLayout banner = activity.findViewById(R.id.layoutBannerAds);
        // Only the first child of the banner slot is checked.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
