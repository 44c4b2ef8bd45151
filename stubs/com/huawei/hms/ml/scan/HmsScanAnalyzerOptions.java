/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScanAnalyzerOptions (Huawei ScanKit, see HmsScan): only
 * passed to ScanUtil.decodeWithBitmap via app.scan.ScanConfig.analyzerOptions. Holds the scan
 * types to look for; no types, or ALL_SCAN_TYPE among them, means every format.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final int[] scanTypes;

    private HmsScanAnalyzerOptions(int[] scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {
        private int[] scanTypes = new int[0];

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            scanTypes = new int[moreTypes.length + 1];
            scanTypes[0] = type;
            System.arraycopy(moreTypes, 0, scanTypes, 1, moreTypes.length);
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes.clone());
        }
    }
}
