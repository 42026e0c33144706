/*
 * Encodes a string as a QR code sized to an ImageView's current width and height and returns it as
 * an opaque black-on-white ARGB_8888 bitmap, which the caller then displays. The text is encoded
 * as UTF-8 with no quiet-zone margin. Each set module in the matrix becomes a black pixel and
 * every other pixel becomes white.
 */
package com.dorronix.manmachine.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZxingCodeUtils {

    /**
     * Returns null for a null or empty string, or when encoding throws WriterException. The size
     * comes from the view's current width and height, so call it after the view has been measured.
     */
    public  static Bitmap createQRcodeImage(String string, ImageView imageView) {
        // 获取图片的宽和高
        int w = imageView.getWidth();
        int h = imageView.getHeight();
        // 将字符串转换成二维码
        if (string != null && !"".equals(string) && string.length() >= 1) {
            try {
                Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
                // 字符转码格式设置
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // 白边边距
                hst.put(EncodeHintType.MARGIN, 0);
                // 生成二维码
                QRCodeWriter writer = new QRCodeWriter();
                // QRCodeWriter scales the module grid to at least w by h, so matrix.get(x, y) can
                // be read for every pixel the loops below visit.
                BitMatrix matrix = writer.encode(string,BarcodeFormat.QR_CODE, w, h, hst);
                // 转换二维码生成像素数组
                int[] pixels = new int[w * h];
                // Pixels are filled row by row at index y * w + x. For example, with w = 200 the
                // point (5, 2) goes to index 405.
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        if (matrix.get(x, y)) {
                            // 0xFF000000为透明度和RGB值，转换成黑色
                            pixels[y * w + x] = 0xff000000;
                        } else {
                            // 0xFFFFFFFF为白色
                            pixels[y * w + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                // The stride w matches that row layout, so each row of the array becomes one row
                // of the bitmap.
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
