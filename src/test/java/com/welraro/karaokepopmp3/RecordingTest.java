/*
 * Exercises the panel's recording buttons. Start writes a .3gp file in an AudioCS folder on
 * external storage. Stop releases the recorder and toasts whether the file exists. Play and
 * stop-play drive a second player, mediaPlayer, over the last recording, and the label returns two
 * seconds after playback stops. panel and recordAndStop give the tests a shared setup, and
 * recordAndStop creates the file itself so that stop finds it.
 */
package com.welraro.karaokepopmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

public class RecordingTest extends AppTestBase {

    /** The panel of song 0, with both permissions granted when asked. */
    static PlaylistActivity panel(boolean permissions) throws Exception {
        // Permissions must be granted before start(), because the screen checks them as it is
        // created.
        if (permissions) {
            grantPermissions();
        }
        PlaylistActivity activity = start();
        tap(activity, 0);
        return activity;
    }

    /** Records, lets the device write the file, and stops. */
    static void recordAndStop(PlaylistActivity activity) throws Exception {
        activity.buttonStart.performClick();
        // Creating the file at the recorded path before stop lets stop find it and report a saved
        // recording.
        new File(activity.AudioSavePathInDevice).createNewFile();
        activity.buttonStop.performClick();
    }

    @Test
    public void recordWritesToADatedFileInAudioCS() throws Exception {
        PlaylistActivity activity = panel(true);
        activity.buttonStart.performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "AudioCS");
        assertTrue(folder.isDirectory());
        // The name is two digits, an underscore, three or more letters with an optional dot, an
        // underscore, four digits, then three underscore-separated digit pairs and .3gp; the path
        // is also the failure message.
        assertTrue(activity.AudioSavePathInDevice, activity.AudioSavePathInDevice.matches(
                folder.getAbsolutePath() + "/\\d\\d_\\p{L}{3,}\\.?_\\d{4}_\\d\\d_\\d\\d_\\d\\d\\.3gp"));
        ShadowMediaRecorder recorder = shadowOf(activity.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The recorder writes to AudioSavePathInDevice, the same path that stop checks and that
        // playback later uses.
        assertEquals(activity.AudioSavePathInDevice, recorder.getOutputPath());
        assertFalse(activity.buttonStart.isEnabled());
        assertTrue(activity.buttonStop.isEnabled());
        assertEquals("Merekam", activity.dialog.<TextView>findViewById(R.id.resultView).getText().toString());
        assertEquals("Mulai Merekam", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordWithoutPermissionsAsksAgainAndRecordsNothing() throws Exception {
        PlaylistActivity activity = panel(false);
        ShadowActivity.PermissionsRequest atStart = shadowOf(activity).getLastRequestedPermission();
        activity.buttonStart.performClick();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A new request object with the same request code shows that pressing record asks again,
        // in the same way as at start.
        assertNotSame(atStart, again);
        assertEquals(atStart.requestCode, again.requestCode);
        // mediaRecorder stays null, so no recorder is made without both permissions, and the
        // record button stays enabled.
        assertNull(activity.mediaRecorder);
        assertTrue(activity.buttonStart.isEnabled());
    }

    @Test
    public void stopEndsTheRecordingAndTellsWhereItIs() throws Exception {
        PlaylistActivity activity = panel(true);
        activity.buttonStart.performClick();
        MediaRecorder recorder = activity.mediaRecorder;
        activity.buttonStop.performClick();
        // STATE_RELEASED shows that stop also released the recorder, so the next recording needs a
        // new one.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        // The host's recorder writes no file.
        assertEquals("Terjadi kesalahan saat menyimpan rekaman", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.buttonStart.isEnabled());
        // After stop, play-last is enabled even when saving failed.
        assertTrue(activity.buttonPlayLastRecordAudio.isEnabled());
        assertFalse(activity.buttonStop.isEnabled());
        recordAndStop(activity);
        // The success toast gives the full recorded path.
        assertEquals("Rekaman berhasil disimpan di " + activity.AudioSavePathInDevice, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playRecordingPlaysTheLastFile() throws Exception {
        PlaylistActivity activity = panel(true);
        recordAndStop(activity);
        activity.buttonPlayLastRecordAudio.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // The player's data source is the last recorded path.
        assertEquals(DataSource.toDataSource(activity.AudioSavePathInDevice), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.buttonStopPlayingRecording.isEnabled());
        assertEquals("Putar Rekam", activity.dialog.<TextView>findViewById(R.id.resultView).getText().toString());
        assertEquals("Suara Emas Anda", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stopPlayingFreesThePlayerAndTheLabelReturns() throws Exception {
        PlaylistActivity activity = panel(true);
        recordAndStop(activity);
        activity.buttonPlayLastRecordAudio.performClick();
        MediaPlayer player = activity.mediaPlayer;
        activity.buttonStopPlayingRecording.performClick();
        // END means that the recording player was released, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        TextView label = activity.dialog.findViewById(R.id.resultView);
        assertEquals("Berehenti Putar", label.getText().toString());
        // After 1999 ms the label is unchanged, and one more ms reaches 2000 ms, when the delayed
        // reset to Karaoke runs, so the delay is exactly 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals("Berehenti Putar", label.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("Karaoke", label.getText().toString());
    }

    @Test
    public void randomFileNameTakesLettersFromTheAlphabet() throws Exception {
        PlaylistActivity activity = start();
        // All twelve letters come from A to P, and a length of 0 gives no characters.
        assertTrue(activity.CreateRandomAudioFileName(12).matches("[ABCDEFGHIJKLMNOP]{12}"));
        assertEquals("", activity.CreateRandomAudioFileName(0));
    }
}
