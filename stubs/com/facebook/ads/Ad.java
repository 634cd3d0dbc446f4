package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad service (not rebuilt): an ad. */
public interface Ad {
}
