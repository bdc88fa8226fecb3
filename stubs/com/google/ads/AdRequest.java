/* Stand-in for the AdMob ad service's ad request; reaches no network. */
package com.google.ads;

public class AdRequest
{
}
