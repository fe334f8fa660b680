/*
 * Drives the karaoke panel from the launched playlist screen. Each test taps a song row, which
 * idles the main looper, and then checks the song player mp, the dialog and its buttons, the
 * progress bar, cancelling, destroying the screen and a second tap. The progress checks sleep in
 * real time, because the bar's timer runs on its own thread and only its posted updates go through
 * the main looper.
 */
package com.welraro.karaokepopmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class KaraokePanelTest extends AppTestBase {

    @Test
    public void tapPlaysThatSongAndOpensThePanel() throws Exception {
        PlaylistActivity activity = start();
        tap(activity, 2);
        assertEquals(R.raw.hati_hati_di_jalan, shadowOf(activity.mp).getSourceResId());
        assertTrue(activity.mp.isPlaying());
        assertSame(activity.dialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.dialog.isShowing());
        // Each button field is checked by identity against the dialog's own view, so the activity
        // holds the panel's widgets and not views from another layout.
        assertSame(activity.btnPlay, activity.dialog.findViewById(R.id.btnPlay));
        assertSame(activity.buttonStart, activity.dialog.findViewById(R.id.button));
        assertSame(activity.buttonStop, activity.dialog.findViewById(R.id.button2));
        assertSame(activity.buttonPlayLastRecordAudio, activity.dialog.findViewById(R.id.button3));
        assertSame(activity.buttonStopPlayingRecording, activity.dialog.findViewById(R.id.button4));
        // At first only the record button is enabled; the stop button waits for a recording to
        // begin.
        assertTrue(activity.buttonStart.isEnabled());
        assertFalse(activity.buttonStop.isEnabled());
    }

    @Test
    public void playPauseTogglesTheSongTheIconAndTheFlag() throws Exception {
        PlaylistActivity activity = start();
        tap(activity, 0);
        activity.btnPlay.performClick();
        assertFalse(activity.mp.isPlaying());
        assertTrue(activity.pause);
        // getCreatedFromResId gives the drawable resource that the icon was loaded from, so this
        // checks which icon is showing.
        assertEquals(R.drawable.btn_play, shadowOf(activity.btnPlay.getDrawable()).getCreatedFromResId());
        activity.btnPlay.performClick();
        assertTrue(activity.mp.isPlaying());
        assertFalse(activity.pause);
        assertEquals(R.drawable.btn_pause, shadowOf(activity.btnPlay.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void barAdvancesWhilePlayingAndHoldsWhilePaused() throws Exception {
        PlaylistActivity activity = start();
        tap(activity, 0);
        SeekBar bar = activity.dialog.findViewById(R.id.mBar);
        // The 2 s song ticks every 20 ms on the timer's own thread; each tick posts to the main looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.getProgress() > 0);
        activity.btnPlay.performClick();
        // Idling after the pause runs any tick that was posted before it, so held is read with no
        // earlier update still queued.
        shadowOf(Looper.getMainLooper()).idle();
        int held = bar.getProgress();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The bar staying at held through another 300 ms, about 15 more ticks, shows that the
        // paused song moves it no further.
        assertEquals(held, bar.getProgress());
    }

    @Test
    public void cancellingStopsTheSongAndRestartsTheScreen() throws Exception {
        PlaylistActivity activity = start();
        tap(activity, 0);
        // cancel(), not dismiss(), fires the dialog's OnCancelListener.
        activity.dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.mp).getState());
        assertTrue(activity.isFinishing());
        // The next started activity is PlaylistActivity again, so the screen restarts itself.
        assertEquals(PlaylistActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyingTheScreenFreesTheSongAndStopsTheBar() throws Exception {
        // Built directly instead of through start(), so the controller is at hand to call
        // destroy().
        ActivityController<PlaylistActivity> screen = Robolectric.buildActivity(PlaylistActivity.class).setup();
        tap(screen.get(), 0);
        MediaPlayer song = screen.get().mp;
        SeekBar bar = screen.get().dialog.findViewById(R.id.mBar);
        screen.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // END is the shadow's state after release(), so destroying the screen released the song
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
        int held = bar.getProgress();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // 200 ms is ten 20 ms ticks; an unchanged bar shows that no tick moved it after destroy.
        assertEquals(held, bar.getProgress());
    }

    @Test
    public void secondTapFreesTheFirstPlayer() throws Exception {
        PlaylistActivity activity = start();
        tap(activity, 0);
        MediaPlayer first = activity.mp;
        Dialog firstPanel = activity.dialog;
        // Position 98 is the last of the 99 rows.
        tap(activity, 98);
        assertNotSame(firstPanel, activity.dialog);
        assertTrue(activity.dialog.isShowing());
        // The first player reaching END shows that the second tap released it, and the next line
        // shows that a new player replaced it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, activity.mp);
        assertEquals(R.raw.sampai_mati, shadowOf(activity.mp).getSourceResId());
        assertTrue(activity.mp.isPlaying());
    }
}
