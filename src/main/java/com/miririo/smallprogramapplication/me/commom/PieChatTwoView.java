/*
 * Draws an animated donut chart: setTongjiInfoList turns the list into a name-to-value map in list
 * order and totals it, setColors supplies one color per slice, and startDraw runs an 800 ms
 * animation whose 0 to 360 degree value drives redraws. Each redraw sweeps slices clockwise from
 * 0° (three o'clock), clipped to the animated angle, repaints a white center, places each item's
 * bitmap inside its slice and draws a leader line with the name below and the amount above. Slice
 * j reads index j of the list and of colors, so both must cover every map entry.
 */
package com.miririo.smallprogramapplication.me.commom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.bean.TongjiInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PieChatTwoView extends View {
    private Paint mLinePaint;
    private Paint mPaint;
    private double sum = 0.00;
    private int centerX;
    private int centerY;
    /**
     * Starts at 200 px and may be reduced in paintPie; nothing grows it back.
     */
    private int radius = 200;
    private int mHeight, mWidth;
    private int mTextSize;
    private Paint mTextPaint;
    /**
     * Current animation angle from 0 to 360, written by the animator on each frame and read by
     * paintPie to clip slices.
     */
    private float animatedValue;
    private Bitmap mBitmap;
    private List<TongjiInfo> tongjiInfoList = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    /**
     * Insertion order follows the list; a repeated name overwrites the value but keeps its first
     * position, leaving fewer entries than list items.
     */
    private Map kindsMap = new LinkedHashMap<String, Double>();

    public PieChatTwoView(Context context) {
        super(context);
        init();
    }

    public PieChatTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public List<TongjiInfo> getTongjiInfoList() {
        return tongjiInfoList;
    }

    public void setTongjiInfoList(List<TongjiInfo> tongjiInfoList) {
        this.tongjiInfoList = tongjiInfoList;
        kindsMap.clear();
        for (int i = 0; i < tongjiInfoList.size(); i++) {
            // Double.valueOf parses each number string and throws NumberFormatException on
            // non-numeric text; nothing is redrawn here, so startDraw must follow.
            kindsMap.put(tongjiInfoList.get(i).getTongjiName(), Double.valueOf(tongjiInfoList.get(i).getTongjiNumber()));
        }
        //计算总值
        sum = getSum(kindsMap);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public float getAnimatedValue() {
        return animatedValue;
    }

    public void setAnimatedValue(float animatedValue) {
        this.animatedValue = animatedValue;
    }

    /**
     * Plain total of the map values, used as the divisor that maps each value onto 360°.
     */
    private double getSum(Map<String, Double> datas) {
        double sum = 0.00;
        for (String name : datas.keySet()) {
            sum += datas.get(name);
        }
        return sum;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置两条线相交的状态
        mPaint.setAntiAlias(true);//设置抗锯齿

        mTextPaint = new Paint();
        mTextPaint.setTextSize(40);
        mTextPaint.setStrokeWidth(3);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(getResources().getColor(R.color.balance_gray_text));
        mTextSize = 30;

        mLinePaint = new Paint();
        mLinePaint = new Paint();
        mLinePaint.setTextSize(40);
        mLinePaint.setStrokeWidth(4);
        mLinePaint.setAntiAlias(true);

    }

    //1、获取视图宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //onMeasure在onDraw之前执行，来获取View的高度和宽度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Raw spec sizes are kept whatever the mode; they choose the radius and where the leader
        // lines end horizontally.
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);

    }

    //2、绘制图形
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paintPie(canvas);
    }
    /* 每一个弧度的绘制
     * 原理
     * 1、总数据 = 一个周角：360°， sum表示总共的值，360°为这个值进行划分，计算每一个值对应的弧度
     *2、数据各个值是从右侧占堂（从0°）开始的，如果第一占堂为90° ，则第二个占堂
     *      是从90°开始，这就是每一次绘制的角度，依次类推。
     * 3、动画效果，比较大小值 current = min {value , mAnimatedValue - lastAngle}
     * */

    private void paintPie(Canvas canvas) {
        //获取中心点坐标和半径
        for (int i = 0; i < tongjiInfoList.size(); i++) {
            total += Float.valueOf(tongjiInfoList.get(i).getTongjiNumber());
        }
        // Center of the view's own bounds in local coordinates.
        centerX = (getRight() - getLeft()) / 2;
        centerY = (getBottom() - getTop()) / 2;

        //确定半径
        int minSize = mHeight > mWidth ? mWidth : mHeight;
        // Shrinks only when 200 px does not fit: minSize 300 with no padding gives 300 / 3.5 = 85
        // px.
        if (radius > (minSize / 2)) {
            radius = (int) ((minSize - getPaddingTop() - getPaddingBottom()) / 3.5);
        }
        //实例化矩形
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        //开始的值
        float lastValue = 0;
        // j counts map entries to pick the color and list item that match the map order.
        int j = 0;
        //开始遍历
        for (Map.Entry kinds : (Iterable<Map.Entry>) kindsMap.entrySet()) {
            // Share of 360°, e.g. values 30 and 70 (sum 100) give 108° and 252°. At an animated
            // angle of 200 the first slice sweeps min(108, 200) = 108 and the second min(252, 92)
            // = 92; a slice starting past the animated angle gets a negative sweep and is skipped.
            float percentage = (float) (((double) kinds.getValue()) * 1.00d / sum * 360);
            //本次绘制的角度 = 还没有绘制的（减法） 和 需要绘制角度的 （加法） 的 最小值
            float currentAngle = Math.min(percentage, animatedValue - lastValue);

            //本次绘制的角度不小于0时才绘制
            if (currentAngle >= 0) {

                // The white disc of radius / 3 is repainted after each slice, so the center stays
                // hollow over every slice drawn so far.
                canvas.translate(0, 0);
                //设置颜色 具体的值的颜色从数组取出来对应的颜色
                mPaint.setColor(colors.get(j));
                // 扇形
                canvas.drawArc(rectF, lastValue, currentAngle, true, mPaint);
                //圆心白色
                mPaint.setColor(Color.WHITE);
                //圆心设置
                mPaint.setAlpha(255);//不透明
                //圆心
                canvas.drawCircle(centerX, centerY, radius / 3, mPaint);
                //绘制图标
                //第一个  中心 开始角度  扫过的角度 bitmap
                drawMarkImg(canvas, lastValue, currentAngle, tongjiInfoList.get(j).getImgType());

                //绘制直线
                //第一个  中心 开始角度  扫过的角度  线的名字   坐标文字颜色
                drawLine(canvas, lastValue, currentAngle, (String) kinds.getKey(), colors.get(j), tongjiInfoList.get(j).getRealNumber());

            }
            //开始的角度  = 开始的角度+扫过的角度
            lastValue += percentage;
            // lastValue advances by the full share even when the slice was clipped, so the next
            // slice starts at its final angle.
            j++;

        }

    }

    /**
     * 绘制中间图标
     *
     * @param canvas       画布 对象
     * @param startAngle   起始角度
     * @param sweepAngle   扫过的角度
     * @param bitmap_image bitmap
     */
    private void drawMarkImg(Canvas canvas, float startAngle, float sweepAngle, Bitmap bitmap_image) {
        //如果传入的bitmap 为空，返回不绘制
        if (bitmap_image == null) {
            return;
        } else {
            int bmpwidth = bitmap_image.getWidth();
            int bmpheight = bitmap_image.getHeight();
            // The mid-angle (2 × start + sweep) / 2 = start + sweep / 2 is converted from degrees
            // to radians; the bitmap is centered at an integer 3/5 of the radius, e.g. 85 gives 51
            // px. A null bitmap from getImgType is skipped above.
            canvas.drawBitmap(bitmap_image, centerX + (int) ((radius * 3 / 5) * Math.cos((((startAngle * 2) + sweepAngle) / 2) * Math.PI / 180)) - bmpwidth / 2,
                    centerY + (int) ((radius * 3 / 5) * Math.sin((((startAngle * 2) + sweepAngle) / 2) * Math.PI / 180)) - bmpheight / 2, mPaint);
        }
    }

    /**
     * 绘制直线，圆和文字
     *
     * @param canvas     画布 对象
     * @param startAngle 起始角度
     * @param sweepAngle 扫过的角度
     * @param dataName   绘制名字
     * @param strokeColor 绘制颜色
     * @param realNum    绘制金额
     */
    private void drawLine(Canvas canvas, float startAngle, float sweepAngle, String dataName, int strokeColor, String realNum) {
        mLinePaint.setColor(strokeColor);
        /**
         * 数字的坐标点与中心小点的X和Y不同
         *小点的X=中心点的X+点到中心的距离*cos（角度）
         *小点的y=中心点的y+点到中心距离*sin（角度）
         */
        float startX = (float) ((radius + 60) * Math.cos((((startAngle * 2) + sweepAngle) / 2) * Math.PI / 180) + centerX);//根据弧度，算扇形中间点的X点
        float startY = (float) ((radius + 60) * Math.sin((((startAngle * 2) + sweepAngle) / 2) * Math.PI / 180) + centerY);//Y的Y点


        float cenerX = (float) ((radius + 20) * Math.cos((((startAngle * 2) + sweepAngle) / 2) * Math.PI / 180) + centerX);//根据弧度，算扇形中间点的X点
        float cenerY = (float) ((radius + 20) * Math.sin((((startAngle * 2) + sweepAngle) / 2) * Math.PI / 180) + centerY);//Y的Y点
        //画圆
        canvas.drawCircle(cenerX, cenerY, 7, mLinePaint);
        //画斜线  从中心点 - 扇形中间点
        canvas.drawLine(cenerX, cenerY, startX, startY, mLinePaint);
        float afterX = 0;
        // A positive startX - centerX means the ray points right, so the horizontal line runs to
        // 20 px short of the right edge; otherwise it runs to X = 20.
        if (startX - centerX > 0) {//若果中心点 -扇形中间点 大于 0 说明在右半部分
            afterX = mWidth - 20;//水平线画到右边的最大X
        } else {
            afterX = 20;//左边的最小X
        }
        canvas.drawLine(startX, startY, afterX, startY, mLinePaint);//画水平线，水平线的Y点为斜线的终点Y点
        // dx > 0 means the line runs rightward, and the text is then right-aligned 20 px before
        // its end; otherwise it starts 20 px after its left end. The name sits under the line and
        // the amount 20 px above it.
        int dx = (int) (afterX - startX); //结束的X
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(dataName, 0, dataName.length(), bounds);
        int height = bounds.height();
        int width = bounds.width();
        //最下边的名称
        canvas.drawText(dataName, 0, dataName.length(), dx > 0 ? afterX - width - 20 : afterX + 20, startY + height + 10, mTextPaint);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("" + realNum);
        //中间的金额 最上边
        String real = stringBuilder.substring(0, stringBuilder.length());
        mTextPaint.getTextBounds(real, 0, real.length(), bounds);
        int height1 = bounds.height();
        int width1 = bounds.width();
        canvas.drawText(real, 0, real.length(), dx > 0 ? afterX - width1 - 20 : afterX + 20, startY - 20, mTextPaint);

    }

    public void startDraw() {
        // Only null is rejected; an empty list still starts the animation with no slices.
        if (tongjiInfoList == null || colors == null) {
            return;
        }

        initAnimator();
    }

    //初始化属性动画
    float total;

    private void initAnimator() {
        //0到360为整个圆的角度
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.setDuration(800);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        //加速器和减速器的结合体
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //进行动画的值改变的时候会触发这个方法
                animatedValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }
}
