package cn.zaltevel.core.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import cn.zaltevel.core.R
import cn.zaltevel.core.util.DensityUtil

/**
 * 圆弧背景
 */
class ArcView @JvmOverloads constructor(
    context: Context,
    var attr: AttributeSet? = null,
    var defStyle: Int = 0
) : View(context, attr, defStyle) {

    private var mWidth: Int = 0
    private var mHeight: Int = 0

    private var mBgColor: Int = Color.WHITE
    private val mPaint: Paint = Paint()
    private val mPath: Path = Path()

    init {
        initView()
    }


    private fun initView() {
        // The fill color falls back to white when av_backgroundColor is not set.
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attr, R.styleable.ArcView)
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = typedArray.getColor(R.styleable.ArcView_av_backgroundColor, mBgColor)
        typedArray.recycle()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These store the spec sizes, not the measured dimensions, so the path is built from the
        // parent's constraints.
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.drawPath(path, mPaint)
    }

    private val path: Path
        get() {
            // The top edge is a quadratic curve whose control point is 40dp below the centre. Its
            // midpoint sits at 0.25·0 + 0.5·40 + 0.25·0 = 20dp, so the fill dips 20dp in the
            // middle and leaves the area above it unpainted. The last draw's shape is cleared first.
            mPath.reset()
            mPath.moveTo(0f, 0f)
            mPath.quadTo((mWidth / 2).toFloat(), DensityUtil.dip2px(context, 40f).toFloat(), mWidth.toFloat(), 0f)
            mPath.lineTo(mWidth.toFloat(), mHeight.toFloat())
            mPath.lineTo(0f, mHeight.toFloat())
            mPath.close()
            return mPath
        }
}
