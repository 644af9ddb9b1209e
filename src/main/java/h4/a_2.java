package h4;

import com.google.zxing.BarcodeFormat;

// zxing's BarcodeFormat under its short name.
public enum a_2 {
    QR_CODE(BarcodeFormat.QR_CODE);

    public final BarcodeFormat a;

    a_2(BarcodeFormat format) {
        this.a = format;
    }
}
