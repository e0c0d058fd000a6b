// Stand-in for Mobile Vision's CameraSource: every 500 ms it hands its detector, as one frame, the
// non-empty lines of the text file named by the system property "camera.text".
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class CameraSource {
    private final Detector<?> detector;
    private Thread thread;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /**
     * Ignores the holder and opens no camera, unlike the library; frames come from the camera.text
     * file on a daemon thread, and a second start while running does nothing.
     */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (thread != null) {
            return this;
        }
        thread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    List<String> lines = frame();
                    if (isInterrupted()) {
                        return;
                    }
                    detector.receiveFrame(lines);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    /** Returns once no more frames will be delivered. */
    public void stop() {
        if (thread != null) {
            // Interrupting ends the loop at its sleep or at the check after the file read, so the
            // join cannot wait for more than one frame.
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    public void release() {
        stop();
    }

    // A missing property or file means nothing is in front of the camera.
    private static List<String> frame() {
        List<String> lines = new ArrayList<>();
        String name = System.getProperty("camera.text");
        if (name == null) {
            return lines;
        }
        try {
            for (String line : Files.readAllLines(Paths.get(name), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            lines.clear();
        }
        return lines;
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
