/*
 * Translates the metadata of one Camera2 capture into Exif attributes on a builder, and exposes
 * that capture's tag bundle and timestamp through the CaptureImageInfo interface. The held
 * CameraResult must be a CaptureResultWrapper, because populateExif, getTagBundle and getTimestamp
 * all cast to it and any other implementation fails with ClassCastException. populateExif reads
 * each key from the wrapped CaptureResult separately and writes an attribute only when that key is
 * present, so a sparse result just yields fewer attributes. Flash state goes through two mappings
 * before it becomes a Flash value, while the other keys are converted directly.
 */
package app.camera2;

import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.os.Build;

import java.util.concurrent.TimeUnit;

import camera2.CaptureResultWrapper;
import camera2.EnumOrdinals;

import core.CameraLog;
import core.CaptureImageInfo;

import exif.ExifAttributes;

import impl.CameraResult;
import impl.CaptureTagBundle;
import impl.FlashStateNames;

/**
 * Extract available Exif fields from Camera2 {@link CaptureResult}.
 */
public final class CaptureResultExifProvider implements CaptureImageInfo {

    public final CameraResult cameraResult;

    public CaptureResultExifProvider(CameraResult cameraResult) {
        this.cameraResult = cameraResult;
    }

    @Override
    public void populateExif(ExifAttributes.Builder builder) {
        CaptureResultWrapper result = (CaptureResultWrapper) this.cameraResult;

        // Flash state as a 1-based enum value; 1 means unknown.
        Integer flashState = result.captureResult.get(CaptureResult.FLASH_STATE);
        // Unavailable and charging map to 2, ready to 3, fired and partial to 4; a missing key
        // gives 1, and any other reported value is logged and also gives 1.
        int flashMode;
        if (flashState != null) {
            switch (flashState) {
                case CaptureResult.FLASH_STATE_UNAVAILABLE:
                case CaptureResult.FLASH_STATE_CHARGING:
                    flashMode = 2;
                    break;
                case CaptureResult.FLASH_STATE_READY:
                    flashMode = 3;
                    break;
                case CaptureResult.FLASH_STATE_FIRED:
                case CaptureResult.FLASH_STATE_PARTIAL:
                    flashMode = 4;
                    break;
                default:
                    CameraLog.debug("C2CameraCaptureResult", "Undefined flash state: " + flashState);
                    flashMode = 1;
                    break;
            }
        } else {
            flashMode = 1;
        }

        // A code of 1 writes neither Flash nor LightSource. Otherwise the code's ordinal selects
        // the Flash value, and an ordinal outside 1 to 3 is logged by name and skipped through the
        // -1 sentinel.
        if (flashMode != 1) {
            int exifFlashMode = EnumOrdinals.ordinal(flashMode);
            int exposureBit;
            switch (exifFlashMode) {
                case 1:
                    exposureBit = 0x20;
                    break;
                case 2:
                    exposureBit = 0x0;
                    break;
                case 3:
                    exposureBit = 0x1;
                    break;
                default:
                    CameraLog.warn("ExifData", "Unknown flash state: " + FlashStateNames.name(flashMode));
                    exposureBit = -1;
            }

            if (exposureBit != -1) {
                // Of the three Flash values only 0x1 has bit 0 set, so LightSource is written in
                // that case alone, before Flash itself.
                if ((exposureBit & 0x1) == 0x1) {
                    builder.setAttribute("LightSource", String.valueOf(4), builder.attributes);
                }
                builder.setAttribute("Flash", String.valueOf(exposureBit), builder.attributes);
            }
        }

        // Size comes from the sensor crop region, not the encoded output; a crop of 4000 by 3000
        // writes ImageWidth 4000 and ImageLength 3000.
        Rect cropRect = result.captureResult.get(CaptureResult.SCALER_CROP_REGION);
        if (cropRect != null) {
            builder.setAttribute("ImageWidth", String.valueOf(cropRect.width()), builder.attributes);
            builder.setAttribute("ImageLength", String.valueOf(cropRect.height()), builder.attributes);
        }

        Integer orientation = result.captureResult.get(CaptureResult.JPEG_ORIENTATION);
        if (orientation != null) {
            builder.setOrientationDegrees(orientation);
        }

        Long exposureTimeNs = result.captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        if (exposureTimeNs != null) {
            // Nanoseconds become seconds as a double, so 10,000,000 ns writes 0.01.
            builder.setAttribute("ExposureTime",
                    String.valueOf((double) exposureTimeNs / TimeUnit.SECONDS.toNanos(1)),
                    builder.attributes);
        }

        Float fNumber = result.captureResult.get(CaptureResult.LENS_APERTURE);
        if (fNumber != null) {
            builder.setAttribute("FNumber", String.valueOf(fNumber), builder.attributes);
        }

        Integer sensitivity = result.captureResult.get(CaptureResult.SENSOR_SENSITIVITY);
        if (sensitivity != null) {
            int finalSensitivity = sensitivity;
            // The boost key is read only on API 24 and above; below that the raw sensor
            // sensitivity is written unscaled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Integer postRawSensitivityBoost = result.captureResult.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST);
                if (postRawSensitivityBoost != null) {
                    // A boost of 100 means 1x. The scaled result is truncated to an int, so with
                    // ISO 400, 150 gives 600 and 250 gives 1000.
                    finalSensitivity = (int) (finalSensitivity * (postRawSensitivityBoost / 100f));
                }
            }
            // The type is written whenever sensitivity is present, and the value is capped at
            // 65535 so a boosted ISO never exceeds that bound.
            builder.setAttribute("SensitivityType", String.valueOf(3),
                    builder.attributes);
            builder.setAttribute("PhotographicSensitivity",
                    String.valueOf(Math.min(0xFFFF, finalSensitivity)),
                    builder.attributes);
        }

        Float focalLength = result.captureResult.get(CaptureResult.LENS_FOCAL_LENGTH);
        if (focalLength != null) {
            // Written as a rational over 1000 with the remainder truncated, so 5.0 mm becomes
            // 5000/1000.
            builder.setAttribute("FocalLength",
                    (long) (focalLength * 1000) + "/" + 1000,
                    builder.attributes);
        }

        Integer awbMode = result.captureResult.get(CaptureResult.CONTROL_AWB_MODE);
        if (awbMode != null) {
            // A mode other than OFF looks up ordinal 1 and OFF looks up 2; an ordinal of 0 writes
            // 0, 1 writes 1, and any other leaves the value null when it is set.
            int mode = EnumOrdinals.ordinal(awbMode != CaptureResult.CONTROL_AWB_MODE_OFF ? 1 : 2);
            String value = null;
            switch (mode) {
                case 0:
                    value = String.valueOf(0);
                    break;
                case 1:
                    value = String.valueOf(1);
                    break;
            }
            builder.setAttribute("WhiteBalance", value, builder.attributes);
        }
    }

    @Override
    public CaptureTagBundle getTagBundle() {
        return ((CaptureResultWrapper) cameraResult).tags;
    }

    @Override
    public long getTimestamp() {
        return ((CaptureResultWrapper) cameraResult).getTimestamp();
    }

    @Override
    public int getRotationDegrees() {
        // Always 0; orientation reaches the Exif builder from JPEG_ORIENTATION in populateExif
        // instead.
        return 0;
    }
}
