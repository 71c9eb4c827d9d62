/*
 * Empty public class in this package with no fields or methods.
 */
package cn.zaltevel.supercharge;

public class DataBindingTriggerClass {
}
