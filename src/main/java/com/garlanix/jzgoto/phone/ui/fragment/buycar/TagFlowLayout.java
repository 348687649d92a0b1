/*
 * Lays out tag chips in rows that wrap when the available width runs out. addTag inflates one chip
 * per key and records its text view in tagViews, so the same key later updates the text instead of
 * adding a second chip. A chip's delete button, removeTag and removeAllTags all take chips away.
 * onMeasure uses computeFlowHeight for the wrapped height, and onLayout places the children using
 * the same kind of gap arithmetic.
 */
package com.garlanix.jzgoto.phone.ui.fragment.buycar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.TagFlowBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TagFlowLayout extends ViewGroup {
    /**
     * Maps each key to the text view inside its chip; the chip root added to this layout is that
     * text view's grandparent.
     */
    private Map<String,TextView> tagViews=new HashMap<>();

    private List<TagFlowBean>tagBeans=new ArrayList<>();



    private  OnTagDeleteListener deleteListener;

    public interface OnTagDeleteListener {
        void onTagDelete(String key);
    }

    public TagFlowLayout(Context context) {
        this(context,null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Removes only the first bean with a matching key; TextUtils.equals also treats two null keys
     * as equal.
     */
    private boolean removeTagBean(String key) {
        if (tagBeans == null || tagBeans.isEmpty()) {
            return false;
        }
        Iterator<TagFlowBean> iterator = tagBeans.iterator();
        while (iterator.hasNext()) {
            TagFlowBean bean = iterator.next();
            if (TextUtils.equals(bean.key, key)) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    public void removeAllTags(){
        if(tagViews!=null){
            // 遍历副本，removeTag会修改tagViews
            List<String>keys=new ArrayList<>(tagViews.keySet());
            for (String key:keys){
                removeTag(key);
            }
        }

    }
    /**
     * Unknown keys are ignored. Any exception is printed and swallowed, and if it happens before
     * the map update, for example when the text view has no parent, the key stays registered.
     */
    public void removeTag(String key){
        try {
            if(tagViews.containsKey(key)){
                TextView tagTextView=tagViews.get(key);
               if(tagTextView!=null){
                   ViewParent parent= tagTextView.getParent();
                   View lLayout= (View) parent.getParent();
                   removeView(lLayout);
               }
                tagViews.remove(key);
                removeTagBean(key);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * An empty key or content is ignored; an existing key only changes its text and keeps its
     * position, while a new key is appended as the last child.
     */
    public void addTag(String key,String content){
        if(TextUtils.isEmpty(key)||TextUtils.isEmpty(content)){
            return ;
        }
        TextView tagTextView=tagViews.get(key);


                if(tagTextView==null){
                    // Inflating with no parent means addView gives the root default layout params.
                    View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_buycar_filtertag_layout, null);
                    TextView tag = (TextView) layout.findViewById(R.id.item_buycar_title_tag_text);
                    TextView del = (TextView) layout.findViewById(R.id.item_buycar_title_tag_del);
                    tag.setText(content);
                    // The key is stored on the chip root so the delete handler can recover it
                    // without a closure over the map entry.
                    layout.setTag(key);
                    del.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete button must sit two levels below the inflated root that
                            // carries the key.
                            View mView= (View) v.getParent();
                            View flView= (View) mView.getParent();
                            String key= (String) flView.getTag();
                            if(!TextUtils.isEmpty(key)){
                                // This path removes the view and map entry and notifies the
                                // listener; removeTag does not notify the listener.
                                tagViews.remove(key);
                                removeView(flView);
                                if(deleteListener!=null){
                                    deleteListener.onTagDelete(key);
                                }
                            }
                        }
                    });
                    addView(layout);
                    tagViews.put(key,tag);
                }else{
                if(tagTextView!=null){
                    tagTextView.setText(content);
                }
                }
        return ;
    }

    public void removeTags(List<String>keys){
        for(int i=0;i<keys.size();i++){
            removeTag(keys.get(i));
        }

    }


    public void setTagFlowLayoutDeleteLintener(OnTagDeleteListener listener)
    {
        deleteListener=listener;
    }

    // 按可用宽度换行，计算所有子view所需的总高度

    private int computeFlowHeight(int widthSize) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int setMaxWidth = widthSize - paddingLeft - paddingRight;
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int counter = 0;
        int width = setMaxWidth;
        int flowHeight = paddingTop+paddingBottom;
        int childWidth;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // A child needs its width plus a 10-px gap; if that does not fit, the row's height is
            // added and a new row starts.
            if (width < childWidth + 10) {
                width = setMaxWidth;
                flowHeight += lineHeight;
                lineHeight = 0;
                counter++;
            }
            width -= childWidth + 10;
            lineHeight = Math.max(childHeight, lineHeight);
        }
        // Adds 10 px for each wrap; for a width of 300 and three 100×40 children, the third child
        // wraps, giving 40 + 40 + 10 = 90.
        return flowHeight + lineHeight + 10 * counter;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured with the parent's own specs, and an EXACTLY height spec is
        // passed through unchanged.
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        int flowHeight = heightMeasureSpec;
        // Only for wrap-content or unbounded heights is the height replaced by the computed flow
        // height.
        if (modeHeight == MeasureSpec.AT_MOST||modeHeight==MeasureSpec.UNSPECIFIED) {
            int mWidth = MeasureSpec.getSize(widthMeasureSpec);
            int hHeight = computeFlowHeight(mWidth);
             flowHeight = MeasureSpec.makeMeasureSpec(hHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, flowHeight);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 放置孩子的坐标
        int count = getChildCount();
        int width = r - l;
        int lines = 0;
        int curLineLeft = 0;
        int topOffset = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // lines counts the children on the current row; each adds 8 px of left spacing, while
            // the wrap test reserves 10 px per child.
            lines++;
            int wChild = child.getMeasuredWidth();
            int hChild = child.getMeasuredHeight();
            curLineLeft += wChild;
            // Row position uses the current child's height, so rows line up only when all chips
            // share one height.
            int lineBttom = hChild + topOffset * hChild;
            if ((lines * 10 + curLineLeft) > width) {
                lines = 1;
                curLineLeft = wChild;
                topOffset += 1;
                lineBttom = hChild + topOffset * hChild;
            }
            int spaceLeft = lines * 8;
            int lineTop = topOffset * 10;


            // For a width of 300 and three 100×40 children, the lefts are 8 and 116 on row one;
            // the third child wraps to left 8 and top 50, ending at 90, which matches the measured
            // height.
            int childLeft = curLineLeft - wChild + spaceLeft;
            int childTop = lineBttom - hChild+lineTop;
            child.layout(childLeft, childTop, childLeft + wChild, lineBttom+lineTop);
        }

    }
}
