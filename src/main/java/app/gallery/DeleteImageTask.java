/*
 * Deletes one uploaded image on the server in a background thread, then on the UI thread removes
 * that image's view from the grid and puts the add button back when there is room. The constructor
 * captures everything needed, so the execute arguments are ignored.
 */
package app.gallery;

import android.os.AsyncTask;
import android.view.View;
import android.widget.GridLayout;

import config.AppConfig;
import http.HttpClient;
import app.result.ApiResult;
import json.ResultParser;

import java.util.HashMap;
import java.util.Map;

public class DeleteImageTask extends AsyncTask<String, Integer, String>{
	
	private GridLayout rootLayout;
	
	private View delView, plusView;
	
	private String imgid;
	
	public DeleteImageTask(GridLayout rootLayout, View plusView, View delView, String imgid){
		this.rootLayout = rootLayout;
		this.plusView = plusView;
		this.imgid = imgid;
		this.delView = delView;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String url = AppConfig.baseUrl+ "/app/file/delete.action";
		Map<String, String> param = new HashMap<String, String>();
		param.put("imgid", imgid);
		return HttpClient.post(url, param);
	}
	
	@Override
	protected void onPostExecute(String result) {
		if(result!=null){
			ApiResult apiResult=ResultParser.parse(result);
			// The view is removed only when the server returns code "1"; a null response or failed
			// parse leaves the grid unchanged.
			if(apiResult!=null&&"1".equals(apiResult.getCode())){
				rootLayout.removeView(delView);
				//判断是否需要添加添加按钮
				if(rootLayout.getChildCount()==ListConfig.columnCount-1){
					if(plusView.getParent()==null){
						rootLayout.addView(plusView);
					}
				}
			}
		}
		
	}

}
