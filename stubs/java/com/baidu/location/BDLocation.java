// Stand-in for the Baidu location SDK's BDLocation: one fix, read from the system properties "baidu.location.*".
package com.baidu.location;

import java.util.Properties;

public class BDLocation {
    static final String PREFIX = "baidu.location.";

    private final Properties values = new Properties();

    BDLocation() {
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) {
                values.setProperty(name.substring(PREFIX.length()), System.getProperty(name));
            }
        }
    }

    /**
     * This is always a new empty Address, whereas the SDK fills it from the fix.
     */
    public Address getAddress() {
        return new Address();
    }

    public String getAddrStr() {
        return values.getProperty("addrStr");
    }

    public String getCity() {
        return values.getProperty("city");
    }

    public String getDistrict() {
        return values.getProperty("district");
    }

    public String getStreet() {
        return values.getProperty("street");
    }

    /** Without a setting the SDK's "no fix" value, Double.MIN_VALUE. */
    public double getLatitude() {
        return Double.parseDouble(values.getProperty("latitude", String.valueOf(Double.MIN_VALUE)));
    }

    public double getLongitude() {
        return Double.parseDouble(values.getProperty("longitude", String.valueOf(Double.MIN_VALUE)));
    }
}
