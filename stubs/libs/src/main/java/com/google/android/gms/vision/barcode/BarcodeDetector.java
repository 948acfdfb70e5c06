// Stand-in for Play-services vision's BarcodeDetector. There is no camera or model here: a test
// "scans" barcodes with detectForTest, which hands them to the processor of the detector built
// last, on the calling thread.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;
import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode> {
    private static volatile BarcodeDetector lastBuilt;

    private BarcodeDetector() {
    }

    /** Test hook: the last built detector detects these barcodes (ignored if none was built). */
    public static void detectForTest(Barcode... barcodes) {
        BarcodeDetector detector = lastBuilt;
        if (detector == null) {
            return;
        }
        SparseArray<Barcode> items = new SparseArray<>();
        for (int i = 0; i < barcodes.length; i++) {
            items.put(i, barcodes[i]);
        }
        detector.deliver(items);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            BarcodeDetector detector = new BarcodeDetector();
            lastBuilt = detector;
            return detector;
        }
    }
}
