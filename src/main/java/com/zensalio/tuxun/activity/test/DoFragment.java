/*
 * Shows a pull-to-refresh list of UserBean rows in one tab and acts as the DoView that DoPresenter
 * reports to. A pull-down calls onRefresh, which asks the presenter to load. The presenter answers
 * through showList or showError, and both end the refresh animation. The root view is inflated
 * once and reused on later onCreateView calls, so initViews sets up the presenter, adapter and
 * listeners a single time per fragment instance. Tapping a row shows a toast with its name and
 * position.
 */
package com.zensalio.tuxun.activity.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.tuxun.databinding.FragmentDoBinding;
import com.zensalio.txbase.common.base.BaseFragment;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.bean.UserBean;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.recycler.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.List;

import contract.DoView;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import presenter.DoPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DoFragment extends BaseFragment implements DoView,BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
	private FragmentDoBinding binding;
	/**
	 * Kept across view recreations; non-null means initViews has already run, so the cached view
	 * is returned instead of inflating again.
	 */
	private View rootView;
	private DoPresenter presenter;
	private RecyclerView recyclerView;
	private DoAdapter adapter;
	private RecyclerView.LayoutManager layoutManager;
	private RefreshLayout refreshLayout;
	
	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
		if(rootView == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_do,container,false);
			rootView = binding.getRoot();
			initViews();
		}else{
			// A reused root view may still be attached to its previous parent, and adding it to a
			// new container while it has a parent throws, so it is removed from the old parent first.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if(parent != null){
				parent.removeView(rootView);
			}
		}
		return rootView;
	}
	
	/**
	 * 初始化视图
	 */
	private void initViews() {
		// The presenter is given this fragment as its view, so its results come back through
		// showList and showError.
		presenter = new DoPresenter(this);
		recyclerView = binding.recyclerView;
		// 布局管理器
		layoutManager = new LinearLayoutManager(getActivity());
		// Item 间隔
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

		// 空布局
		View emptyView = getLayoutInflater().inflate(R.layout.recycler_empty_view, (ViewGroup) recyclerView.getParent(), false);
		adapter = new DoAdapter();
		// 单击事件
		adapter.setOnItemClickListener(this);
		// 空布局（注：只有 RecyclerView 没有数据的时候才显示）
		adapter.setEmptyView(emptyView);
		
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);
		
		refreshLayout = binding.refreshLayout;
		// 下拉刷新事件
		refreshLayout.setOnRefreshListener(this);
		// 自动加载更多关闭
		refreshLayout.setEnableAutoLoadMore(false);
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The cast holds because DoAdapter is typed to UserBean rows.
		UserBean bean = (UserBean) adapter.getItem(position);
		Toast.makeText(getActivity(), bean.getName()+" pos:"+position + " onItemClick", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void showList(List<UserBean> datas) {
		// setNewData replaces the whole list, so each refresh shows only the latest result rather
		// than adding to it.
		adapter.setNewData(datas);
		// 结束
		refreshLayout.finishRefresh(0, true, null);
		// 数据大于 0 才能启用加载更多
		if (datas.size() > 0) {
			// A new footer is installed on every non-empty result; an empty result leaves the
			// footer and the load-more setting as they were.
			ClassicsFooter footer = new ClassicsFooter(getContext());
			refreshLayout.setRefreshFooter(footer);
			refreshLayout.setEnableLoadMore(true);
		}
	}
	
	@Override
	public void showError(int code) {
		// The refresh is ended with a failure flag before any toast; codes other than -1 and 0
		// only end the refresh and show nothing.
		refreshLayout.finishRefresh(0, false, null);
		if(code==-1){
			ToastUtils.showShortToast(R.string.txSystem_common_serviceError);
		}else if(code==0){
			ToastUtils.showShortToast(R.string.txSystem_common_serviceReturnError);
		}
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		presenter.loadList();
	}
	
	private class DoAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
		public DoAdapter() {
			super(R.layout.item_do);
		}
		
		@Override
		protected void convert(BaseViewHolder holder, UserBean userBean) {
			holder.setText(R.id.tv_name, userBean.getName());
			holder.setText(R.id.tv_age, userBean.getAge());
			holder.setText(R.id.tv_sex, userBean.getSex());
			holder.setText(R.id.tv_deptname, userBean.getDeptName());
		}
	}
}
