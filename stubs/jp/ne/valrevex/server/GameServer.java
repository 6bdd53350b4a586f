/*
 * Stand-in for the game's server (https://games.example), which can't be had here: a small HTTP
 * server on 127.0.0.1 over the JDK's com.sun.net.httpserver, keeping everything in memory. It
 * answers the two addresses the game posts to (form data, UTF-8):
 *   /cgi-bin/tool/error_report_receiver.cgi  ErrorReporter's report: kept, answer -99 (accepted).
 *   /cgi-bin/tool/admin_user.html            SaveLoadDialogActivity: mode=save keeps data under
 *                                            game_id and user_id, answer -99; mode=load answers the
 *                                            data kept, or -1 when that user has none.
 * Anything else answers 404. start() sets the system property Fetcher.SERVER_PROPERTY
 * (jp.ne.valrevex.server) to this server's address, so the game's requests come here.
 */
package jp.ne.valrevex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
	/** The same name as jp.ne.valrevex.util.andr_applet.Fetcher.SERVER_PROPERTY. */
	public static final String SERVER_PROPERTY = "jp.ne.valrevex.server";

	private final HttpServer server;
	private final Map<String, String> userData = Collections.synchronizedMap(new HashMap<String, String>());
	private final List<Map<String, String>> errorReports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private GameServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts on a free port and points the game at it (the system property). */
	public static GameServer start() throws IOException {
		GameServer s = new GameServer();
		System.setProperty(SERVER_PROPERTY, s.getAddress());
		return s;
	}

	/** http://127.0.0.1:port, what the property is set to. */
	public String getAddress() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Stops the server. The property stays, so requests still go to this machine (and fail). */
	public void stop() {
		server.stop(0);
	}

	/** The error reports received, each its form fields (app_name, date, model, os_version, data). */
	public List<Map<String, String>> getErrorReports() {
		synchronized (errorReports) {
			return new ArrayList<Map<String, String>>(errorReports);
		}
	}

	/** The data kept for a user of a game, or null. */
	public String getUserData(String gameId, String userId) {
		return userData.get(gameId + "/" + userId);
	}

	/** Keeps data for a user of a game, as a save from the game would. */
	public void putUserData(String gameId, String userId, String data) {
		userData.put(gameId + "/" + userId, data);
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> form = parse(readBody(ex.getRequestBody()));
		String path = ex.getRequestURI().getPath();
		int status = 200;
		String answer;
		if (path.equals("/cgi-bin/tool/error_report_receiver.cgi")) {
			errorReports.add(form);
			answer = "-99";
		} else if (path.equals("/cgi-bin/tool/admin_user.html") && "save".equals(form.get("mode"))) {
			putUserData(form.get("game_id"), form.get("user_id"), form.get("data"));
			answer = "-99";
		} else if (path.equals("/cgi-bin/tool/admin_user.html") && "load".equals(form.get("mode"))) {
			String data = getUserData(form.get("game_id"), form.get("user_id"));
			answer = null == data ? "-1" : data;
		} else {
			status = 404;
			answer = "not found";
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) != -1;) {
			buf.write(b, 0, n);
		}
		return buf.toString("UTF-8");
	}

	private static Map<String, String> parse(String body) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
