/*
 * Shows a paged, pull-to-refresh list of UserBean rows with swipe actions and acts as the UndoView
 * that UndoPresenter reports to. initViews starts an automatic refresh. onRefresh registers the
 * load-more listener and asks for the first page, and onLoadMore asks for the next. showList
 * replaces or appends rows depending on isRefresh and ends the matching animation, while hasMore
 * decides whether more pages are offered. Child clicks close the swipe drawer and the third action
 * removes the row; the toolbar add item opens the add screen through the router.
 */
package com.zensalio.tuxun.activity.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.zensalio.tuxun.databinding.FragmentUndoBinding;
import com.zensalio.txbase.common.base.BaseFragment;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.bean.UserBean;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.recycler.BaseViewHolder;
import com.zensalio.txsystem.common.recycler.swipelayout.SwipeLayout;

import java.util.List;

import contract.UndoView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import presenter.UndoPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import router.Router;
import app.drawer.DrawerState;

public class UndoFragment extends BaseFragment implements UndoView,
		BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
	private FragmentUndoBinding binding;
	/**
	 * Non-null once initViews has run; later onCreateView calls return this view instead of
	 * inflating again.
	 */
	private View rootView;
	private UndoPresenter presenter;
	private RecyclerView recyclerView;
	private UndoAdapter adapter;
	private RecyclerView.LayoutManager layoutManager;
	private RefreshLayout refreshLayout;
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_add, menu);
	}
	
	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
		if(rootView == null) {
			// 同一Fragment引用多次时，复用已创建的View
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_undo,container,false);
			rootView = binding.getRoot();
			initViews();
		}else{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if(parent != null){
				parent.removeView(rootView);
			}
		}
		//让Fragment有自己的Menu
		setHasOptionsMenu(true);
		return rootView;
	}
	
	/**
	 * 初始化视图
	 */
	private void initViews() {
		presenter = new UndoPresenter(this);
		recyclerView = binding.recyclerView;
		// 布局管理器
		layoutManager = new LinearLayoutManager(getActivity());
		// Item 间隔
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
		adapter = new UndoAdapter();
		// 子项单击事件
		adapter.setOnItemChildClickListener(this);
		
		// 空布局view的创建
		adapter.setEmptyView(R.layout.recycler_empty_view,(ViewGroup) recyclerView.getParent());
		
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);
		
		refreshLayout = binding.refreshLayout;
		// 下拉刷新事件
		refreshLayout.setOnRefreshListener(this);
		// 自动加载更多关闭
		refreshLayout.setEnableAutoLoadMore(false);
		// 自动刷新
		refreshLayout.autoRefresh();
	}
	
	@Override
	public void showList(List<UserBean> datas, boolean isRefresh, boolean hasMore) {
		// isRefresh decides whether the page replaces the list or is appended. The third argument
		// is !hasMore, so a last page with hasMore=false marks no more data and stops further
		// load-more.
		if (isRefresh) {
			adapter.setNewData(datas);
			// 结束刷新
			refreshLayout.finishRefresh(0, true, !hasMore);
		} else {
			// 往后添加
			adapter.addData(datas);
			// 结束加载更多；没有下一页时不再加载
			refreshLayout.finishLoadMore(0, true, !hasMore);
		}
	}
	
	@Override
	public void showError(int code, boolean isRefresh) {
		// Only the running animation is ended, with a failure flag; after a failed load-more the
		// no-more-data state is passed as false. Codes other than -1 and 0 show no toast.
		if (isRefresh) {
			// 结束刷新
			refreshLayout.finishRefresh(0, false, null);
		} else {
			// 结束加载更多
			refreshLayout.finishLoadMore(0, false, false);
		}
		if(code==-1){
			ToastUtils.showShortToast(R.string.txSystem_common_serviceError);
		}else if(code==0){
			ToastUtils.showShortToast(R.string.txSystem_common_serviceReturnError);
		}
	}
	
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The SwipeLayout is looked up in the row's view and may be null, hence the checks below.
		SwipeLayout swipeLayout = (SwipeLayout)adapter.getViewByPosition(recyclerView, position, R.id.sl);
		// When the right-side actions are open, a tap on the content only closes the drawer and
		// returns; for example tapping view_content of an open row neither toasts nor removes it.
		if(swipeLayout!=null&&swipeLayout.getState()==DrawerState.RIGHTOPEN){
			if(view.getId()==R.id.view_content){
				swipeLayout.close();
				return;
			}
		}
		// Any other tap closes the drawer before the click is handled.
		if(swipeLayout!=null){
			swipeLayout.close();
		}
		UserBean bean = (UserBean) adapter.getItem(position);
		Toast.makeText(getActivity(), bean.getName() + " pos:" + position + " onItemChildLongClick v.getId() "+view.getId(), Toast.LENGTH_SHORT).show();
		if(view.getId()==R.id.tv_three){
			// Removing from getData and notifying just that position animates the removal without
			// rebinding the other rows.
			adapter.getData().remove(position);
			adapter.notifyItemRemoved(position);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()==R.id.item_common_add){
			// The add item opens the screen registered under this route path.
			Router.getInstance().build("/app/test/addaty").navigate();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Set here rather than in initViews, so load-more is only wired up once a refresh has
		// started.
		refreshLayout.setOnLoadMoreListener(this);
		presenter.loadList(true);
	}
	
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		presenter.loadList(false);
	}
	
	private class UndoAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
		public UndoAdapter() {
			super(R.layout.item_undo);
		}
		@Override
		protected void convert(BaseViewHolder holder, UserBean userBean) {
			holder.setText(R.id.tv_name, userBean.getName());
			holder.setText(R.id.tv_age, userBean.getAge());
			holder.setText(R.id.tv_sex, userBean.getSex());
			holder.setText(R.id.tv_deptname,userBean.getDeptName());
			//给子条目注册点击事件
			holder.addOnClickListener(R.id.view_content)
					.addOnClickListener(R.id.tv_one)
					.addOnClickListener(R.id.tv_two)
					.addOnClickListener(R.id.tv_three);
		}
	}
}
