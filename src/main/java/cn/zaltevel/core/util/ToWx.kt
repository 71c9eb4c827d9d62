/*
 * Singleton scene that the share functions map to WXSceneSession.
 */
package cn.zaltevel.core.util

object ToWx : WxScene()
