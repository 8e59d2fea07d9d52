/*
 * All seven fields are final and set once by the constructor. Its parameters follow the field
 * order, so callers pass userToken first and userVersionName last, and because every parameter is
 * a String the compiler cannot catch a swap.
 */
package model;

/**
 * Device and user values sent with the app's calls to the site.
 */
public class AppParams {
    public final String userToken;
    public final String deviceToken;
    public final String deviceId;
    public final String deviceOs;
    public final String deviceOsVersion;
    public final String serviceType;
    public final String userVersionName;

    public AppParams(String userToken, String deviceToken, String deviceId, String deviceOs, String deviceOsVersion, String serviceType, String userVersionName) {
        this.userToken = userToken;
        this.deviceToken = deviceToken;
        this.deviceId = deviceId;
        this.deviceOs = deviceOs;
        this.deviceOsVersion = deviceOsVersion;
        this.serviceType = serviceType;
        this.userVersionName = userVersionName;
    }
}
