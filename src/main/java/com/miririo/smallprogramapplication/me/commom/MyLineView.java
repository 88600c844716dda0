/*
 * Draws a line chart of LineInfo values on a custom View: setDatas copies the points and the Y
 * maximum and requests a redraw, onSizeChanged records the size, and onDraw writes each point's
 * tag along the bottom, then draws segments, value labels, a dashed line from the last point to
 * the right edge, and the point markers. X positions are spread evenly with 100 px left free at
 * each side, and Y is scaled so 0 sits startHeight px above the bottom and maxYValue reaches the
 * top edge. Points whose getIsNowMonth is "0" get dashed segments and ring markers; the rest get
 * solid segments and filled markers.
 */
package com.miririo.smallprogramapplication.me.commom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.bean.LineInfo;
import com.miririo.smallprogramapplication.me.bean.PointInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 折线图
 */
public class MyLineView extends View {
    /**
     * 字体
     */
    private Paint xPaint;
    /**
     * 开始的线
     */
    private Paint startPaint;
    /**
     * 线上的圆圈
     */
    private Paint lineCirclePaint;
    /**
     * 空圆圈
     */
    private Paint kongCirclePaint;
    /**
     * 文字
     */
    private Paint pointPaint;
    /**
     * 虚线
     */
    private Paint xuPaint;
    /**
     * Set only in onSizeChanged, so both are 0 until the first layout and every position computed
     * before then collapses toward the origin.
     */
    private int mWidth;
    private int mHeight;
    /**
     * 左边右边
     */
    private int starAndEndtWidth = 200;

    /**
     * 上面
     */
    private int startHeight = 100;
    /**
     * Value plotted at the top edge; stays 5000 until setDatas replaces it, and larger values get
     * a negative Y above the view.
     */
    private double maxYValue = 5000;
    /**
     * 数据
     */
    private List<LineInfo> mDatas = new ArrayList<>();
    /**
     * 当前月
     */
    private String nowMonth = "";
    // 保留两位小数
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Constructor used for XML inflation; init prepares the paints and the current-month tag
     * before any draw.
     */
    public MyLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setDatas(List<LineInfo> datas, Double maxYValues) {
        // Null or empty input is ignored, keeping the previous points and maximum; otherwise the
        // view keeps its own list, so later changes to the caller's list are not drawn until
        // setDatas is called again.
        if (datas == null || datas.size() == 0) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(datas);
        maxYValue = maxYValues;
        //刷新视图
        postInvalidate();
    }

    private void init() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        // Zero-padded month with the 月 suffix, e.g. March gives 03月; a point whose tag equals this
        // string gets no value label.
        nowMonth = month < 10 ? "0" + month + "月" : month + "月";

        xPaint = new Paint();
        xPaint.setTextSize(40f);
        xPaint.setStrokeWidth(4);
        xPaint.setColor(getResources().getColor(R.color.text_4a));
        xPaint.setAntiAlias(true);

        startPaint = new Paint();
        startPaint.setStrokeWidth(4);
        startPaint.setColor(getResources().getColor(R.color.zhexian_one));
        startPaint.setAntiAlias(true);

        lineCirclePaint = new Paint();
        lineCirclePaint.setStrokeWidth(5);
        lineCirclePaint.setColor(getResources().getColor(R.color.zhexian_two));
        lineCirclePaint.setAntiAlias(true);

        kongCirclePaint = new Paint();
        kongCirclePaint.setStrokeWidth(4);
        kongCirclePaint.setColor(getResources().getColor(R.color.zhexian_three));
        kongCirclePaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setStrokeWidth(4);
        pointPaint.setAntiAlias(true);

