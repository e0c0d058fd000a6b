// Stand-in for Mobile Vision's Detector: turns what the camera sees into items for its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.List;

public abstract class Detector<T> {
    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    public void release() {
        if (processor != null) {
            processor.release();
        }
    }

    /** Builds this detector's items from the text lines of one camera frame. */
    protected abstract SparseArray<T> detect(List<String> lines);

    void receiveFrame(List<String> lines) {
        if (processor != null) {
            processor.receiveDetections(new Detections<T>(detect(lines)));
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
