/*
 * Downloads one HTTP resource into a file by splitting it into equal byte ranges that
 * SegmentThread workers fetch in parallel, keeping per-segment progress so a paused download can
 * resume. The constructor starts a ProbeThread that reads the length, picks the file name and
 * urlKey, and computes segmentSize. startDownload needs fileSize from that thread, so call it only
 * after onTotalSize has fired. It then runs a ProgressMonitor that reloads saved positions, starts
 * workers, restarts failed ones and reports the total through onProgress.
 */
package download;

import com.zensalio.txbase.common.util.KeyUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 下载对象
 * 1、多线程段下载文件
 * 2、可暂停后，再继续下载
 * 3、通过监听器获取下载进度，以及捕获下载异常
 */
public class DownloadTask{
	
	static Logger LOG = Logger.getLogger(DownloadTask.class.getName());
	
	private DownloadListener listener;

    /**
     * One slot per segment index, sized to the thread count; a null slot means that segment got no
     * worker this run.
     */
    private SegmentThread[] workers;

    private String urlKey;

    /**
     * Bytes per segment, rounded up so threadCount segments cover the whole file; set by the
     * probe.
     */
    private int segmentSize;

    /**
     * Stays 0 until the probe succeeds, which makes startDownload throw.
     */
    private int fileSize;

    private int threadCount = 3;

    private boolean paused;

    private boolean cancelled;

    /**
     * Maps a position-file name such as urlKey_0.position to the bytes that segment has written;
     * filled from disk and by saveSegmentPosition.
     */
    private Map<String,Integer> segmentPositions = new ConcurrentHashMap<String, Integer>();

    /**
     * Total bytes written across all segments, seeded from the position files and grown by
     * addDownloaded.
     */
    private int downloaded;

    private String url;

    private String saveDir;

    /**
     * Every worker writes into this one file at its own offset.
     */
    private File targetFile;
    
    public DownloadTask(String url,String saveDir,DownloadListener listener){
    	this(url,saveDir,listener,3);
    }
    
    /**
     * Returns as soon as the probe thread starts, so fileSize, segmentSize, urlKey and targetFile
     * are not yet set when the constructor ends.
     */
    public DownloadTask(String url,String saveDir,DownloadListener listener,int threadcount){
    	this.saveDir = saveDir;
        this.url = url;
        this.threadCount = threadcount;
        this.listener = listener;
        File dir = new File(saveDir);
        if(!dir.exists()) dir.mkdirs();
        workers = new SegmentThread[threadcount];
        
        //初始化文件的长度
        initDownload();
    }
    
    /**
     * 加载下载历史
     * @param saveDir 下载段数据文件保存路径
     * @param urlKey 下载URL唯一标识
     */
	private void loadProgressFiles(String saveDir, String urlKey) throws IOException {
		// Sums each file in saveDir whose name begins with urlKey, each holding one decimal line;
		// saved counts of 4, 4 and 2 resume with downloaded 10.
		File dir = new File(saveDir);
        File[] files = dir.listFiles();
        if(files!=null && files.length>0){
        	// Counting restarts at zero so a reload after a pause does not add bytes already
        	// counted by addDownloaded.
        	downloaded = 0;
        	for(File f : files){
        		String fname = f.getName();
        		if(f.isDirectory() || !fname.startsWith(urlKey)) continue;
        		FileInputStream fis = new FileInputStream(f);
        		//得到已经下载的文件长度
        		int size;
        		try {
        			size = Integer.valueOf(new BufferedReader(new InputStreamReader(fis)).readLine());
        		} finally {
        			fis.close();
        		}
        		this.segmentPositions.put(fname, size);
        		LOG.info("===================== 读文件线程名称:"+fname);
        		LOG.info("===================== 读文件线程大小:"+size);
        		downloaded += size;
        	}
        	LOG.info("===================== 读文件的长度:"+downloaded);
        }
        
	}
	
	/**
	 * 启动线程--读下载信息时的线程
	 */
	private void initDownload(){
		LOG.info("===================== 初始化 initDownload ================================");
		new ProbeThread(this,listener).start();
	}
	
	/**
	 * For index 2 this gives urlKey_2.position, used both as the map key and as the file name, so
	 * loadProgressFiles finds it again.
	 */
	private String positionFileName(int index){
    	return new StringBuffer().append(urlKey).append("_").append(index).append(".position").toString();
    }
	
	/**
	 * Used both to restart from scratch and to tidy up after completion.
	 */
	private void deleteProgressFiles(String saveDir, String urlKey) {
    	File dir = new File(saveDir);
        File[] files = dir.listFiles();
        for(File f : files){
    		String fname = f.getName();
    		if(f.isDirectory() || !fname.startsWith(urlKey)) continue;
    		f.delete();
    	}
        segmentPositions.clear();
        downloaded = 0;
    }
	
