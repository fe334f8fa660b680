package com.welraro.karaokepopmp3;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the playlist screen as the launcher does; the host's media decoder gives each sound 2 s. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void mediaDecoder() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    static PlaylistActivity start() throws ReflectiveOperationException {
        return (PlaylistActivity) AppLauncher.launch();
    }

    /** Taps the song row at position, as a finger on the list does, and lets the main looper run. */
    static void tap(PlaylistActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
