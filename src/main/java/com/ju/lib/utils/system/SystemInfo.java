/*
 * Reads device facts: total RAM from /proc/meminfo, whether it reaches 1 GiB, block usage of
 * external storage and the data partition through StatFs wrapped in SpaceInfo, and the first
 * non-loopback network address. Every method is static, and only isHighMemoTv depends on another,
 * calling getTotalMemory.
 */
package com.ju.lib.utils.system;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.ju.lib.utils.log.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 设备信息工具<br>
 */
public class SystemInfo {

	private static final String TAG = "SystemInfo";

	/**
	 * Total RAM in bytes; 0 means not yet read or the last read failed, so a failed read is
	 * retried on the next call.
	 */
	private static long sTotalMemory = 0;
	
	public static long getTotalMemory() {
		if(sTotalMemory > 0) {
			return sTotalMemory;
		}
		
		long totalMemory = 0;
		String path = "/proc/meminfo";// 系统内存信息文件
		try {
			FileReader fileReader = new FileReader(path);
			BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
			String firstLine = bufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
			if(firstLine != null) {
				// A first line such as "MemTotal: 2048000 kB" splits into fields whose second
				// entry is 2048000, giving 2048000 * 1024 = 2097152000 bytes; a missing or
				// non-numeric field throws, is caught, and leaves 0.
				String[] fields = firstLine.split("\\s+");

				for (String num : fields) {
					Log.i(firstLine, num + "\t");
				}

				totalMemory = Long.parseLong(fields[1]) * 1024;// 获得系统总内存，单位是KB，乘以1024转换为Byte
			}
			
			bufferedReader.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		sTotalMemory = totalMemory;
		return totalMemory;
	}

	public static boolean isHighMemoTv() {
		// 1024^3 = 1073741824 bytes still fits in an int and is widened for the comparison; a
		// failed memory read returns 0 and so reports low memory.
		int highMemoryThreshold = 1024*1024*1024;
		boolean highMem;
		if(getTotalMemory()>=highMemoryThreshold){
			highMem = true;
			Log.d(TAG,"isHighMemoTv ");
		}else{
			highMem = false;
			Log.d(TAG,"isLowMemoTv ");
		}
		return highMem;
	}
	
	/**
	 * 获取SDCard存储器空间信息<br>
	 * 
	 * @return <br>
	 *         当SD卡未插入或者不可用时，返回<code>null</code><br>
	 */
	public static SpaceInfo getSdCardSpaceInfo() {
		String state = Environment.getExternalStorageState();
		// Only the mounted state counts; any other state, read-only mounting included, gives null.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return getSpaceInfo(Environment.getExternalStorageDirectory()
					.getPath());
		}
		return null;
	}

	/**
	 * 获取系统的DATA区间存储器空间信息<br>
	 * 
	 * @return
	 */
	public static SpaceInfo getSystemDataSpaceInfo() {
		return getSpaceInfo(Environment.getDataDirectory().getPath());
	}

	/**
	 * 获取指定路径的空间信息<br>
	 * 
	 * @param path
	 * @return
	 */
	private static SpaceInfo getSpaceInfo(String path) {
		// StatFs reports its values as ints, and the SpaceInfo constructor takes longs, so they
		// are widened before the byte products are taken.
		StatFs statFs = new StatFs(path);

		SpaceInfo spaceInfo = new SpaceInfo(statFs.getBlockSize(),
				statFs.getBlockCount(), statFs.getAvailableBlocks(),statFs.getFreeBlocks());

		LogUtil.d(TAG, "getSpaceInfo() spaceInfo : ", spaceInfo);
		return spaceInfo;
	}


	/**
	 * 获取第一个非回环地址，找不到或出错时返回127.0.0.1<br>
	 */
	public static String getIpAddress() {
		try {
			// Interfaces and their addresses are scanned in the order the system lists them, and
			// the first non-loopback address of either family, IPv4 or IPv6, is returned; any
			// exception ends the scan and falls back to the loopback string.
			ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				ArrayList<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "127.0.0.1";
	}


}
