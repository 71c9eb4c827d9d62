/*
 * Defines the only BR id, _all with value 0, which convertBrIdToString names.
 */
package cn.zaltevel.supercharge;

public class BR {
  public static final int _all = 0;
}
