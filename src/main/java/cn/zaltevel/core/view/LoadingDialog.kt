/*
 * Shows a loading dialog that cannot be cancelled, on a transparent window whose image spins while
 * it is shown. The animation starts just before show and is cleared after dismiss, so each showing
 * starts it again.
 */
package cn.zaltevel.core.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import cn.zaltevel.core.R

class LoadingDialog(context: Context) : Dialog(context) {

    private var loadingImg: ImageView

    /**
     * The pivot is at half of the view's own width and height, so the image spins about its
     * centre.
     */
    private val rotateAnimation: RotateAnimation = RotateAnimation(
        0F, 360F,
        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F
    )

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_loading)
        loadingImg = findViewById(R.id.loading_img)
        setCancelable(false)
        rotateAnimation.interpolator = LinearInterpolator()
        // One full turn every 1.5 seconds at a constant speed, repeating without end.
        rotateAnimation.duration = 1500L
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.fillAfter = true
    }

    override fun show() {
        loadingImg.startAnimation(rotateAnimation)
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
        loadingImg.clearAnimation()
    }
}
