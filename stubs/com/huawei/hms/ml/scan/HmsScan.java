/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScan (Huawei ScanKit): ScanKit is only on Huawei's own
 * Maven repository and needs HMS Core at run time. Written from the one caller
 * (app/coroutines/QrcodeDecodeFlow.kt reads originalValue); the scan-type constants are for
 * HmsScanAnalyzerOptions.Creator.setHmsScanTypes.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {

    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    /** The decoded text. */
    public String getOriginalValue() {
        return originalValue;
    }
}
