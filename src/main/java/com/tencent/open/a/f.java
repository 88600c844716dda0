/*
 * A lazily created logger singleton. Each call sends a priority, tag, message and optional
 * throwable to e.a, and also to b_3 when d.a.a(c.b, priority) allows it. Priorities are single
 * bits from 1 to 16, and 32 is used for a one-time device-info line. b() drops the instance, so
 * the next call builds a new one.
 */
package com.tencent.open.a;

import android.text.TextUtils;

import java.io.File;

public class f {
	public static f a_3;
	/**
	 * True from instance creation until the device-info line has been logged.
	 */
	private static boolean d_3;
	protected a b_3;
	protected static final b c_3;

	static {
		//日志文件默认大小
		int logFileSize = c.m;
		//日志文件默认有效时间
		long logValidTime = c.n;
		//日志文件默认文件夹
		File logDir = c();
		c_3 = new b(logDir, logFileSize, c.g, c.h,
				c.c,
				c.i, 10, c.e, logValidTime);
	}

	/**
	 * Setting d_3 here makes each new instance log the device-info line first.
	 */
	public static f a() {
		if (a_3 == null) {
			synchronized (f.class) {
				if (a_3 == null) {
					a_3 = new f();
					d_3 = true;
				}
			}
		}
		return a_3;
	}

	private f() {
		b_3 = new a(c_3);
	}

	protected void a(int priority, String tag, String message, Throwable tr) {
		// open sdk version info log.
		if (d_3) {
			String deviceinfo = com.tencent.open.utils.d.b();
			if (!TextUtils.isEmpty(deviceinfo)) {
				deviceinfo = deviceinfo + " SDK_VERSION:" + "3.1.1.lite";
				if (b_3 == null) {
					return;
				}
				e.a.b(32, Thread.currentThread(), System.currentTimeMillis(),
						"openSDK_LOG", deviceinfo, null);
				b_3.b(32, Thread.currentThread(), System.currentTimeMillis(),
						"openSDK_LOG", deviceinfo, null);
				d_3 = false;
			}
		}
		e.a.b(priority, Thread.currentThread(), System.currentTimeMillis(), tag, message, tr);
		// When this check fails, the message has still reached e.a but is not passed to b_3.
		if (!d.a.a(c.b, priority)) {
			return;
		}
		if (b_3 == null) {
			return;
		}
		b_3.b(priority, Thread.currentThread(), System.currentTimeMillis(), tag, message, tr);
	}

	/**
	 * Example: a(tag, msg) logs at 1 and d(tag, msg) at 8. The overloads that take a throwable use
	 * 2 and 16.
	 */
	public static final void a(String tag, String message) {
		a().a(1, tag, message, null);
	}

	public static final void b(String tag, String message) {
		a().a(2, tag, message, null);
	}

	public static final void a(String tag, String message, Throwable tr) {
		a().a(2, tag, message, tr);
	}

	public static final void c(String tag, String message) {
		a().a(4, tag, message, null);
	}

	public static final void d(String tag, String message) {
		a().a(8, tag, message, null);
	}

	public static final void e(String tag, String message) {
		a().a(16, tag, message, null);
	}

	public static final void b(String tag,
												   String message, Throwable tr) {
		a().a(16, tag, message, tr);
	}

	/**
	 * a() creates an instance if none exists, so d() always runs on one before the reference is
	 * cleared.
	 */
	public static void b() {
		synchronized (f.class) {
			a().d();
			if (a_3 != null) {
				a_3 = null;
			}
		}
	}

	protected static File c() {
		String logDirName = c.d;

		d.c sdcard = d.b.b();
		if (sdcard != null && sdcard.c() > c.f) {
			return new File(android.os.Environment.getExternalStorageDirectory(), logDirName);
		} else {
			return new File(com.tencent.open.utils.d.c(), logDirName);
		}
	}

	/**
	 * Nulling b_3 makes a second call do nothing, and later logging through this instance reaches
	 * only e.a.
	 */
	protected void d() {
		if (b_3 != null) {
			b_3.a();
			b_3.b();
			b_3 = null;
		}
	}
}
