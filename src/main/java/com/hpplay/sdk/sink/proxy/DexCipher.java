package com.hpplay.sdk.sink.proxy;

/** The module loader's work buffer for the packed dex, from an offset. */
public class DexCipher {
    private final byte[] buffer;
    private final int offset;

    public DexCipher(byte[] buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }
}
