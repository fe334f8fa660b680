package com.welraro.karaokepopmp3;

import android.view.View;
import android.widget.AdapterView;

/**
 * The song-list click handler of PlaylistActivity; the panel listeners (PlayPauseListener*,
 * RestartOnCancelListener*) reach the activity through it. A tap opens the karaoke panel, then
 * songs starts the song at that position.
 */
class SongClickListener implements AdapterView.OnItemClickListener {

    final PlaylistActivity activity;
    private final AdapterView.OnItemClickListener songs;

    SongClickListener(PlaylistActivity activity, AdapterView.OnItemClickListener songs) {
        this.activity = activity;
        this.songs = songs;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The panel opens before the song starts: the progress timer reads mBar.
        activity.openKaraokePanel(this);
        songs.onItemClick(parent, view, position, id);
    }
}
