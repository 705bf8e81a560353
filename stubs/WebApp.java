// Stand-in for the web app under test (a CRM that can't be had here): login, an Accounts tab and
// account creation, as plain HTML pages with the accounts kept in memory. JDK only.
// Start: java stubs/WebApp.java PORT USERNAME PASSWORD
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class WebApp {

	// The account form's fields in form order: label, name, then a dropdown's options (none for a text box).
	static final String[][] FIELDS = {
		{"Account Name", "name"},
		{"Customer Sub-type", "subtype", "Corporate", "Government", "Individual"},
		{"Customer Group", "group", "Domestic", "International"},
		{"Customer Class", "class", "Gold", "Silver", "Bronze"},
		{"Industry", "industry", "Banking", "Insurance", "Retail", "Technology"},
		{"Tax Number Type", "taxtype", "VAT", "EIN", "GST"},
		{"Tax Number", "taxnumber"},
		{"Industry Code 1", "code1", "4711", "6201", "6411", "6512"},
		{"Street", "street"},
		{"City", "city"},
		{"Zipcode", "zipcode"},
		{"PO Box", "pobox"},
		{"Country Code", "country", "DE", "IN", "US"},
		{"State", "state"}};
	static final Map<String, List<String>> STATES = Map.of(
		"DE", List.of("Bavaria", "Berlin", "Hesse"),
		"IN", List.of("Karnataka", "Maharashtra", "Tamil Nadu"),
		"US", List.of("California", "New York", "Texas"));
	static final String TABS = "<nav><a href='/home'>Home</a> | <a href='/accounts'>Accounts</a></nav>";

	static final Set<String> sessions = new HashSet<>();
	static final List<Map<String, String>> accounts = new ArrayList<>();
	static String user, password;

	public static void main(String[] args) throws IOException {
		user = args[1];
		password = args[2];
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/", WebApp::handle);
		server.start();
	}

	static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		boolean post = ex.getRequestMethod().equals("POST");
		Map<String, String> form = parse(post ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
				: ex.getRequestURI().getRawQuery());
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (path.equals("/login") && post && user.equals(form.get("username")) && password.equals(form.get("password"))) {
			String token = UUID.randomUUID().toString();
			sessions.add(token);
			ex.getResponseHeaders().add("Set-Cookie", "session=" + token + "; Path=/");
			redirect(ex, "/home");
		} else if (path.equals("/login")) {
			page(ex, "<h1>Login</h1>" + (post ? "<p>Wrong user name or password.</p>" : "")
					+ "<form method='post'><label>User name <input name='username'></label>"
					+ "<label>Password <input type='password' name='password'></label><button>Login</button></form>");
		} else if (cookie == null || sessions.stream().noneMatch(token -> cookie.contains("session=" + token))) {
			redirect(ex, "/login");
		} else if (path.equals("/accounts") && post) {
			Map<String, String> account = new HashMap<>();
			for (String[] field : FIELDS) {
				account.put(field[1], form.getOrDefault(field[1], ""));
			}
			accounts.add(account);
			redirect(ex, "/accounts");
		} else if (path.equals("/accounts")) {
			StringBuilder page = new StringBuilder(TABS + "<h1>Accounts</h1><form action='/new'><button>New</button></form><table><tr>");
			for (String[] field : FIELDS) {
				page.append("<th>").append(field[0]).append("</th>");
			}
			for (Map<String, String> account : accounts) {
				page.append("</tr><tr>");
				for (String[] field : FIELDS) {
					page.append("<td>").append(escape(account.get(field[1]))).append("</td>");
				}
			}
			page(ex, page + "</tr></table>");
		} else if (path.equals("/new")) {
			page(ex, TABS + "<h1>New Account: Select Record Type</h1><form action='/account'>"
					+ "<label><input type='radio' name='type' value='Customer' checked> Customer</label>"
					+ "<label><input type='radio' name='type' value='Prospect'> Prospect</label><button>Continue</button></form>");
		} else if (path.equals("/account")) {
			page(ex, TABS + accountForm(form.getOrDefault("type", "")));
		} else if (path.equals("/states")) {
			send(ex, String.join("\n", STATES.getOrDefault(form.get("country"), List.of())));
		} else {
			page(ex, TABS + "<h1>Home</h1><p>Welcome, " + escape(user) + ".</p>");
		}
	}

	static String accountForm(String type) {
		StringBuilder page = new StringBuilder("<h1>New Account: " + escape(type) + "</h1><form method='post' action='/accounts'>");
		for (String[] field : FIELDS) {
			page.append("<p><label>").append(field[0]).append(' ');
			if (field.length == 2 && !field[1].equals("state")) {
				page.append("<input name='").append(field[1]).append("'>");
			} else {
				page.append("<select name='").append(field[1]).append(field[1].equals("country") ? "' onchange='states(this.value)'>" : "'>")
						.append("<option value=''>--None--</option>");
				for (int i = 2; i < field.length; i++) {
					page.append("<option>").append(field[i]).append("</option>");
				}
				page.append("</select>");
			}
			page.append("</label></p>");
		}
		// Choosing a country code shows the loading icon until State holds that country's states.
		return page + "<span id='loading' hidden>Loading...</span>"
				+ "<button type='button' onclick=\"this.hidden=true;document.getElementById('create').hidden=false\">Save</button>"
				+ "<button type='button' id='create' hidden onclick=\"this.hidden=true;document.getElementById('confirm').hidden=false\">Create Account</button>"
				+ "<button id='confirm' hidden>Confirm</button></form><script>"
				+ "function states(country) {"
				+ " const icon = document.getElementById('loading'), state = document.getElementsByName('state')[0];"
				+ " icon.hidden = false;"
				+ " fetch('/states?country=' + country).then(response => response.text()).then(text => {"
				+ "  state.innerHTML = '<option value=\"\">--None--</option>'"
				+ "   + text.split('\\n').filter(name => name).map(name => '<option>' + name + '</option>').join('');"
				+ "  icon.hidden = true; }); }</script>";
	}

	static Map<String, String> parse(String encoded) {
		Map<String, String> values = new HashMap<>();
		for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
			String[] nameValue = pair.split("=", 2);
			values.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
					nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
		}
		return values;
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
	}

	static void redirect(HttpExchange ex, String location) throws IOException {
		ex.getResponseHeaders().add("Location", location);
		ex.sendResponseHeaders(303, -1);
		ex.close();
	}

	static void page(HttpExchange ex, String body) throws IOException {
		send(ex, "<!DOCTYPE html><html><head><meta charset='utf-8'><title>CRM</title></head><body>" + body + "</body></html>");
	}

	static void send(HttpExchange ex, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}
}
