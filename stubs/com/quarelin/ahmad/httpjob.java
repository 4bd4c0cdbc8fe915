// Stand-in for the OkHttpUtils2 library's HttpJob as the app names it: one HTTP request, run by
// httputils2service off the main thread, then JobDone(job) raised on the target module with the
// job as sender.
package com.quarelin.ahmad;

import anywheresoftware.b4a.BA;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	BA ba;
	Object target;
	String response = "";

	public String _initialize(BA ba, String name, Object target) {
		this.ba = new BA(ba, this, null, "com.quarelin.ahmad.httpjob");
		this._jobname = name;
		this.target = target;
		return "";
	}

	public String _download(String link) {
		httputils2service.submitJob(this, link, null);
		return "";
	}

	public String _poststring(String link, String text) {
		httputils2service.submitJob(this, link, text);
		return "";
	}

	public String _getstring() {
		return response;
	}
}
