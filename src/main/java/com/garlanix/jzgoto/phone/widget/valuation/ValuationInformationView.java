/*
 * Shows up to three information items in fixed layout slots, plus a "see more" link.
 * setInformationData copies the given list and calls bindItems, which fills each slot's title,
 * summary and image and hides the slots beyond the item count. Tapping a slot opens the item at
 * that slot's index through openInformation. "See more" switches HomeMVPActivity to tab 3.
 * BaseApp.networkAvailable hides the item container at construction and changes when
 * openInformation refuses to open an item.
 */
package com.garlanix.jzgoto.phone.widget.valuation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import secondcar.jzg.jzglib.app.BaseApp;

public class ValuationInformationView extends LinearLayout {

    private TextView seeMoreText;
    /**
     * Kept from the constructor for the error dialog in openInformation.
     */
    private Context context;
    /**
     * These are slot views from the inflated layout. bindItems looks up their title, content and
     * image children by id each time it runs. The two line views are shown and hidden together
     * with slots two and three.
     */
    private View oneItemView;
    private View twoItemView;
    private View threeItemView;
    private View twoLineView;
    private View threeLineView;
    private LinearLayout itemContainer;

    /**
     * This is never null, since it is created here and afterwards only cleared and refilled. It
     * holds the caller's item references, not copies of them.
     */
    private List<InformationItemModel> informationList = new ArrayList<>();

