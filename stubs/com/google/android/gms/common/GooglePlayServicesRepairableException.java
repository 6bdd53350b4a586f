/* Stand-in for Google Play services (not served here): only the members the game calls. */
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
  public GooglePlayServicesRepairableException(String message) {
    super(message);
  }
}
