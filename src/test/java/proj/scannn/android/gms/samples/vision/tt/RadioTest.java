/*
 * Robolectric tests for the radio screens radio_activity and servicee and the playback service
 * serviceradio. radio_activity asks for serviceradio when it starts; the test builds the service
 * from that same intent, since Robolectric does not start it. The screen and the service exchange
 * state through "mypreference". A tap stores a stream URL or "pause" under currentradstream, and
 * after a tick the service plays or stops and writes charge, etatradio or radio. The service test
 * also checks that serviceradio keeps one player across starts and gets past a stream that fails.
 * It checks that destroy releases the player and leaves radio.xx unchanged.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 12: Firebase "radio" listed; a tap plays the stream in the foreground; a second tap pauses. */
    @Test
    public void tapPlaysStationAndSecondTapPauses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("mypreference", 0);
        prefs.edit().putString("language", "fr").putString("mise_jour_rad", "oui").putString("animation", "oui")
                .putString("coleur_p", "#E2001A").putString("code_nat_operateur", "+216").commit();
        // The URL must equal the first station's url_stream, asserted below, so the player finds
        // this media info: 60 s long, prepared after 100 ms.
        String url = "http://radio.example/stream1";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 100));

        ActivityController<radio_activity> screen = Robolectric.buildActivity(radio_activity.class).setup();
        radio_activity activity = screen.get();
        // The service intent is taken from the activity's start request, so the service receives
        // exactly what radio_activity sent.
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(serviceradio.class.getName(), asked.getComponent().getClassName());
        ServiceController<serviceradio> service = Robolectric.buildService(serviceradio.class, asked).create().startCommand(0, 1);
        idle();
        // The 700 ms sleep, between the two idles, gives the polling thread time to see the three
        // copied stations.
        Thread.sleep(700);
        idle();
        assertEquals(3, new BD_sqlite(app).getCountradio());
        assertEquals(3, activity.adapter.getCount());
        radio station = activity.adapter.getItem(0);
        assertEquals(url, station.getUrl_stream());

        activity.adapter.getView(0, null, activity.listView).findViewById(R.id.imgf).performClick();
        tick();
        serviceradio radio = service.get();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(radio.player).getState());
        // "chargee" under charge marks the stream as loaded.
        assertEquals("chargee", prefs.getString("charge", null));
        // The foreground notification shows the station's name as title and its frequence as text.
        Notification shown = shadowOf(radio).getLastForegroundNotification();
        assertEquals(station.getNom(), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(station.getFrequence(), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A second tap on the same station stores "pause", stops the player and writes "off" under
        // etatradio.
        activity.adapter.getView(0, null, activity.listView).findViewById(R.id.imgf).performClick();
        Thread.sleep(400);
        idle();
        assertEquals("pause", prefs.getString("currentradstream", null));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(radio.player).getState());
        assertEquals("off", prefs.getString("etatradio", null));

        screen.pause().stop().destroy();
        service.destroy();
        // The activity's thread must end within 2 s of both components being destroyed.
        activity.t.join(2000);
        assertFalse(activity.t.isAlive());
    }

    /**
     * The sleep lets background threads write; idle runs what they posted. idleFor then advances
     * the looper clock 200 ms, enough for delayed work such as the 100 ms preparation of a stream.
     */
    private void tick() throws InterruptedException {
        Thread.sleep(400);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** serviceradio alone: a second start, a stream that fails, a "pause" read back from storage, then destroy. */
    @Test
    public void radioServiceKeepsOnePlayerRecoversAndReleasesOnDestroy() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mypreference", 0);
        String down = "http://radio.example/down", up = "http://radio.example/stream1";
        // Setting the down URL as data source throws IOException; the up URL prepares normally.
        ShadowMediaPlayer.addException(DataSource.toDataSource(down), new IOException("unreachable"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(up), new ShadowMediaPlayer.MediaInfo(60000, 100));
        ServiceController<serviceradio> service = Robolectric.buildService(serviceradio.class).create().startCommand(0, 1);
        serviceradio radio = service.get();
        MediaPlayer player = radio.player;
        // A second start must reuse the player created by the first.
        service.startCommand(0, 2);
        assertSame(player, radio.player);

        // The failing URL comes first; the service must survive it and still play the next URL.
        prefs.edit().putString("currentradstream", down).commit();
        tick();
        prefs.edit().putString("currentradstream", up).commit();
        tick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // This is a distinct String object equal to "pause", so the service stops only if it
        // compares the text by content.
        prefs.edit().putString("currentradstream", new String("pause")).commit();   // a copy, as loaded from the file
        tick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
        assertEquals("off", prefs.getString("radio", null));

        int operatorsSeen = radio.xx;
        service.destroy();
        // END is the state ShadowMediaPlayer reports once the player has been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // A new users entry written after destroy, with the looper run, must leave radio.xx
        // unchanged.
        FirebaseDatabase.getInstance().getReference().child("users").push().setValue(new User("Later", "+21650000555"));
        idle();
        assertEquals(operatorsSeen, radio.xx);
    }

    /** Job 13: servicee's two buttons start and stop serviceradio. */
    @Test
    public void serviceScreenButtonsStartAndStopRadio() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;   // world-readable preferences refused
        ActivityController<servicee> screen = Robolectric.buildActivity(servicee.class).setup();
        ViewGroup root = screen.get().findViewById(android.R.id.content);
        // Buttons are found by their text from the demarrer and arreter string resources.
        button(root, app.getString(R.string.demarrer)).performClick();
        assertEquals(serviceradio.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        button(root, app.getString(R.string.arreter)).performClick();
        assertEquals(serviceradio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        screen.pause().stop().destroy();
    }

    /**
     * Depth-first search through all nested groups for the first Button whose text equals text. It
     * returns null when none matches, so the caller's performClick would then fail with a null
     * pointer.
     */
    private static View button(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return child;
            }
            View found = child instanceof ViewGroup ? button((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
