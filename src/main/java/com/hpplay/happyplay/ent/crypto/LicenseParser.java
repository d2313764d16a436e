package com.hpplay.happyplay.ent.crypto;

import java.nio.ByteBuffer;

/** Reads a licence in order: a big-endian length, that many data bytes, then the seed. */
public class LicenseParser {
    private final ByteBuffer buffer;

    public LicenseParser(byte[] licence) {
        buffer = ByteBuffer.wrap(licence);
    }

    public int readLength() {
        return buffer.getInt();
    }

    public byte[] readBytes(int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    /** The rest of the licence. */
    public String readSeed() {
        return new String(readBytes(buffer.remaining()));
    }
}
