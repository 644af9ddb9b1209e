package h4;

import com.google.zxing.EncodeHintType;

// zxing's EncodeHintType under its short name.
public enum g_2 {
    MARGIN(EncodeHintType.MARGIN);

    public final EncodeHintType a;

    g_2(EncodeHintType type) {
        this.a = type;
    }
}
