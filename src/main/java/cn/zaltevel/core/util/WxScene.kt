/*
 * Sealed scene type whose two objects make each share-function when exhaustive.
 */
package cn.zaltevel.core.util

sealed class WxScene
