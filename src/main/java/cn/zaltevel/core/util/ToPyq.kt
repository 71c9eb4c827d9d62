/*
 * Singleton scene that the share functions map to WXSceneTimeline.
 */
package cn.zaltevel.core.util

object ToPyq : WxScene()
