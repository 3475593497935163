/*
 * Previews a downloaded attachment and lets the user hand it to an installed print app, or fetch
 * the package of a print app that is missing. On creation it reads the attachment url and the
 * close-after-print flag from the intent extras. It then asks the presenter for the printer list
 * and the attachment, and the presenter answers through showPrints, showAttachment and
 * showPrintsError. Install state is recomputed from the package manager when the list loads and on
 * every package add or remove broadcast; together with the local file path it decides whether the
 * print menu item is enabled. Downloads go through a bound FileDownloadService whose callbacks are
 * relayed through a Handler to a progress dialog.
 */
package com.zensalio.txsystem.activity.print;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txbase.common.util.ProgressDialogUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.bean.PrintBean;
import com.zensalio.txsystem.common.recycler.BaseMVQuickAdapter;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.recycler.MVViewHolder;
import com.zensalio.txsystem.common.servece.FileDownloadService;
import com.zensalio.txsystem.common.tbs.X5FileViewFragment;
import com.zensalio.txsystem.databinding.ActivityPrintViewBinding;
import com.zensalio.txsystem.databinding.ItemPrintviewBinding;

import java.util.List;

import app.fileview.FileOpener;
import app.viewmodel.PrintPresenter;
import ui.PrintView;

public class PrintViewActivity extends BaseActivity implements PrintView, FileDownloadService.DownloadListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private ActivityPrintViewBinding binding;
    private PrintPresenter presenter;
    private PrintAdapter adapter;

    private String url="";//加载打印信息url
    private String filePath="";//打印文件路径

    private List<PrintBean> beans;//打印机信息列表
    /**
     * Bound into the layout and checked by onPrepareOptionsMenu, so it must be changed only
     * through refreshInstalledState, which also pushes it to the binding and the menu.
     */
    private int installedCount=0;//已安装打印机数量

    private Handler handler;
    /**
     * Set true as soon as bindService is called and back to false when the handler unbinds, so
     * onDestroy only unbinds a connection that is still held.
     */
    private boolean bound =false;
    private BroadcastReceiver packageReceiver;//注册接收系统广播的receiver
    /**
     * Created lazily by updateProgress and reset to null when a download ends, so the next
     * download builds a fresh dialog.
     */
    private ProgressDialog progressDialog;
    private boolean finishAfterPrint=false;//打印完成后关闭页面

    /**
     * Stays null until the first showPrintPopup; onItemChildClick can only fire from this popup's
     * list, so it is non-null there.
     */
    private PopupWindow popupWindow;
    private View popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_print_view);
        initTitle();
        presenter=new PrintPresenter(this);
        // The handler must exist before any download callback arrives, because onProgress and
        // onMessage post to it.
        initHandler();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url", "");
            finishAfterPrint = bundle.getBoolean("finishact_afterprint", false);
        }

        // Registration happens on every creation because onDestroy unregisters without checking.
        registerPackageReceiver();
        initViews();
        loadPrintInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued progress and error messages so none of them touches the dialog or service
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        dismissProgress();
        if(bound){
            unbindService(serviceConnection);
        }
        unregisterReceiver(packageReceiver);
    }

    /**
     * 加载打印机信息
     */
    private void loadPrintInfo(){
        presenter.loadPrints();
        presenter.downloadAttachment(url);
    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        // Created on the thread that runs onCreate, so every message is handled on that thread,
        // whichever thread the service reports from.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // For error messages (what 12) nothing sets arg1, so it keeps the default value of
                // 0 from obtainMessage.
                int progress= msg.arg1;
                // Runs for both message kinds before the switch. For example, what 2 with arg1 40
                // only moves the dialog to 40 and does nothing more.
                updateProgress(msg.what,progress);
                switch (msg.what){
                    case 2://回调下载进度和文件路径
                        // Only a report of 100 ends the download: the connection is released, the
                        // dialog is dismissed and dropped, and the file from msg.obj is opened.
                        if(progress==100){
                            String filePath = (String) msg.obj;
                            unbindService(serviceConnection);
                            bound=false;
                            dismissProgress();
                            progressDialog=null;
                            openFile(filePath);
                        }
                        break;
                    case 12://回调异常信息
                        ToastUtils.showShortToastText((String) msg.obj);
                        unbindService(serviceConnection);
                        bound=false;
                        dismissProgress();
                        progressDialog=null;
                        break;
                }
            }
        };
    }


    /**
     * 初始化标题
     */
    private void initTitle(){
        initToolbar(binding.includeTitle.toolbar);
        setTextRes(binding.includeTitle.tvTitle, R.string.txSystem_printview_title);
    }

    /**
     * 初始化界面控件
     */
    private void initViews(){
        binding.setInstalledCount(installedCount);
        binding.tvPrintinfo.setOnClickListener(this);
    }

    /**
     * 注册接收系统广播的receiver
     */
    private void registerPackageReceiver(){
        packageReceiver = new PackageChangeReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);//安装广播
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);//卸载广播

        // Package broadcasts carry a package: URI as data, and an intent filter with no data
        // scheme never matches an intent that has data.
        filter.addDataScheme("package");//必须设置，否则无法接收到广播

        registerReceiver(packageReceiver, filter);
    }

    /**
     * 启动下载打印机apk文件
     * @param url
     */
    public void startDownload(String url){
        Intent intent = new Intent(this, FileDownloadService.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);

        // The download url travels in the bind intent's extras. The listener is attached only once
        // onServiceConnected runs.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        bound = true;
    }

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes FileDownloadService returns its own DownloadBinder from onBind.
            FileDownloadService.DownloadBinder binder = (FileDownloadService.DownloadBinder) service;
            FileDownloadService downloadService = binder.getService();
            downloadService.setListener(PrintViewActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };



    /**
     * 判断指定包名应用是否安装
     * @param packageName
     * @return
     */
    public boolean isPackageInstalled(String packageName) {
        final PackageManager pm = AppContextHolder.getContext().getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when no such package is installed, so
            // reaching the next return means it exists.
            pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 刷新打印机安装状态
     */
    public void refreshInstalledState(){
        // The list is null until the presenter delivers printers, so broadcasts arriving earlier
        // change nothing.
        if(beans==null){
            return;
        }
        // Counts from zero on every pass, so removals are reflected. For example, three printers
        // with two installed give installedCount 2, and the print item is enabled once filePath is
        // set.
        int tempCount=0;
        boolean installed;
        for (PrintBean printBean:beans){
            installed=isPackageInstalled(printBean.getPackagename());
            printBean.setInstalled(installed);
            if(installed){
                tempCount+=1;
            }
        }
        installedCount=tempCount;
        binding.setInstalledCount(installedCount);
        // Makes the system call onPrepareOptionsMenu again so the print item follows the new
        // count.
        invalidateOptionsMenu();
    }

    /**
     * 调用系统查看器查看指定类型文件为打印做选择
     * @param filePath
     */
    public void printFile(String filePath) {
        FileOpener.openForPrint(this, filePath);
    }

    /**
     * 调用系统查看器查看指定类型文件(支持多种类型文件)
     * @param filePath
     */
    public void openFile(String filePath){
        FileOpener.openFile(this, filePath);
    }

    /**
     * 通过X5文件预览方式加载文件
     */
    public void showFileFragment(){
        Bundle bundle = new Bundle();
        bundle.putString("file_path", filePath);
        bundle.putInt("file_source", 0);//本地文件
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment=new X5FileViewFragment();
        fragment.setArguments(bundle);

        // Replaces whatever preview is currently in the container. commitAllowingStateLoss lets
        // the commit run even after the activity state has been saved.
        transaction.replace(R.id.fl_container,fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 弹出打印机安装列表选择窗口
     */
    public void showPrintPopup(){
        // With no printers there is nothing to choose, so no popup is shown.
        if(beans==null||beans.size()==0){
            return;
        }
        // The popup, list and adapter are built once and then reused; only the data is refreshed
        // on each show.
        if(popupWindow==null){
            popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_print,null,false);
            RecyclerView recyclerView=popupView.findViewById(R.id.rv_print);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));//线性列表时为列表项添加分割线
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter=new PrintAdapter();
            adapter.setOnItemChildClickListener(this);
            recyclerView.setAdapter(adapter);

            popupWindow=new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
        }
        // Rebinds the current list so the install flags set by refreshInstalledState are shown.
        adapter.setNewData(beans);
        popupWindow.showAsDropDown(binding.tvPrintinfo);
    }

    /**
     * 更新下载进度
     * @param what
     * @param progress
     */
    public void updateProgress(int what,int progress){
        // The first call creates a dialog that starts at the given progress on a scale of 100.
        // Later calls update it and show it again if it was hidden.
        if( progressDialog== null){
            progressDialog = ProgressDialogUtils.showProgressDialog(
                    PrintViewActivity.this,
                    false,
                    true,
                    null,
                    "正在下载文件,请稍后",  progress, 100);
        }else {
            progressDialog.setProgress(progress);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void showPrints(List<PrintBean> beans) {
        // A null list is ignored and any earlier list is kept.
        if(beans!=null) {
            this.beans = beans;
            refreshInstalledState();//更新安装打印机数量
        }
    }

    /**
     * 关闭下载进度框
     */
    public void dismissProgress(){
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showAttachment(String filePath) {
        // An empty path is ignored, so filePath stays empty and the print item stays disabled.
        if(StringUtils.isNotEmpty(filePath)){
            this.filePath=filePath;
            showFileFragment();
            invalidateOptionsMenu();//更新打印选项
        }
    }

    @Override
    public void showPrintsError(int resId) {
        ToastUtils.showShortToastText("未获取打印机信息，请检查网络");
    }

    @Override
    public void onProgress(int percent, String loadFilePath) {
        // Progress is not applied here but posted to the handler, so dialog and file handling
        // happen on the handler's thread.
        Message msg=handler.obtainMessage();
        msg.what=2;
        msg.arg1=percent;
        msg.obj=loadFilePath;
        handler.sendMessage(msg);
    }

    @Override
    public void onMessage(String msg) {
        // Sent as what 12, which the handler treats as a failure: it shows the text, unbinds and
        // drops the dialog.
        Message handlerMsg=handler.obtainMessage();
        handlerMsg.what=12;
        handlerMsg.obj=msg;
        handler.sendMessage(handlerMsg);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_print, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Printing needs both an installed print app and a downloaded attachment; if either is
        // missing the item is disabled.
        if(installedCount>0&& StringUtils.isNotEmpty(filePath)){
            menu.findItem(R.id.item_common_print).setEnabled(true);
        }else{
            menu.findItem(R.id.item_common_print).setEnabled(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if(itemId==R.id.item_common_print){
            printFile(filePath);
            // The activity finishes right after the file is handed to FileOpener, without waiting
            // for any result.
            if(finishAfterPrint){
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_printinfo){
            // Tapping the printer info view toggles the popup: it closes the popup if it is open
            // and shows it otherwise.
            if(popupWindow!=null&&popupWindow.isShowing()){
                popupWindow.dismiss();
            }else{
                showPrintPopup();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //点击未安装的打印机时下载其安装包
        popupWindow.dismiss();
        // The null check covers getItem returning no item for the position. A download starts only
        // for a printer that is not installed and has a package url.
        PrintBean printBean= (PrintBean) adapter.getItem(position);
        if(printBean!=null&&!printBean.isInstalled()&&StringUtils.isNotEmpty(printBean.getApkurl())){
            startDownload(printBean.getApkurl());
        }
    }

    /**
     * 接收系统应用安装广播
     */
    class PackageChangeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Either change can alter install state. An open popup is closed first so it never
            // shows stale install flags.
            if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)||intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)){
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                refreshInstalledState();

            }
        }
    }

    class PrintAdapter extends BaseMVQuickAdapter<PrintBean, ItemPrintviewBinding, MVViewHolder<ItemPrintviewBinding>>{

        public PrintAdapter() {
            super(R.layout.item_printview);
        }

        @Override
        protected void convert(MVViewHolder<ItemPrintviewBinding> holder, PrintBean printBean) {
            holder.getBinding().setPrintBean(printBean);
            // Registers the row container as a child click target, which is how taps reach
            // onItemChildClick.
            holder.addOnClickListener(R.id.ll_content);
        }
    }
}
