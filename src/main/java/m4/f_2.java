package m4;

import com.google.zxing.common.HybridBinarizer;

// zxing's HybridBinarizer over a luminance source.
public final class f_2 {
    public final HybridBinarizer a;

    public f_2(h4.l_2 source) {
        this.a = new HybridBinarizer(source.a);
    }
}
