/*
 * Holds one choice of GS1-128 composite component, null until assigned.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * GS1-128 composite settings.
 */
public class CompositeGs1_128 {

    public enum Type {
        CC_AB, CC_C, CC_ABC
    }

    public Type type;
}
