/* Stand-in for Google Play services (not served here): only the members the game calls. */
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

/** Here there is no Play services provider to install: the platform's own security provider stays. */
public class ProviderInstaller {
  /**
   * Never throws; the real one can, without Play services.
   */
  public static void installIfNeeded(Context context)
      throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {}
}
