package com.syvetor.business.view.refreshlayout;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.business.R;
import com.syvetor.business.view.CommonFooterView;

/**
 * 列表底部的加载更多 view（CommonFooterView），可设置没有更多数据和加载失败的提示
 */
public class VipgiftLoadMoreView extends LoadMoreView {

    private String noMoreDataText;
    private String loadFailText;

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    public void setLoadFailText(String loadFailText) {
        this.loadFailText = loadFailText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.business_load_more_layout;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        CommonFooterView footerView = (CommonFooterView) holder.itemView;
        switch (getLoadMoreStatus()) {
            case STATUS_FAIL:
                footerView.setState(CommonFooterView.STATE_FAILED);
                if (loadFailText != null) {
                    ((TextView) holder.getView(R.id.tv_fail_prompt)).setText(loadFailText);
                }
                break;
            case STATUS_END:
                footerView.setState(CommonFooterView.STATE_END);
                ((TextView) holder.getView(R.id.load_more_load_end_view)).setText(noMoreDataText);
                break;
            default:
                footerView.setState(CommonFooterView.STATE_LOADING);
                break;
        }
    }
}
