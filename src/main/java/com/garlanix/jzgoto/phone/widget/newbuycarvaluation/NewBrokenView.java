/*
 * Draws a small line chart of five red points joined by red segments above a grey baseline and
 * left axis, and collects price and date strings from valuation data.
 * setValuationBuyCarBaseInfoData fills the one-year and three-year price lists; each onDraw first
 * runs initScale, which reads the display width and, once both lists hold prices, sets the
 * vertical scale and horizontal step from their largest values. The points are placed at fixed
 * pixel offsets from the view's pivot, so the drawn shape does not depend on the prices. Scale and
 * step are read back when data is next set, so the values used there come from the last draw
 * before that call.
 */
package com.garlanix.jzgoto.phone.widget.newbuycarvaluation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.ThreeYearPriceBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.YearPriceBean;
import com.garlanix.jzgoto.phone.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewBrokenView extends View {

    /**
     * Grey 2px stroke for the axes and ticks, red filled paint for the points, red 5px stroke for
     * the joining segments; initPaints sets them, and every constructor calls it.
     */
    private Paint gridPaint, pointPaint, linePaint;
    /**
     * Inset in pixels at both ends of the baseline; the x positions of points and ticks are spread
     * over the width left between the two insets.
     */
    float leftMargin = 80;
    /**
     * Distance in pixels from the pivot down to the baseline where the ticks start; the axes
     * themselves use the literal 120, which equals this value.
     */
    float bottomOffset = 120;

    private float xStep;
    private double price;
    private double scaledPrice;
    private double scaledX;
    private double scale;
    private double threeYearScale;
    private double yearScale;
    /**
     * Static, so every instance shares these, and each maxValue call replaces them for all charts.
     */
    private static double parsedValue;
    private static ArrayList<Double> valueList;
    private double maxThreeYearPrice;
    private double maxYearPrice;
    private int baseHeightPx ;
    private float screenWidth;

    private String threeYearPriceText, threeYearDate, yearPriceText,yearDate;

    private List<String> yearDateList;
    private List<String> threeYearDateList;
    private List<String> threeYearPriceList;
    private List<String> yearPriceList;
    private WindowManager windowManager;
    private List<ThreeYearPriceBean> threeYearPrices;
    private List<YearPriceBean> yearPrices;

    public NewBrokenView(Context context) {
        super(context);
        initPaints();
    }

    public NewBrokenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public NewBrokenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }





    /**
     * Returns the largest number by parsing each element's toString as a double, e.g. ["12.5",
     * "30", "8"] gives 30.0. A non-numeric element throws NumberFormatException, and an empty list
     * makes Collections.max throw NoSuchElementException, which is why initScale checks for empty
     * lists before calling it.
     */
    public  static double maxValue(List list) {
        valueList = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            parsedValue = Double.parseDouble(list.get(i).toString());
            valueList.add(parsedValue);
        }
        double max = Collections.max(valueList);
        double min = Collections.min(valueList);
        return  max;
    }





    /**
     * Leaves the price scale as it is until both price lists hold prices. For example, 150dp at
     * density 2 is 300px; with a top price of 25, the scale is 300/25 = 12 px per unit.
     */
    private void initScale() {
        float screenHeight = DensityUtils.dp2px(getContext(),150);

        windowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Width of the whole display in pixels, not of this view; the axes, ticks and points are
        // laid out against it.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        // No price scale before setValuationBuyCarBaseInfoData, or while a price list is empty.
        if (threeYearPriceList == null || threeYearPriceList.isEmpty() || yearPriceList == null || yearPriceList.isEmpty()) {
            return;
        }

        maxThreeYearPrice = maxValue(threeYearPriceList);
        maxYearPrice = maxValue(yearPriceList);
        // 150dp in pixels is the height the tallest price should fill.
        baseHeightPx = DensityUtils.dp2px(getContext(),150);
        // Double division, so a top price of 0 gives Infinity rather than an exception.
        threeYearScale = baseHeightPx / maxThreeYearPrice;
        yearScale = baseHeightPx / maxYearPrice;
        //选择哪种scale
        if (maxThreeYearPrice>maxYearPrice){
            scale =threeYearScale;
        }
        else{
            scale = yearScale;
        }

        // Eight steps across the display, e.g. 1080px gives 135px per step.
        xStep = screenWidth / 8f;

    }

    private void initPaints() {
        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#DEDEDE"));
        gridPaint.setStrokeWidth(2);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setColor(Color.RED);
        pointPaint.setStrokeWidth(8);
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(5);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs every frame, so width and scale follow the latest lists; until data is set, only
        // the width is refreshed.
        initScale();

//绘制底部横线
        canvas.drawLine(leftMargin, getPivotY() + 120, screenWidth-leftMargin, getPivotY() + 120, gridPaint);
//绘制左侧竖线
        canvas.drawLine(leftMargin, getPivotY() + 120, leftMargin, getPivotY() - 120, gridPaint);

//绘制点
        canvas.drawCircle(leftMargin, getPivotY() - 50,10, pointPaint);
        // Points sit at quarter fractions of the span between the insets: with a 1080px display
        // and inset 80 the span is 920px, giving x = 80, 310, 540, 770 and 1000.
        canvas.drawCircle(leftMargin+ (screenWidth -leftMargin*2)*1/4, getPivotY() - 30,10, pointPaint);
        canvas.drawCircle(leftMargin+(screenWidth-leftMargin*2)*2/4, getPivotY() - 100,10, pointPaint);
        canvas.drawCircle(leftMargin+(screenWidth-leftMargin*2)*3/4,getPivotY() - 20,10, pointPaint);
        // screenWidth-80 lands on the last quarter position only while leftMargin is 80.
        canvas.drawCircle(screenWidth-80, getPivotY()+10, 10, pointPaint);



//绘制纵向刻度线
        canvas.drawLine(leftMargin, getPivotY() + bottomOffset, leftMargin, getPivotY() + bottomOffset-8, gridPaint);
        // Ticks are 8px tall, drawn upward from the baseline at the same five x positions as the
        // points.
        canvas.drawLine(leftMargin+ (screenWidth -leftMargin*2)*1/4, getPivotY() + bottomOffset, leftMargin+ (screenWidth -leftMargin*2)*1/4, getPivotY() + bottomOffset-8, gridPaint);
        canvas.drawLine(leftMargin+(screenWidth-leftMargin*2)*2/4, getPivotY() + bottomOffset, leftMargin+(screenWidth-leftMargin*2)*2/4, getPivotY() + bottomOffset-8, gridPaint);
        canvas.drawLine(leftMargin+(screenWidth-leftMargin*2)*3/4, getPivotY() + bottomOffset, leftMargin+(screenWidth-leftMargin*2)*3/4, getPivotY() + bottomOffset-8, gridPaint);
        canvas.drawLine(screenWidth-leftMargin, getPivotY()+bottomOffset, screenWidth-leftMargin, getPivotY()+bottomOffset-8, gridPaint);

//绘制点间的连接线
        canvas.drawLine(leftMargin, getPivotY()-50, leftMargin+(screenWidth-160)/4, getPivotY()-30, linePaint);
        // Each segment repeats the coordinates of the two points it joins, so moving a point means
        // editing its circle and both segments touching it; the first segment's
        // (screenWidth-160)/4 equals the first quarter offset only while leftMargin is 80.
        canvas.drawLine(leftMargin+ (screenWidth -leftMargin*2)*1/4, getPivotY() - 30, leftMargin+(screenWidth-leftMargin*2)*2/4, getPivotY()-100, linePaint);
        canvas.drawLine(leftMargin+(screenWidth-leftMargin*2)*2/4, getPivotY() - 100, leftMargin+(screenWidth-leftMargin*2)*3/4, getPivotY()-20, linePaint);
        canvas.drawLine(leftMargin +(screenWidth-leftMargin*2)*3/4,getPivotY() - 20, screenWidth - 80, getPivotY()+10, linePaint);

    }



    /**
     * Replaces all four lists with fresh ones, then copies each entry's business value and date in
     * order, keeping prices as strings. Three-year prices must parse as doubles here, or
     * NumberFormatException ends the call with the lists half filled. A null price list from the
     * data throws NullPointerException at size(). Nothing here requests a redraw, so the chart
     * sees the new lists on its next onDraw.
     */
    public void setValuationBuyCarBaseInfoData(NewBuyCarValuationData newBuyCarValuationData) {

        yearDateList = new ArrayList<>();
        yearPriceList = new ArrayList<>();
        threeYearDateList = new ArrayList<>();
        threeYearPriceList = new ArrayList<>();

        List<Map<Double,Double>> list=new ArrayList<Map<Double,Double>>();

        threeYearPrices = newBuyCarValuationData.getThreeYearPrice();

        Map<Double,Double> scaledPoint = null;

        // scaledPoint is recreated on every pass, so only the last entry's scaled point reaches the list.
        // If threeYearPrices is empty, null is added instead.
        for (int i=0;i<threeYearPrices.size();i++){
            threeYearPriceText = threeYearPrices.get(i).getBusiness();
            threeYearDate = threeYearPrices.get(i).getDate();

            threeYearDateList.add(threeYearDate);
            threeYearPriceList.add(threeYearPriceText);

            price = Double.parseDouble(threeYearPriceText);
            // scale and xStep are whatever the last initScale left, 0 before the first draw; with
            // scale 12 and price 25, scaledPrice is 300, and with xStep 135 the third entry (i =
            // 2) gets x = 405.
            scaledPrice = scale * price;
            scaledX = xStep*(i+1);
            scaledPoint = new HashMap<Double,Double>();
            scaledPoint.put(scaledX,scaledPrice);
        }
        list.add(scaledPoint);

        yearPrices=newBuyCarValuationData.getYearPrice();

        // One-year prices are only collected here, not parsed; their strings first reach maxValue
        // on the next draw.
        for(int j=0;j<yearPrices.size();j++){
            yearPriceText = yearPrices.get(j).getBusiness();
            yearDate = yearPrices.get(j).getDate();
            yearDateList.add(yearDate);
            yearPriceList.add(yearPriceText);
        }


        for(int k=0;k<yearPriceList.size();k++){
            yearPriceList.get(k);
        }




    }
}
