/*
 * Runs the app once against the stub server and prints each screen's text. The port comes from the
 * lucky.port system property, or is picked by the system when that property is unset. The server's
 * address goes into lucky.server before any activity is built. LaunchActivity's privacy dialog is
 * found among its fragments and "agree" is clicked in it. MainActivity is then built from the
 * Intent that this click started.
 */
package com.melmera.lucky;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.melmera.lucky.server.ApiServer;
import com.melmera.lucky.ui.main.MainActivity;
import com.melmera.lucky.ui.main.launch.LaunchActivity;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the replacement server, then the app in its host (Robolectric) as a user starts it:
 * LaunchActivity, the privacy dialog's "agree", MainActivity; prints what each screen shows.
 * Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Integer.getInteger gives the default 0 when lucky.port is absent or not a number, and
        // port 0 lets the server take any free port.
        ApiServer server = ApiServer.start(Integer.getInteger("lucky.port", 0), Paths.get("stubs/server/data"));
        System.setProperty("lucky.server", "http://127.0.0.1:" + server.getPort() + "/");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Runs main-thread work still pending after setup, before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = null;
        // If several DialogFragments are present, the last one in the list is used. If none is
        // present, dialog stays null and the next line throws.
        for (Fragment f : launch.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        View dialogView = dialog.getDialog().getWindow().getDecorView();
        System.out.println("== Privacy dialog ==");
        print(dialogView);
        dialogView.findViewById(R.id.tvSure).performClick();
        // Taking the Intent LaunchActivity started, and building MainActivity from it, gives
        // MainActivity the same extras a real start would.
        Intent next = shadowOf(launch).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // This is a fixed wait, not a condition check: 100 rounds of idling with 50 ms sleeps,
        // about 5 seconds, whatever the answers are.
        for (int i = 0; i < 100; i++) { // the config arrives on background threads
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== Main screen ==");
        print(main.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Walks the view tree depth first. An invisible or gone view stops the walk for its whole
     * subtree, and TextViews with empty text print nothing.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
