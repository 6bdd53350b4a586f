/*
 * Sends form-encoded POSTs and plain GETs over HttpURLConnection and returns the whole response
 * body as one trimmed string in the chosen charset. setUrl and download both pass addresses
 * through serverUrl, so one system property can redirect every request aimed at the built-in
 * server prefix. post uses the url stored by setUrl, so setUrl must be called first. post and
 * download both give null on any exception, and read always disconnects. The static error helpers
 * build alert texts from AppContext2's string table.
 */
package jp.ne.valrevex.util.andr_applet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * A blocking HTTP client over HttpURLConnection; run it off the UI thread. A failed request gives
 * null. Error code -10 means no answer from the server.
 */
public class Fetcher
{
	/**
	 * The system property that puts another address in place of the game's server
	 * (https://games.example), e.g. http://127.0.0.1:8123 for the stand-in on this machine. Unset,
	 * the code's URLs are used.
	 */
	public static final String SERVER_PROPERTY = "jp.ne.valrevex.server";
	/**
	 * The prefix that serverUrl swaps; only URLs that start with exactly this string are
	 * rewritten.
	 */
	private static final String SERVER = "https://games.example";

	private String url;
	private String encoding = "UTF-8";

	/** The url with the game's server replaced by the address SERVER_PROPERTY names, if set. */
	public static String serverUrl(String url)
	{
		String server = System.getProperty(SERVER_PROPERTY);
		// A null url, an unset property, or a url that does not start with the prefix comes back
		// unchanged.
		if (server == null || url == null || !url.startsWith(SERVER))
		{
			return url;
		}
		// Everything after the prefix is kept, so the path and query survive: SERVER +
		// "/api/x?a=1" becomes the property's value + "/api/x?a=1".
		return server + url.substring(SERVER.length());
	}

	public void setUrl(String url)
	{
		this.url = serverUrl(url);
	}

	/** The charset of the form data and of the answer. */
	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
	}

	/** POSTs the map as form data to the url; gives the answer, trimmed. */
	public String post(StringMap params)
	{
		try
		{
			StringBuilder body = new StringBuilder();
			// Pairs are joined in the order StringMap.keys gives them, and each key and value is
			// URL-encoded in the set charset; {a=1, b=x y} gives a=1&b=x+y.
			for (Object key : params.keys())
			{
				if (body.length() > 0)
				{
					body.append('&');
				}
				body.append(URLEncoder.encode(key.toString(), encoding)).append('=')
						.append(URLEncoder.encode(String.valueOf(params.get(key)), encoding));
			}
			// Any failure from here on, including a null url when setUrl was never called, ends in
			// the catch and gives null.
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encoding);
			OutputStream out = c.getOutputStream();
			out.write(body.toString().getBytes(encoding));
			out.close();
			return read(c);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** GETs the given url; gives the answer, trimmed. */
	public String download(String address)
	{
		try
		{
			return read((HttpURLConnection) new URL(serverUrl(address)).openConnection());
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private String read(HttpURLConnection c) throws Exception
	{
		try
		{
			// getInputStream throws for an HTTP error status, so such answers reach the callers'
			// catch and become null.
			InputStream in = c.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) != -1;)
			{
				buf.write(b, 0, n);
			}
			in.close();
			// Bytes are decoded only after all of them are in, so a multibyte character split
			// across two 4096-byte reads still decodes correctly.
			return buf.toString(encoding).trim();
		}
		finally
		{
			c.disconnect();
		}
	}

	public String send(StringMap params) { return post(params); }

	/** The alert title for a failed request. */
	public static String errorTitle(int code)
	{
		// Every code gets the same title text.
		return AppContext2.getSubScene().getString("TITLE_ERROR_INTERNET_CONNECTION");
	}

	/** The alert text for a failed request; a code from the server is shown with it. */
	public static String errorMessage(int code)
	{
		String message = AppContext2.getSubScene().getString("ERROR_INTERNET_CONNECTION");
		// For -10 the plain text is shown; a code of 500 gives the text followed by " (500)".
		return code == -10 ? message : message + " (" + code + ")";
	}
}
