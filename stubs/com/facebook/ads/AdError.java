package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad service (not rebuilt): a load error; the stand-in never reports one. */
public class AdError {
}
