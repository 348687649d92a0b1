/*
 * Shows the chosen car makes as a row of round logos with a revise button, or, after a reset, a
 * hint and an add-brand image instead. setBrandData and setAddBrandClickable switch between these
 * two states by toggling visibility. Both taps go through one shared click listener, which reports
 * an edit-mode flag to the registered callback. The revise button is wired when the view is built,
 * while the add-brand image gets the listener only from setAddBrandClickable(true).
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌展示
 */
public class NewReplaceBrandView extends LinearLayout {
    private TextView reviseText,hintText;
    private ImageView normalImage;
    private LinearLayout container;
    //记录品牌列表，没什么作用
    private List<ChooseStyleMakeModel> brandList=new ArrayList<>();
    private OnReviseClickListener callBack;

    public NewReplaceBrandView(Context context) {
        super(context);
        initView(context);
    }

    public NewReplaceBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewReplaceBrandView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_replace_brand_layout, null);
        bindViews(view);
        // The inflated layout and this view both take match-width, wrap-height params, so the
        // content spans the parent's width.
        LinearLayout.LayoutParams p=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(p);
        addView(view);
        setLayoutParams(p);
    }

    private void bindViews(View view) {
        reviseText = (TextView) view.findViewById(R.id.replace_brand_revise);
        hintText=(TextView)view.findViewById(R.id.replace_brand_hint);
        normalImage=(ImageView)view.findViewById(R.id.replace_brand_normal);
        reviseText.setOnClickListener(clickListener);
        container=(LinearLayout)view.findViewById(R.id.replace_brand_container);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Taps are dropped whenever ClickUtils.canClick returns false. The revise button
            // reports true and the add-brand image reports false; callBack must be set through
            // setCallBack before either is tapped.
            if (!ClickUtils.canClick())return;
            switch (v.getId()) {
                case R.id.replace_brand_revise:
                    callBack.onEditModeChanged(true);
                    break;
                case R.id.replace_brand_normal:
                    callBack.onEditModeChanged(false);
                    break;
            }
        }
    };

    /**
     * Shows the logo row and the revise button and hides the hint and the add image. Old logos are
     * removed first, so a repeat call replaces them; an empty list leaves the row visible with no
     * logos.
     */
    public void setBrandData(List<ChooseStyleMakeModel> list){
        brandList.clear();
        brandList.addAll(list);
        reviseText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        normalImage.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        // Each logo slot takes a fifth of the screen width, for example 216 px on a screen 1080 px
        // wide.
        int itemWidth = ScreenUtils.getScreenWidth(getContext()) / 5;
        for(int i=0;i<list.size();i++){
          View view=LayoutInflater.from(getContext()).inflate(R.layout.view_replace_brand_circle_layout,null);
            view.setLayoutParams(new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
            container.addView(view);
            CircularImageView image=(CircularImageView)view.findViewById(R.id.replace_brand_image);
            CircularImageView backImage=(CircularImageView)view.findViewById(R.id.replace_brand_imageback);
            // Each slot stacks the make's logo over a fixed backing circle, with a default
            // drawable shown until the logo loads.
            backImage.setImageResource(R.mipmap.brand_list_normal);
            ImageLoaderHelper.getInstance().displayWithPlaceholder(image,list.get(i).getMakeLogo(),R.drawable.jingzhengu_moren);
        }
    }

    public void setAddBrandClickable(boolean isClickable){
        // Enabling resets the view to its empty add state, clearing the logos and making the add
        // image tappable. Disabling only removes the listener and swaps in the disabled image,
        // leaving visibility as it was.
        if(isClickable){
            normalImage.setImageResource(R.mipmap.tianjiapinpai_xuanzhong);
            normalImage.setOnClickListener(clickListener);
            brandList.clear();
            container.removeAllViews();
            brandList.clear();
            hintText.setVisibility(View.VISIBLE);
            reviseText.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            normalImage.setVisibility(View.VISIBLE);
        }else{
            normalImage.setOnClickListener(null);
            normalImage.setImageResource(R.mipmap.tianjiapinpai_bukedian);
        }
    }

    public void setCallBack(OnReviseClickListener callBack) {
        this.callBack = callBack;
    }

    public interface OnReviseClickListener {
        void onEditModeChanged(boolean isRevise);
    }
}
