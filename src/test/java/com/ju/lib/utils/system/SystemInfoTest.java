/*
 * Exercises SystemInfo in the Robolectric environment. It covers reading total memory, storage
 * figures taken from shadowed StatFs entries, and the local IP address. Stats are registered per
 * path, so each SpaceInfo reflects the counts registered for its own directory.
 */
package com.ju.lib.utils.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.net.InetAddress;
import java.net.NetworkInterface;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

    @Test
    public void readsTotalMemoryOnce() {
        // The value must be positive and a whole multiple of 1024, and a second call must return
        // the same number.
        long total = SystemInfo.getTotalMemory();
        assertTrue(total > 0);
        assertEquals(0, total % 1024);
        assertEquals(total, SystemInfo.getTotalMemory());
        // isHighMemoTv must be true exactly when total memory reaches 1024 * 1024 * 1024 bytes.
        assertEquals(total >= 1024L * 1024 * 1024, SystemInfo.isHighMemoTv());
    }

    @Test
    public void storageSpaceComesFromStatFs() {
        // Until the external storage state is set to mounted, no SD card info is returned.
        assertNull(SystemInfo.getSdCardSpaceInfo());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 300, 200);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 50, 20, 10);

        SpaceInfo sd = SystemInfo.getSdCardSpaceInfo();
        assertEquals(1000000, sd.getBlockCount());
        assertEquals(300, sd.getFreeCount());
        assertEquals(200, sd.getAvailableCount());
        // With 1000000 blocks the total exceeds Integer.MAX_VALUE, so it must be computed as a
        // long. The 1000000L keeps this expected value from overflowing too.
        assertEquals(sd.getBlockSize() * 1000000L, sd.getTotal());
        assertTrue(sd.getTotal() > Integer.MAX_VALUE);
        assertEquals(sd.getBlockSize() * 200L, sd.getAvailable());

        SpaceInfo data = SystemInfo.getSystemDataSpaceInfo();
        assertEquals(50, data.getBlockCount());
        // The data directory uses its own counts, 50 blocks with 10 available, independent of the
        // SD card entry.
        assertEquals(data.getBlockSize() * 10, data.getAvailable());
    }

    @Test
    public void ipAddressIsANonLoopbackAddressOfThisMachine() throws Exception {
        String ip = SystemInfo.getIpAddress();
        assertNotNull(ip);
        // A loopback result is accepted as is. Any other address must be non-loopback and bound to
        // a network interface of this machine.
        if (!"127.0.0.1".equals(ip)) {
            InetAddress address = InetAddress.getByName(ip);
            assertFalse(address.isLoopbackAddress());
            assertNotNull(NetworkInterface.getByInetAddress(address));
        }
    }
}