    public ValuationInformationView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ValuationInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ValuationInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_valuation_information_layout, null);

        seeMoreText = (TextView) contentView.findViewById(R.id.information_see_more);
        itemContainer = (LinearLayout) contentView.findViewById(R.id.ll_con);
        seeMoreText.setOnClickListener(itemClickListener);

        oneItemView = contentView.findViewById(R.id.information_one_item);
        twoItemView = contentView.findViewById(R.id.information_two_item);
        threeItemView = contentView.findViewById(R.id.information_three_item);
        twoLineView = contentView.findViewById(R.id.information_two_line);
        threeLineView = contentView.findViewById(R.id.information_three_line);

        oneItemView.setOnClickListener(itemClickListener);
        twoItemView.setOnClickListener(itemClickListener);
        threeItemView.setOnClickListener(itemClickListener);

        // Both dimensions are MATCH_PARENT, and the same params are applied to the inflated child
        // and to this view. The child was inflated with a null root, so its XML layout attributes
        // do not apply.
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(contentParams);

        setLayoutParams(contentParams);

        addView(contentView);
        // BaseApp.networkAvailable is a flag defined outside this file. When it is false, the item list is hidden
        // from the start.
        if (!BaseApp.networkAvailable) {
            itemContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Slot ids map to list indices 0, 1 and 2.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.information_one_item:
                    openInformation(0);
                    break;
                case R.id.information_two_item:
                    openInformation(1);
                    break;
                case R.id.information_three_item:
                    openInformation(2);
                    break;
                case R.id.information_see_more:
                    ((HomeMVPActivity) getContext()).selectTab(3);
                    break;
            }
        }

    };

    /**
     * Offline with fewer than three items, an error message is shown and nothing opens. For
     * example, offline with two items, any slot tap shows the message. Offline with three or more
     * items, and online with any non-empty list, the item at the index is opened. The index itself
     * is not compared to the size; the slot hiding in bindItems limits which slots can be tapped.
     */
    private void openInformation(int index) {
        if (!BaseApp.networkAvailable) {
            if (informationList == null || informationList.size() < 3) {
                DialogUtils.showMessage(context, getResources().getString(R.string.error_net));
                return;
            }
        }
        if (informationList != null && informationList.size() > 0) {
            InformationItemModel model = informationList.get(index);
            // The list entry is changed in place before navigation, so the caller's model object
            // also gets news type 2.
            model.setNewsType(2);
            ActivityNavigator.openInformationDetail(getContext(), model, "");
        }
    }

    /**
     * Slots are filled in place rather than built per item, so at most three items are shown.
     */
    private void bindItems() {
        TextView oneItemTitle = (TextView) oneItemView.findViewById(R.id.item_information_title);
        TextView twoItemTitle = (TextView) twoItemView.findViewById(R.id.item_information_title);
        TextView threeItemTitle = (TextView) threeItemView.findViewById(R.id.item_information_title);

        TextView oneItemContent = (TextView) oneItemView.findViewById(R.id.item_information_content);
        TextView twoItemContent = (TextView) twoItemView.findViewById(R.id.item_information_content);
        TextView threeItemContent = (TextView) threeItemView.findViewById(R.id.item_information_content);

        ImageView oneItemImage = (ImageView) oneItemView.findViewById(R.id.item_information_image);
        ImageView twoItemImage = (ImageView) twoItemView.findViewById(R.id.item_information_image);
        ImageView threeItemImage = (ImageView) threeItemView.findViewById(R.id.item_information_image);

        // Every slot is shown again first, and the slots beyond the item count are hidden below.
        // An empty list never reaches here.
        twoItemView.setVisibility(View.VISIBLE);
        twoLineView.setVisibility(View.VISIBLE);
        threeItemView.setVisibility(View.VISIBLE);
        threeLineView.setVisibility(View.VISIBLE);
        seeMoreText.setVisibility(View.VISIBLE);
        // With one item, only slot one is filled and slot two is hidden, and the code falls
        // through to hide slot three and "see more". With two items, slots one and two are filled
        // and only the lines at the end do the hiding.
        if (informationList.size() == 1) {
            oneItemTitle.setText(informationList.get(0).getTitle());
            oneItemContent.setText(informationList.get(0).getSummary());
            ImageLoaderHelper.getInstance().displayWithPlaceholder(oneItemImage, informationList.get(0).getImg(), R.drawable.jingzhengu_moren);
            twoItemView.setVisibility(View.GONE);
            twoLineView.setVisibility(View.GONE);
        } else if (informationList.size() == 2) {
            oneItemTitle.setText(informationList.get(0).getTitle());
            twoItemTitle.setText(informationList.get(1).getTitle());
            oneItemContent.setText(informationList.get(0).getSummary());
            twoItemContent.setText(informationList.get(1).getSummary());
            ImageLoaderHelper.getInstance().displayWithPlaceholder(oneItemImage, informationList.get(0).getImg(), R.drawable.jingzhengu_moren);
            ImageLoaderHelper.getInstance().displayWithPlaceholder(twoItemImage, informationList.get(1).getImg(), R.drawable.jingzhengu_moren);
        } else {
            oneItemTitle.setText(informationList.get(0).getTitle());
            twoItemTitle.setText(informationList.get(1).getTitle());
            threeItemTitle.setText(informationList.get(2).getTitle());
            oneItemContent.setText(informationList.get(0).getSummary());
            twoItemContent.setText(informationList.get(1).getSummary());
            threeItemContent.setText(informationList.get(2).getSummary());
            ImageLoaderHelper.getInstance().displayWithPlaceholder(oneItemImage, informationList.get(0).getImg(), R.drawable.jingzhengu_moren);
            ImageLoaderHelper.getInstance().displayWithPlaceholder(twoItemImage, informationList.get(1).getImg(), R.drawable.jingzhengu_moren);
            ImageLoaderHelper.getInstance().displayWithPlaceholder(threeItemImage, informationList.get(2).getImg(), R.drawable.jingzhengu_moren);
            // Returning here skips the hiding below, so all three slots and "see more" stay
            // visible. Items after the third are not shown.
            return;
        }
        // This is reached only for one or two items.
        threeItemView.setVisibility(View.GONE);
        threeLineView.setVisibility(View.GONE);
        seeMoreText.setVisibility(View.GONE);
    }


    /**
     * A null list is ignored and the previous items stay on screen. Otherwise the held list is
     * replaced and every slot is rebound.
     */
    public void setInformationData(List<InformationItemModel> informationItemModelList) {
        if (informationItemModelList == null)
            return;
        informationList.clear();
        informationList.addAll(informationItemModelList);
        bindItems();
    }


}
