// Stand-in for AMap's SDK (not the real one): the kind of route asked for.
package com.amap.api.navi;

public enum AmapNaviType { DRIVER }
