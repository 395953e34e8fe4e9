// Replacement for the SDK bridge's SDK types.
package com.chillyroomsdk.sdkbridge.config;

public enum AndroidSdkType {
    XiaoMiAd
}
