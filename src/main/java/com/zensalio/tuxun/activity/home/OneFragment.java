/*
 * Builds the first home page: a looping image banner above a three-column grid of nine shortcut
 * entries, with actions for listing bundled documents and picking images. The first onCreateView
 * inflates the layout and creates the HomePresenter, banner, grid and ImagePicker in that order,
 * then asks the presenter for data. The presenter reports back through onDataLoaded, which writes
 * counts into matching grid items. Banner auto-scroll starts in onResume and stops in onPause.
 * Grid taps are routed by title resource: two entries navigate through Router, and the file entry
 * requests storage permission before listing documents, which an activity result with code 1000
 * also opens.
 */
package com.zensalio.tuxun.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.tuxun.databinding.FragmentOneBinding;
import com.zensalio.txbase.common.base.BaseFragment;
import com.zensalio.txbase.common.util.DialogUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.common.banner.LoopViewPagerAdapter;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.recycler.grid.GridAdapter;
import com.zensalio.txsystem.common.recycler.itemdecoration.GridDividerItemDecoration;

import attachment.AttachmentOpener;
import banner.BannerItem;
import banner.OnItemClickListener;
import contract.HomeView;
import grid.GridItem;
import permission.PermissionHelper;
import app.gallery.ImagePicker;
import presenter.HomePresenter;
import router.Router;

import java.util.ArrayList;
import java.util.List;

public class OneFragment extends BaseFragment implements OnItemClickListener<BannerItem>, BaseQuickAdapter.OnItemClickListener, HomeView {
    private static final String TAG = OneFragment.class.getSimpleName();
    private FragmentOneBinding mBinding;
    /**
     * Cached root view; non-null means components are already built, so onCreateView neither
     * rebuilds them nor reloads data.
     */
    private View rootView;

    //Banner
    private ViewPager viewPager;
    private ViewGroup indicatorContainer;
    private LoopViewPagerAdapter bannerAdapter;

    //Grid
    private RecyclerView gridRecycler;
    private GridAdapter gridAdapter;
    /**
     * Nine title ids. Index i pairs with gridIconIds[i], and onDataLoaded treats its pos as the
     * same index, e.g. pos 3 maps to app_home_griditem_3.
     */
    private int[] gridTitleIds = {R.string.app_home_griditem_0, R.string.app_home_griditem_1, R.string.app_home_griditem_2, R.string.app_home_griditem_3, R.string.app_home_griditem_4, R.string.app_home_griditem_5, R.string.app_home_griditem_6, R.string.app_home_griditem_7, R.string.app_home_griditem_8};
    /**
     * Must have at least as many entries as gridTitleIds, because createGridItems reads it with
     * the same loop counter.
     */
    private int[] gridIconIds = {R.drawable.gridicon_menu_black, R.drawable.gridicon_chart_black, R.drawable.gridicon_list_black, R.drawable.gridicon_file_black, R.drawable.gridicon_chat_black, R.drawable.gridicon_map_black, R.drawable.gridicon_search_black, R.drawable.gridicon_contacts_black, R.drawable.gridicon_settings_black};

    /**
     * Created in initComponents, which must run before loadData calls requestData on it.
     */
    private HomePresenter presenter;
    private ImagePicker imagePicker;

    public OneFragment() {
        // Required empty public constructor
    }

