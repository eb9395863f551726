/*
 * Lists the user's red packages in a paging list and opens a screen for the one tapped.
 * onViewCreated wires the empty view, paging footer, adapter and this fragment as the paging
 * listener, then loads the first page. Later pages are requested when the list calls loadNextPage.
 * Each page is fetched off the main thread and handed to RedPackageResponseSubscriber. Taps come
 * back from the adapter through onRedPackageClick, which opens either a web page or
 * RedPackageInfoAct.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.adapter.user.MyRedPackageAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.my.RedPackageInfoAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.android.widget.PagingView;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.domain.user.RedPackage;
import com.cytadex.utils.DateUtil;

import rx.android.schedulers.AndroidSchedulers;

public class EnabaleRedPackageFragment extends BaseFragment implements MyRedPackageAdapter.RedPackageClickListener, PagingListener
{
    @BindView(R.id.paging_list_view)
    PagingListView pagingListView;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    MyRedPackageAdapter adapter;

    /**
     * Set to the tapped package on every tap, before any routing happens.
     */
    private RedPackage selectedPackage;

    @Override
    protected int initTitleBar() {
        return R.layout.enable_red_package;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagingListView.setEmptyView(emptyView);
        pagingListView.setPagingView(new PagingView(getContext()));
        // The adapter must exist before loadNextPage runs, because that method reads the next page
        // number from it.
        adapter = new MyRedPackageAdapter(getContext(), this);
        pagingListView.setAdapter(adapter);
        pagingListView.setOnPagingListener(this);
        loadNextPage();
    }

    @Override
    public void loadNextPage()
    {
        // When offline, only a toast is shown: no request is sent and nothing retries.
        if (!AppUtils.isNetworkAvailable(getContext(), false)) {
            ToastUtils.showReplacing(getContext(), "无网络连接");
        } else {
            // The page number comes from the adapter and the other three arguments are fixed. Work
            // runs on the io scheduler and results arrive on the main thread so the subscriber can
            // touch views. Each request gets a new LoadingDialog.
            ApiClient.getInstance().getRedPackageApi().getMyPrizes(adapter.getNextPage(),1,null,null)
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RedPackageResponseSubscriber(EnabaleRedPackageFragment.this, new LoadingDialog(getContext())));
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRedPackageClick(RedPackage redPackage)
    {
        selectedPackage = redPackage;
        // Award type 4 goes to a web page picked by the activity-code prefix, "ZKJ" or "DZP"; a
        // type-4 package with any other prefix opens nothing. Every other type opens the details
        // activity.
        if (redPackage.getAwardType().intValue() == 4)
        {
            if (redPackage.getActivityCode().startsWith("ZKJ"))
            {
                // The expire time is parsed, reformatted as yyyy-MM-dd HH:mm:ss and joined into
                // the query string as is, next to the activity code and level name.
                String url = "http://wx.redpacket.example/app/subject/discount/winRewards.html?actId=" + redPackage.getChanceActivityCode() + "&et=" + DateUtil.formatWithPattern2(DateUtil.parseDateTime(redPackage.getExpireTime()), "yyyy-MM-dd HH:mm:ss") + "&lv=" + redPackage.getAwardLevelName();
                startActivity(SubWebActivity.getStartIntent(getActivity(), url, "折扣街", false));
                // The event is tracked after the page starts: A002 with flag false here, while the
                // other branch sends A005 with true.
                StatisticsTracker.getInstance(getContext()).trackEvent("A002", StatisticsTracker.getInstance(getActivity()).getEvnCode(), redPackage.activityCode, false);
            }
            else if (redPackage.getActivityCode().startsWith("DZP"))
            {
                String url = "http://wx.redpacket.example/app/subject/smhb/alternative.html?actId=" + redPackage.getChanceActivityCode() + "&et=" + DateUtil.formatWithPattern2(DateUtil.parseDateTime(redPackage.getExpireTime()), "yyyy-MM-dd HH:mm:ss") + "&areaid=" + redPackage.getChancePartitionId();
                startActivity(SubWebActivity.getStartIntent(getActivity(), url, "大转盘", false));
                StatisticsTracker.getInstance(getContext()).trackEvent("A005", StatisticsTracker.getInstance(getActivity()).getEvnCode(), redPackage.activityCode, true);
            }
        }
        else
        {
            // The details screen receives state, activity id and env id as extras, and the two ids
            // are also logged.
            Intent intent = new Intent(getContext(), RedPackageInfoAct.class);
            intent.putExtra("STATUS", redPackage.getAwardState());
            intent.putExtra("ACTIVITY_ID", redPackage.getActivityId());
            Log.d("activityId",""+redPackage.getActivityId());
            intent.putExtra("ENV_ID", redPackage.getEnvId());
            Log.d("envId",""+redPackage.getEnvId());
            startActivity(intent);
        }
    }
}
