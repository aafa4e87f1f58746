package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Which GS1 forms of a 2D code are read. Sent to the service as getValue(), a bit flag.
 */
public enum Gs1Type {
    /**
     * 1 and 2 are separate bits, and BOTH is their union: 1 | 2 = 3.
     */
    NON_GS1(1),
    GS1(2),
    BOTH(3);

    private final int value;

    Gs1Type(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
