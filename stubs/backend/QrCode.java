// Stand-in for the image service behind the app's team-code QR pictures and mini-app icons, which
// can't be had here: QR codes are encoded by ZXing (served) and written as PNGs with javax.imageio;
// an icon is a plain solid square whose colour comes from its name.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class QrCode {

    static byte[] png(String text, int scale) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
            int w = m.getWidth() * scale, h = m.getHeight() * scale;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, m.get(x / scale, y / scale) ? 0 : 0xFFFFFF);
            return write(img);
        } catch (WriterException e) { throw new IllegalArgumentException(e); }
    }

    static byte[] icon(String name) {
        int color = java.awt.Color.HSBtoRGB((name.hashCode() & 0xFF) / 255f, 0.55f, 0.85f);
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, color);
        return write(img);
    }

    private static byte[] write(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
