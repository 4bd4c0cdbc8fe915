/*
 * Runs the archiver library on real files in a temporary folder. A CallerModule under main's
 * process BA is the event target, so every progress and completion callback is recorded in order.
 * Each test starts from a two-file tree, docs/a.txt and docs/img/p.txt. It checks the counts
 * returned, the restored contents and the list of recorded calls.
 */
package com.quarelin.ahmad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import flm.b4a.archiver.ArchiverForB4A;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The archiver library as importfiles uses it: events go to the calling module's BA. */
@RunWith(RobolectricTestRunner.class)
public class ArchiverTest extends AppTestBase {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	ArchiverForB4A arc = new ArchiverForB4A();
	CallerModule caller;
	BA ba;
	String root, docs, out;

	@Before
	public void files() throws Exception {
		// main.processBA is null after the reset until main is started, and CallerModule needs it
		// as its parent.
		start(main.class);
		caller = new CallerModule(main.processBA);
		ba = caller.getBA();
		root = tmp.getRoot().getPath();
		docs = root + "/docs";
		out = root + "/out";
		write(docs + "/a.txt", "A");
		write(docs + "/img/p.txt", "P");
	}

	private static void write(String path, String text) throws IOException {
		File f = new File(path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
	}

	private static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	@Test
	public void folderSurvivesZipAndUnzip() throws Exception {
		// Entry paths keep the folder's own name, so unzipping into out gives out/docs/.... The
		// four calls are two zip progress events followed by two unzip events. Call 1 is zip
		// progress for the second file, and call 3 is the last unzip progress, which ran on the
		// main thread.
		assertEquals(2, arc.ZipFolder(ba, docs, root, "d.zip", "arc"));
		assertEquals(2, arc.UnZip(ba, root, "d.zip", out, "arc"));
		assertEquals("A", read(out + "/docs/a.txt"));
		assertEquals("P", read(out + "/docs/img/p.txt"));
		assertEquals(4, caller.calls.size());
		assertTrue(caller.calls.get(1).startsWith("zip[2, docs/"));
		assertEquals("unzip[2, true]", caller.calls.get(3));
	}

	@Test
	public void folderSurvivesTarGz() throws Exception {
		// Only the base name "d" is passed in. The intermediate d.tar no longer exists afterwards,
		// and only d.tar.gz is left.
		assertEquals(2, arc.TarGzFolder(ba, docs, root, "d"));
		assertFalse(new File(root, "d.tar").exists());
		assertEquals(2, arc.UnTarGz(ba, root, "d.tar.gz", out));
		assertEquals("A", read(out + "/docs/a.txt"));
		assertEquals("P", read(out + "/docs/img/p.txt"));
	}

	@Test
	public void flatTarUntarsIntoANewFolder() throws Exception {
		// none.txt does not exist, so only a.txt is archived and the count is 1. A missing name is
		// skipped and does not cause a failure.
		assertEquals(1, arc.TarFiles(ba, docs, new String[] {"a.txt", "none.txt"}, root, "f.tar"));
		assertEquals(1, arc.UnTar(ba, root, "f.tar", out));
		assertEquals("A", read(out + "/a.txt"));
	}

	@Test
	public void gzipAndUngzip() throws Exception {
		arc.Gzip(ba, docs, "a.txt", root);
		arc.UnGzip(ba, root, "a.txt.gz", out);
		assertEquals("A", read(out + "/a.txt"));
	}

	@Test
	public void listsAndCountsZipEntries() throws Exception {
		arc.ZipFolder(ba, docs, root, "d.zip", "arc");
		// Keys are entry paths with the folder prefix. The test checks only the first element of
		// p.txt's long array, which is 1.
		Map m = arc.ListZipEntries(ba, root, "d.zip");
		assertEquals(2, m.getSize());
		assertEquals(1L, ((long[]) m.Get("docs/img/p.txt"))[0]);
		assertEquals(2, arc.NumberOfZipEntries(root, "d.zip"));
	}

	@Test
	public void entryOutsideTheTargetIsRefused() throws Exception {
		// Writes by hand a zip whose entry name climbs out of the target with ../, which ZipFolder
		// itself would not produce.
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(root + "/bad.zip"))) {
			z.putNextEntry(new ZipEntry("../evil.txt"));
			z.write('x');
		}
		try {
			arc.UnZip(ba, root, "bad.zip", out, "arc");
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage().contains("outside of the target dir"));
		}
		// The entry is refused before it is written, so no evil.txt appears in root, the parent of
		// out.
		assertFalse(new File(root, "evil.txt").exists());
	}

	@Test
	public void secondTaskIsRefusedWhileOneRuns() throws Exception {
		// The hook runs inside the first zip progress callback, so the async gzip is requested
		// while ZipFolder is still busy. The library answers gzipdone false and writes no file.
		// After ZipFolder returns, a plain Gzip succeeds, which shows the busy state has been
		// cleared.
		caller.onZipProgress = () -> {
			try {
				arc.AsyncGzip(ba, docs, "a.txt", root, "arc");
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		};
		assertEquals(2, arc.ZipFolder(ba, docs, root, "d.zip", "arc"));
		assertTrue(caller.calls.contains("gzipdone[false]"));
		assertFalse(new File(root, "a.txt.gz").exists());
		arc.Gzip(ba, docs, "a.txt", root);
		assertTrue(new File(root, "a.txt.gz").exists());
	}

	@Test
	public void asyncUnZipReportsProgressAndCountOnTheMainThread() throws Exception {
		arc.ZipFolder(ba, docs, root, "d.zip", "arc");
		caller.calls.clear();
		arc.AsyncUnZip(ba, root, "d.zip", out, "arc");
		// Polls up to 500 times, 10 ms apart, until the done event arrives. Each round idles the
		// main looper, because events from the worker are delivered only when the looper runs.
		for (int i = 0; i < 500 && !caller.calls.toString().contains("unzipdone"); i++) {
			Thread.sleep(10);
			idle();
		}
		// Each event, including unzipdone with ok true and a count of 2, reports that it ran on
		// the main thread.
		assertEquals("[unzip[1, true], unzip[2, true], unzipdone[true, 2, true]]", caller.calls.toString());
		assertEquals("P", read(out + "/docs/img/p.txt"));
	}
}
