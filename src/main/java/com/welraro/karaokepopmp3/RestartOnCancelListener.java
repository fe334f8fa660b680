/*
 * Handles a dialog cancel by stopping mp, finishing the outer activity and launching a fresh copy
 * of it, then dismissing the dialog.
 */
package com.welraro.karaokepopmp3;

import android.content.DialogInterface;
import android.content.Intent;

class RestartOnCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    final SongClickListener outer;

    public void onCancel(DialogInterface dialoginterface)
    {
        outer.activity.mp.stop();
        // Restart the activity with its original intent
        Intent intent = outer.activity.getIntent();
        // The intent is fetched before finish so that the relaunch reuses it.
        outer.activity.finish();
        outer.activity.startActivity(intent);
        dialoginterface.dismiss();
    }

    RestartOnCancelListener(SongClickListener outer)
    {
        this.outer = outer;
    }
}
