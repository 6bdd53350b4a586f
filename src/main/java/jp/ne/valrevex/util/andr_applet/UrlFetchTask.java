/*
 * Runs one network call off the UI thread as an Android AsyncTask. doInBackground delegates to
 * fetch, which sends the request map through the Fetcher when one was given and otherwise
 * downloads the url field.
 */
package jp.ne.valrevex.util.andr_applet;

import android.net.Uri;
import android.os.AsyncTask;

public class UrlFetchTask extends AsyncTask<Uri.Builder, Void, String> {
	private Fetcher fetcher;
	private StringMap request;
	private String url;

	protected String fetch(Uri.Builder... uriBuilders) {
		if (this.request != null) {
			return this.fetcher.send(this.request);
		}

		return this.fetcher.download(this.url);
	}

	public UrlFetchTask(Fetcher fetcher, StringMap request) {
		this.fetcher = fetcher;
		this.request = request;
	}

	protected String doInBackground(Uri.Builder[] uriBuilders) {
		return fetch(uriBuilders);
	}
}
