/*
 * Reads a recharge code off the camera feed and dials it. onCreate loads the USSD prefix, expected
 * digit count and label texts from the preferences. If the camera permission is already granted it
 * builds the camera source; otherwise it asks for it, and the camera is built once the answer
 * comes back. The recognizer's processor runs for each batch of detected text blocks. It hands the
 * first matching code to the UI thread, which shows it, saves it and makes the label clickable.
 * onResume starts the camera, onPause stops it and onDestroy releases it.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.IOException;

/**
 * Scans a recharge card with the camera. A text block holding as many digits as the operator's
 * code_recharge_longueur is taken as the card's code; it is shown, saved through detecteur, and a
 * tap on it dials code_recharge_ussd + code + "#".
 */
public class OcrCaptureActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * This matches the file name used by MainActivity and StorageActivity, so the codes read here
     * come from the same store.
     */
    public static final String PREFS_NAME = "mypreference";
    /**
     * Each request code tells apart the answers for camera and call permission. Only the camera
     * code is acted on in onRequestPermissionsResult.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    private CameraSource cameraSource;
    private TextRecognizer textRecognizer;
    private SurfaceView surfaceView;
    TextView tvcode;
    SharedPreferences.Editor editor;
    /**
     * These are read once in onCreate. code_recharge_longueur stays a string and is compared as
     * text against the digit count.
     */
    String code_recharge_ussd, code_recharge_longueur, code_ocr_txt;
    /**
     * Written only on the UI thread inside the Runnable, and read by onClick.
     */
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocr_capture);

        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = pref.edit();
        // With the empty default for code_recharge_longueur, no block can ever match, because
        // String.valueOf of a length is never an empty string.
        code_recharge_ussd = pref.getString("code_recharge_ussd", "");
        code_recharge_longueur = pref.getString("code_recharge_longueur", "");
        code_ocr_txt = pref.getString("code_ocr_txt", "");

        surfaceView = (SurfaceView) findViewById(R.id.surfaceocr);
        tvcode = (TextView) findViewById(R.id.codeocr);
        TextView tvaide = (TextView) findViewById(R.id.aideocr);
        tvaide.setText(pref.getString("aide_ocr_txt", ""));

        // When the permission is already held, the source is built here and started by the
        // onResume that follows onCreate.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            // The request is asynchronous and cameraSource stays null meanwhile, so
            // startCameraSource does nothing until the answer arrives.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
        }
    }

    private void createCameraSource() {
        textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
        textRecognizer.setProcessor(new Detector.Processor<TextBlock>() {
            @Override
            public void receiveDetections(Detector.Detections<TextBlock> detections) {
                // A SparseArray is walked by index with valueAt; its keys are not positions.
                SparseArray<TextBlock> items = detections.getDetectedItems();
                for (int i = 0; i < items.size(); i++) {
                    // Only the digits count; a block with another number of digits is not a card code.
                    final String chiffres = items.valueAt(i).getValue().replaceAll("[^0-9]", "");
                    // For example, with a length of "14", a block reading "1234 5678-9012 34"
                    // strips to "12345678901234". Its 14 digits give "14", which equals the
                    // setting, so the block is taken.
                    if (String.valueOf(chiffres.length()).equals(code_recharge_longueur)) {
                        // Detections arrive off the main thread. The views and the code field are
                        // touched only inside runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                code = chiffres;
                                tvcode.setText(code_ocr_txt + code);
                                // The TextView gets this activity as its click listener only here,
                                // after code has been set.
                                tvcode.setOnClickListener(OcrCaptureActivity.this);
                                detecteur d = new detecteur(code);
                                d.editor = editor;
                                d.save();
                            }
                        });
                        // Only the first matching block of a batch is used. A later batch can
                        // still match and replace code.
                        return;
                    }
                }
            }

            @Override
            public void release() {
            }
        });
        // The CameraSource feeds each frame to textRecognizer, which calls the processor set
        // above.
        cameraSource = new CameraSource.Builder(getApplicationContext(), textRecognizer).build();
    }

    private void startCameraSource() {
        if (cameraSource != null) {
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                // If the camera cannot open on this surface, the source is released and nulled.
                // The null checks in onResume, onPause and onDestroy then skip it.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and again after every pause, restarting a source that onPause
        // stopped.
        startCameraSource();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraSource != null) {
            // stop() keeps the source reusable for the next onResume. Only onDestroy releases it.
            cameraSource.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
            textRecognizer.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == RC_HANDLE_CAMERA_PERM) {
            // grantResults is empty when the request was interrupted, so the length is checked
            // before indexing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The source is built and started here instead of waiting for a later onResume.
                createCameraSource();
                startCameraSource();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.codeocr) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                // "#" is sent as %23; a raw "#" would end the tel: URI as a fragment.
                String d = code_recharge_ussd + code + Uri.encode("#");
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + d)));
            } else {
                // The answer to this request is not handled, so after granting the permission the
                // user has to tap the code again to dial.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        }
    }
}
