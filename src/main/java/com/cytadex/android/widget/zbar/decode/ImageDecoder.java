/*
 * Both bitmap methods restrict zxing to a set of formats, either QR only or the common
 * one-dimensional bar codes. They copy the bitmap's pixels into an RGBLuminanceSource and hand it
 * to the static decode, which the camera path also calls directly. A null result means no code was
 * found.
 */
package com.cytadex.android.widget.zbar.decode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Reads a QR code or a bar code from a picture or a preview frame through zxing.
 */
public class ImageDecoder {
    /**
     * The mode names what the caller looks for; both methods stay available whatever it is.
     */
    public ImageDecoder(int decodeMode) {
    }

    public String decodeQrCode(Bitmap bitmap) {
        return decode(bitmap, EnumSet.of(BarcodeFormat.QR_CODE));
    }

    public String decodeBarcode(Bitmap bitmap) {
        return decode(bitmap, EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODABAR, BarcodeFormat.ITF));
    }

    private String decode(Bitmap bitmap, EnumSet<BarcodeFormat> formats) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel in row order: a 640x480 bitmap needs 307200 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels), formats);
    }

    public static String decode(LuminanceSource source, EnumSet<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // TRY_HARDER spends more time per image in exchange for finding harder codes.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            // ReaderException covers not-found, checksum and format failures; each becomes null.
            return null;
        }
    }
}
