package m4;

import com.google.zxing.common.BitMatrix;

// zxing's BitMatrix: d width, e height, b(x, y) whether the module is set.
public final class b_2 {
    public final BitMatrix a;
    public final int d;
    public final int e;

    public b_2(BitMatrix matrix) {
        this.a = matrix;
        this.d = matrix.getWidth();
        this.e = matrix.getHeight();
    }

    public final boolean b(int x, int y) {
        return a.get(x, y);
    }
}
