/*
 * Stand-in for the job site's SOAP service (the SyncService behind Constant.URL), which cannot be
 * had here: the JDK's HTTP server on 127.0.0.1 answering POSTs on any path. It reads the SOAP
 * request, runs the method on its own data (seeded from seed.txt beside it, changes kept while it
 * runs) and replies with the JSON string that com.galberel.util.JsonParser reads.
 */
package com.galberel.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JobSiteServer {
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private final Map<String, List<Map<String, String>>> data = new HashMap<String, List<Map<String, String>>>();
	private final HttpServer server;
	/** Every method called, in order. */
	public final List<String> calls = new ArrayList<String>();
	/** The arguments of each call, in the same order. */
	public final List<List<String>> arguments = new ArrayList<List<String>>();

	private JobSiteServer() throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				JobSiteServer.class.getResourceAsStream("/seed.txt"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] fields = line.split("\t");
			Map<String, String> row = new LinkedHashMap<String, String>();
			for (int i = 1; i < fields.length; i++) {
				int eq = fields[i].indexOf('=');
				row.put(fields[i].substring(0, eq), fields[i].substring(eq + 1));
			}
			rows(fields[0]).add(row);
		}
		reader.close();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
	}

	public static JobSiteServer start() throws IOException {
		JobSiteServer stub = new JobSiteServer();
		stub.server.start();
		return stub;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/services/SyncService";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String reply;
		int status = 200;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Node body = factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(ENV, "Body").item(0);
			Element call = children(body).get(0);
			List<String> args = new ArrayList<String>();
			for (Element arg : children(call)) {
				args.add(arg.getTextContent());
			}
			String method = call.getLocalName();
			synchronized (this) {
				calls.add(method);
				arguments.add(args);
				reply = "<return>" + escape(new JSONObject().put("message", call(method, args)).toString()) + "</return>";
			}
			reply = "<ns2:" + method + "Response xmlns:ns2=\"" + call.getNamespaceURI() + "\">" + reply + "</ns2:" + method + "Response>";
		} catch (Exception e) {
			status = 500;
			reply = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e)) + "</faultstring></soap:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
				+ reply + "</soap:Body></soap:Envelope>").getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private JSONObject call(String method, List<String> args) throws Exception {
		JSONObject message = new JSONObject();
		switch (method) {
		case "getArticleTypeList":
			return message.put("articleTypeList", array(rows("type"), "article_type_no", "article_type_name", "id"));
		case "getArticleList":
			return message.put("articlelist", array(after(where("article", "article_type_no", args.get(2)), "article_no", args.get(1), args.get(0)),
					"article_no", "article_title", "id"));
		case "getArticleDetail":
			return message.put("articledetail", object(find("article", "article_no", args.get(0))));
		case "getCompanyList": {
			List<Map<String, String>> companies = new ArrayList<Map<String, String>>();
			for (Map<String, String> company : rows("company")) {
				if (inRegion(company.get("company_area"), args.get(2))) {
					companies.add(company);
				}
			}
			return message.put("companylist", array(after(companies, "company_no", args.get(1), args.get(0)),
					"id", "company_no", "company_name", "company_address"));
		}
		case "companyDetail":
			return message.put("companydetail", object(find("company", "company_no", args.get(0))));
		case "getCompnayStations":
			return message.put("stationlist", array(stations(where("station", "COMPANYID", args.get(0))),
					"areaname", "company_name", "RECRUIT_NO", "REG_DATE", "REQUIRMENT", "STATION"));
		case "getEmerCompanyList": {
			List<Map<String, String>> companies = new ArrayList<Map<String, String>>();
			for (Map<String, String> company : rows("emer_company")) {
				if (company.get("cityid").contains(args.get(3)) && (args.get(2).isEmpty() || args.get(2).equals(company.get("hylb")))) {
					companies.add(company);
				}
			}
			return message.put("emercompanylist", array(after(companies, "id", args.get(1), args.get(0))));
		}
		case "getEmerProjectList":
			return message.put("emerprojectlist", array(after(where("emer_project", "f_id", args.get(2)), "id", args.get(1), args.get(0))));
		case "searchStationList":
			return search(message, args);
		case "stationDetail": {
			List<Map<String, String>> found = stations(where("station", "RECRUIT_NO", args.get(0)));
			return message.put("stationdetail", found.isEmpty() ? JSONObject.NULL : object(found.get(0)));
		}
		case "getJobFairList":
			return message.put("jobfairlist", array(after(rows("jobfair"), "jobfair_no", args.get(1), args.get(0))));
		case "getJobFairDetail": {
			JSONObject fair = (JSONObject) object(find("jobfair", "jobfair_no", args.get(0)));
			return message.put("jobfairdetail", fair.put("city", fair.get("name")));
		}
		case "userLogin": {
			Map<String, String> user = user(args);
			if (user == null) {
				return refuse(message);
			}
			return message.put("status", "1").put("user_no", user.get("user_no")).put("msg", "登录成功");
		}
		case "userRegister": {
			if (find("user", "username", args.get(0)) != null) {
				return message.put("status", "0").put("msg", "用户名已存在");
			}
			Map<String, String> user = new LinkedHashMap<String, String>();
			user.put("user_no", next("user", "user_no"));
			user.put("username", args.get(0));
			user.put("password", args.get(1));
			user.put("mail", args.get(2));
			rows("user").add(user);
			return message.put("status", "1").put("msg", "注册成功");
		}
		case "getUserById": {
			Map<String, String> user = find("user", "user_no", args.get(0));
			if (user == null) {
				return message.put("status", "0").put("msg", "用户不存在");
			}
			return message.put("status", "1").put("msg", "").put("user", pick(user, "user_no", "username", "mail"));
		}
		default:
			return account(method, message, args);
		}
	}

	/** The methods that act for a user, named and checked by the first two arguments. */
	private JSONObject account(String method, JSONObject message, List<String> args) throws Exception {
		Map<String, String> user = user(args);
		if (user == null) {
			return refuse(message);
		}
		Map<String, String> brief = find("brief", "client_user_id", user.get("user_no"));
		switch (method) {
		case "getBriefInfo":
			if (brief == null) {
				return message.put("status", "0").put("msg", "您还没有填写简历");
			}
			return message.put("status", "1").put("msg", "").put("brief", object(brief));
		case "updateBriefInfo": {
			if (brief == null || !brief.get("brief_no").equals(args.get(2))) {
				return message.put("status", "0").put("msg", "简历不存在");
			}
			String[] fields = {"name", "sex", "birthday", "mobile", "mail"};
			for (int i = 0; i < fields.length; i++) {
				String value = args.get(i + 3);
				if (!value.isEmpty()) {
					brief.put(fields[i], fields[i].equals("birthday")
							? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("yyyy-M-d").parse(value)) : value);
				}
			}
			return message.put("status", "1").put("msg", "简历修改成功");
		}
		case "applyStation":
		case "collectStation": {
			String kind = method.equals("applyStation") ? "apply" : "collect";
			for (String station_no : args.get(2).split(",")) {
				if (find("station", "RECRUIT_NO", station_no) == null) {
					return message.put("status", "0").put("msg", "职位不存在");
				}
				for (Map<String, String> row : where(kind, "user_no", user.get("user_no"))) {
					if (row.get("station_no").equals(station_no)) {
						return message.put("status", "0").put("msg", kind.equals("apply") ? "您已投递过该职位" : "您已收藏过该职位");
					}
				}
				Map<String, String> row = new LinkedHashMap<String, String>();
				row.put("id", next(kind, "id"));
				row.put("collect_no", row.get("id"));
				row.put("user_no", user.get("user_no"));
				row.put("station_no", station_no);
				row.put("collect_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				rows(kind).add(row);
			}
			return message.put("status", "1").put("msg", kind.equals("apply") ? "投递成功" : "收藏成功");
		}
		case "getCollectHistoryList": {
			JSONArray list = new JSONArray();
			for (Map<String, String> row : after(where("collect", "user_no", user.get("user_no")), "id", args.get(3), args.get(2))) {
				Map<String, String> station = stations(where("station", "RECRUIT_NO", row.get("station_no"))).get(0);
				list.put(new JSONObject(row).put("company_name", station.get("company_name")).put("station", station.get("STATION"))
						.put("reg_date", station.get("REG_DATE")).put("apply_date", station.get("END_DATE")));
			}
			return message.put("status", "1").put("msg", "").put("collecthistorylist", list);
		}
		default:
			throw new IllegalArgumentException("no method " + method);
		}
	}

	/** region_no, datestr, keywords, conditions ("group,item;group,item"), count, page (from 1). */
	private JSONObject search(JSONObject message, List<String> args) throws Exception {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> station : stations(rows("station"))) {
			boolean match = args.get(0).isEmpty() || inRegion(station.get("region"), args.get(0));
			match &= args.get(2).isEmpty() || station.get("STATION").contains(args.get(2)) || station.get("company_name").contains(args.get(2));
			for (String condition : args.get(3).split(";")) {
				String[] pair = condition.split(",");
				if (pair[0].equals("HYDM")) {
					match &= pair[1].equals(station.get("industry"));
				} else if (pair[0].equals("ZWLBDM")) {
					match &= pair[1].equals(station.get("category"));
				} else if (pair[0].startsWith("ZWLBDM_")) {
					match &= pair[1].equals(station.get("position"));
				}
			}
			if (match) {
				found.add(station);
			}
		}
		int count = Integer.parseInt(args.get(4));
		int from = Math.min(found.size(), (Integer.parseInt(args.get(5)) - 1) * count);
		int to = Math.min(found.size(), from + count);
		message.put("stationlist", array(found.subList(from, to), "RECRUIT_NO", "STATION", "REG_DATE", "company_name", "areaname"));
		return message.put("totalcount", String.valueOf(found.size() - to));
	}

	/** A province's code (three characters) holds the cities that begin with its first two. */
	private static boolean inRegion(String city_id, String region_no) {
		return region_no.length() == 3 ? city_id.startsWith(region_no.substring(0, 2)) : city_id.equals(region_no);
	}

	private JSONObject refuse(JSONObject message) throws Exception {
		return message.put("status", "0").put("msg", "用户名或密码错误");
	}

	private Map<String, String> user(List<String> args) {
		Map<String, String> user = find("user", "username", args.get(0));
		return user != null && user.get("password").equals(args.get(1)) ? user : null;
	}

	/** Stations with the name and address of their company. */
	private List<Map<String, String>> stations(List<Map<String, String>> stations) {
		List<Map<String, String>> joined = new ArrayList<Map<String, String>>();
		for (Map<String, String> station : stations) {
			Map<String, String> row = new LinkedHashMap<String, String>(station);
			Map<String, String> company = find("company", "company_no", station.get("COMPANYID"));
			row.put("company_name", company.get("company_name"));
			row.put("company_address", company.get("company_address"));
			joined.add(row);
		}
		return joined;
	}

	private List<Map<String, String>> rows(String kind) {
		List<Map<String, String>> rows = data.get(kind);
		if (rows == null) {
			rows = new ArrayList<Map<String, String>>();
			data.put(kind, rows);
		}
		return rows;
	}

	private List<Map<String, String>> where(String kind, String key, String value) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows(kind)) {
			if (value.equals(row.get(key))) {
				found.add(row);
			}
		}
		return found;
	}

	private Map<String, String> find(String kind, String key, String value) {
		List<Map<String, String>> found = where(kind, key, value);
		return found.isEmpty() ? null : found.get(0);
	}

	private String next(String kind, String key) {
		int max = 0;
		for (Map<String, String> row : rows(kind)) {
			max = Math.max(max, Integer.parseInt(row.get(key)));
		}
		return String.valueOf(max + 1);
	}

	/** The rows numbered after maxId, in ascending order of that number, at most count of them. */
	private static List<Map<String, String>> after(List<Map<String, String>> rows, final String key, String maxId, String count) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		int max = maxId.isEmpty() ? 0 : Integer.parseInt(maxId);
		for (Map<String, String> row : rows) {
			if (Integer.parseInt(row.get(key)) > max) {
				found.add(row);
			}
		}
		found.sort(Comparator.comparingInt(row -> Integer.parseInt(row.get(key))));
		return found.subList(0, Math.min(found.size(), Integer.parseInt(count)));
	}

	private static Object object(Map<String, String> row) {
		return row == null ? JSONObject.NULL : new JSONObject(row);
	}

	private static JSONObject pick(Map<String, String> row, String... keys) throws Exception {
		JSONObject object = new JSONObject();
		for (String key : keys) {
			object.put(key, row.get(key));
		}
		return object;
	}

	private static JSONArray array(List<Map<String, String>> rows, String... keys) throws Exception {
		JSONArray array = new JSONArray();
		for (Map<String, String> row : rows) {
			array.put(keys.length == 0 ? new JSONObject(row) : pick(row, keys));
		}
		return array;
	}

	private static List<Element> children(Node parent) {
		List<Element> children = new ArrayList<Element>();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				children.add((Element) child);
			}
		}
		return children;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
