/*
 * Holds one storage area's block size and block counts together with the byte sizes derived from
 * them, and is annotated so LoganSquare maps its accessors to JSON keys. The four-argument
 * constructor computes total and available once; each setter then changes only its own field, so a
 * later change to blockSize or a count leaves total and available as they were.
 */
package com.ju.lib.utils.system;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 存储器空间信息<br>
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SpaceInfo implements Serializable {

	/** 扇区大小<br> */
	private long blockSize;
	/** 块数量<br> */
	private long blockCount;
	/** 可获得扇区数量<br> */
	private long availableCount;
	/** 空闲扇区数量 */
	private long freeCount;
	/** 总共空间*/
	private long total;
	/** 可用空间的大小*/
	private long available;

	/**
	 * 默认初始化
	 */
	public SpaceInfo() {
		// All zeros, so total and available are 0 too; the JSON mapper starts from this instance,
		// and keys missing from the input stay 0.
		this(0, 0, 0,0);
	}
	
	/**
	 * 公用初始化<br>
	 * 
	 * @param blockSize
	 * @param blockCount
	 * @param availableCount
	 * @param freeCount
	 */
	public SpaceInfo(long blockSize, long blockCount, long availableCount, long freeCount) {
		super();
		this.blockSize = blockSize;
		this.blockCount = blockCount;
		this.availableCount = availableCount;
		this.freeCount=freeCount;
		// Example: blockSize 4096 and blockCount 1000 give total 4096000 bytes; available uses
		// availableCount the same way, and freeCount enters neither product. A product beyond
		// Long.MAX_VALUE wraps without error.
		this.total=blockSize*blockCount;
		this.available=blockSize*availableCount;
	}

	/**
	 * 获取扇区大小，单位：byte<br>
	 * 
	 * @return
	 */
	public long getBlockSize() {
		return blockSize;
	}

	public void setBlockSize(long blockSize) {
		this.blockSize = blockSize;
	}

	/**
	 * 获取块数量<br>
	 * 
	 * @return
	 */
	public long getBlockCount() {
		return blockCount;
	}

	public void setBlockCount(long blockCount) {
		this.blockCount = blockCount;
	}

	/**
	 * 获取可用扇区数量<br>
	 * 
	 * @return
	 */
	public long getAvailableCount() {
		return availableCount;
	}

	public void setAvailableCount(long availableCount) {
		this.availableCount = availableCount;
	}

	public long getTotal() {
		return total;
	}

	/**
	 * Replaces the derived product outright; the JSON mapper sets total this way.
	 */
	public void setTotal(long total) {
		this.total = total;
	}

	public long getAvailable() {
		return available;
	}

	public void setAvailable(long available) {
		this.available = available;
	}

	public long getFreeCount() {
		return freeCount;
	}

	public void setFreeCount(long freeCount) {
		this.freeCount = freeCount;
	}

	@Override
	public String toString() {
		return "SpaceInfo{" +
				"blockSize=" + blockSize +
				", blockCount=" + blockCount +
				", availableCount=" + availableCount +
				", freeCount=" + freeCount +
				", total=" + total +
				", available=" + available +
				'}';
	}
}
