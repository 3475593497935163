/*
 * Drives a demo entry form whose fields live in a TestAddViewModel bound to the layout, with this
 * activity handling clicks on every row and clear icon. Organisation, staff and user selectors are
 * started as activities with request codes 1000 to 1007 and answered in onActivityResult.
 * Parameter, date and area choices come from dialogs whose callbacks write straight into the
 * model. Before most pickers, resetFocus hides the keyboard and moves focus to the photo area. The
 * save menu item hands the model to TestAddPresenter, and the outcome returns through the loading,
 * error and success callbacks.
 */
package com.zensalio.tuxun.activity.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.tuxun.databinding.ActivityTestAddBinding;
import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txbase.common.util.DialogUtils;
import com.zensalio.txbase.common.util.ProgressDialogUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.bean.CityBean;
import com.zensalio.txsystem.bean.ParamBean;

import java.util.ArrayList;
import java.util.List;

import contract.TestAddView;
import datetime.DatePattern;
import event.EventBusUtil;
import keyboard.FocusHelper;
import keyboard.KeyboardListener;
import keyboard.KeyboardObserver;
import app.gallery.ImagePicker;
import app.gallery.ListConfig;
import params.RequestParams;
import picker.DatePickerCallback;
import app.gallery.PickerCallback;
import picker.PickerDialogs;
import presenter.TestAddPresenter;
import selector.PickerLauncher;
import app.form.TestAddViewModel;

/**
 * 示例
 */
public class TestAddActivity extends BaseActivity implements TestAddView,View.OnClickListener {
	/**
	 * Observable form state; every picker result and clear action writes here, and the layout
	 * shows it through data binding.
	 */
	private TestAddViewModel formData;
	private ActivityTestAddBinding binding;
	private TestAddPresenter presenter;
	private ImagePicker photoPicker;
	/**
	 * Handles the attachment grid and is handed every activity result, so onActivityResult
	 * forwards to it before its own checks.
	 */
	private ListConfig fileHelper;
	private Dialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With ADJUST_RESIZE the window shrinks when the soft keyboard opens, so the text fields
		// stay reachable.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// bind to set contentView
		binding = DataBindingUtil.setContentView(this, R.layout.activity_test_add);
		
		// initToolbar reads views from binding, so it must run after the layout is bound.
		initToolbar();
		
		presenter = new TestAddPresenter(this);
		formData = new TestAddViewModel();
		binding.setViewModel(formData);
		binding.setItemClick(this);
		
		// 辅助类
		initHelpers();
		
