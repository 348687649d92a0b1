/*
 * Draws a vertical strip of letters and maps a finger's vertical position to one of them,
 * reporting each newly reached letter to a registered listener. dispatchTouchEvent computes the
 * index, updates the shared selectedIndex and isTouching fields, then invalidates so onDraw
 * repaints with the chosen letter highlighted and a dim backdrop while touching.
 */
package com.garlanix.pricechange.phone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class JzgCarChooseMyLetterListView extends View {
    String[] letters={
            "A","B","C","D","F","G","H","J","K","L","M","N","O","Q","R","S","T","W","X","Y","Z"};
    int selectedIndex=-1;
    Paint paint=new Paint();

    public JzgCarChooseMyLetterListView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
    }

    public JzgCarChooseMyLetterListView(Context context) {

        super(context);
    }
    
    public JzgCarChooseMyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event){
        return super.onTouchEvent(event);
    }

    boolean isTouching=false;
    /**
     * Super is never called, so all touch handling happens here and every event is consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action=event.getAction();
        float y=event.getY();
        int oldSelectedIndex=selectedIndex;
        OnTouchingLetterChangedListener listener=letterListener;
        // The fraction of height times 21, truncated toward zero: with height 2100 and y 500 this
        // is 5, letter G; y at or past the bottom gives 21, which is out of range and never
        // reported.
        int selectedIndex = (int) (y/getHeight()*letters.length);
        switch (action){
            case MotionEvent.ACTION_DOWN:
                isTouching=true;
                // The field only changes when a different, in-range index is reported to a
                // non-null listener; otherwise this returns early and the highlight stays as it
                // was.
                if(oldSelectedIndex!=selectedIndex&&listener!=null){
                    if(selectedIndex >=0&&selectedIndex <letters.length){
                        String letter =letters[selectedIndex];
                        listener.onLetterChanged(letter);
                        break;
                    }
                }
                // Selection unchanged or not reportable: keep the old state
                return true;
            case MotionEvent.ACTION_MOVE:
                if(oldSelectedIndex!=selectedIndex&&listener!=null){
                    if(selectedIndex >=0&&selectedIndex <letters.length){
                        String letter =letters[selectedIndex];
                        listener.onLetterChanged(letter);
                        break;
                    }
                }
                return true;

            case MotionEvent.ACTION_UP:
                isTouching=false;
                // Lifting clears the selection and the touching flag, so the repaint drops both
                // highlight and backdrop.
                selectedIndex=-1;
                break;

            default:
                return true;

        }
        this.selectedIndex=selectedIndex;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(isTouching){
            canvas.drawColor(Color.parseColor("#40000000"));
        }

        int height=getHeight();

        int width=getWidth();

        // Integer division: height 2100 gives slots of 100, and each baseline sits at the bottom
        // of its slot, so index 3 draws at 400.
        int singleHeight=height/letters.length;

        for(int index=0;index<letters.length;index++)
        {
            paint.setColor(Color.WHITE);
            paint.setTextSize(30);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            if(index== selectedIndex){
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            float xPos=width/2-paint.measureText(letters[index])/2;
            canvas.drawText(letters[index], xPos, singleHeight*index + singleHeight, paint);

            // Clears the highlight color and fake bold so they don't carry to the next letter; the
            // loop sets the normal style again each pass.
            paint.reset();
        }

    }

    OnTouchingLetterChangedListener letterListener;
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
    this.letterListener=onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener
    {

        public void onLetterChanged(String letter);

    }

}
