package download;

/**
 * Callbacks are made from the task's background threads, not from the caller's thread.
 */
public interface DownloadListener
{
	/**
	 * 下载进度更新
	 * @param value 已下载的总长度
	 */
	public void onProgress(int value);
	
	/**
	 * 错误提示
	 * @param msg 错误内容
	 */
	public void onError(String msg);
	
	/**
	 * 返回文件的总大小
	 */
	public void onTotalSize(int totalsize);
	
}