	private String resolveFileName(HttpURLConnection urlConnection){
		// Only when the text after the last slash is blank, as for a URL ending in '/', are the
		// response headers searched.
		String filename = this.url.substring(this.url.lastIndexOf('/')+1);
        if(filename==null || "".equals(filename.trim())){//如果获取不到文件名称
        	// Headers are walked by index until getHeaderField returns null; the key is compared
        	// case-insensitively.
        	for (int i = 0;; i++) {
        		String headerValue = urlConnection.getHeaderField(i);
        		if (headerValue == null) break;
        		String headerKey = urlConnection.getHeaderFieldKey(i);
        		if(headerKey != null && "content-disposition".equals(headerKey.toLowerCase())){
        			// For "attachment; filename=dir/Report.PDF" the lowercased group is
        			// dir/report.pdf, which baseName reduces to report.pdf.
        			Matcher m = Pattern.compile(".*filename=(.*)").matcher(headerValue.toLowerCase());
        			if(m.find()){
        				String name = baseName(m.group(1));
        				if(name != null) return name;
        			}
        		}
            }
        	// Without a usable header the file gets a random UUID name ending in .tmp.
        	filename = UUID.randomUUID()+ ".tmp";//默认取一个文件名
        }
        return filename;
	}
	
	private static String baseName(String name){
		// Keeps only the text after the last slash or backslash, so the name cannot point into
		// another directory; empty, "." and ".." give null so the caller keeps searching.
		String n = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'))+1).trim();
		if(n.isEmpty() || ".".equals(n) || "..".equals(n)) return null;
		return n;
	}
	
	/**
	 * 得到该下载任务是否处于取消中,判断依据就是判断标志位cancelled是否等于true
	 * @return boolean, true表示任务被取消
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * 暂停该下载任务,设置paused标志为true,并保存各分段的下载进度
	 */
	public void pause() {
        // The flag is raised first so workers stop at their next read check; the counts saved
        // below are what the next startDownload resumes from.
        this.paused = true;
        LOG.info("===================== 暂停");
        for(int i=0;i<this.workers.length;i++){
            SegmentThread worker = this.workers[i];
            if(worker!=null){
            	this.saveSegmentPosition(worker.getKey(), worker.getDownloaded());
            }
        }
    }
	
