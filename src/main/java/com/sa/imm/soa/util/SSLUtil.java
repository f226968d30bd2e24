/*
 * Sets JVM-wide TLS system properties once from ssl.properties: when ssl.use is true it points the
 * javax.net.ssl key and trust stores at configured files and installs a hostname verifier that
 * warns on mismatch. setCert creates the instance and loads settings on its first call only.
 */
package com.sa.imm.soa.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class SSLUtil
{
    private static final String propertyFile = "ssl.properties";

    private void loadProperty()
    {
        PropertiesManager prop = PropertiesManager.getInstance(propertyFile);
        // Boolean.valueOf gives false unless the value is "true" in any case, so a missing key
        // disables all configuration.
        boolean use = Boolean.valueOf(prop.getProperty("ssl.use")).booleanValue();
        if (use)
        {
            String keyStore = prop.getProperty("ssl.keyStore");
            String keyStorePassword = prop.getProperty("ssl.keyStorePassword");
            String keyStoreType = prop.getProperty("ssl.keyStoreType");
            String trustStore = prop.getProperty("ssl.trustStore");
            String trustStorePassword = prop.getProperty("ssl.trustStorePassword");
            // Store paths are prefixed with catalina.home when set, otherwise used as given.
            String home = System.getProperty("catalina.home");
            if (home == null) home = "";
            // Key store settings need all three values; the trust store properties are set
            // regardless.
            if (keyStore != null && keyStorePassword != null && keyStoreType != null) {
                System.setProperty("javax.net.ssl.keyStore", home + keyStore);
                System.setProperty("javax.net.ssl.keyStorePassword", keyStorePassword);
                System.setProperty("javax.net.ssl.keyStoreType", keyStoreType);
            }
            System.setProperty("javax.net.ssl.trustStore", home + trustStore);
            System.setProperty("javax.net.ssl.trustStorePassword", trustStorePassword);

            // report hostname verification error
            final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            HostnameVerifier hv =
                new HostnameVerifier() {
                public boolean verify(String urlHostName, SSLSession session) {
                    // Delegates to the previous default verifier, so acceptance is unchanged and
                    // only a warning is added.
                    boolean matched = defaultVerifier.verify(urlHostName, session);
                    if (!matched) {
                        System.out.println("WARNING: Hostname " + urlHostName + " is not matched for cert.");
                    }
                    return matched;
                }
            };
            HttpsURLConnection.setDefaultHostnameVerifier(hv);
        }
    }

    private static SSLUtil instance = null;
    public static synchronized void setCert()
    {
        if (instance == null) {
            instance = new SSLUtil();
            instance.loadProperty();
        }
    }
}
