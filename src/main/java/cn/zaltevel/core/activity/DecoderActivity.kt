/*
 * Scans a QR code with the back camera and returns its text to the caller. On the first successful
 * read it stops decoding, marks the code's centre on screen, sets RESULT_OK with the text under
 * the "result" extra, and finishes 1.5 seconds later. The camera runs only between onResume and
 * onPause. A flashlight button toggles the torch and recolours its own icon.
 */
package cn.zaltevel.core.activity

import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import cn.zaltevel.core.R
import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.databinding.ActivityDecoderBinding
import cn.zaltevel.core.util.LogUtil
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import kotlin.math.abs
import kotlin.math.max

class DecoderActivity : BaseActivity<ActivityDecoderBinding>(),
    QRCodeReaderView.OnQRCodeReadListener {
    private var isLightOpen = false

    override fun getContentView(): Int = R.layout.activity_decoder
    override fun initView(savedInstanceState: Bundle?) {
        b.qrcView.setOnQRCodeReadListener(this)
        b.qrcView.setQRDecodingEnabled(true)
        b.qrcView.setAutofocusInterval(2000L)
        b.qrcView.setBackCamera()
    }

    override fun onQRCodeRead(text: String?, points: Array<out PointF>?) {
        if (text != null) {
            // Decoding is switched off before anything else so that frames arriving during the
            // 1500 ms delay do not deliver the result again.
            b.qrcView.setQRDecodingEnabled(false)
            LogUtil.e("code", text)
            points?.let { showPoint(it) }
            setResult(RESULT_OK, Intent().putExtra("result", text))
            Handler().postDelayed({ finish() }, 1500)
        }
    }

    override fun onResume() {
        super.onResume()
        b.qrcView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        b.qrcView.stopCamera()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_flashlight -> openLight()
        }
    }

    private fun openLight() {
        b.qrcView.setTorchEnabled(!isLightOpen)
        // The colour is picked from the state before the toggle: turning the torch on uses
        // gray_f4, and turning it off uses blue_45.
        b.ivFlashlight.setColorFilter(
            ContextCompat.getColor(
                this,
                if (isLightOpen) R.color.blue_45 else R.color.gray_f4
            )
        )
        // The flag is flipped only after both calls, because each call above reads the old value.
        isLightOpen = !isLightOpen
    }

    private fun showPoint(points: Array<out PointF>) {
        if (points.isEmpty()) return
        val l = calculateLocation(points)
        // Half the marker's layout width and height are subtracted so that the marker is centred
        // on the point, not placed by its top-left corner.
        b.vPoint.translationX = l.x - b.vPoint.layoutParams.width / 2
        b.vPoint.translationY = l.y - b.vPoint.layoutParams.height / 2
        b.vPoint.visibility = View.VISIBLE
    }

    private fun calculateLocation(points: Array<out PointF>): PointF {
        // max minus half the absolute difference gives the midpoint of corners 0 and 2. For x
        // values 100 and 300, this is 300 - 100 = 200. The array must hold at least three points.
        val x = max(points[0].x, points[2].x) - abs(points[0].x - points[2].x) / 2
        val y = max(points[0].y, points[2].y) - abs(points[0].y - points[2].y) / 2
        return PointF(x, y)
    }

}
