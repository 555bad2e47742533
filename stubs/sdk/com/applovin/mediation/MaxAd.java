// A plain stand-in for the AppLovin ad SDK, which no registry here serves. A blank ad.
package com.applovin.mediation;

public class MaxAd {
}
