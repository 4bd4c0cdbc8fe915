// Stand-in for the OkHttpUtils2 library's service as the app names it: runs an httpjob's request
// with HttpURLConnection off the main thread and raises JobDone(job) on the job's target.
package com.quarelin.ahmad;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httputils2service {
	/** GET when text is null, else a form POST of text. */
	static void submitJob(final httpjob job, final String link, final String text) {
		BA.submitRunnable(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
				if (text != null) {
					c.setDoOutput(true);
					c.setRequestMethod("POST");
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					try (OutputStream out = c.getOutputStream()) {
						out.write(text.getBytes(StandardCharsets.UTF_8));
					}
				}
				job._success = c.getResponseCode() / 100 == 2;
				InputStream in = job._success ? c.getInputStream() : c.getErrorStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				if (in != null)
					Common.File.Copy2(in, body);
				job.response = new String(body.toByteArray(), StandardCharsets.UTF_8);
				if (!job._success)
					job._errormessage = c.getResponseMessage();
			} catch (Exception e) {
				job._success = false;
				job._errormessage = String.valueOf(e);
			}
			BA.handler.post(() -> Common.CallSubNew2(job.ba, job.target, "jobdone", job));
		}, null, 0);
	}
}
