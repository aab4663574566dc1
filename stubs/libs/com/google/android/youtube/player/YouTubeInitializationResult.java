// Plain stand-in (stubs/libs, video player): why a player could not start.
package com.google.android.youtube.player;

/**
 * The library's enum has more results.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
