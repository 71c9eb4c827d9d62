package cn.zaltevel.core.util

import android.graphics.Bitmap

import cn.zaltevel.core.base.BaseApplication

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

import java.io.ByteArrayOutputStream

/**
 * 分享网址
 * @param url String
 * @param title String
 * @param description String
 * @param thumbBmp Bitmap
 * @param scene WxScene
 */
fun shareWebPage(
    url: String,
    title: String,
    description: String,
    thumbBmp: Bitmap,
    scene: WxScene
) {
    // The thumbnail is sent as JPEG bytes at the caller's size, with no scaling, so its byte size
    // depends on the bitmap passed in.
    val webpage = WXWebpageObject()
    webpage.webpageUrl = url
    val msg = WXMediaMessage(webpage)
    msg.title = title
    msg.description = description
    msg.thumbData = bmpToByteArray(thumbBmp)
    val req = SendMessageToWX.Req()
    req.transaction = buildTransaction("img")
    req.message = msg
    // WxScene is sealed, so this `when` needs no else branch, but every new subclass must be added
    // here and in shareVideo.
    req.scene = when (scene) {
        ToWx -> SendMessageToWX.Req.WXSceneSession
        ToPyq -> SendMessageToWX.Req.WXSceneTimeline
    }
    BaseApplication.instance.wxApi.sendReq(req)
}

/**
 * 分享视频
 * @param url String
 * @param title String
 * @param description String
 * @param thumbBmp Bitmap
 * @param scene WxScene
 */
fun shareVideo(url: String, title: String, description: String, thumbBmp: Bitmap, scene: WxScene) {
    val video = WXVideoObject()
    video.videoUrl = url
    val msg = WXMediaMessage(video)
    msg.title = title
    msg.description = description
    // The thumbnail is forced to 100x100 whatever its aspect ratio, so non-square bitmaps are
    // stretched.
    val bitmap = Bitmap.createScaledBitmap(thumbBmp, 100, 100, true)
    // This recycles the caller's bitmap, so the caller must not draw or reuse it after this call.
    // A bitmap that is already 100x100 may come back as the scaled one itself, so it is kept.
    if (bitmap !== thumbBmp) thumbBmp.recycle()
    msg.thumbData = bmpToByteArray(bitmap)
    val req = SendMessageToWX.Req()
    req.transaction = buildTransaction("video")
    req.message = msg
    req.scene = when (scene) {
        ToWx -> SendMessageToWX.Req.WXSceneSession
        ToPyq -> SendMessageToWX.Req.WXSceneTimeline
    }
    BaseApplication.instance.wxApi.sendReq(req)
}

/**
 * 转为byte[]
 * @param bmp Bitmap
 * @return ByteArray
 */
fun bmpToByteArray(bmp: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    // Quality 100 keeps the most detail. JPEG has no alpha, so transparent areas are not kept.
    bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    return stream.toByteArray()
}

/**
 * 生成trancation
 * @param sign String
 * @return String
 */
fun buildTransaction(sign: String): String {
    // This is the current millis followed by sign. Two calls in the same millisecond with the same
    // sign give the same id.
    return System.currentTimeMillis().toString() + sign
}
