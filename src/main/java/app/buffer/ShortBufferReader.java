package app.buffer;

import java.nio.ByteBuffer;

import app.capture.SingletonHolder;

/**
 * Reads shorts from a buffer relative to a base offset, returning 0 at or beyond the limit.
 */
public class ShortBufferReader {
    public ByteBuffer buffer;

    public int baseOffset;

    public int stride;

    public int limit;

    public ShortBufferReader() {
        if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new SingletonHolder();
        }
    }

    /**
     * coord is relative to baseOffset: with baseOffset 8 and coord 2, bytes 10 and 11 are read. A
     * coord at or above limit gives 0 without touching the buffer.
     */
    public final int getShortAt(int coord) {
        return (coord < limit) ? buffer.getShort(baseOffset + coord) : 0;
    }
}
