/*
 * Opens a multi-image selection screen through the router and turns its result into a
 * PickerCallback call. It is built from an Activity or Fragment, and the caller must forward its
 * activity-result values to onResult, where request code 9001 links the result back to openPicker.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import router.Router;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.R;

import java.io.File;
import java.util.ArrayList;

public class ImagePicker {
	
	private Fragment fragment;
	
	private Activity activity;
	
	private File photoFile;
	
	private PickerCallback callback;
	
	public ImagePicker(Activity activity, PickerCallback callback){
		this.activity = activity;
		this.callback = callback;
	}
	
	public ImagePicker(Fragment fragment, PickerCallback callback){
		this.fragment = fragment;
		this.activity = fragment.getActivity();
		this.callback = callback;
	}
	
	public void openPicker(int maxCount, int currentCount){
		
		//打开多图选择页面，并传递相关的参数
		if (maxCount <= currentCount || maxCount < 1) {
			// Nothing opens when the limit is already reached or is below 1, e.g. maxCount 9 with
			// currentCount 9.
			return;
		}

		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("show_camera", false);//是否显示拍照
			// Only the remaining room is offered: maxCount 9 with 3 already chosen allows 6 more.
			bundle.putInt("max_select_count", maxCount - currentCount);//最大可选择图片的数量
			bundle.putInt("select_count_mode", 1);
			Router.getInstance()
			.build("/txsystem/common/camera/multiimgselectaty")
			.withBundle(bundle)
			.navigateForResult(activity, 9001);
		} else {
			// Without mounted external storage the screen is not opened and a long toast is shown
			// instead.
			ToastUtils.showLongToast(R.string.app_sdcardnotexist);
		}
	}
	
	public void onResult(int requestCode, int resultCode, Intent data){
		// Results that are not RESULT_OK, or that carry another request code, are ignored.
		if(resultCode == Activity.RESULT_OK && requestCode == 9000){
			if(callback!=null && photoFile!=null){
				callback.onPhotoTaken(photoFile.getAbsolutePath());
			}
		    
		}else if(resultCode==Activity.RESULT_OK && requestCode==9001){
			// The selected paths are joined into one comma-separated string before reaching the
			// callback.
			ArrayList<String> list = data.getStringArrayListExtra("select_result");
			String paths = StringUtils.joinWithComma(list);
			if(callback != null){
				callback.onSelected(paths);
			}
		}
	}
	
	public interface PickerCallback{
		
		void onPhotoTaken(String path);
		
		void onSelected(String paths);
	}

}
