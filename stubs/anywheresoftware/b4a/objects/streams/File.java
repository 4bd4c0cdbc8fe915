// Stand-in for the B4A runtime's File object and its stream wrappers.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
	/** The dir that stands for a content Uri given as the file name. */
	public static final String ContentDir = "ContentDir";

	public String getDirRootExternal() {
		return android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().getAbsolutePath();
	}

	public boolean Exists(String dir, String name) {
		return new java.io.File(dir, name).exists();
	}

	public boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	public boolean IsDirectory(String dir, String name) {
		return new java.io.File(dir, name).isDirectory();
	}

	public String Combine(String dir, String name) {
		return new java.io.File(dir, name).toString();
	}

	public String MakeDir(String parent, String dir) {
		java.io.File f = new java.io.File(parent, dir);
		f.mkdirs();
		return f.toString();
	}

	public List ListFiles(String dir) {
		List l = new List();
		l.Initialize();
		String[] names = new java.io.File(dir).list();
		if (names == null)
			throw new RuntimeException(dir + " is not a folder.");
		for (String n : names)
			l.Add(n);
		return l;
	}

	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper o = new OutputStreamWrapper();
		o.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return o;
	}

	/**
	 * This stub leaves both streams open when it returns, unlike B4A's File.Copy2, which closes
	 * the input stream at the end; ReadString closes its own stream in its finally block.
	 */
	public void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
	}

	public String ReadString(String dir, String name) throws IOException {
		InputStream in = dir.equals(ContentDir) ? BA.applicationContext.getContentResolver().openInputStream(Uri.parse(name))
				: new java.io.FileInputStream(new java.io.File(dir, name));
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Copy2(in, out);
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
