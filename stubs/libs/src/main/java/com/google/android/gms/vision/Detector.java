// Stand-in for Play-services vision's Detector: hands what it detects to its Processor. There is
// no camera or on-device model here; detections come only from BarcodeDetector.detectForTest.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public synchronized void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Releases the processor; a later setProcessor attaches one again. */
    public synchronized void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    protected void deliver(SparseArray<T> items) {
        Processor<T> target;
        synchronized (this) {
            target = processor;
        }
        if (target != null) {
            target.receiveDetections(new Detections<>(items));
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
