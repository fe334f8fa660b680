package com.welraro.karaokepopmp3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, as Android's launcher does, follows the
 * activity that it opens and prints the playlist screen's song rows. Run it with
 * mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /** The launcher's intent, resolved to the activity that the manifest names for it. */
    static Activity launch() throws ReflectiveOperationException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity first = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void run() throws ReflectiveOperationException {
        Activity screen = launch();
        System.out.println(screen.getClass().getSimpleName() + ": " + ((TextView) screen.findViewById(R.id.textView2)).getText());
        ListView list = screen.findViewById(R.id.list);
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            android.view.View row = rows.getView(i, null, list);
            System.out.println((i + 1) + ". " + ((TextView) row.findViewById(R.id.item)).getText().toString().trim()
                    + " - " + ((TextView) row.findViewById(R.id.artist)).getText().toString().trim());
        }
    }
}
