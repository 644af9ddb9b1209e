package h4;

import com.google.zxing.PlanarYUVLuminanceSource;

// zxing's PlanarYUVLuminanceSource: the luminance of a camera frame, cropped.
public final class l_2 {
    public final PlanarYUVLuminanceSource a;

    public l_2(byte[] yuv, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        this.a = new PlanarYUVLuminanceSource(yuv, dataWidth, dataHeight, left, top, width, height, false);
    }
}
