// Stand-in for Xiaomi's ad mediation SDK: its settings, which the stand-in's init does not read.
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {

    public static class Builder {

        public Builder setDebug(boolean debug) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}
