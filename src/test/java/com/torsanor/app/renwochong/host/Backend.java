package com.torsanor.app.renwochong.host;

import gateway.Gateway;

/**
 * The backend stand-in for the tests: started once, in-process on a free port, with the app
 * pointed at it (rwc.api.base, read by http.URLUtils); each test starts again from the seed.
 */
public final class Backend {
    private static Gateway gateway;

    private Backend() {
    }

    public static synchronized Gateway start() {
        try {
            if (gateway == null) {
                gateway = Gateway.start(0);
                System.setProperty("rwc.api.base", gateway.baseUrl());
            } else {
                gateway.reset();
            }
            return gateway;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
