/*
 * Robolectric tests for the motion alarm, run once as the screen capteur and once as the
 * background capteur_service. setUp registers a shadow accelerometer and the two raw sounds. read
 * pushes one accelerometer event to every registered listener, and wait lets real time pass before
 * draining the main looper. Each test holds the device still for about five seconds so the alarm
 * arms, then sends 0 followed by 5 on the x axis to trigger it. Finally it destroys the component
 * and checks that its thread t ends within one second.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MotionAlarmTest {
    /**
     * Set again before each test by setUp, so no test sees sensor state left over from another.
     */
    private Application app;
    private SensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The sensor must be added to the shadow SensorManager; otherwise capteur cannot find an
        // accelerometer, and sent events reach no listener.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // ShadowMediaPlayer needs media info for a data source before it can prepare it. Each
        // sound is registered under its android.resource URI with a duration of 200 ms and no
        // preparation delay.
        for (int sound : new int[] {R.raw.beep, R.raw.soundalarm}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
    }

    /**
     * Only x varies between calls; y stays 0 and z holds 9.8 for gravity. A test therefore
     * controls the change between two readings purely through x.
     */
    private void read(float x) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, 0f, 9.8f}).build());
    }

    /**
     * The order matters. The sleep lets the polling thread run in real time, and idle then
     * executes everything that thread posted to the main looper; without idle, text and player
     * changes would not be visible yet.
     */
    private void wait(int ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 14: still ~4.5 s arms the screen ("on"); a move then beeps and says so. */
    @Test
    public void stillArmsThenMoveBeeps() throws Exception {
        ActivityController<capteur> screen = Robolectric.buildActivity(capteur.class).setup();
        capteur alarm = screen.get();
        TextView state = alarm.findViewById(R.id.textView7);
        // After 1 s of stillness the state is still empty; only after 5 s in total does it read
        // "on".
        read(0f);
        wait(1000);
        assertEquals("", state.getText().toString());
        wait(4000);
        assertEquals("on", state.getText().toString());

        // A still reading followed by x = 5 makes a jump of 5 between consecutive readings, which
        // is what sets the alarm off.
        read(0f);
        read(5f);
        wait(400);
        assertEquals("il y une Mouvement", state.getText().toString());
        assertTrue(alarm.mediaPlayer.isPlaying());

        // The full pause, stop, destroy sequence must end the thread; join waits at most 1 s
        // before the liveness check.
        screen.pause().stop().destroy();
        alarm.t.join(1000);
        assertFalse(alarm.t.isAlive());
    }

    /** Job 15: in the background, arming brings the service to the foreground and every move sounds the alarm. */
    @Test
    public void serviceArmsInForegroundAndAlarmsOnEachMove() throws Exception {
        // The service is started twice, with start ids 1 and 2. It must keep the thread created by
        // the first start rather than open a second one.
        ServiceController<capteur_service> controller =
                Robolectric.buildService(capteur_service.class).create().startCommand(0, 1);
        capteur_service service = controller.get();
        Thread polling = service.t;
        controller.startCommand(0, 2);   // started again: still the one thread
        assertSame(polling, service.t);
        read(0f);
        wait(1000);
        // Before arming there is no foreground notification; arming is what produces the one
        // titled "radar".
        assertNull(shadowOf(service).getLastForegroundNotification());
        wait(4000);
        assertEquals("radar", shadowOf(service).getLastForegroundNotification().extras.getCharSequence("android.title").toString());
        assertFalse(service.mediaPlayer.isPlaying());

        read(0f);
        read(5f);
        wait(400);
        assertTrue(service.mediaPlayer.isPlaying());
        // A second 5 right after the first is no change, so nothing new is triggered. idleFor
        // advances the looper by 1 s, past the 200 ms sound, so the player has stopped.
        read(5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(service.mediaPlayer.isPlaying());

        // Going from 5 to -5 is a change of 10, so the alarm sounds again; the assertion checks
        // that each move alarms, not only the first.
        read(-5f);
        wait(400);
        assertTrue(service.mediaPlayer.isPlaying());

        // Destroying the service must end the same polling thread that was captured right after
        // the first start.
        controller.destroy();
        polling.join(1000);
        assertFalse(polling.isAlive());
    }
}
