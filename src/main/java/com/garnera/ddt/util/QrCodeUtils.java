/*
 * Encodes a string as a square QR code with ZXing and paints it into a bitmap, drawing only the
 * dark modules.
 */
package com.garnera.ddt.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QrCodeUtils {

    public static Bitmap createQrBitmap(String url, int widthAndHeight) throws WriterException {
        Hashtable<EncodeHintType, String> hashtable = new Hashtable<>();
        // UTF-8 lets non-ASCII text be encoded, and a margin of 1 keeps a one-module quiet zone
        // around the code.
        hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hashtable.put(EncodeHintType.MARGIN, "1");
        BitMatrix matrix = new MultiFormatWriter().encode(url,
                BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hashtable);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Log.e("TAG", "width: " + width + " height: " + height);
        //二维矩阵转为一维像素数组,也就是一直横着排了
        int halfW = width / 2;
        int halfH = height / 2;
        // Cells start as 0, which in ARGB_8888 is fully transparent, so only set modules turn
        // black and the background shows through. The index y * width + x lays the matrix out row
        // by row.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
