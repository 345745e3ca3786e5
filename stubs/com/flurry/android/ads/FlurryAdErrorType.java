/*
 * Stand-in for the Flurry ad error type. The banner stand-in reports no errors.
 */
package com.flurry.android.ads;

public enum FlurryAdErrorType {
}
