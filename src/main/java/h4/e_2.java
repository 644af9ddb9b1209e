package h4;

import com.google.zxing.DecodeHintType;

// zxing's DecodeHintType under its short name.
public enum e_2 {
    POSSIBLE_FORMATS(DecodeHintType.POSSIBLE_FORMATS);

    public final DecodeHintType a;

    e_2(DecodeHintType type) {
        this.a = type;
    }
}
