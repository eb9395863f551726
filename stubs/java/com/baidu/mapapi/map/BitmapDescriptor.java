// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon that the stand-in renderer does not draw.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