	/**
	 * 设置取消标志位cancelled的值
	 * @param cancelled
	 */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	
	/**
	 * 保存分段下载文件
	 * @param key 分段线程的名字
	 * @param downloadedlength 已经下载段的长度
	 */
	public void saveSegmentPosition(String key,int downloadedlength){
		LOG.info("===================== 写文件线程名称:"+key);
		LOG.info("===================== 写文件线程大小:"+downloadedlength);
		// The count goes into the map first, then overwrites the position file as decimal text; an
		// IOException is only printed, not passed to the caller.
		this.segmentPositions.put(key, downloadedlength);
		File positionFile = new File(this.saveDir,key);
		FileWriter fw = null;
		try {
			fw = new FileWriter(positionFile);
			fw.write(Integer.toString(downloadedlength));//表示当前线程下载了多少
			fw.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
		}finally{
			if(fw!=null){
				try {
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	//累加已下载的总长度
	public synchronized void addDownloaded(int downloaded) {
		// Synchronized because all workers add their read counts concurrently.
		this.downloaded += downloaded;
	}
	/**
	 * 开始下载的地方
	 */
	public void startDownload(){
		LOG.info("===================== 开始下载 ================================");
		this.paused = false;
		if(this.fileSize<=0){
			throw new RuntimeException("Unkown file size");
		}
		// Resuming after pause comes through here again, and the new monitor reloads the position
		// files.
		new ProgressMonitor(this,listener).start();
	}
	
	public String getSaveDir() {
		return saveDir;
	}
	
	public boolean isPaused() {
		return paused;
	}
	
	private final class ProbeThread extends Thread{
		private DownloadTask task;
		
		private DownloadListener listener;
		
		public ProbeThread(DownloadTask task,DownloadListener dl){
			this.task = task;
			this.listener = dl;
		}

		@Override
		public void run() {
			HttpURLConnection http = null;
			try {
				http = (HttpURLConnection) new URL(url).openConnection();
				http.setConnectTimeout(5*1000);
				http.setRequestMethod("GET");
				http.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
				http.setRequestProperty("Accept-Language", "zh-CN");
				http.setRequestProperty("Referer", url);
				http.setRequestProperty("Charset", "UTF-8");
	            http.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");  
	            http.setRequestProperty("Connection", "Keep-Alive");
	            http.connect();
	            // Only 200 counts as success; an unknown length of -1 is thrown and reaches
	            // onError through the catch below.
	            if (http.getResponseCode() == HttpURLConnection.HTTP_OK) {
	            	task.fileSize = http.getContentLength();//根据响应获取文件大小
	            	if(task.fileSize <=0 ){
	            		throw new RuntimeException("Unkown file size");
	            	}
	            	String filename = resolveFileName(http);
	            	task.targetFile = new File(saveDir,filename);//保存文件
	            	urlKey = KeyUtil.keyOf(url);

                    // Ceiling division: fileSize 10 with 3 threads gives 10 % 3 = 1, so 4-byte
                    // segments cover 0-3, 4-7 and 8-11; the last range ends past the file, so the
                    // server returns only bytes 8-9.
                    task.segmentSize = task.fileSize % task.threadCount == 0 ?
                    		task.fileSize / task.threadCount:
                            task.fileSize / task.threadCount +1;
                    if(listener!=null){
                    	LOG.info("===================== 返回文件的总大小："+task.fileSize);
                    	listener.onTotalSize(task.fileSize);
                    }
	            }else if(listener!=null){
	            	listener.onError("服务无响应，请检查下载路径:"+url);
	            }
			}catch (Exception e) {
				e.printStackTrace();
				if(listener!=null) listener.onError("服务无响应，请检查下载路径:"+url);
			}finally{
				if(http!=null){
					http.disconnect();
				}
			}
		}
		
	}
	
	private final class ProgressMonitor extends Thread{
		private DownloadTask task;
		
		private DownloadListener listener;
		
		public ProgressMonitor(DownloadTask task,DownloadListener dl){
			this.task = task;
			this.listener = dl;
		}
		
		@Override
		public void run() {
			try {
				loadProgressFiles(task.saveDir, urlKey);//读取已下载的分段进度
				int size = segmentPositions.size();//下载段总数目
				if(size>0){//是否已经下载
					// Saved counts that do not match the thread count, such as three files with
					// four threads now, cannot map onto the new segment bounds, so all progress is
					// dropped.
					if(size!=threadCount){
						deleteProgressFiles(task.saveDir, urlKey);//重新下载
					}
				}else if(fileSize>0){
					// On a fresh start the file is created at full length so each worker can seek
					// to its offset and write out of order.
					RandomAccessFile fos= new RandomAccessFile(task.targetFile, "rw");
					fos.setLength(task.fileSize);
					fos.close();
				}
				
				for(int i=0;i<workers.length;i++){
					String key = positionFileName(i);
					Integer segmentPos = segmentPositions.get(key);
					int downloadedSize = segmentPos!=null?segmentPos:0;
					// A segment is skipped when its saved count reaches segmentSize or the whole
					// file is counted; the index is i+1 because SegmentThread starts at
					// segmentSize*(index-1)+downloaded.
					if(downloadedSize<segmentSize && downloaded < fileSize){//开启线程继续下载
						SegmentThread worker = new SegmentThread(this.task,url,targetFile,
								segmentSize,downloadedSize,key,i+1);
						worker.setPriority(8);
						worker.start();
						workers[i] = worker;
						LOG.info("===================== 开启线程进行下载key："+key);
					}else{
						workers[i] = null;
					}
				}
				
				boolean downloading = true;
				while(downloading){//轮询所有线程是否完成
					// The loop ends once each started worker reports finished, which SegmentThread
					// also sets when it stops for a pause.
					Thread.sleep(900);
					downloading = false;
					for(int i=0;i<workers.length;i++){
						SegmentThread worker = workers[i];
						if(worker!=null){
							if(!worker.isFinished()){//是否完成的标志位
								downloading = true;
								// A failed worker saves its count and sets downloaded to -1, so
								// its replacement resumes from that saved position rather than
								// zero.
								if(worker.getDownloaded()==-1){//下载失败
									Integer segPos = segmentPositions.get(worker.getKey());
									int downloadedSize = segPos!=null?segPos:0;
									worker = new SegmentThread(task,url,targetFile,
											segmentSize,downloadedSize,worker.getKey(),i+1);
									worker.setPriority(8);
									worker.start();
									workers[i] = worker;
								}
							}
						}
					}
					if(listener!=null) listener.onProgress(downloaded);
				}
				
				// After a pause the position files stay for the next startDownload.
				if (!downloading// 完成了所有段的下载
						&& !task.paused) {//并且不是处于暂停状态
					deleteProgressFiles(task.saveDir, urlKey);
					LOG.info("===================== 下载完成，文件:" + targetFile
							.getAbsolutePath());
				}
			} catch (Exception e) {
				e.printStackTrace();
				if(listener!=null) listener.onError("下载出错："+e.getMessage());
			}
		}
		
	}
}
