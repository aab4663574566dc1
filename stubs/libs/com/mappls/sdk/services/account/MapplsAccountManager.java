// Plain stand-in (stubs/libs, map SDK): keeps the map service keys and client credentials it is given.
package com.mappls.sdk.services.account;

public final class MapplsAccountManager {

    private static final MapplsAccountManager INSTANCE = new MapplsAccountManager();

    private String restAPIKey;
    private String mapSDKKey;
    private String atlasClientId;
    private String atlasClientSecret;

    private MapplsAccountManager() {
    }

    public static MapplsAccountManager getInstance() {
        return INSTANCE;
    }

    public void setRestAPIKey(String key) {
        restAPIKey = key;
    }

    public void setMapSDKKey(String key) {
        mapSDKKey = key;
    }

    public void setAtlasClientId(String id) {
        atlasClientId = id;
    }

    public void setAtlasClientSecret(String secret) {
        atlasClientSecret = secret;
    }
}
