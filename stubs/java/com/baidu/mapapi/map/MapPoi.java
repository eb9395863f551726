// Stand-in for the Baidu map SDK's MapPoi: the stand-in map shows no points of interest.
package com.baidu.mapapi.map;

public class MapPoi {
}
