/* Stand-in for the AnyThink ad SDK (see core.api.ATSDK): what a splash dismissal adds; the adapter reads none of it. */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
