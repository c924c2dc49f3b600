/*
 * Verifies Package version lookups against a package that is installed in Robolectric's shadow
 * package manager before each test. It also checks the codes carried by JuPlatException when a
 * lookup fails. getVersionCode and getVersionName must behave alike in every failure case.
 */
package com.ju.lib.utils.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ju.lib.utils.base.JuPlatException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PackageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.app";
        info.versionCode = 42;
        info.versionName = "4.2.0";
        // This runs before every test, so each test sees org.example.app with code 42 and name
        // 4.2.0.
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void readsVersionOfAnInstalledPackage() throws JuPlatException {
        assertEquals(42, com.ju.lib.utils.system.Package.getVersionCode(context, "org.example.app"));
        assertEquals("4.2.0", com.ju.lib.utils.system.Package.getVersionName(context, "org.example.app"));
    }

    @Test
    public void unknownPackageGivesCodeTwoAndNullArgumentsCodeZero() {
        // A missing package gives code 2, while a null context or a null name gives code 0.
        assertCode(2, context, "org.example.none");
        assertCode(0, null, "org.example.app");
        assertCode(0, context, null);
    }

    /**
     * Calls both lookups with the same arguments, and each must throw JuPlatException with the
     * given code. fail() catches a call that returns normally.
     */
    private static void assertCode(int code, Context context, String name) {
        try {
            com.ju.lib.utils.system.Package.getVersionCode(context, name);
            fail();
        } catch (JuPlatException e) {
            assertEquals(code, e.getCode());
        }
        try {
            com.ju.lib.utils.system.Package.getVersionName(context, name);
            fail();
        } catch (JuPlatException e) {
            assertEquals(code, e.getCode());
        }
    }
}
