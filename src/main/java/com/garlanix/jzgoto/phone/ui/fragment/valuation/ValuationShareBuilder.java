package com.garlanix.jzgoto.phone.ui.fragment.valuation;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.umeng.model.ShareModel;
import com.umeng.socialize.media.UMImage;

/**
 * The shared text of a buy or sell valuation report: the car, its mid price (the dealer's
 * grade-B price) and the report's page, with the car's picture or the app's icon.
 */
public class ValuationShareBuilder {

    private final Activity activity;
    private final String fullName;
    private final String modelName;
    private final String price;
    private final String shareUrl;
    private final String imgUrl;

    public ValuationShareBuilder(Activity activity, NewBuyCarValuationData data) {
        this.activity = activity;
        // A null data leaves every field null, so build returns null.
        fullName = data == null ? null : data.getFullName();
        modelName = data == null ? null : data.getModelName();
        // The buy report shares the dealer-to-consumer grade-B mid price.
        price = data == null ? null : data.getB2CBMidPrice();
        shareUrl = data == null ? null : data.getShareUrl();
        imgUrl = data == null ? null : data.getImgUrl();
    }

    public ValuationShareBuilder(Activity activity, ValuationSellCarResult result) {
        this.activity = activity;
        fullName = result == null ? null : result.getFullName();
        modelName = result == null ? null : result.getModelName();
        // The sell report shares the consumer-to-dealer grade-B mid price instead.
        price = result == null ? null : result.getC2BBMidPrice();
        shareUrl = result == null ? null : result.getShareUrl();
        imgUrl = result == null ? null : result.getImgUrl();
    }

    /** Null before the report loaded. */
    public ShareModel build() {
        // Only the share address decides whether there is anything to share; the other fields go
        // into the text as they are.
        if (shareUrl == null) {
            return null;
        }
        ShareModel model = new ShareModel();
        // The price is in units of ten thousand yuan, e.g. "12.5" reads as 12.5万.
        model.setShareTitle("【车值通】" + fullName + "估值：" + price + "万");
        model.setShareText("我在车值通查询了这辆" + modelName + "的价格，估值" + price + "万，买卖、置换二手车，先上车值通。");
        model.setShareUrl(shareUrl);
        // Without a picture address, the app's icon is shared so the share still carries an image.
        model.setUMImage(TextUtils.isEmpty(imgUrl)
                ? new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.jzg_icon))
                : new UMImage(activity, imgUrl));
        return model;
    }
}
