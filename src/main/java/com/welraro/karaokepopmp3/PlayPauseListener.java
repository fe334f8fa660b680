/*
 * Toggles playback on a click: if the activity's mp reports isPlaying it is paused, otherwise it
 * is started, and btnPlay's image and the pause flag are set to match.
 */
package com.welraro.karaokepopmp3;

import android.view.View;

class PlayPauseListener implements android.view.View.OnClickListener
{

    final SongClickListener outer;

    public void onClick(View view)
    {
        // When mp is null, neither branch runs and the click changes nothing.
        if(outer.activity.mp != null && outer.activity.mp.isPlaying())
        {
            if(outer.activity.mp != null)
            {
                outer.activity.mp.pause();
                outer.activity.btnPlay.setImageResource(R.drawable.btn_play);
                outer.activity.pause = true;
            }
        } else
        if(outer.activity.mp != null)
        {
            outer.activity.pause = false;
            outer.activity.mp.start();
            outer.activity.btnPlay.setImageResource(R.drawable.btn_pause);
        }
    }

    PlayPauseListener(SongClickListener outer)
    {
        this.outer = outer;
    }
}
