package app.transfer;

/**   
 * 文件块数据
 */
public class ByteChunk {
	/**
	 * Plain holder with public fields. Nothing here keeps offset plus length within capacity.
	 */
	public byte[] data = null;//文件块的字节数据
	public int offset = 0;    //文件块数据的读取偏移量
	public int length = 0;    //文件块数据的长度
	public int capacity = 0;  //文件块数据的容量
}
