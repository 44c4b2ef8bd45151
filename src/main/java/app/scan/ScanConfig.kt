package app.scan

import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

object ScanConfig {
    /**
     * The app reads QR codes only.
     */
    val analyzerOptions: HmsScanAnalyzerOptions =
        HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create()
}
