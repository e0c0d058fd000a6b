/*
 * Robolectric tests for scanning a recharge card in OcrCaptureActivity. scan stores the recharge
 * settings and writes a fake card text to a temporary file. It points the system property
 * camera.text at that file, starts the activity and polls the codeocr view until it shows text.
 * tearDown destroys the activity and clears the property so later tests read no card. The granted
 * or denied camera permission decides whether the code is read, shown, saved and dialed.
 */
package proj.scannn.android.gms.samples.vision.tt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 18: scan a recharge card and dial its code. */
@RunWith(RobolectricTestRunner.class)
public class OcrTest {
    /**
     * This is the same "mypreference" file the app reads, opened in mode 0 (private), so values
     * written here reach the activity.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("mypreference", 0);
    private ActivityController<OcrCaptureActivity> controller;

    private OcrCaptureActivity scan(String... cameraPermission) throws Exception {
        // The code line holds 14 digits, matching code_recharge_longueur "14". "*101*" becomes the
        // dial prefix, and "Code : " the label put in front of the shown code. commit writes
        // synchronously, so the values are stored before the activity starts.
        prefs.edit().putString("code_recharge_longueur", "14").putString("code_recharge_ussd", "*101*")
                .putString("code_ocr_txt", "Code : ").putString("aide_ocr_txt", "Visez la carte").commit();
        File card = File.createTempFile("card", ".txt");
        card.deleteOnExit();
        // The serial line (8 digits) comes first and must be ignored; only digits count in the code line.
        Files.write(card.toPath(), "SERIE 0012 3456\nCode: 1234 5678 9012 34\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("camera.text", card.getPath());
        controller = Robolectric.buildActivity(OcrCaptureActivity.class).setup();
        TextView tv = controller.get().findViewById(R.id.codeocr);
        // This waits at most 3 s (30 rounds of 100 ms) and stops as soon as text appears. Without
        // camera permission it runs all 30 rounds and the view stays empty.
        for (int i = 0; i < 30 && tv.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller.get();
    }

    @After
    public void tearDown() {
        // controller stays null if scan failed before building the activity, hence the guard.
        if (controller != null) controller.pause().stop().destroy();
        System.clearProperty("camera.text");
    }

    @Test
    public void cardCodeIsShownSavedAndDialed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        OcrCaptureActivity a = scan();
        TextView tv = a.findViewById(R.id.codeocr);
        // The spaces in "1234 5678 9012 34" are dropped, giving the 14 digits behind the label.
        assertEquals("Code : 12345678901234", tv.getText().toString());
        assertEquals("12345678901234", prefs.getString("codedetect", null));

        tv.performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed value is prefix, code and "#"; the "#" appears encoded as %23 in the tel URI.
        assertEquals("tel:*101*12345678901234%23", call.getData().toString());
    }

    @Test
    public void withoutCameraOnlyThePermissionIsAsked() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        OcrCaptureActivity a = scan();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        // The activity asks for the camera alone, with request code 2, and reads or stores nothing
        // until it is granted.
        assertEquals(2, req.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, req.requestedPermissions);
        assertEquals("", ((TextView) a.findViewById(R.id.codeocr)).getText().toString());
        assertNull(prefs.getString("codedetect", null));
    }
}
