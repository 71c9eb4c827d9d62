// Stand-in for AMap's SDK (not the real one): which navigation page to open.
package com.amap.api.navi;

public enum AmapPageType { ROUTE }
