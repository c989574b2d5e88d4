// Stand-in for the Baidu map SDK's SDKInitializer: no map engine; keeps the coordinate type asked for.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static CoordType sCoordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    public static CoordType getCoordType() {
        return sCoordType;
    }
}