    public static OneFragment newInstance() {
        Bundle args = new Bundle();
        OneFragment fragment = new OneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_one, container, false);
            rootView = mBinding.getRoot();
            // 初始化界面组件
            initComponents();
            // 请求UI数据
            loadData();
        } else {
            // A reused view may still belong to the previous container, so it is taken out of
            // that container before it is returned.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Only called after initComponents, since presenter is null before that.
     */
    private void loadData() {
        presenter.requestData();
    }

    /**
     * 1-初始化界面组件
     */
    private void initComponents() {
        // 业务处理
        presenter = new HomePresenter(this);

        // Both methods look up views in rootView, so rootView must already be assigned, which
        // onCreateView does before calling initComponents.
        initBanner();
        initGrid();

        // imagePicker must be set before any activity result arrives, since onActivityResult calls
        // it without a null check.
        imagePicker = new ImagePicker(this, new ImagePicker.PickerCallback() {
            @Override
            public void onSelected(String result) {
                // The result is read as a comma-separated string, so "a.jpg,b.jpg" becomes two
                // rows of a list dialog that has no click handler.
                DialogUtils.showListDialog(getActivity(), true, result.split(","), null);
            }

            @Override
            public void onPhotoTaken(String result) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to imagePicker first; request code 1000 with RESULT_OK then also opens
        // the document list.
        imagePicker.onResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            openDocuments();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // bannerAdapter is only assigned in initBanner; the null check keeps this from calling
        // into it before then.
        if (bannerAdapter != null) {
            bannerAdapter.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the start in onResume, so the banner only scrolls while the page is in the
        // resumed state.
        if (bannerAdapter != null) {
            bannerAdapter.stopAutoScroll();
        }
    }

    /**
     * 1.1-首页Banner相关代码
     */
    public void initBanner() {
        viewPager = rootView.findViewById(R.id.viewPager);
        indicatorContainer = rootView.findViewById(R.id.indicators);

        // The adapter receives the pager and the indicator container, and is also registered below
        // as the page-change listener, so it is told about page changes.
        bannerAdapter = new LoopViewPagerAdapter(viewPager, indicatorContainer);
        bannerAdapter.setOnItemClickListener(this);

        viewPager.setAdapter(bannerAdapter);
        viewPager.addOnPageChangeListener(bannerAdapter);

        // Banners are supplied only after the adapter is attached to the pager and registered for
        // page changes.
        bannerAdapter.setBanners(createBannerItems());
    }

    private List<BannerItem> createBannerItems() {
        List<BannerItem> items = new ArrayList<>();
        // Four drawables give four items titled pos0 to pos3; that title is what the banner click
        // toast shows.
        int[] bannerRes = {R.drawable.banner_a, R.drawable.banner_b, R.drawable.banner_c, R.drawable.banner_d};
        for (int i = 0; i < bannerRes.length; i++) {
            BannerItem item = new BannerItem();
            item.title = "pos" + i;
            item.imageResId = bannerRes[i];
            items.add(item);
        }
        return items;
    }

    @Override
    public void onItemClick(int pos, BannerItem bannerItem, View view) {
        ToastUtils.showShortToastText("onBannerItemClick " + bannerItem.title);
    }

    /**
     * 1.2-首页GridView相关代码
     */
    public void initGrid() {
        gridRecycler = rootView.findViewById(R.id.rv_grid);

        // Three columns with nine items give three full rows; the divider decoration is built with
        // the same span count of 3.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        gridRecycler.setLayoutManager(layoutManager);
        gridRecycler.addItemDecoration(new GridDividerItemDecoration(getActivity(), 3));

        gridAdapter = new GridAdapter(createGridItems());
        gridRecycler.setAdapter(gridAdapter);
        // This fragment implements two OnItemClickListener interfaces; the grid uses the one
        // taking an adapter, view and position.
        gridAdapter.setOnItemClickListener(this);
    }

    private List<GridItem> createGridItems() {
        List<GridItem> items = new ArrayList<>();
        for (int i = 0; i < gridTitleIds.length; i++) {
            GridItem grid = new GridItem();
            grid.titleRes = gridTitleIds[i];
            grid.iconRes = gridIconIds[i];
            grid.count = 0;
            items.add(grid);
        }
        return items;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ToastUtils.showShortToastText("onItemClick " + position);
        // Routing checks the item's title resource rather than its position. Items other than 1, 2
        // and 3 only show the toast.
        GridItem item = (GridItem) adapter.getItem(position);
        int titleRes = item.titleRes;
        if (titleRes == R.string.app_home_griditem_1) {
            Router.getInstance().build("/txsystem/common/mpchart/tabaty").navigate();
        } else if (titleRes == R.string.app_home_griditem_2) {
            Router.getInstance().build("/app/test/tabaty").navigate();
        } else if (titleRes == R.string.app_home_griditem_3) {
            requestStoragePermission();
        }
    }

    @Override
    public void onDataLoaded(int pos, int count) {
        // Positions outside 0 to 8 are dropped. A valid pos becomes a title id, e.g. pos 2 becomes
        // app_home_griditem_2, and the item is then looked up by that id.
        if (pos >= 0 && pos < gridTitleIds.length) {
            updateGridItemCount(gridTitleIds[pos], count);
        }
    }

    public void updateGridItemCount(int titleId, int count) {
        // Linear search by title id that stops at the first match and redraws only that row; if no
        // item has the id, nothing changes.
        for (int i = 0; i < gridAdapter.getItemCount(); i++) {
            GridItem gridItem = gridAdapter.getData().get(i);
            if (gridItem.titleRes == titleId) {
                gridItem.count = count;
                gridAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void openDocuments() {
        // The dialog's clicked index i selects the path handed to AttachmentOpener, e.g. i = 1
        // opens x5/test.pdf.
        final String[] sources = {"x5/test.docx", "x5/test.pdf", "x5/test.pptx",
                "x5/test.txt", "x5/test.xlsx"};

        DialogUtils.showListDialog(getActivity(), true, sources, (dialogInterface, i) -> AttachmentOpener.openAssetAttachment(sources[i]));
    }

    // 申请读写权限
    private void requestStoragePermission() {
        PermissionHelper permissionHelper = new PermissionHelper();
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Write and read storage are requested together as one array sized exactly to the list.
        String[] permissions = permissionList.toArray(new String[permissionList.size()]);

        permissionHelper.request(getActivity(), permissions, new PermissionHelper.ResultListener() {

            @Override
            public void onGranted() {
                // A grant opens the same document list as a successful code-1000 activity result;
                // a denial does nothing.
                openDocuments();
            }

            @Override
            public void onDenied() {

            }
        });
    }

}
