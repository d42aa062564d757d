/*
 * Stand-in for Millennial Media's ad request: the game sends a plain one, with no targeting.
 */
package com.millennialmedia.android;

public class MMRequest {
}
