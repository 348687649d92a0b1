/*
 * Shows the release platforms as a single list row holding a flow layout of platform tiles that
 * the user toggles on and off. One PlatformItem per platform holds the toggle state by index, and
 * every item starts selected. getView rebuilds every tile on each call, choosing one of two image
 * URLs from that state and sizing the tile from the screen width. Clicks come back to this
 * adapter's onClick, which flips the state and redraws. If no platform is left selected, onClick
 * selects the clicked tile again and shows a toast.
 */
package com.garlanix.jzgoto.phone.ui.adapter.sell;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.sell.ReleasePlatformModel;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.widget.sell.FlowLayout;
import com.garlanix.jzgoto.phone.widget.sell.PlatformItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlatformAdapter extends BaseAdapter implements View.OnClickListener{

    /**
     * items is built once from this list's size in the constructor, so the two are indexed in
     * step.
     */
    public List<ReleasePlatformModel> platforms;
    public Context context;

    private boolean compact = false;
    private int screenWidth;
    private int screenHeight;


    public ArrayList<PlatformItem> items;

    /**
     * Rebuilt by updateSelectedFlags. Only its size is read, as the number of selected platforms.
     */
    private List<Boolean> selectedFlags;


    /**
     * 帮卖平台数据
     */
    public PlatformAdapter(List<ReleasePlatformModel> platforms,Context context, boolean compact){
        new HashMap<String, Integer>();
        items = new ArrayList<PlatformItem>();
        selectedFlags = new ArrayList<>();
        this.platforms = platforms;
        this.context = context;
        this.compact = compact;
        initItems();
    }


    /**
     * 初始化平台数据
     */
    private void initItems(){
        // The screen size must be loaded before getView, which computes tile sizes from it.
        loadScreenSize();
        for(int i=0; i<platforms.size(); i++){
            // Every platform starts selected and is keyed by its index i.
            items.add(new PlatformItem(0,i,true));
        }

    }

    public void loadScreenSize(){
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public int getCount() {
        // One row hosts all the platforms, so getItem and getItemId return fixed values.
        return 1;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlatformViewHolder holder = null;
        if(convertView == null){
            holder = new PlatformViewHolder();
            convertView = View.inflate(context, R.layout.activity_sellcar_item,null);
            TextView tv = (TextView) convertView.findViewById(R.id.tv_title);
            holder.flowLayout = (FlowLayout) convertView.findViewById(R.id.flowlayout);
            convertView.setTag(holder);
        }else{
            holder = (PlatformViewHolder) convertView.getTag();
        }

        final List<ReleasePlatformModel> platformModels= platforms;
        // Tiles are not recycled: the layout is emptied and every tile is created again, with its
        // listener, on each getView call.
        holder.flowLayout.removeAllViews();

        for(int i=0;i < platformModels.size() ;i++) {
            PlatformItemView platform = new PlatformItemView(context);
            platform.setOnClickListener(PlatformAdapter.this);
            platform.setItemPosition(i);
            platform.setPosition(position);
            platform.setTxtSelectUserNum(platformModels.get(i).getPersonNumber());

            String imgUrl="";

            // The selection state picks the image: a selected tile uses getImageUrlDef and an
            // unselected one uses getImageUrl.
            if (items.get(i).selected) {
                platform.getImageselect().setVisibility(View.GONE);
                imgUrl = platformModels.get(i).getImageUrlDef();
            } else {
                platform.getImageselect().setVisibility(View.GONE);
                imgUrl = platformModels.get(i).getImageUrl();
            }

            platform.setData(imgUrl, platformModels.get(i).getValue());
            int width = 0;
            int height = 0;
            int space = 0;

            // Example: on a 1080 px wide screen where dp2px turns 30 dp into 90 px, width is 247,
            // space 123 and height 222. The tile is then 247 + 41 = 288 px wide with a right
            // margin of 49. Compact mode subtracts 80 dp and divides by ten for the space.
            if(!compact){
                width = (int) (((screenWidth - ScreenUtils.dp2px(context, 30)) / 4.0f));
                space = (int) (((screenWidth - ScreenUtils.dp2px(context, 30)) / 8.0f));
                height = (int) (width * 0.9);
                platform.setSelectTxtSize(12);
            }else{
                width = (int) (((screenWidth - ScreenUtils.dp2px(context, 80)) / 4.0f));
                space = (int) (((screenWidth - ScreenUtils.dp2px(context, 80)) / 10.0f));
                height = (int) (width * 0.9);
                platform.setSelectTxtSize(10);
            }
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(width + space/3,height);
            // Tiles at indexes 2 and 5 get no margins at all.
            if(i != 2 && i != 5){
                // The bottom margin is 1.875% of the screen height, which is 36 px on a 1920 px
                // tall screen.
                layoutParams.setMargins(0,0,space*4/10,(int)(screenHeight * 0.01875));
            }
            platform.setLayoutParams(layoutParams);
            holder.flowLayout.addView(platform);
        }

        return convertView;
    }

    public class PlatformViewHolder{
        public FlowLayout flowLayout;

    }

    /**
     * Collects only true values, so the size of the list equals the number of selected platforms.
     */
    public  void updateSelectedFlags(){
        selectedFlags.clear();
        for (int i=0;i<items.size();i++){
            if (items.get(i).selected){
                selectedFlags.add(items.get(i).selected);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the clicked view being a PlatformItemView from getView, whose item
        // position indexes items.
        PlatformItemView platform = ((PlatformItemView)v);
        if(!items.get(platform.getItemPosition()).selected){
            items.get(platform.getItemPosition()).setSelected(true);
        }else{
            items.get(platform.getItemPosition()).setSelected(false);
        }


        // The view is redrawn first and the selection counted second. If the click cleared the
        // last selection, the tile is set back to selected and redrawn, so at least one platform
        // always stays selected.
        notifyDataSetChanged();
        updateSelectedFlags();
        if (selectedFlags.size()==0) {
            items.get(platform.getItemPosition()).setSelected(true);
            notifyDataSetChanged();
            DialogUtils.showToast(context, "请至少选择一个帮卖平台");
        }
    }

    public class PlatformItem{
        public int position;
        public boolean selected;

        /**
         * The stored position comes from itemPosition; the position argument is ignored.
         */
        public PlatformItem(int position,int itemPosition,boolean selected){
            this.position = itemPosition;
            this.selected = selected;
        }
        public int getPosition(){
            return position;
        }
        public void setSelected(boolean selected){
            this.selected = selected;
        }
    }

}
