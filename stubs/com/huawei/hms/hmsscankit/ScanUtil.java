/*
 * Stand-in for com.huawei.hms.hmsscankit.ScanUtil (Huawei ScanKit): ScanKit is only on Huawei's
 * own Maven repository and needs HMS Core at run time. Only decodeWithBitmap, as called by
 * app/coroutines/QrcodeDecodeFlow.kt; it hands the bitmap's pixels to ZXing (TRY_HARDER).
 */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ScanUtil {

    /** Returns the code found in the bitmap, or an empty array for a null bitmap or no code. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return new HmsScan[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (qrCodeOnly(options)) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, List.of(BarcodeFormat.QR_CODE));
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        BinaryBitmap[] attempts = {
                new BinaryBitmap(new HybridBinarizer(source)),
                new BinaryBitmap(new GlobalHistogramBinarizer(source))
        };
        for (BinaryBitmap binaryBitmap : attempts) {
            try {
                Result result = reader.decodeWithState(binaryBitmap);
                return new HmsScan[]{new HmsScan(result.getText())};
            } catch (ReaderException e) {
                reader.reset();
            }
        }
        return new HmsScan[0];
    }

    private static boolean qrCodeOnly(HmsScanAnalyzerOptions options) {
        if (options == null || options.scanTypes.length == 0) {
            return false;
        }
        for (int type : options.scanTypes) {
            if (type != HmsScan.QRCODE_SCAN_TYPE) {
                return false;
            }
        }
        return true;
    }
}
