package com.welraro.karaokepopmp3;

import android.content.DialogInterface;
import android.content.Intent;

class RestartOnCancelListener89
    implements android.content.DialogInterface.OnCancelListener
{

    final PlaylistActivity$3 outer;

    public void onCancel(DialogInterface dialoginterface)
    {
        outer.this$0.mp.stop();
        // Restart the activity with its original intent
        Intent intent = outer.this$0.getIntent();
        // finish() comes before startActivity(), so the back stack ends up holding only the new
        // instance, not the old one.
        outer.this$0.finish();
        outer.this$0.startActivity(intent);
        dialoginterface.dismiss();
    }

    RestartOnCancelListener89(PlaylistActivity$3 outer)
    {
        this.outer = outer;
    }
}