        xuPaint = new Paint();
        xuPaint.setStrokeWidth(4);
        xuPaint.setAntiAlias(true);
        xuPaint.setStyle(Paint.Style.STROKE);
        xuPaint.setColor(getResources().getColor(R.color.zhexian_three));
        //设置虚线
        DashPathEffect effects = new DashPathEffect(new float[]{10, 5, 0, 0}, 1);
        // Dash pattern of 10 px drawn and 5 px gap with a phase of 1, used for the dashed segments
        // and the closing horizontal line.
        xuPaint.setPathEffect(effects);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tags are drawn before the chart so the lines and markers are painted over them.
        drawXLine(canvas, mDatas);
        drawLineChart(canvas, mDatas);

    }

    /**
     * 绘制X轴的刻度值,如1月，2月.12月。
     *
     * @param canvas
     * @param list
     */
    private void drawXLine(Canvas canvas, List<LineInfo> list) {
        // Integer spacing: width 1080 with 5 points gives (1080 - 200) / 4 = 220, the same spacing
        // drawLineChart uses apart from the dropped remainder.
        int size = list.size();
        // 只有一个点时不能按间隔平分
        int step = size > 1 ? (mWidth - starAndEndtWidth) / (size - 1) : 0;
        // Runs size + 2 times but draws only for i from 1 to size, so each point's tag is drawn
        // once, 20 px left of the point's X and 30 px above the bottom.
        for (int i = 0; i < size + 2; i++) {
            String linetag = (i) + "月";
            if (i != 0 && i != size + 1) {
                canvas.drawText(mDatas.get(i - 1).getLineTag(), starAndEndtWidth / 2 + (i - 1) * step - 20
                        , mHeight - 30, xPaint);
            }
        }
    }

    /**
     * 绘制线条与点
     *
     * @param canvas
     */
    private void drawLineChart(Canvas canvas, List<LineInfo> list) {
        int size = list.size();
        // With fewer than two points no line is drawn, so a single point shows only its tag.
        if (size == 0 || size == 1) {
            return;
        }
        //设置每两个点初始x的距离
        float startx = (float) (mWidth - starAndEndtWidth) / (size - 1);

        //Y轴每单位长度对应点值
        float scaleY = (float) ((float) (mHeight - startHeight) / maxYValue);
        //上一个点
        float lastPointX = 0;
        // The first segment starts at the left edge on the zero line, so the first point is joined
        // to (0, mHeight - 100). scaleY example: height 600 and max 5000 give 500 / 5000 = 0.1 px
        // per unit, so 2000 lands at y = 500 - 200 = 300.
        float lastPointY = mHeight - startHeight;
        // Marker positions are saved so the circles are drawn after all lines and sit on top of
        // them.
        List<PointInfo> pointinfos = new ArrayList<>();
        //画点
        for (int i = 0; i < list.size(); i++) {
            //点的x坐标
            float circleX = 0;
            //点的y坐标  上边  -  (数据-0)* 距离比例
            float circleY = 0;
            // Type "0" points get a dashed segment from the previous point and labels offset a
            // fixed 20 px left; other points get solid segments and labels centered on the point.
            if ("0".equals(list.get(i).getIsNowMonth())) {

                if (i == 0) {
                    // 第一个单独处理，有一个小容错  ，因为是从中心开始。
                    circleX = starAndEndtWidth / 2;
                } else {
                    // Every later point is one startx right of the previous one, whichever branch
                    // placed it, so X spacing stays even, e.g. 880 / 4 = 220 px.
                    circleX = lastPointX + startx;
                }
                circleY = (float) (mHeight - startHeight - (scaleY * list.get(i).getLineValue()));

                //连接每个点画虚线
                Path path = new Path();
                path.moveTo(lastPointX, lastPointY);//vPath 用法 和Canvas差不多, 这里为移动到 lastPointX,lastPointY 的坐标
                path.lineTo(circleX, circleY);
                canvas.drawPath(path, xuPaint);

                if (!nowMonth.equals(list.get(i).getLineTag())) {
                    //文字根据点的位置移动
                    //是否被选 字的颜色和大小
                    if ("1".equals(list.get(i).getIsChoos())) {
                        // A getIsChoos of "1" selects the 40 px highlighted label; any other value
                        // gives the 30 px gray label.
                        pointPaint.setTextSize(40f);
                        pointPaint.setColor(getResources().getColor(R.color.text_tai));
                        canvas.drawText(df.format(list.get(i).getLineValue()), circleX - 20, circleY - 10, pointPaint);
                    } else {
                        pointPaint.setTextSize(30f);
                        pointPaint.setColor(getResources().getColor(R.color.balance_gray_text));
                        canvas.drawText(df.format(list.get(i).getLineValue()), circleX - 20, circleY - 10, pointPaint);
                    }
                }
                PointInfo pointInfo = new PointInfo();
                pointInfo.setType(list.get(i).getIsNowMonth());
                pointInfo.setPointX(circleX);
                pointInfo.setPointY(circleY);
                pointinfos.add(pointInfo);
                // Kept as the start of the next segment and as the anchor of the closing dashed
                // line.
                lastPointY = circleY;
                lastPointX = circleX;
            } else {

                // The first solid segment, from the left edge, uses startPaint; later solid
                // segments use lineCirclePaint, so that first segment has its own color.
                if (i == 0) {
                    // 第一个单独处理，有一个小容错  ，因为是从中心开始。
                    circleX = starAndEndtWidth / 2;
                    //点的y坐标  上边  -  (数据-0)* 距离比例
                    circleY = (float) (mHeight - startHeight - (list.get(i).getLineValue() * scaleY));
                    // 以这两个点为例，画线。从上个点画到这个点。
                    canvas.drawLine(lastPointX, lastPointY, circleX, circleY, startPaint);

                    if (!nowMonth.equals(list.get(i).getLineTag())) {

                        //文字根据点的位置移动
                        //是否被选 字的颜色和大小
                        if ("1".equals(list.get(i).getIsChoos())) {
                            pointPaint.setTextSize(40f);
                            pointPaint.setColor(getResources().getColor(R.color.text_tai));
                            Rect bounds = new Rect();
                            // Centering uses the width of String.valueOf of the value, e.g.
                            // 2000.0, while the drawn text is the two-decimal df.format form,
                            // 2000.00; the baseline sits 20 px above the point.
                            pointPaint.getTextBounds(String.valueOf(list.get(i).getLineValue()), 0, String.valueOf(list.get(i).getLineValue()).length(), bounds);
                            int width1 = bounds.width();
                            canvas.drawText(df.format(list.get(i).getLineValue()), circleX - width1 / 2, circleY - 20, pointPaint);
                        } else {
                            pointPaint.setTextSize(30f);
                            pointPaint.setColor(getResources().getColor(R.color.balance_gray_text));
                            Rect bounds = new Rect();
                            pointPaint.getTextBounds(String.valueOf(list.get(i).getLineValue()), 0, String.valueOf(list.get(i).getLineValue()).length(), bounds);
                            int width1 = bounds.width();
                            canvas.drawText(df.format(list.get(i).getLineValue()), circleX - width1 / 2, circleY - 20, pointPaint);
                        }

                    }

                } else {

                    circleX = lastPointX + startx;
                    //点的y坐标  上边  -  (数据-0)* 距离比例
                    circleY = (float) (mHeight - startHeight - (list.get(i).getLineValue() * scaleY));
                    // 以这两个点为例，画线。从上个点画到这个点。
                    canvas.drawLine(lastPointX, lastPointY, circleX, circleY, lineCirclePaint);
                    if (!nowMonth.equals(list.get(i).getLineTag())) {

                        //文字根据点的位置移动
                        //是否被选 字的颜色和大小
                        if ("1".equals(list.get(i).getIsChoos())) {
                            pointPaint.setTextSize(40f);
                            pointPaint.setColor(getResources().getColor(R.color.text_tai));
                            Rect bounds = new Rect();
                            pointPaint.getTextBounds(String.valueOf(list.get(i).getLineValue()), 0, String.valueOf(list.get(i).getLineValue()).length(), bounds);
                            int width1 = bounds.width();
                            canvas.drawText(df.format(list.get(i).getLineValue()), circleX - width1 / 2, circleY - 20, pointPaint);
                        } else {

                            pointPaint.setTextSize(30f);
                            pointPaint.setColor(getResources().getColor(R.color.balance_gray_text));

                            Rect bounds = new Rect();
                            pointPaint.getTextBounds(String.valueOf(list.get(i).getLineValue()), 0, String.valueOf(list.get(i).getLineValue()).length(), bounds);
                            int width1 = bounds.width();
                            canvas.drawText(df.format(list.get(i).getLineValue()), circleX - width1 / 2, circleY - 20, pointPaint);
                        }

                    }
                }

                PointInfo pointInfo = new PointInfo();
                pointInfo.setType(list.get(i).getIsNowMonth());
                pointInfo.setPointX(circleX);
                pointInfo.setPointY(circleY);
                pointinfos.add(pointInfo);
                lastPointY = circleY;
                lastPointX = circleX;

            }

        }
        //画当前金额虚线
        float y, x;
        // The dashed horizontal line runs from the last placed point to the right edge at that
        // point's height.
        y = lastPointY;
        x = lastPointX;
        setBackPaintLine(canvas, y, x, mWidth);
        //画圆圈
        for (int m = 0; m < pointinfos.size(); m++) {
            // Type "0" draws an 8 px circle in zhexian_three and then a 4 px white circle over its
            // center, leaving a ring; other points are filled 8 px circles in lineCirclePaint's
            // color, since neither paint sets a stroke style.
            if ("0".equals(pointinfos.get(m).getType())) {
                kongCirclePaint.setColor(getResources().getColor(R.color.zhexian_three));
                canvas.drawCircle(pointinfos.get(m).getPointX(), pointinfos.get(m).getPointY(), 8, kongCirclePaint);
                //空心圆
                kongCirclePaint.setColor(getResources().getColor(R.color.white));
                canvas.drawCircle(pointinfos.get(m).getPointX(), pointinfos.get(m).getPointY(), 4, kongCirclePaint);
                //空心圆
                kongCirclePaint.setColor(getResources().getColor(R.color.zhexian_three));
            } else {
                canvas.drawCircle(pointinfos.get(m).getPointX(), pointinfos.get(m).getPointY(), 8, lineCirclePaint);
            }
        }

    }

    /**
     * 画背景虚线
     *
     * @param canvas
     * @param y
     * @param x
     * @param mWidth
     */
    private void setBackPaintLine(Canvas canvas, float y, float x, int mWidth) {
        // Uses the mWidth parameter, which shadows the field; drawLineChart passes the field.
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(mWidth, y);
        canvas.drawPath(path, xuPaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("TAG2", "onSizeChanged");
        // These sizes feed every X and Y computed in onDraw.
        mWidth = getWidth();
        mHeight = getHeight();
    }
}
