// Stand-in for the vivo ad SDK's error of a banner or interstitial.
package com.vivo.mobilead.model;

public class VivoAdError {
}
