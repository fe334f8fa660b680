package com.welraro.karaokepopmp3;

import android.view.View;
import android.widget.AdapterView;

/**
 * The song-list click handler of PlaylistActivity, under the name that its panel listeners
 * (PlayPauseListener*, RestartOnCancelListener*) take it by; this$0 is the activity. A tap opens
 * the karaoke panel, then songs starts the song at that position.
 */
class PlaylistActivity$3 implements AdapterView.OnItemClickListener {

    final PlaylistActivity this$0;
    private final AdapterView.OnItemClickListener songs;

    PlaylistActivity$3(PlaylistActivity this$0, AdapterView.OnItemClickListener songs) {
        this.this$0 = this$0;
        this.songs = songs;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The panel opens before the song starts: the progress timer reads mBar.
        this$0.openKaraokePanel(this);
        songs.onItemClick(parent, view, position, id);
    }
}
