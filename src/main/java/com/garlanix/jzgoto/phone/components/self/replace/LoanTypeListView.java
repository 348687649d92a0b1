/*
 * Shows loan offers in an XListView whose adapter puts one caller-supplied top view at position 0
 * and the loan rows after it, so adapter position p maps to model p-1. When mCreateTopView is null
 * as row 0 is built, a fallback text row is shown in its place. Each loan row shows name, the
 * mLoanBelongTo text, a recommend badge, a five-star rating built from mFeedback, monthly and
 * total amounts and an applicant count. Tapping a row's click area flips its mHasChecked flag and
 * the icon's selected state together, and getCheckedList gathers the flagged models in display
 * order.
 */
package com.garlanix.jzgoto.phone.components.self.replace;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoanTypeListView extends XListView {

    /**
     * Single adapter created with the view; every data method goes through it.
     */
    private final MyListAdapter mDealerListAdapter = new MyListAdapter();
    /**
     * Supplies the view for adapter position 0; it is read each time that row is built, so it may
     * be set after construction.
     */
    private CreateTopView mCreateTopView;
    public LoanTypeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initList();
    }

    public LoanTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initList();
    }

    public LoanTypeListView(Context context) {
        super(context);
        initList();
    }

    /**
     * Called from every constructor so the adapter is attached however the view is created.
     */
    private void initList() {
        this.setAdapter(mDealerListAdapter);
        // android.R.color.transparent is passed as a drawable resource id, which gives an
        // invisible row highlight.
        this.setSelector(android.R.color.transparent); // 选中项背景
    }

    /**
     * position reaches getItem and the callback unchanged; for the top row getItem returns null,
     * so the callback then gets a null model.
     */
    public void setOnItemClickLis(final ItemCallBack callbacl) {
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callbacl != null) {
                    callbacl.onItemClick(position, (LoanListModels)mDealerListAdapter.getItem(position));
                }
            }
        });
    }

    /**
     * Clears the adapter's list and copies the given models into it; the top row is not part of
     * that list and stays in place.
     */
    public void setShowData(List<LoanListModels> lieData) {
        mDealerListAdapter.setShowData(lieData);
        mDealerListAdapter.notifyDataSetChanged();
    }

    public void addShowData(List<LoanListModels> lieData) {
        mDealerListAdapter.addShowData(lieData);
        mDealerListAdapter.notifyDataSetChanged();
    }

    public void clearAllShow() {
        mDealerListAdapter.clearShowData();
        mDealerListAdapter.notifyDataSetChanged();
    }

    public void nitifydataSetChanged() {
        mDealerListAdapter.notifyDataSetChanged();
    }

    /**
     * Includes the top row: for example, 3 loans give 4, and no loans still give 1.
     */
    public int getShowSize() {
        return mDealerListAdapter.getCount();
    }

    /**
     * index is an adapter position: 0 returns null for the top row, and n returns model n-1.
     */
    public LoanListModels getItemObject(int index) {
        return (LoanListModels)mDealerListAdapter.getItem(index);
    }

    /**
     * Returns a new list on each call, holding the checked models in display order.
     */
    public List<LoanListModels> getCheckedList() {
        return mDealerListAdapter.getCheckedList();
    }

    /**
     * Row data for one loan. The adapter reads name, mLoanBelongTo, the recommend flag, feedback,
     * both amounts, the applicant count and mHasChecked; the id and mObject are only stored here.
     */
    public static class LoanListModels implements Serializable {

		private static final long serialVersionUID = 1L;
		// 贷款类型id
		private String mLoanTypeId;
		// 贷款名字
		private String mLoanName;
		// 是否是推荐车源
		private boolean mLoanRecommend;
		// 归属地
		private String mLoanBelongTo;
		// 返回率
		private String mFeedback;
		// 每月的花费额度
		private String mPerPrince;
		// 总额度
		private String mAllPrince;
		// 申请人数
		private String mApplyForNum;
		// 贷款列表的实体类
		private Object mObject;
		// 这个是否已经被勾选过了
		private boolean mHasChecked;

		public Object getmObject() {
			return mObject;
		}

		/**
		 * Serializing the model also serializes this value, so whatever is stored here must itself
		 * be Serializable or writing the model fails.
		 */
		public void setmObject(Object mObject) {
			this.mObject = mObject;
		}

		public String getmLoanTypeId() {
			return mLoanTypeId;
		}

		public void setmLoanTypeId(String mLoanTypeId) {
			this.mLoanTypeId = mLoanTypeId;
		}

		public String getmLoanName() {
			return mLoanName;
		}

		public void setmLoanName(String mLoanName) {
			this.mLoanName = mLoanName;
		}

		public boolean ismLoanRecommend() {
			return mLoanRecommend;
		}

		public void setmLoanRecommend(boolean mLoanRecommend) {
			this.mLoanRecommend = mLoanRecommend;
		}

		public String getmLoanBelongTo() {
			return mLoanBelongTo;
		}

		public void setmLoanBelongTo(String mLoanBelongTo) {
			this.mLoanBelongTo = mLoanBelongTo;
		}

		public String getmFeedback() {
			return mFeedback;
		}

		public void setmFeedback(String mFeedback) {
			this.mFeedback = mFeedback;
		}

		public String getmPerPrince() {
			return mPerPrince;
		}

		public void setmPerPrince(String mPerPrince) {
			this.mPerPrince = mPerPrince;
		}

		public String getmAllPrince() {
			return mAllPrince;
		}

		public void setmAllPrince(String mAllPrince) {
			this.mAllPrince = mAllPrince;
		}

		public String getmApplyForNum() {
			return mApplyForNum;
		}

		public void setmApplyForNum(String mApplyForNum) {
			this.mApplyForNum = mApplyForNum;
		}

		public boolean ismHasChecked() {
			return mHasChecked;
		}

		public void setmHasChecked(boolean mHasChecked) {
			this.mHasChecked = mHasChecked;
		}

	}

    private class MyListAdapter extends BaseAdapter {

        // 数据变化的list
        private final List<LoanListModels> mShowDataList = new ArrayList<LoanListModels>();

        public List<LoanListModels> getShowList() {
            return mShowDataList;
        }
        
        /**
         * Walks the models in display order and keeps those flagged. Flags survive addShowData, so
         * rows checked before an append are still returned.
         */
        public List<LoanListModels> getCheckedList() {
        		List<LoanListModels> list = new ArrayList<LoanListModels>();
        		for (LoanListModels item : mShowDataList) {
				if(item.mHasChecked) {
					list.add(item);
				}
			}
        		return list;
        }

        public void setShowData(List<LoanListModels> lievData) {
            mShowDataList.clear();
            mShowDataList.addAll(lievData);
        }

        public void clearShowData() {
            mShowDataList.clear();
        }

        public void addShowData(List<LoanListModels> lievData) {
            mShowDataList.addAll(lievData);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Shifts by one because position 0 is the top view: position 1 returns the first model,
         * position 3 the third, and position 0 gives null.
         */
        @Override
        public Object getItem(int position) {
            if (position == 0) {
                return null;
            } else {
                return mShowDataList.get(position - 1);
            }
        }

        /**
         * One more than the model count, to make room for the top view row.
         */
        @Override
        public int getCount() {
            return mShowDataList.size() + 1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Handler h;
            // Row 0 ignores convertView and gets no holder; it returns the top view each time it
            // is built.
            if (position == 0) {
                if (mCreateTopView != null) {
                    convertView = mCreateTopView.getTopView();
                } else {
                    // Fallback used when no CreateTopView is set; this TextView carries no tag.
                    TextView tv = new TextView(getContext());
                    tv.setText("初始化失败");
                    convertView = tv;
                }
            } else {
                // A recycled view with no tag, such as the fallback TextView, is inflated again
                // rather than cast to Handler.
                if (convertView == null || convertView.getTag() == null) {
                    h = new Handler();
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_loan_type_view_layout, null);
                    h.linearClickAll = (LinearLayout)convertView.findViewById(R.id.linear_item_loan_type_view_click); // 点击事件
                    h.imgChecked = (ImageView)convertView.findViewById(R.id.img_recommend_list_item_car_icon); // 是否勾选的图标
                    h.tvCompanyName = (TextView)convertView.findViewById(R.id.tv_item_loan_type_company_name); // 公司名字
                    h.imgCompanyRecommend = (ImageView)convertView
                        .findViewById(R.id.img_item_loan_type_company_recommend); // 公司推荐
                    h.tvComboName = (TextView)convertView.findViewById(R.id.tv_item_loan_type_combo_name); // 套餐名字
                    h.imgStar1 = (ImageView)convertView.findViewById(R.id.img_item_loan_type_star1); // 星星1
                    h.imgStar2 = (ImageView)convertView.findViewById(R.id.img_item_loan_type_star2); // 星星2
                    h.imgStar3 = (ImageView)convertView.findViewById(R.id.img_item_loan_type_star3); // 星星3
                    h.imgStar4 = (ImageView)convertView.findViewById(R.id.img_item_loan_type_star4); // 星星4
                    h.imgStar5 = (ImageView)convertView.findViewById(R.id.img_item_loan_type_star5); // 星星5
                    h.tvPerMonthPrince = (TextView)convertView.findViewById(R.id.tv_item_loan_type_yue_per_prince); // 每月利益
                    h.tvAllPrince = (TextView)convertView.findViewById(R.id.tv_item_loan_type_all_prince); // 总利益
                    h.tvPersonNum = (TextView)convertView.findViewById(R.id.tv_item_loan_type_person_num); // 总人数
                    convertView.setTag(h);
                } else {
                    h = (Handler)convertView.getTag();
                }
                // position is at least 1 here, so getItem returns model position-1.
                final LoanListModels lm = (LoanListModels)getItem(position);
                if (lm.ismLoanRecommend()) {
                    h.imgCompanyRecommend.setVisibility(View.VISIBLE);
                } else {
                    h.imgCompanyRecommend.setVisibility(View.GONE);
                }
                // The icon's selected state mirrors mHasChecked on every bind, because a recycled
                // row keeps the previous row's state.
                if (lm.ismHasChecked()) {
                    h.imgChecked.setSelected(true);
                } else {
                    h.imgChecked.setSelected(false);
                }
                final ImageView clickImg = h.imgChecked;
                // The toggle reads the icon's selected state, which was just synced to the flag,
                // and then writes both, so they stay equal. No notify is needed because the icon
                // changes in place.
                h.linearClickAll.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (clickImg.isSelected()) {
                            lm.mHasChecked = false;
                            clickImg.setSelected(false);
                        } else {
                            lm.mHasChecked = true;
                            clickImg.setSelected(true);
                        }

                    }
                });
                h.tvCompanyName.setText(lm.getmLoanName());
                h.tvComboName.setText(lm.getmLoanBelongTo());
                // A null or empty feedback string shows five empty stars.
                String feedbackStr = lm.getmFeedback();
                if (TextUtils.isEmpty(feedbackStr)) {
                    h.imgStar1.setImageResource(R.drawable.star1);
                    h.imgStar2.setImageResource(R.drawable.star1);
                    h.imgStar3.setImageResource(R.drawable.star1);
                    h.imgStar4.setImageResource(R.drawable.star1);
                    h.imgStar5.setImageResource(R.drawable.star1);
                } else {
                    // Worked example: "3.5" gives 35 and "4.26" gives 42.6, which rounds to 43.
                    // The string must parse as a float, or Float.valueOf throws
                    // NumberFormatException.
                    float i = 10 * Float.valueOf(feedbackStr);// 评分乘10，以半星为刻度
                    int feedback = Math.round(i); // 四舍五入
                    // Only multiples of 5 from 5 to 50 light any stars. star3 marks a full star,
                    // star2 the half star for odd multiples of 5, and star1 an empty one. For
                    // example, 35 gives stars 1 to 3 full, star 4 half and star 5 empty.
                    switch (feedback) {
                        // Each branch sets all five images, so no star keeps a recycled row's
                        // image.
                        case 10: // 1分
                        case 5: // 半分
                            if (feedback == 5) {
                                h.imgStar1.setImageResource(R.drawable.star2);
                            } else {
                                h.imgStar1.setImageResource(R.drawable.star3);
                            }
                            h.imgStar2.setImageResource(R.drawable.star1);
                            h.imgStar3.setImageResource(R.drawable.star1);
                            h.imgStar4.setImageResource(R.drawable.star1);
                            h.imgStar5.setImageResource(R.drawable.star1);
                            break;
                        case 20: // 2分
                        case 15: // 半分
                            if (feedback == 15) {
                                h.imgStar2.setImageResource(R.drawable.star2);
                            } else {
                                h.imgStar2.setImageResource(R.drawable.star3);
                            }
                            h.imgStar1.setImageResource(R.drawable.star3);
                            h.imgStar3.setImageResource(R.drawable.star1);
                            h.imgStar4.setImageResource(R.drawable.star1);
                            h.imgStar5.setImageResource(R.drawable.star1);
                            break;
                        case 30: // 3分
                        case 25: // 半分
                            if (feedback == 25) {
                                h.imgStar3.setImageResource(R.drawable.star2);
                            } else {
                                h.imgStar3.setImageResource(R.drawable.star3);
                            }
                            h.imgStar1.setImageResource(R.drawable.star3);
                            h.imgStar2.setImageResource(R.drawable.star3);
                            h.imgStar4.setImageResource(R.drawable.star1);
                            h.imgStar5.setImageResource(R.drawable.star1);
                            break;
                        case 40: // 4分
                        case 35: // 半分
                            if (feedback == 35) {
                                h.imgStar4.setImageResource(R.drawable.star2);
                            } else {
                                h.imgStar4.setImageResource(R.drawable.star3);
                            }
                            h.imgStar1.setImageResource(R.drawable.star3);
                            h.imgStar2.setImageResource(R.drawable.star3);
                            h.imgStar3.setImageResource(R.drawable.star3);
                            h.imgStar5.setImageResource(R.drawable.star1);
                            break;
                        case 50: // 5分
                        case 45: // 半分
                            if (feedback == 45) {
                                h.imgStar5.setImageResource(R.drawable.star2);
                            } else {
                                h.imgStar5.setImageResource(R.drawable.star3);
                            }
                            h.imgStar1.setImageResource(R.drawable.star3);
                            h.imgStar2.setImageResource(R.drawable.star3);
                            h.imgStar3.setImageResource(R.drawable.star3);
                            h.imgStar4.setImageResource(R.drawable.star3);
                            break;
                        // Anything else shows no stars: 43, 0, scores above 5 such as 5.2 (52),
                        // and negatives.
                        default: // 没有
                            h.imgStar1.setImageResource(R.drawable.star1);
                            h.imgStar2.setImageResource(R.drawable.star1);
                            h.imgStar3.setImageResource(R.drawable.star1);
                            h.imgStar4.setImageResource(R.drawable.star1);
                            h.imgStar5.setImageResource(R.drawable.star1);
                            break;
                    }
                }
                // The monthly amount string is shown as given, with the unit appended.
                h.tvPerMonthPrince.setText(lm.getmPerPrince() + "元/月");
                h.tvAllPrince.setText(ShowDialogTool.getNumberFromDouble(lm.getmAllPrince()) + "万元");
                h.tvPersonNum.setText(lm.getmApplyForNum());
            }
            return convertView;
        }

        /**
         * Holds a row's child views, found once when the row is inflated and kept as the row
         * view's tag.
         */
        class Handler {
            LinearLayout linearClickAll;
            ImageView imgChecked;
            TextView tvCompanyName;
            ImageView imgCompanyRecommend;
            TextView tvComboName;
            ImageView imgStar1;
            ImageView imgStar2;
            ImageView imgStar3;
            ImageView imgStar4;
            ImageView imgStar5;
            TextView tvPerMonthPrince;
            TextView tvAllPrince;
            TextView tvPersonNum;
        }
    }

    /**
     * position is the raw list position from setOnItemClickLis, so model is null for the top row.
     */
    public static interface ItemCallBack {
        void onItemClick(int position, LoanListModels model);
    }

    /**
     * The covariant return gives code in this class the concrete adapter instead of a plain
     * ListAdapter.
     */
    @Override
    public MyListAdapter getAdapter() {
        return mDealerListAdapter;
    }

    /**
     * Provides the view shown as adapter row 0; getTopView is called each time that row is built.
     */
    public static interface CreateTopView {
        View getTopView();
    }


    /**
     * Can be set after construction; the next bind of row 0, for example after
     * nitifydataSetChanged, uses it.
     */
    public void setCreateTopView(CreateTopView create) {
        this.mCreateTopView = create;
    }
}