		// The model is registered on the event bus here and unregistered in onDestroy; the two
		// calls stay paired so the model does not remain registered after the activity ends.
		EventBusUtil.register(formData);
	}
	
	/**
	 * 标题栏
	 */
	private void initToolbar() {
		initToolbar(binding.toolbar.toolbar);
		setTextRes(binding.toolbar.titleView, R.string.app_test_add_title);
	}
	
	/**
	 * 初始化工具等,辅助类
	 */
	private void initHelpers() {
		//附件列表配置-不可删除
		fileHelper = new ListConfig(this, binding.cameraPhoto.glPhoto,false);
		//照片选择器
		photoPicker = new ImagePicker(this, new ImagePicker.PickerCallback() {
			@Override
			public void onSelected(String fileNamePath) {
				// The selection arrives as one comma-separated string; for example "a.jpg,b.jpg"
				// becomes two entries in the list dialog.
				String[] items = fileNamePath.split(",");
				DialogUtils.showListDialog(TestAddActivity.this, true, items, null);
			}
			
			@Override
			public void onPhotoTaken(String imageName) {
				DialogUtils.showSimpleDialog(TestAddActivity.this, imageName);
			}
		});
		
		// 软键盘收起时重置焦点
		KeyboardObserver.observe(this, new KeyboardListener() {
			@Override
			public void onVisibilityChanged(boolean isVisible) {
				if (!isVisible){
					resetFocus();
				}
			}
		});
	}
	
	/**
	 * 打开组织选择器（多选）
	 */
	private void openDeptMultiPicker() {
		// Request code 1005 must match the organisation multi-select branch in onActivityResult;
		// the model's current codes and names are sent with the request.
		PickerLauncher.startDeptMultiSelect(this, 1005, false
				, "0", "演示机构", formData.multiDeptCodes.get(), formData.multiDeptNames.get()
		);
	}
	
	/**
	 * 打开组织部门选择器(多选)
	 */
	private void openDeptUserMultiPicker() {
		// Code 1003 pairs with the branch that stores codes, names and the department codes read
		// from select_codes2.
		PickerLauncher.startDeptUserMultiSelect(this, 1003
				, "0","演示机构"
				, formData.multiDeptUserCodes.get(), formData.multiDeptUserNames.get(), formData.multiDeptUserDeptCodes.get()
		);
		
	}
	
	/**
	 * 打开人员多选
	 */
	private void openStaffMultiPicker() {
		// Code 1001 pairs with the staff multi-select branch, which stores select_codes and
		// select_names.
		PickerLauncher.startStaffMultiSelect(this, 1001, false
				,"X", formData.multiStaffCodes.get(), formData.multiStaffNames.get()
		);
	}
	
	/**
	 * 打开用户多选
	 */
	private void openUserMultiPicker() {
		// Code 1007 pairs with the user multi-select branch; a RequestParams carrying code 0200 is
		// sent along with the current selection.
		PickerLauncher.startUserMultiSelect(this, 1007,  new RequestParams().setCode("0200")
				,formData.multiUserCodes.get(), formData.multiUserNames.get(), formData.multiUserDeptCodes.get()
		);
	}
	
	/**
	 * 打开组织选择器（单选）
	 */
	private void openDeptSinglePicker() {
		// Code 1004 pairs with the single organisation branch; unlike the multi-select launchers,
		// no current selection is passed.
		PickerLauncher.startDeptSingleSelect(this, 1004, false
				,"0", "演示机构"
		);
	}
	
	/**
	 * 打开组织部门选择器（单选）
	 */
	private void openDeptUserSinglePicker() {
		// Code 1002 pairs with the single organisation-user branch, which also stores
		// select_codes2 as department codes; no current selection is passed.
		PickerLauncher.startDeptUserSingleSelect(this, 1002
				,"0","演示机构"
		);
		
	}
	
	/**
	 * 打开用户单选
	 */
	private void openUserSinglePicker() {
		// Code 1006 pairs with the single user branch, and the current codes, names and department
		// codes are handed over.
		PickerLauncher.startUserSingleSelect(this, 1006, new RequestParams().setCode("0200")
				,formData.singleUserCodes.get(), formData.singleUserNames.get(), formData.singleUserDeptCodes.get()
		);
	}
	
	/**
	 * 打开人员单选
	 */
	private void openStaffSinglePicker() {
		// Code 1000 pairs with the single staff branch; this launcher receives nothing from the
		// model.
		PickerLauncher.startStaffSingleSelect(this, 1000, true, "X");
	}
	
	/**
	 * 显示单级参数选择对话框
	 */
	private void showSingleParamPicker() {
		// The empty list is handed to presenter.loadParams to fill and is then given to the
		// single-level picker dialog.
		List<ParamBean> paramData = new ArrayList<ParamBean>();
		presenter.loadParams("X20", paramData);
		PickerDialogs.showSinglePicker(getSupportFragmentManager(), paramData, new PickerCallback<ParamBean>() {
			@Override
			public void onCancel() {
			
			}
			
			@Override
			public void onSelected(ParamBean level1, int index1, ParamBean level2, int index2, ParamBean level3, int index3, ParamBean last) {
				// Only the last chosen item is stored: its text for display and its value, which
				// the clear icon later checks.
				formData.singleParamText.set(last.getText());
				formData.singleParamValue.set(last.getValue());
			}
		});
	}
	
	/**
	 * 显示二级联动选择对话框（单选）
	 */
	private void showDoubleParamPicker() {
		List<ParamBean> firstDatas = new ArrayList<ParamBean>();
		List<ParamBean> secondDatas = new ArrayList<ParamBean>();
		
		// Both lists are handed to the presenter in one call and then given to the two-level
		// picker.
		presenter.loadDoubleParams(firstDatas, secondDatas);
		PickerDialogs.showDoublePicker(getSupportFragmentManager(), firstDatas, secondDatas, new PickerCallback<ParamBean>() {
			@Override
			public void onCancel() {
			
			}
			
			@Override
			public void onSelected(ParamBean level1, int index1, ParamBean level2, int index2, ParamBean level3, int index3, ParamBean last) {
				// As with the single picker, only the final level's text and value are kept.
				formData.doubleParamText.set(last.getText());
				formData.doubleParamValue.set(last.getValue());
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		//附件列表
		fileHelper.onActivityResult(requestCode, resultCode, data);
		
		//照片选择器
		photoPicker.onResult(requestCode, resultCode, data);
		
		// Each branch requires RESULT_OK and non-null data, so a cancelled picker leaves the model
		// unchanged; other request codes are seen only by the two helpers above.
		if (requestCode == 1005 && resultCode == Activity.RESULT_OK && data != null) {//组织多选
			String codes = data.getExtras().getString("select_codes");
			String names = data.getExtras().getString("select_names");
			formData.multiDeptCodes.set(codes);
			formData.multiDeptNames.set(names);
		}else if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {//组织部门单选
			String codes = data.getExtras().getString("select_codes");
			String names = data.getExtras().getString("select_names");
			// select_codes2 carries department codes for the chosen entries and is read only in
			// the organisation-user and user branches.
			String deptCodes = data.getExtras().getString("select_codes2");
			formData.singleDeptUserCodes.set(codes);
			formData.singleDeptUserNames.set(names);
			formData.singleDeptUserDeptCodes.set(deptCodes);
		}else if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null) {//组织部门多选
			String codes = data.getExtras().getString("select_codes");
			String names = data.getExtras().getString("select_names");
			String deptCodes = data.getExtras().getString("select_codes2");
			formData.multiDeptUserCodes.set(codes);
			formData.multiDeptUserNames.set(names);
			formData.multiDeptUserDeptCodes.set(deptCodes);
		} else if (requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null) { //组织单选
			String codes = data.getExtras().getString("select_codes");
			String names = data.getExtras().getString("select_names");
			formData.singleDeptCodes.set(codes);
			formData.singleDeptNames.set(names);
		}else if(requestCode == 1006 && resultCode == Activity.RESULT_OK && data != null) { //用户单选
			String codes = data.getExtras().getString("select_codes");
			String names = data.getExtras().getString("select_names");
			//部门编码
			String deptCodes = data.getExtras().getString("select_codes2");
			formData.singleUserCodes.set(codes);
			formData.singleUserNames.set(names);
			formData.singleUserDeptCodes.set(deptCodes);
		}else if(requestCode == 1007 && resultCode == Activity.RESULT_OK && data != null){
			String codes = data.getExtras().getString("select_codes");
			String names = data.getExtras().getString("select_names");
			//部门编码
			String deptCodes = data.getExtras().getString("select_codes2");
			formData.multiUserCodes.set(codes);
			formData.multiUserNames.set(names);
			formData.multiUserDeptCodes.set(deptCodes);
		}else if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {//人员多选
			String uids = data.getExtras().getString("select_codes");
			String unames = data.getExtras().getString("select_names");
			formData.multiStaffCodes.set(uids);
			formData.multiStaffNames.set(unames);
		}else if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {//人员单选
			String uids = data.getExtras().getString("select_codes");
			String unames = data.getExtras().getString("select_names");
			formData.singleStaffCodes.set(uids);
			formData.singleStaffNames.set(unames);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Both paths show the keyboard on the description field; a non-blank description is
		// cleared first, so the icon acts as clear-and-edit.
		if (v.getId() == R.id.iv_desc) { //清空描述
			if(StringUtils.isNotBlank(formData.description.get())){
				formData.description.set("");
				FocusHelper.showKeyboard(this, binding.etDesc);
			}else{
				FocusHelper.showKeyboard(this, binding.etDesc);
			}
		}else if (v.getId() == R.id.rl_date || v.getId() == R.id.iv_date) {
			// The current value is handed to the dialog; yyyyMMdd gives a date-only field, while
			// the time row below uses yyyyMMddHHmm.
			resetFocus();
			PickerDialogs.showDatePicker(getSupportFragmentManager(),DatePattern.yyyyMMdd,
					formData.date.get(), new DatePickerCallback() {
						@Override
						public void onCancel() {
						
						}
						@Override
						public void onSelected(String date) {
							formData.date.set(date);
						}
					});
		}else if (v.getId() == R.id.rl_time || v.getId() == R.id.iv_time) {
			resetFocus();
			PickerDialogs.showDatePicker(getSupportFragmentManager(),DatePattern.yyyyMMddHHmm,
					formData.time.get(), new DatePickerCallback() {
						@Override
						public void onCancel() {
						
						}
						
						@Override
						public void onSelected(String date) {
							formData.time.set(date);
						}
					});
		}else if(v.getId() == R.id.rl_singlep){
			resetFocus();
			showSingleParamPicker();
		}else if(v.getId()==R.id.iv_singlep){
			resetFocus();
			if(StringUtils.isNotBlank(formData.singleParamValue.get())){
				formData.singleParamValue.set("");
				formData.singleParamText.set("");
			}else{
				showSingleParamPicker();
			}
		}else if(v.getId() == R.id.rl_singlep1){
			resetFocus();
			showDoubleParamPicker();
		}else if(v.getId()==R.id.iv_singlep1){
			resetFocus();
			if(StringUtils.isNotBlank(formData.doubleParamValue.get())){
				formData.doubleParamValue.set("");
				formData.doubleParamText.set("");
			}else{
				showDoubleParamPicker();
			}
		}else if(v.getId() == R.id.rl_singlep2){
			resetFocus();
			openStaffSinglePicker();
		}else if(v.getId()==R.id.iv_singlep2){
			resetFocus();
			if(StringUtils.isNotBlank(formData.singleStaffCodes.get())){
				formData.singleStaffCodes.set("");
				formData.singleStaffNames.set("");
			}else{
				openStaffSinglePicker();
			}
		}else if(v.getId() == R.id.rl_multip){
			resetFocus();
			openStaffMultiPicker();
		}else if(v.getId()==R.id.iv_multip){
			resetFocus();
			if(StringUtils.isNotBlank(formData.multiStaffCodes.get())){
				formData.multiStaffCodes.set("");
				formData.multiStaffNames.set("");
			}else{
				openStaffMultiPicker();
			}
		}else if(v.getId() == R.id.rl_singledeptuser){
			resetFocus();
			openDeptUserSinglePicker();
		}else if(v.getId()==R.id.iv_singledeptuser){
			resetFocus();
			// Only the codes field is tested; the names and department codes are cleared along
			// with it.
			if(StringUtils.isNotBlank(formData.singleDeptUserCodes.get())){
				formData.singleDeptUserCodes.set("");
				formData.singleDeptUserNames.set("");
				formData.singleDeptUserDeptCodes.set("");
			}else{
				openDeptUserSinglePicker();
			}
		}else if(v.getId() == R.id.rl_multideptuser){
			resetFocus();
			openDeptUserMultiPicker();
		}else if(v.getId()==R.id.iv_multideptuser){
			resetFocus();
			if(StringUtils.isNotBlank(formData.multiDeptUserCodes.get())){
				formData.multiDeptUserCodes.set("");
				formData.multiDeptUserNames.set("");
				formData.multiDeptUserDeptCodes.set("");
			}else{
				openDeptUserMultiPicker();
			}
		}else if(v.getId() == R.id.rl_singledept){
			resetFocus();
			openDeptSinglePicker();
		}else if(v.getId()==R.id.iv_singledept){
			resetFocus();
			if(StringUtils.isNotBlank(formData.singleDeptCodes.get())){
				formData.singleDeptCodes.set("");
				formData.singleDeptNames.set("");
			}else{
				openDeptSinglePicker();
			}
		}else if(v.getId() == R.id.rl_mulidept){
			resetFocus();
			openDeptMultiPicker();
		}else if(v.getId()==R.id.iv_mulidept){
			resetFocus();
			if(StringUtils.isNotBlank(formData.multiDeptCodes.get())){
				formData.multiDeptCodes.set("");
				formData.multiDeptNames.set("");
			}else{
				openDeptMultiPicker();
			}
		}else if(v.getId() == R.id.rl_singleuser){
			resetFocus();
			openUserSinglePicker();
		}else if(v.getId()==R.id.iv_singleuser){
			resetFocus();
			if(StringUtils.isNotBlank(formData.singleUserCodes.get())){
				formData.singleUserCodes.set("");
				formData.singleUserNames.set("");
				formData.singleUserDeptCodes.set("");
			}else{
				openUserSinglePicker();
			}
		}else if(v.getId() == R.id.rl_multiuser){
			resetFocus();
			openUserMultiPicker();
		}else if(v.getId()==R.id.iv_multiuser){
			resetFocus();
			if(StringUtils.isNotBlank(formData.multiUserCodes.get())){
				formData.multiUserCodes.set("");
				formData.multiUserNames.set("");
				formData.multiUserDeptCodes.set("");
			}else{
				openUserMultiPicker();
			}
		}else if(v.getId() == R.id.rl_area||v.getId() == R.id.iv_area){
			resetFocus();
			// Three empty lists are handed to presenter.loadAreas, and the triple picker stores
			// the last level's text as areaText and its value as areaCode.
			List<CityBean> provinces = new ArrayList<CityBean>();
			List<CityBean> cities = new ArrayList<CityBean>();
			List<CityBean> areas = new ArrayList<CityBean>();

			presenter.loadAreas(provinces, cities, areas);
			PickerDialogs.showTriplePicker(getSupportFragmentManager(), provinces, cities, areas, new PickerCallback<CityBean>() {
				@Override
				public void onCancel() {

				}

				@Override
				public void onSelected(CityBean level1, int index1, CityBean level2, int index2, CityBean level3, int index3, CityBean last) {
					formData.areaText.set(last.getText());
					formData.areaCode.set(last.getValue());
				}
			});
		}else if(v.getId() == R.id.rl_camera||v.getId() == R.id.iv_camera){
			// The camera row is the only picker branch here that does not call resetFocus first.
			photoPicker.openPicker(9,3);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the save item that onOptionsItemSelected turns into a submit.
		getMenuInflater().inflate(R.menu.menu_save, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(formData);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()==R.id.item_common_save){
			// The whole model is submitted; the result comes back through this activity's
			// TestAddView callbacks below.
			presenter.submit(formData);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void showLoadingDialog() {
		// The dialog is kept so that dismissLoadingDialog can close it.
		loadingDialog = ProgressDialogUtils.showIndeterminateDialog(this,"", "正在提交，请稍等...");
	}
	
	@Override
	public void dismissLoadingDialog() {
		// The null check makes a dismiss before any dialog was shown do nothing.
		if(loadingDialog!=null)
			loadingDialog.dismiss();
	}
	
	@Override
	public void onError(int errorType, String msg) {
		// 404 and 405 show fixed string resources, 406 shows the message passed in, and any other
		// type shows nothing.
		switch (errorType) {
			case 404:
				ToastUtils.showShortToast(R.string.txSystem_common_serviceError);
				break;
			case 405:
				ToastUtils.showShortToast(R.string.txSystem_common_serviceReturnError);
				break;
			case 406:
				ToastUtils.showShortToastText(msg);
				break;
		}
	}
	
	@Override
	public void onSubmitSuccess() {
		// The form closes first, then the success toast is shown.
		finish();
		ToastUtils.showShortToastText("提交成功");
	}
	
	@Override
	public void resetFocus(){
		// Both text fields drop the keyboard; the photo container is then made focusable and takes
		// focus, so neither field keeps the cursor.
		FocusHelper.hideKeyboard(this, binding.etDesc);
		FocusHelper.hideKeyboard(this, binding.etOption);
		binding.llCameraPhoto.setFocusable(true);
		binding.llCameraPhoto.setFocusableInTouchMode(true);
		binding.llCameraPhoto.requestFocus();
	}
}
