// Stand-in for the Facebook Audience Network SDK (an ad service): contacts no network.
package com.facebook.ads;

public interface Ad {
}
