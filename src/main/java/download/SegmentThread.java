package download;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.logging.Logger;

/**
 * 段下载线程
 */
public class SegmentThread extends Thread{
	static Logger LOG = Logger.getLogger(SegmentThread.class.getName());
	
	/**
	 * 分段线程的命名
	 */
	private String key;

    private String url;

    private File targetFile;
    
    private DownloadTask task;
    
    private int downloaded;

    private int index;

    private int segmentSize;

    private boolean finished = false;

    public SegmentThread(DownloadTask task,String url,File targetFile,
    		int segmentSize,int downloaded,String key,int index){
    	this.task = task;
        this.url = url;
        this.targetFile = targetFile;
        this.segmentSize = segmentSize;
        this.downloaded = downloaded;
        this.key = key;
        this.index = index;
        File saveDir = new File(task.getSaveDir());
        if(!saveDir.exists()){
        	saveDir.mkdirs();
        }
    }
    
    public int getDownloaded() {
        return this.downloaded;
    }

    public String getKey() {
        return key;
    }

    public boolean isFinished(){
        return finished;
    }
    
    @Override
    public void run() {
    	if(downloaded<this.segmentSize){
    		HttpURLConnection connection = null;
    		InputStream in = null;
    		RandomAccessFile fos = null;
    		try {
				connection = (HttpURLConnection) new URL(url).openConnection();
				 connection.setConnectTimeout(5*1000);
				 connection.setRequestMethod("GET");
				 connection.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
				 connection.setRequestProperty("Accept-Language", "zh-CN");
				 connection.setRequestProperty("Referer", url);
				 connection.setRequestProperty("Charset", "UTF-8");
				 // index is 1-based. For example, with segmentSize 4, index 2 and downloaded 1,
				 // startPos is 5 and endPos is 7.
				 int startPos = this.segmentSize*(this.index-1)+this.downloaded;//开始位置
				 int endPos = this.segmentSize*this.index-1;//结束位置
				 connection.setRequestProperty("Range","bytes=" + startPos + "-"+ endPos);//设置获取实体数据的范围
				 connection.setRequestProperty("User-Agent","Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");  
				 connection.setRequestProperty("Connection", "Keep-Alive");
				 in = connection.getInputStream();
				 BufferedInputStream bis = new BufferedInputStream(in);
				 byte[] buff = new byte[10*1024];
				 // A server that ignores the range answers with the whole file: its bytes before
				 // startPos are read and dropped.
				 for(int skip = connection.getResponseCode()==HttpURLConnection.HTTP_PARTIAL ? 0 : startPos; skip>0; ){
					 int i = bis.read(buff,0,Math.min(buff.length,skip));
					 if(i==-1) break;
					 skip -= i;
				 }
				 // "rwd" writes content synchronously, so the counted bytes are already on the
				 // device when a position is saved.
				 fos = new RandomAccessFile(targetFile,"rwd");
				 FileChannel fc = fos.getChannel();
				 fc.position(startPos);
				 // Pause is checked before each read, and the position is then saved by
				 // DownloadTask.pause, not here. No more than the segment's own bytes are read.
				 while(!task.isPaused() && downloaded<this.segmentSize){
					 int i = bis.read(buff,0,Math.min(buff.length,this.segmentSize-downloaded));
					 if(i==-1) break;
					 fc.write(ByteBuffer.wrap(buff,0,i));
					 downloaded += i;//记录已经下载长度
					 task.addDownloaded(i);
				 }
				 fc.close();
				
				 // finished is set after success and pause; after a failure the monitor starts
				 // the segment again.
				 finished = true;
			} catch (IOException e) {
				e.printStackTrace();
				// The position is saved before downloaded is overwritten with the -1 failure
				// marker.
				this.task.saveSegmentPosition(key, downloaded);
				this.downloaded = -1;
			}finally{
				// The file and the stream are released here, after success and failure alike.
				try {
					if(fos!=null) fos.close();
					if(in!=null) in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(connection!=null){
					connection.disconnect();
				}
			}
    	}
    }

}
