/*
 * Clips the image to a rounded rectangle. draw paints a white rounded-rect mask into an offscreen
 * layer, then draws the image in a second layer with SRC_IN, so only pixels over the mask remain.
 * Radius and corner type come from XML, with a default radius of 12dp, or from setRadius. The
 * rectangle and paints are built lazily on the first draw and cleared by setRadius.
 */
package com.example.ourom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.ourom.R;
import com.example.ourom.utils.DisplayUtil;

public class RoundImageView extends AppCompatImageView {
    /**
     * Fixed to the view size at the draw that creates it, and rebuilt only after setRadius clears
     * it.
     */
    public  RectF rectF;		//用于存放图片的矩形
    public float radius;//圆角大小的半径

    public Paint zonePaint;	//绘制圆角区域
    public Paint maskPaint;		//使用SRC_IN
    /**
     * 1 squares off the top corners, 2 squares off the bottom corners, and any other value rounds
     * all four.
     */
    public int type;	//圆角类型
    public void setRadius(int radius) {
        setRadius(radius, true);
    }

    /**
     * Clearing the rectangle and paints makes the next draw rebuild them with the current width
     * and height. Passing inv as false lets a caller change the radius without an immediate
     * redraw.
     */
    public void setRadius(int radius, boolean inv) {
        this.radius = radius;
        rectF = null;
        zonePaint = null;
        maskPaint = null;
        if (inv) {
            invalidate();
        }

    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context,AttributeSet attr){
        TypedArray t = context.obtainStyledAttributes(attr, R.styleable.RoundImageView);
        // getDimension returns pixels, and the int cast drops any fraction.
        radius = (int)t.getDimension(R.styleable.RoundImageView_round_imageRadius, DisplayUtil.dip2px(context, 12));
        type = t.getInt(R.styleable.RoundImageView_round_imageType, 0);
        t.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // This runs on the first draw, or after setRadius has cleared these fields.
        if(rectF == null || zonePaint == null || maskPaint == null){
            rectF = new RectF();
            zonePaint = new Paint();
            maskPaint = new Paint();
            rectF.set(0, 0, getWidth(), getHeight());
            zonePaint.setAntiAlias(true);
            zonePaint.setColor(0xffffffff);
            maskPaint.setAntiAlias(true);
            // SRC_IN keeps image pixels only where the mask layer below already has opaque pixels.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }

        //绘制圆角区域
        canvas.saveLayer(rectF, zonePaint, Canvas.ALL_SAVE_FLAG);
        // The mask is opaque white, so clipped image pixels keep their own colour and opacity.
        canvas.drawRoundRect(rectF, radius, radius, zonePaint);
        drawSquareCorners(canvas);
        //使用SRC_IN，将图片限制在圆角区域内
        canvas.saveLayer(rectF, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
    }

    /**
     * Filling radius-by-radius squares over two corners covers the rounding there, so those
     * corners come out square. Example: with radius 24 and type 1, it fills (0,0) to (24,24) and
     * (right-24,0) to (right,24).
     */
    private void drawSquareCorners(Canvas canvas){
        if(type == 1){
            canvas.drawRect(0, 0, radius, radius, zonePaint); //左上角
            canvas.drawRect(rectF.right-radius, 0, rectF.right, radius, zonePaint);//右上角
        }else if(type == 2){
            canvas.drawRect(0, rectF.bottom-radius, radius, rectF.bottom, zonePaint);//左下角
            canvas.drawRect(rectF.right-radius, rectF.bottom-radius, rectF.right, rectF.bottom, zonePaint);
        }
    }

}
