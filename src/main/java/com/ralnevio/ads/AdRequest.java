package com.ralnevio.ads;

/**
 * A request for an ad; the placement and publisher ids given to the ad are what it carries.
 */
public class AdRequest {
}
