/*
 * Stand-in for Millennial Media's ad type, as request listeners receive it.
 */
package com.millennialmedia.android;

public interface MMAd {
}
