package h4;

import com.google.zxing.BinaryBitmap;

// zxing's BinaryBitmap.
public final class c_2 {
    public final BinaryBitmap a;

    public c_2(m4.f_2 binarizer) {
        this.a = new BinaryBitmap(binarizer.a);
    }
}
