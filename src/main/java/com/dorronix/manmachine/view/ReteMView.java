/*
 * Draws a radar chart centred on the view's origin: concentric rings, n rays, a label at the end
 * of each ray, and a filled polygon whose vertices lie at the given fraction of the outer radius
 * along each ray. Callers must call setN, setText and setArea before drawing, and each list needs
 * at least n entries. onDraw rebuilds the paints, moves the origin to the centre, then draws
 * rings, rays, labels and the area in that order. Ray 0 points up and later rays follow clockwise.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.ui.mine.pickerview.SpPxUtils;

import java.util.List;

/**
 * 雷达图
 */
public class ReteMView extends View {
    private Paint paint;//画笔
    private Paint textPaint;
    private Paint borderPaint;//边框画笔
    private Paint areaPaint;//雷达图表范围画笔
    /**
     * The outermost ring has radius r*num, 240 px with these defaults; it is the length of each
     * ray and the scale for a percentage of 1.0.
     */
    private int num = 4;//圆圈个数
    private int r = 60;//最内圈半径
    /**
     * Set only through setN; it stays 0 until then, and while n is 0 no rays, labels or area are
     * drawn.
     */
    private float angle;//相邻射线之间的弧度
    private int textAlign=2;
    /**
     * Scratch coordinates, shared and overwritten by drawLine, drawText and drawArea.
     */
    private float x;
    private float y;
    List<String> subjectList;
    List<String> percentLis;
    private int withinColor = 0x30456FD9;//画笔颜色
    private int outerColor = 0x30608BF7;
    private int textColor = 0xff666666;
    private int areaColor = 0x30608BF7;
    /**
     * Number of axes; it decides how many entries of subjectList and percentLis are read.
     */
    private int n;
    StaticLayout layoutTop;
    TextPaint mtextPaint;
    private int mWidth;
    private int mHeight;

    public ReteMView(Context context) {
        super(context);
    }

    public ReteMView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReteMView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置边数
    public void setN(int n){
        this.n=n;
        setAngle();
    }

    /**
     * 2π divided by n; for n = 6 each ray is π/3 radians, or 60 degrees, from the next.
     */
    public void setAngle(){
        angle= (float) (Math.PI*2/n);
    }


    public void setText(List<String> subjectList){
        this.subjectList=subjectList;
    }

    public void setArea(List<String> percentLis){
         this.percentLis=percentLis;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaint();
        // All later coordinates are relative to the view's centre.
        canvas.translate(mWidth / 2, mHeight / 2);
        drawPolygon(canvas);
        drawLine(canvas);
        drawText(canvas);
        drawArea(canvas);
    }

    /**
     * Runs on every draw, so the colours and stroke widths that drawPolygon and drawLine change on
     * borderPaint start fresh on each draw.
     */
    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(withinColor);
        paint.setStrokeWidth(1);
        DashPathEffect mEffects = new DashPathEffect(new float[]{5,5,5,5},1);
        paint.setPathEffect(mEffects);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(withinColor);
        borderPaint.setStrokeWidth(1);

        textPaint=new Paint();
        textPaint.setTextSize(30);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);

        areaPaint=new Paint();
        areaPaint.setColor(areaColor);
        areaPaint.setAntiAlias(true);
        areaPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private void drawPolygon(Canvas canvas){
        for (int i = 1; i <=num; i++) {
            // Only the last ring uses the 10 px solid border paint; the inner rings use the dashed
            // paint.
            if (i==num){//画外圈边框
                borderPaint.setStrokeWidth(10);
                borderPaint.setColor(outerColor);
                canvas.drawCircle(0,0,r*i,borderPaint);
            }
            else{
                canvas.drawCircle(0,0,r*i,paint);
            }

        }
    }

    //画射线
    private void drawLine(Canvas canvas){
        Path path = new Path();
        for (int i = 0; i<n; i++) {
            // reset() puts the current point back at the origin, so each lineTo draws a ray from
            // the centre out to the outer ring.
            path.reset();
            y= (float) -(r*num*Math.cos(angle*i));
            x= (float) (r*num*Math.sin(angle*i));

            path.lineTo(x,y);
            borderPaint.setStrokeWidth(1);
            borderPaint.setColor(withinColor);
            canvas.drawPath(path,borderPaint);
        }
    }

    //画文字
    private void drawText(Canvas canvas){
        for (int i = 0; i < n; i++) {
            Rect bounds=new Rect();
            textPaint.getTextBounds(subjectList.get(i),0,subjectList.get(i).length(),bounds);
            float fontWidth=bounds.width();
            float fontHeight=bounds.height();
            y=(float)-((num)*r*Math.cos(angle*i));
            x=(float)((num)*r*Math.sin(angle*i));
            // Labels are placed in 25 px bands around the axes; with n = 4, label 0 lands at (0,
            // -240) and label 2 at about (0, 240), and both take this branch: centred horizontally
            // and lifted three text heights.
            if(x<25&&x>=0){                             //竖直轴右侧附近
                x=x-fontWidth/2;
                y=y-3*fontHeight;
                textPaint(canvas,bounds,x,y,subjectList.get(i));
            }
            else if(x>-25&&x<0){                        //竖直轴左侧附近
                x=x-fontWidth/2;
                y=y+fontHeight/2;
                textPaint(canvas,bounds,x,y,subjectList.get(i));
            }
            else{
                // With n = 4, labels 1 and 3 have y near 0 and are raised one text height; label 3
                // also has x = -240, so it is then shifted left by its full width to end at its
                // ray.
                if(y>-25&&y<25){                        //水平轴附近
                    y=y-fontHeight;
                }
                else if(x>25&&y<-25){                   //右上区域
                    y=y-2*fontHeight;

                }
                else if(x<-25&&y<-25){                   //左上区域
                    y=y-2*fontHeight;
                }
                if(x<-25){
                    x=x-fontWidth;
                }
                textPaint(canvas,bounds,x,y,subjectList.get(i));
            }
        }
    }
    //分行绘制
    public void textPaint(Canvas canvas,Rect bounds,float x,float y,String text){
        // The TextPaint is created once and reused on later draws.
        if (this.mtextPaint == null) {
            this.mtextPaint = new TextPaint();
        }
        this.mtextPaint.setColor(textColor);
        this.mtextPaint.setTextSize(SpPxUtils.sp2px(App.getContext().getResources(),8));
        this.mtextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The wrap width comes from bounds measured with textPaint at size 30, while the text is
        // drawn with the 8sp bold paint; StaticLayout draws from its top-left corner, so (x, y) is
        // the label's top-left.
        layoutTop = new StaticLayout(text, mtextPaint,bounds.right-bounds.left, Layout.Alignment.ALIGN_CENTER,1, 0.0F, true);
        canvas.save();
        canvas.translate(x,y);
        layoutTop.draw(canvas);
        canvas.restore();
    }

    //画范围图
    private void drawArea(Canvas canvas){
        Path path=new Path();
        for (int i = 0; i < n; i++) {
            // Each entry must parse as a number or Double.valueOf throws; 0.5 places the vertex at
            // 0.5 * 240 = 120 px from the centre.
            double percnet=Double.valueOf(percentLis.get(i));
            double length=percnet*r*num;
            y=(float)-(length*Math.cos(angle*i));
            x=(float)(length*Math.sin(angle*i));
            if(i==0){                       //path的起点
                path.moveTo(x,y);
            }
            else{
                path.lineTo(x,y);
            }
        }
        // Closing the path joins the last vertex back to the first ray's vertex.
        path.close();
        canvas.drawPath(path,areaPaint);


    }
}
