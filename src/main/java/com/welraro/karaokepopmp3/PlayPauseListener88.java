package com.welraro.karaokepopmp3;

import android.view.View;

class PlayPauseListener88 implements android.view.View.OnClickListener
{

    final PlaylistActivity$3 outer;

    public void onClick(View view)
    {
        // With mp null a click changes nothing; otherwise it toggles, and the pause flag and icon
        // are set to match the new state.
        if(outer.this$0.mp != null && outer.this$0.mp.isPlaying())
        {
            if(outer.this$0.mp != null)
            {
                outer.this$0.mp.pause();
                outer.this$0.btnPlay.setImageResource(R.drawable.btn_play);
                outer.this$0.pause = true;
            }
        } else
        if(outer.this$0.mp != null)
        {
            outer.this$0.pause = false;
            outer.this$0.mp.start();
            outer.this$0.btnPlay.setImageResource(R.drawable.btn_pause);
        }
    }

    PlayPauseListener88(PlaylistActivity$3 outer)
    {
        this.outer = outer;
    }
}
